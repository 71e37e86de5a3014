/*
 * Treats the child contents built from a shape-group model as one unit for drawing, combined
 * paths, bounds and key-path matching. The first transform item among the model's items becomes an
 * animated transform. Its matrix is pre-concatenated onto the parent matrix in draw and
 * computeBounds and used alone in getPath. Transform changes reach execute, which invalidates the
 * owning drawable. Children are walked last to first for drawing, bounds and paths, and the
 * matrix, path and bounds fields are reused across calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of contents that are drawn, measured and resolved together under a shared transform.
 */
public final class ShapeGroup implements DrawingContent, PathContent, Action2, KeyPathElement {

    /**
     * Paint used for the offscreen layer
     */
    public final LayerPaint layerPaint = new LayerPaint((byte) 3);

    /**
     * Bounds of the offscreen layer
     */
    public final RectF layerBounds = new RectF();

    /**
     * Reused layerHelper
     */
    public final LayerHelper layerHelper = new LayerHelper();

    /**
     * Reused Matrix
     */
    public final Matrix matrix = new Matrix();

    /**
     * Reused Path
     */
    public final Path path = new Path();

    /**
     * Reused tempBounds
     */
    public final RectF tempBounds = new RectF();

    /**
     * Drawable that owns this group
     */
    public final LottieDrawable drawable;

    /**
     * {@see ShapeGroupData.name}
     */
    public final String groupName;

    /**
     * {@see ShapeGroupData.hidden}
     */
    public final boolean hidden;

    /**
     * Child contents
     */
    public final ArrayList contents;

    /**
     * Animation of the group's transform, if it has one
     */
    public TransformAnimation transform;

    /**
     * Children that are {@link PathContent}, collected lazily
     */
    public ArrayList pathContents;

    public ShapeGroup(LottieDrawable drawable, Composition composition, ShapeGroupData shapeGroup, ContentLoadContext loadContext) {
        // Items whose toContent returns null are dropped, and only the first transform item found
        // is used.
        this(drawable, composition, shapeGroup.name, shapeGroup.hidden, createContents(drawable, composition, shapeGroup.items, loadContext), findTransform(shapeGroup.items));
    }

    public ShapeGroup(LottieDrawable drawable, Composition composition, String groupName, boolean hidden, ArrayList contents, AnimatableTransform transform) {
        this.groupName = groupName;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        // With no transform item the group has no TransformAnimation, so the parent matrix, or
        // identity in getPath, applies unchanged.
        if (transform != null) {
            this.transform = new TransformAnimation(transform);
            this.transform.attach(composition);
            this.transform.addListener(this);
        }
        // Modifiers are gathered last to first and then walked backwards, so setContents runs in
        // original content order, each getting an iterator positioned past the final element.
        ArrayList<ContentModifier> modifiers = new ArrayList<>();
        for (int w = contents.size() - 1; w >= 0; w--) {
            Content content = (Content)contents.get(w);
            if (content instanceof ContentModifier) {
                modifiers.add((ContentModifier)content);
            }
        }
        for (int w = modifiers.size() - 1; w >= 0; w--) {
            ContentModifier modifier = modifiers.get(w);
            modifier.setContents(contents.listIterator(contents.size()));
        }
    }

    private static ArrayList createContents(LottieDrawable drawable, Composition composition, List animatable, ContentLoadContext loadContext) {
        ArrayList list = new ArrayList(animatable.size());
        for (int i = 0; i < animatable.size(); i++) {
            ContentModel item = (ContentModel)animatable.get(i);
            Content content = item.toContent(drawable, loadContext, composition);
            if (content != null) list.add(content);
        }
        return list;
    }

    /**
     * Returns the first AnimatableTransform in item order, or null when there is none.
     */
    private static AnimatableTransform findTransform(List animatable) {
        for (int i = 0; i < animatable.size(); i++) {
            ContentModel item = (ContentModel)animatable.get(i);
            if (item instanceof AnimatableTransform) {
                return (AnimatableTransform)item;
            }
        }
        return null;
    }

    @Override
    public final void execute() {
        this.drawable.invalidateSelf();
    }

    /**
     * Children are visited last to first. Each gets the incoming list plus the children already
     * appended after it, and subList(0, w) of the children before it. With incoming X and children
     * A, B, C: C gets [X] and [A,B], B gets [X,C] and [A], A gets [X,C,B] and [].
     */
    @Override
    public final void resolveContents(List i, List consumer) {
        ArrayList list = new ArrayList(i.size() + this.contents.size());
        list.addAll(i);
        for (int w = this.contents.size() - 1; w >= 0; w--) {
            Content content = (Content)this.contents.get(w);
            int r = w;
            content.resolveContents(list, this.contents.subList(0, r));
            ((ArrayList<Content>) list).add(content);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String name = this.groupName;
        // A group named __container always passes, adds nothing to the partial path and is never
        // reported itself, so matching continues through it.
        if (keyPath.matches(depth, name) || "__container".equals(name)) {
            KeyPath currentPartialKeyPath2 = currentPartialKeyPath;
            if (!"__container".equals(name)) {
                KeyPath keyPath2 = new KeyPath(currentPartialKeyPath);
                keyPath2.keys.add(name);
                // When this name completes the key path, a copy pointing at this group is recorded
                // in the accumulator.
                if (keyPath.fullyResolves(depth, name)) {
                    KeyPath resolvedKeyPath = new KeyPath(keyPath2);
                    resolvedKeyPath.resolvedContent = this;
                    accumulator.add(resolvedKeyPath);
                }
                currentPartialKeyPath2 = keyPath2;
            }
            int newDepth;
            // Children are searched only if the key path continues below this name; skipDepth
            // gives how many levels to advance from the current depth.
            if (keyPath.hasDescendants(depth, name)) {
                newDepth = keyPath.skipDepth(depth, name) + depth;
                for (int w = 0; w < this.contents.size(); w++) {
                    Content content = (Content)this.contents.get(w);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement)content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath2);
                    }
                }
            }
        }
    }

    /**
     * The returned Path is the shared field, so the next call overwrites it. A hidden group yields
     * the empty reset path.
     */
    @Override
    public final Path getPath() {
        Matrix matrix = this.matrix;
        matrix.reset();
        if (this.transform != null) {
            matrix.set(this.transform.getMatrix());
        }
        this.path.reset();
        if (this.hidden) return this.path;
        for (int w = this.contents.size() - 1; w >= 0; w--) {
            Content content = (Content)this.contents.get(w);
            if (content instanceof PathContent) {
                // Each child path is mapped only through the group's own transform, never a parent
                // matrix.
                this.path.addPath(((PathContent)content).getPath(), matrix);
            }
        }
        return this.path;
    }

    /**
     * Only DrawingContent children contribute, and hidden is not checked. outBounds is never
     * cleared here, so callers reset it. RectF.union ignores empty rects and replaces an empty
     * target with the first non-empty one.
     */
    @Override
    public final void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Matrix matrix = this.matrix;
        matrix.set(parentMatrix);
        if (this.transform != null) {
            matrix.preConcat(this.transform.getMatrix());
        }
        RectF rectF = this.tempBounds;
        // tempBounds is zeroed once before the loop, not between children.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int w = this.contents.size() - 1; w >= 0; w--) {
            Content content = (Content)this.contents.get(w);
            if (content instanceof DrawingContent) {
                ((DrawingContent)content).computeBounds(rectF, matrix, applyParents);
                outBounds.union(rectF);
            }
        }
    }

    /**
     * Built on first call in forward content order and cached, so later changes to contents are
     * not picked up.
     */
    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList<PathContent>();
            for (int w = 0; w < this.contents.size(); w++) {
                Content content = (Content)this.contents.get(w);
                if (content instanceof PathContent) {
                    this.pathContents.add((PathContent)content);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ColorFilterParams colorFilterParams) {
        if (this.hidden) return;
        this.matrix.set(parentMatrix);
        int alpha = parentAlpha;
        if (this.transform != null) {
            this.matrix.preConcat(this.transform.getMatrix());
            BaseKeyframeAnimation alphaAnimation = this.transform.opacityAnimation;
            int opacity;
            if (alphaAnimation == null) {
                opacity = 100;
            }
            else {
                // The opacity animation's value is read as a percentage from 0 to 100.
                Integer num = (Integer)alphaAnimation.getValue();
                opacity = num;
            }
            // For example, opacity 50 with parentAlpha 200 gives about 0.5 * 200 / 255 * 255 =
            // 100, and the int cast truncates. Without a transform the parent alpha passes through
            // unchanged.
            alpha = (int)(opacity / 100.0f * parentAlpha / 255.0f * 255.0f);
        }
        boolean flag = false;
        // A layer is used when group opacity is not 255 and there are at least two drawing
        // children, or when a filter is set with the color-filter layer option on and at least two
        // drawing children; && binds before ||.
        if (this.drawable.opacityToLayers && this.hasMultipleContents() && alpha != 255 || colorFilterParams != null && this.drawable.colorFilterOpacityToLayers && this.hasMultipleContents()) {
            flag = true;
        }
        // When drawing through an offscreen layer the alpha is applied by the layer paint
        int newAlpha;
        if (flag) {
            newAlpha = 255;
        }
        else {
            newAlpha = alpha;
        }
        if (flag) {
            this.layerBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            // layerBounds is zeroed because computeBounds only unions into it. The nested call
            // rewrites this.matrix with the same parent-times-transform value, so the loop below
            // still sees the correct matrix.
            this.computeBounds(this.layerBounds, parentMatrix, true);
            this.layerPaint.alpha = alpha;
            if (colorFilterParams != null) {
                // A filter whose color has zero alpha is left off the layer paint.
                if (Color.alpha(colorFilterParams.color) > 0) {
                    this.layerPaint.colorFilter = colorFilterParams;
                }
                else {
                    this.layerPaint.colorFilter = null;
                }
                // Children then draw unfiltered, because the layer paint applies the filter once
                // to the composited result.
                colorFilterParams = null;
            }
            else {
                this.layerPaint.colorFilter = null;
            }
            canvas = this.layerHelper.saveLayer(canvas, this.layerBounds, this.layerPaint);
        }
        else if (colorFilterParams != null) {
            // setAlpha goes to a new object built from the caller's params, not to the caller's
            // object.
            colorFilterParams = new ColorFilterParams(colorFilterParams);
            colorFilterParams.setAlpha(newAlpha);
        }
        // In layer mode children get alpha 255, and the layer paint applies the real alpha.
        for (int w = this.contents.size() - 1; w >= 0; w--) {
            Object content = this.contents.get(w);
            if (content instanceof DrawingContent) {
                DrawingContent drawingContent = (DrawingContent)content;
                drawingContent.draw(canvas, this.matrix, newAlpha, colorFilterParams);
            }
        }
        if (flag) {
            // Runs only when saveLayer ran above, keeping save and restore paired.
            this.layerHelper.restore();
        }
    }

    /**
     * Stops at the second DrawingContent child; other content types and hidden state are ignored.
     */
    public final boolean hasMultipleContents() {
        int contentsCount = 0;
        for (int w = 0; w < this.contents.size(); w++) {
            if (this.contents.get(w) instanceof DrawingContent) {
                ++contentsCount;
                if (contentsCount >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void addValueCallback(ColorFilter property, ProfileInfoBinding callback) {
        // Only the transform takes value callbacks, so a group without one ignores the call.
        if (this.transform != null) {
            this.transform.applyValueCallback(property, callback);
        }
    }

    @Override
    public final String getName() {
        throw null;
    }

}
