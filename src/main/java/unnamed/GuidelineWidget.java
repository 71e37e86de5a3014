/*
 * Models a zero-thickness guideline for a constraint solver, placed at an offset from the parent's
 * start, an offset from its end, or by a percent setting. Orientation 1 makes it a vertical line
 * tied to the left anchor, and any other value a horizontal line tied to the top anchor.
 * addToSolver turns whichever setting is set into solver constraints. applyToSolver later copies
 * the solved value into x or y and stretches the line across the parent. setResolvedPosition
 * records a known position so the next addToSolver fixes it directly.
 */
package unnamed;

public final class GuidelineWidget extends LayoutWidget {
    public boolean dirty;
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public WidgetAnchor anchor;
    public int orientation;

    public GuidelineWidget() {
        // -1 marks begin, end and percent as unset; addToSolver uses the first one that is set.
        this.guidePercent = -1F;
        this.guideBegin = -1;
        this.guideEnd = -1;
        this.anchor = this.topAnchor;
        this.orientation = 0;
        // The anchor list and every side slot refer to the one guide anchor.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int length = this.sideAnchors.length;

        for (int i = 0; i < length; ++i) {
            this.sideAnchors[i] = this.anchor;
        }
    }

    @Override
    public final boolean isDirty() {
        return this.dirty;
    }

    @Override
    public final boolean needsSolving() {
        return this.dirty;
    }

    @Override
    public final void applyToSolver(EquationSolver solver, boolean optimize) {
        // Without a parent there is nothing to span, so position and size stay unchanged.
        if (this.parent == null) {
            return;
        }

        WidgetAnchor anchor = this.anchor;
        int value = EquationSolver.getObjectValue(anchor);
        // Orientation 1 is a vertical line: for example, a value of 120 in a parent 600 high puts
        // it at x 120 with size 0 by 600.
        if (this.orientation == 1) {
            this.x = value;
            this.y = 0;
            this.setHeight(this.parent.getHeight());
            this.setWidth(0);
        } else {
            this.x = 0;
            this.y = value;
            this.setWidth(this.parent.getWidth());
            this.setHeight(0);
        }
    }

    public final void setResolvedPosition(int position) {
        this.anchor.setFinalValue(position);
        // dirty makes needsSolving true and lets the next addToSolver fix this value instead of
        // building offset constraints.
        this.dirty = true;
    }

    // Orientation 1 follows the left anchor, any other orientation the top anchor
    public final void setOrientation(int orientation) {
        // Does nothing for an unchanged orientation; otherwise it swaps the guide anchor and
        // points every side slot at the new one.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.leftAnchor;
            } else {
                this.anchor = this.topAnchor;
            }

            this.anchors.add(this.anchor);
            WidgetAnchor[] sides = this.sideAnchors;
            int length = sides.length;

            for (int i = 0; i < length; ++i) {
                sides[i] = this.anchor;
            }
        }

    }

    @Override
    public final void addToSolver(EquationSolver solver, boolean optimize) {
        LayoutWidget parent = this.parent;
        if (parent != null) {
            // begin and end default to the parent's left and right, with wrap checked on its
            // horizontal behaviour; orientation 0 switches them to top and bottom and the vertical
            // behaviour.
            WidgetAnchor begin = parent.getAnchor(ConstraintSide.LEFT);
            WidgetAnchor end = parent.getAnchor(ConstraintSide.RIGHT);
            boolean parentWrapsContent;
            if (this.parent != null && this.parent.dimensionBehaviours[0] == SizeBehaviour.WRAP_CONTENT) {
                parentWrapsContent = true;
            } else {
                parentWrapsContent = false;
            }

            if (this.orientation == 0) {
                begin = parent.getAnchor(ConstraintSide.TOP);
                end = parent.getAnchor(ConstraintSide.BOTTOM);
                parentWrapsContent = this.parent != null && this.parent.dimensionBehaviours[1] == SizeBehaviour.WRAP_CONTENT;
            }

            // An already resolved position is fixed directly
            if (this.dirty) {
                // If the anchor is not resolved yet, dirty stays set and the offset rules below
                // apply instead.
                WidgetAnchor anchor = this.anchor;
                if (anchor.resolved) {
                    SolverVar guide = solver.createVariable(anchor);
                    solver.addFixedValue(guide, this.anchor.getFinalValue());
                    if (this.guideBegin != -1) {
                        // The strength 5 inequalities are added only when the parent wraps
                        // content, keeping the parent's end at or past the guide, and for an end
                        // offset its begin at or before it.
                        if (parentWrapsContent) {
                            solver.addGreaterThan(solver.createVariable(end), guide, 0, 5);
                        }
                    } else if (this.guideEnd != -1 && parentWrapsContent) {
                        SolverVar endVar = solver.createVariable(end);
                        solver.addGreaterThan(guide, solver.createVariable(begin), 0, 5);
                        solver.addGreaterThan(endVar, guide, 0, 5);
                    }

                    this.dirty = false;
                    return;
                }
            }

            // begin takes priority over end, and end over percent; for example, guideBegin 40
            // makes the guide equal the parent's begin plus 40 at strength 8.
            if (this.guideBegin != -1) {
                SolverVar guide = solver.createVariable(this.anchor);
                solver.addEquality(guide, solver.createVariable(begin), this.guideBegin, 8);
                if (parentWrapsContent) {
                    solver.addGreaterThan(solver.createVariable(end), guide, 0, 5);
                }
            } else if (this.guideEnd != -1) {
                SolverVar guide = solver.createVariable(this.anchor);
                SolverVar endVar = solver.createVariable(end);
                // The offset is negated: guideEnd 20 with the parent's end at 300 places the guide
                // at 280.
                solver.addEquality(guide, endVar, -this.guideEnd, 8);
                if (parentWrapsContent) {
                    solver.addGreaterThan(guide, solver.createVariable(begin), 0, 5);
                    solver.addGreaterThan(endVar, guide, 0, 5);
                }
            } else if (this.guidePercent != -1.0F) {
                SolverVar guide = solver.createVariable(this.anchor);
                SolverVar endVar = solver.createVariable(end);
                float percent = this.guidePercent;
                // The row gives the guide coefficient -1 and the end the percent, with no term for
                // begin; for example, 0.5 yields coefficients -1 and 0.5.
                SolverRow row = solver.createRow();
                row.variables.put(guide, -1.0F);
                row.variables.put(endVar, percent);
                solver.addConstraint(row);
            }

        }
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final WidgetAnchor getAnchor(ConstraintSide side) {
        // Only sides on the guide's own axis return its anchor. Cross-axis sides and any other
        // side return null, and so does every side when the orientation is neither 0 nor 1.
        switch (side) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
        }

        return null;
    }
}
