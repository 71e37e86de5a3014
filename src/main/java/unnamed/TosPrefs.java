/*
 * Collects independent static helpers that share only constant tables. The largest part walks
 * linked widget chains in a constraint container and turns them into equalities, inequalities,
 * weight ratio rows and centering rows in a linear system. The rest cover several small jobs: a
 * run-length penalty over a byte matrix, scale factors, language lookup, span-aware text bounds,
 * routing undeliverable errors to the thread's uncaught handler, index and range checks, resource
 * and security-provider lookups, and splitting a byte buffer into tagged frames. Only two pairs
 * depend on each other: parseFrames calls readVarint, and checkPositionIndexes calls
 * badPositionIndex.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.autofill.AutofillId;

import com.google.gson.Gson;
import com.quaranex.meeff.activity.MainActivity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Declared abstract and holds only static members, so it is used as a namespace and not
 * instantiated.
 */
public abstract class TosPrefs {
    /**
     * Nine operator entries built in the static block. The second constructor argument is 1 only
     * for "!" and 2 for the rest, and the fourth is 100, 500 or 1000 depending on the operator
     * group.
     */
    public static final OperatorInfo[] OPERATORS;
    /**
     * Shared zero-length array, so callers can return an empty trace without allocating.
     */
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
    public static final CommandQueue EMPTY_INSTANCE = new CommandQueue((byte) 0);
    /**
     * Searched front to back by findOpenSslProvider, so the first name registered with Security
     * wins.
     */
    public static final String[] OPENSSL_PROVIDERS = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    static {
        OPERATORS = new OperatorInfo[]{new OperatorInfo("<",  2, true, 500, (byte) 11),
                new OperatorInfo("<=", 2, true, 500, (byte) 12),
                new OperatorInfo(">",  2, true, 500, (byte) 13),
                new OperatorInfo(">=", 2, true, 500, (byte) 14),
                new OperatorInfo("==", 2, true, 500, (byte) 15),
                new OperatorInfo("!=", 2, true, 500, (byte) 16),
                new OperatorInfo("!",  1, true, 1000, (byte) 0),
                new OperatorInfo("||", 2, true, 100, (byte) 1),
                new OperatorInfo("&&", 2, true, 100, (byte) 2)};
    }

    /**
     * Emits solver rows for every chain of the given orientation. Orientation 0 selects horizontal
     * chains and anchor slots 0 and 1, and any other value selects vertical chains and slots 2 and
     * 3. A non-null arrayList restricts output to chains whose first widget it contains. Each
     * chain head is analysed only once, and the result is cached on the head.
     */
    public static void applyChainConstraints(ConstraintContainer constraintContainer, LinearSystem linearSystem, ArrayList arrayList, int orientation) {
        int offset;
        ChainHead[] chainHeadArr;
        int chainCount;
        if (orientation == 0) {
            chainCount = constraintContainer.horizontalChainCount;
            chainHeadArr = constraintContainer.horizontalChains;
            offset = 0;
        } else {
            chainCount = constraintContainer.verticalChainCount;
            chainHeadArr = constraintContainer.verticalChains;
            // Anchors are stored as begin/end pairs. In the code below, offset is the begin slot
            // and offset + 1 is the end slot.
            offset = 2;
        }
        for (int chainIndex = 0; chainIndex < chainCount; chainIndex++) {
            ChainHead chainHead = chainHeadArr[chainIndex];
            boolean defined = chainHead.mDefined;
            ConstraintWidget first = chainHead.mFirst;
            ConstraintAnchor[] firstAnchors = first.mListAnchors;
            // Reset for every chain, so a chain whose last widget has no end target leaves it null
            // later and skips the final centering.
            SolverVariable lastTargetVariable = null;
            // mDefined is set to true right after this block, so the walk below runs only the
            // first time a head is seen and later calls reuse its counts and links.
            if (!defined) {
                // Walk the chain once to collect its visible, match-constraint and weighted widgets
                int chainOrientation = chainHead.mVertical ? 1 : 0;
                // This walk takes its orientation from chainHead.mVertical, not from the
                // orientation argument, so the head must already agree with the chain list it came
                // from.
                int chainOffset = chainOrientation << 1;
                ConstraintWidget widget = first;
                ConstraintWidget previous = widget;
                boolean done = false;
                while (!done) {
                    // Counts every widget, including gone ones (visibility 8). By contrast,
                    // mWidgetsMatchCount below counts only visible widgets.
                    chainHead.mWidgetsCount++;
                    ConstraintWidget[] nextChainWidgets = widget.mNextChainWidget;
                    ConstraintAnchor[] anchors = widget.mListAnchors;
                    // Cleared before relinking, so the final widget keeps a null next link; each
                    // earlier widget gets its link set when its successor is visited.
                    nextChainWidgets[chainOrientation] = null;
                    widget.mListNextMatchConstraintsWidget[chainOrientation] = null;
                    // Gone widgets take no part in the visible range, the match counts, the
                    // weights or the match-constraint list, but they still stay linked in the
                    // chain.
                    if (widget.mVisibility != 8) {
                        widget.getLength(chainOrientation);
                        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                        anchors[chainOffset].getMargin();
                        anchors[chainOffset + 1].getMargin();
                        anchors[chainOffset].getMargin();
                        anchors[chainOffset + 1].getMargin();
                        if (chainHead.mFirstVisibleWidget == null) {
                            chainHead.mFirstVisibleWidget = widget;
                        }
                        chainHead.mLastVisibleWidget = widget;
                        DimensionBehaviour behaviour = widget.mListDimensionBehaviors[chainOrientation];
                        if (behaviour == matchConstraint) {
                            int matchDefault = widget.mResolvedMatchConstraintDefault[chainOrientation];
                            // Match defaults 0, 3 and 2 all count toward the match count and the
                            // total weight, but only defaults 0 and 3 enter the weighted list that
                            // is used for ratio rows.
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chainHead.mWidgetsMatchCount++;
                                float weight = widget.mWeight[chainOrientation];
                                // Only positive weights add to the total. A negative weight marks
                                // the chain as having undefined weights, and a weight of exactly 0
                                // counts as defined.
                                if (weight > 0.0F) {
                                    chainHead.mTotalWeight += weight;
                                }
                                if (widget.mVisibility != 8 && behaviour == matchConstraint && (matchDefault == 0 || matchDefault == 3)) {
                                    if (weight < 0.0F) {
                                        chainHead.mHasUndefinedWeights = true;
                                    } else {
                                        chainHead.mHasDefinedWeights = true;
                                    }
                                    ArrayList weighted = chainHead.mWeightedMatchConstraintsWidgets;
                                    if (weighted == null) {
                                        weighted = new ArrayList<>();
                                        chainHead.mWeightedMatchConstraintsWidgets = weighted;
                                    }
                                    weighted.add(widget);
                                }
                                if (chainHead.mFirstMatchConstraintWidget == null) {
                                    chainHead.mFirstMatchConstraintWidget = widget;
                                }
                                // Threads the match-constraint widgets into a singly linked list
                                // through mListNextMatchConstraintsWidget, in chain order.
                                ConstraintWidget lastMatch = chainHead.mLastMatchConstraintWidget;
                                if (lastMatch != null) {
                                    lastMatch.mListNextMatchConstraintsWidget[chainOrientation] = widget;
                                }
                                chainHead.mLastMatchConstraintWidget = widget;
                            }
                        }
                    }
                    if (previous != widget) {
                        previous.mNextChainWidget[chainOrientation] = widget;
                    }
                    // The successor is the owner of this widget's end target, but only if that
                    // widget's begin anchor points straight back here. A one-way link ends the
                    // chain, so for A→B with B's begin targeting C, the chain stops at A.
                    ConstraintAnchor endTarget = anchors[chainOffset + 1].mTarget;
                    ConstraintWidget next;
                    if (endTarget != null) {
                        next = endTarget.mOwner;
                        ConstraintAnchor beginTarget = next.mListAnchors[chainOffset].mTarget;
                        if (beginTarget == null || beginTarget.mOwner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    // On the last step widget stays on the final widget, which is why mLast is
                    // taken from it after the loop.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }
                    previous = widget;
                    widget = next;
                }
                ConstraintWidget firstVisible = chainHead.mFirstVisibleWidget;
                if (firstVisible != null) {
                    firstVisible.mListAnchors[chainOffset].getMargin();
                }
                ConstraintWidget lastVisible = chainHead.mLastVisibleWidget;
                if (lastVisible != null) {
                    lastVisible.mListAnchors[chainOffset + 1].getMargin();
                }
                chainHead.mLast = widget;
                // In right-to-left horizontal chains the head is the last widget, so the chain
                // style and bias read from the head come from that end.
                if (chainOrientation == 0 && chainHead.mIsRtl) {
                    chainHead.mHead = widget;
                } else {
                    chainHead.mHead = first;
                }
                // Complex only when defined and undefined weights are mixed. The weighted
                // distribution below then pins undefined-weight widgets to zero size instead of
                // treating them as weight 1.
                chainHead.mHasComplexMatchWeights = chainHead.mHasDefinedWeights && chainHead.mHasUndefinedWeights;
            }
            chainHead.mDefined = true;
            // A null list means every chain is processed; otherwise the chain is skipped unless
            // its first widget was selected.
            if (arrayList == null || arrayList.contains(first)) {
                ConstraintWidget last = chainHead.mLast;
                ConstraintWidget firstVisible = chainHead.mFirstVisibleWidget;
                ConstraintWidget lastVisible = chainHead.mLastVisibleWidget;
                ConstraintWidget head = chainHead.mHead;
                float totalWeights = chainHead.mTotalWeight;
                DimensionBehaviour[] containerBehaviours = constraintContainer.mListDimensionBehaviors;
                ConstraintAnchor[] containerAnchors = constraintContainer.mListAnchors;
                boolean isWrapContent = containerBehaviours[orientation] == DimensionBehaviour.WRAP_CONTENT;
                int chainStyle;
                if (orientation == 0) {
                    chainStyle = head.mHorizontalChainStyle;
                } else {
                    chainStyle = head.mVerticalChainStyle;
                }
                // Styles 0, 1 and 2 select spread, spread-inside and packed handling. Any other
                // value sets none of these flags and gets only the generic begin and end rows,
                // plus centering when a single widget is visible.
                boolean isChainSpread = chainStyle == 0;
                boolean isChainSpreadInside = chainStyle == 1;
                boolean isChainPacked = chainStyle == 2;
                ConstraintWidget current = first;
                boolean reachedEnd = false;
                while (!reachedEnd) {
                    ConstraintAnchor[] anchors = current.mListAnchors;
                    DimensionBehaviour[] behaviours = current.mListDimensionBehaviors;
                    ConstraintAnchor begin = anchors[offset];
                    // The base strength is 1 for packed chains and 4 otherwise. It rises to 8 for
                    // packed widgets after the first visible one, and drops to 5 for spread
                    // match-constraint widgets in non-packed chains.
                    int strength = isChainPacked ? 1 : 4;
                    int margin = begin.getMargin();
                    DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
                    boolean isSpreadMatch = behaviours[orientation] == matchConstraint && current.mResolvedMatchConstraintDefault[orientation] == 0;
                    ConstraintAnchor beginTarget = begin.mTarget;
                    // For every widget except the first, the gap adds the target's own margin. For
                    // example, a begin margin of 8 against a target margin of 4 gives a gap of 12.
                    if (beginTarget != null && current != first) {
                        margin = beginTarget.getMargin() + margin;
                    }
                    if (isChainPacked && current != first && current != firstVisible) {
                        strength = 8;
                    }
                    ConstraintAnchor target = begin.mTarget;
                    if (target != null) {
                        SolverVariable beginVariable = begin.mSolverVariable;
                        SolverVariable targetVariable = target.mSolverVariable;
                        // The first visible widget gets a weaker lower bound (6) than the rest
                        // (8), so the centering rows emitted later can move it.
                        if (current == firstVisible) {
                            linearSystem.addGreaterThan(beginVariable, targetVariable, margin, 6);
                        } else {
                            linearSystem.addGreaterThan(beginVariable, targetVariable, margin, 8);
                        }
                        if (isSpreadMatch && !isChainPacked) {
                            strength = 5;
                        }
                        // A packed chain's first visible widget that is in a barrier uses strength
                        // 5 instead of the strength chosen above.
                        int equalityStrength = current == firstVisible && isChainPacked && current.mIsInBarrier[orientation] ? 5 : strength;
                        linearSystem.addEquality(begin.mSolverVariable, begin.mTarget.mSolverVariable, margin, equalityStrength);
                    }
                    // With a wrap-content container, every widget is kept at or after the
                    // container's start. Visible match-constraint widgets are also kept at
                    // non-negative size.
                    if (isWrapContent) {
                        if (current.mVisibility != 8 && behaviours[orientation] == matchConstraint) {
                            linearSystem.addGreaterThan(anchors[offset + 1].mSolverVariable, anchors[offset].mSolverVariable, 0, 5);
                        }
                        linearSystem.addGreaterThan(anchors[offset].mSolverVariable, containerAnchors[offset].mSolverVariable, 0, 8);
                    }
                    // Same back-link test as the definition walk, so both loops visit exactly the
                    // same widgets.
                    ConstraintAnchor nextTarget = anchors[offset + 1].mTarget;
                    ConstraintWidget next;
                    if (nextTarget != null) {
                        next = nextTarget.mOwner;
                        ConstraintAnchor nextBeginTarget = next.mListAnchors[offset].mTarget;
                        if (nextBeginTarget == null || nextBeginTarget.mOwner != current) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }
                    if (next != null) {
                        current = next;
                    } else {
                        reachedEnd = true;
                    }
                }
                // Ties the end of the chain to its target. For spread match-constraint or packed
                // chains ending on the container, this adds an equality; in all cases it adds an
                // upper bound.
                if (lastVisible != null) {
                    ConstraintAnchor[] lastAnchors = last.mListAnchors;
                    int endOffset = offset + 1;
                    if (lastAnchors[endOffset].mTarget != null) {
                        ConstraintAnchor end = lastVisible.mListAnchors[endOffset];
                        ConstraintAnchor endTarget;
                        if (lastVisible.mListDimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT
                                && lastVisible.mResolvedMatchConstraintDefault[orientation] == 0 && !isChainPacked
                                && (endTarget = end.mTarget).mOwner == constraintContainer) {
                            // The margin is negated because the end anchor must sit before its
                            // target: with a margin of 10, end = target − 10.
                            linearSystem.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
                        } else if (isChainPacked) {
                            ConstraintAnchor packedTarget = end.mTarget;
                            if (packedTarget.mOwner == constraintContainer) {
                                linearSystem.addEquality(end.mSolverVariable, packedTarget.mSolverVariable, -end.getMargin(), 4);
                            }
                        }
                        // The bound uses the target of the chain's last widget, even when that
                        // widget is gone, so trailing gone widgets do not loosen the chain end.
                        linearSystem.addLowerThan(end.mSolverVariable, last.mListAnchors[endOffset].mTarget.mSolverVariable, -end.getMargin(), 6);
                    }
                }
                // A wrap-content container grows to include the last widget's end plus its margin.
                if (isWrapContent) {
                    int endOffset = offset + 1;
                    SolverVariable containerEnd = containerAnchors[endOffset].mSolverVariable;
                    ConstraintAnchor lastEnd = last.mListAnchors[endOffset];
                    linearSystem.addGreaterThan(containerEnd, lastEnd.mSolverVariable, lastEnd.getMargin(), 8);
                }
                // Distribute the remaining space among weighted match-constraint widgets
                ArrayList weighted = chainHead.mWeightedMatchConstraintsWidgets;
                // Ratio rows need at least two weighted widgets; with a single one, no rows are
                // added here.
                if (weighted != null) {
                    int size = weighted.size();
                    if (size > 1) {
                        // With only undefined weights, the total becomes the match count and each
                        // −1 weight becomes 1 below. For three such widgets, each ratio is 1, so
                        // all three get equal sizes.
                        if (chainHead.mHasUndefinedWeights && !chainHead.mHasComplexMatchWeights) {
                            totalWeights = chainHead.mWidgetsMatchCount;
                        }
                        ConstraintWidget lastMatch = null;
                        float lastWeight = 0.0F;
                        for (int index = 0; index < size; index++) {
                            ConstraintWidget match = (ConstraintWidget) weighted.get(index);
                            float[] weights = match.mWeight;
                            ConstraintAnchor[] matchAnchors = match.mListAnchors;
                            float weight = weights[orientation];
                            if (weight < 0.0F) {
                                // In a mixed chain, widgets with undefined weight are forced to
                                // zero size and are skipped. They never become lastMatch, so they
                                // are left out of the ratio rows.
                                if (chainHead.mHasComplexMatchWeights) {
                                    linearSystem.addEquality(matchAnchors[offset + 1].mSolverVariable, matchAnchors[offset].mSolverVariable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            // A zero-weight widget is pinned to zero size at strength 8. lastMatch
                            // is not advanced, so its neighbours are linked to each other instead.
                            if (weight == 0.0F) {
                                linearSystem.addEquality(matchAnchors[offset + 1].mSolverVariable, matchAnchors[offset].mSolverVariable, 0, 8);
                            } else {
                                if (lastMatch != null) {
                                    ConstraintAnchor[] lastAnchors = lastMatch.mListAnchors;
                                    SolverVariable begin = lastAnchors[offset].mSolverVariable;
                                    int endOffset = offset + 1;
                                    SolverVariable end = lastAnchors[endOffset].mSolverVariable;
                                    SolverVariable nextBegin = matchAnchors[offset].mSolverVariable;
                                    SolverVariable nextEnd = matchAnchors[endOffset].mSolverVariable;
                                    // Each row links the previous weighted widget's size to the
                                    // current one's: (begin − end) + ratio·(nextEnd − nextBegin) =
                                    // 0, which means prevSize = ratio·nextSize.
                                    ArrayRow row = linearSystem.createRow();
                                    row.constantValue = 0.0F;
                                    if (totalWeights != 0.0F && lastWeight != weight) {
                                        ArrayRowVariables variables = row.variables;
                                        if (lastWeight == 0.0F) {
                                            variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                        } else if (weight == 0.0F) {
                                            variables.put(nextBegin, 1.0F);
                                            row.variables.put(nextEnd, -1.0F);
                                        } else {
                                            // This simplifies to lastWeight / weight. With weights
                                            // 2 and 1 the ratio is 2, so the previous widget is
                                            // twice as large as the current one.
                                            float ratio = lastWeight / totalWeights / (weight / totalWeights);
                                            variables.put(begin, 1.0F);
                                            row.variables.put(end, -1.0F);
                                            row.variables.put(nextEnd, ratio);
                                            row.variables.put(nextBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(begin, 1.0F);
                                        row.variables.put(end, -1.0F);
                                        row.variables.put(nextEnd, 1.0F);
                                        row.variables.put(nextBegin, -1.0F);
                                    }
                                    linearSystem.addConstraint(row);
                                }
                                lastMatch = match;
                                lastWeight = weight;
                            }
                        }
                    }
                }
                // Labelled so the spread walk can leave the whole block with break centering once
                // it runs past the last widget.
                centering: {
                    // With a single visible widget, or a packed chain, the whole block is centred
                    // between the first widget's begin target and the last widget's end target,
                    // using the head's bias at strength 7.
                    if (firstVisible != null && (firstVisible == lastVisible || isChainPacked)) {
                        ConstraintAnchor begin = firstAnchors[offset];
                        ConstraintAnchor[] lastAnchors = last.mListAnchors;
                        int endOffset = offset + 1;
                        ConstraintAnchor end = lastAnchors[endOffset];
                        ConstraintAnchor beginTarget = begin.mTarget;
                        SolverVariable beginTargetVariable;
                        if (beginTarget != null) {
                            beginTargetVariable = beginTarget.mSolverVariable;
                        } else {
                            beginTargetVariable = null;
                        }
                        ConstraintAnchor endTarget = end.mTarget;
                        SolverVariable endTargetVariable;
                        if (endTarget != null) {
                            endTargetVariable = endTarget.mSolverVariable;
                        } else {
                            endTargetVariable = null;
                        }
                        ConstraintAnchor firstBegin = firstVisible.mListAnchors[offset];
                        // Switches to the last visible widget's end, so trailing gone widgets do
                        // not take part in the centring span.
                        if (lastVisible != null) {
                            end = lastVisible.mListAnchors[endOffset];
                        }
                        if (beginTargetVariable != null && endTargetVariable != null) {
                            float bias = orientation == 0 ? head.mHorizontalBiasPercent : head.mVerticalBiasPercent;
                            int beginMargin = firstBegin.getMargin();
                            int endMargin = end.getMargin();
                            linearSystem.addCentering(firstBegin.mSolverVariable, beginTargetVariable, beginMargin, bias, endTargetVariable, end.mSolverVariable, endMargin, 7);
                        }
                    } else {
                        // In spread chains, each visible widget is centred at 0.5 between the end
                        // of the previous visible widget (or the chain start) and the begin of the
                        // next visible widget (or the chain end target).
                        if (isChainSpread && firstVisible != null) {
                            int matchCount = chainHead.mWidgetsMatchCount;
                            // Strength 8 applies only when every widget, counting gone ones, is a
                            // match-constraint widget; otherwise it is 5. A gone widget therefore
                            // turns this off.
                            boolean applyFixedEquality = matchCount > 0 && chainHead.mWidgetsCount == matchCount;
                            ConstraintWidget widget = firstVisible;
                            ConstraintWidget previousVisible = widget;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = previousVisible.mListAnchors;
                                if (widget == null) {
                                    break centering;
                                }
                                ConstraintAnchor[] anchors = widget.mListAnchors;
                                ConstraintWidget next = widget.mNextChainWidget[orientation];
                                // Skips gone successors. When no successor remains, a widget other
                                // than the last visible one exits without a row, while the last
                                // visible widget falls through and is tied to the chain end.
                                while (true) {
                                    if (next != null) {
                                        if (next.mVisibility == 8) {
                                            next = next.mNextChainWidget[orientation];
                                            continue;
                                        }
                                    } else if (widget != lastVisible) {
                                        break;
                                    }
                                    ConstraintAnchor begin = anchors[offset];
                                    SolverVariable beginVariable = begin.mSolverVariable;
                                    ConstraintAnchor beginTarget = begin.mTarget;
                                    SolverVariable beginTargetVariable;
                                    if (beginTarget != null) {
                                        beginTargetVariable = beginTarget.mSolverVariable;
                                    } else {
                                        beginTargetVariable = null;
                                    }
                                    // After the first widget, the begin target is the previous
                                    // visible widget's end instead of the anchor's own target. The
                                    // first visible widget uses the chain's first begin target,
                                    // which may belong to a gone leading widget.
                                    if (previousVisible != widget) {
                                        beginTargetVariable = previousAnchors[offset + 1].mSolverVariable;
                                    } else if (widget == firstVisible) {
                                        ConstraintAnchor firstTarget = firstAnchors[offset].mTarget;
                                        if (firstTarget != null) {
                                            beginTargetVariable = firstTarget.mSolverVariable;
                                        } else {
                                            beginTargetVariable = null;
                                        }
                                    }
                                    int beginMargin = begin.getMargin();
                                    int endOffset = offset + 1;
                                    int endMargin = anchors[endOffset].getMargin();
                                    SolverVariable endTargetVariable;
                                    ConstraintAnchor endTarget;
                                    if (next != null) {
                                        endTarget = next.mListAnchors[offset];
                                        endTargetVariable = endTarget.mSolverVariable;
                                    } else {
                                        endTarget = last.mListAnchors[endOffset].mTarget;
                                        if (endTarget != null) {
                                            endTargetVariable = endTarget.mSolverVariable;
                                        } else {
                                            endTargetVariable = null;
                                        }
                                    }
                                    SolverVariable endVariable = anchors[endOffset].mSolverVariable;
                                    if (endTarget != null) {
                                        endMargin += endTarget.getMargin();
                                    }
                                    // Combines the previous end margin with this begin margin. The
                                    // first and last visible widgets then replace the combined
                                    // margin with their own outer margin only.
                                    int totalBeginMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    if (beginVariable != null && beginTargetVariable != null && endTargetVariable != null && endVariable != null) {
                                        if (widget == firstVisible) {
                                            totalBeginMargin = firstVisible.mListAnchors[offset].getMargin();
                                        }
                                        if (widget == lastVisible) {
                                            endMargin = lastVisible.mListAnchors[endOffset].getMargin();
                                        }
                                        linearSystem.addCentering(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, endTargetVariable, endVariable, endMargin, applyFixedEquality ? 8 : 5);
                                    }
                                    break;
                                }
                                if (widget.mVisibility != 8) {
                                    previousVisible = widget;
                                }
                                widget = next;
                            }
                        }
                        // In spread-inside chains, only interior visible widgets are centred
                        // between their neighbours. The first and last visible widgets are pinned
                        // to the chain ends after the loop.
                        if (isChainSpreadInside && firstVisible != null) {
                            int matchCount = chainHead.mWidgetsMatchCount;
                            boolean applyFixedEquality = matchCount > 0 && chainHead.mWidgetsCount == matchCount;
                            ConstraintWidget previousVisible = firstVisible;
                            ConstraintWidget widget = previousVisible;
                            while (true) {
                                ConstraintAnchor[] previousAnchors = previousVisible.mListAnchors;
                                if (widget == null) {
                                    break;
                                }
                                ConstraintAnchor[] anchors = widget.mListAnchors;
                                ConstraintWidget next;
                                for (next = widget.mNextChainWidget[orientation]; next != null && next.mVisibility == 8; next = next.mNextChainWidget[orientation]) {
                                    // skip gone widgets
                                }
                                // Gets past the inner loop only if the widget is neither the first
                                // nor the last visible one and has a visible successor. Before the
                                // last visible widget, next is set to null, so this widget's end
                                // is paired with that widget's begin anchor directly.
                                if (widget != firstVisible && widget != lastVisible && next != null) {
                                    if (next == lastVisible) {
                                        next = null;
                                    }
                                    ConstraintAnchor begin = anchors[offset];
                                    SolverVariable beginVariable = begin.mSolverVariable;
                                    int endOffset = offset + 1;
                                    SolverVariable beginTargetVariable = previousAnchors[endOffset].mSolverVariable;
                                    int beginMargin = begin.getMargin();
                                    int endMargin = anchors[endOffset].getMargin();
                                    ConstraintAnchor endTarget;
                                    SolverVariable endTargetVariable;
                                    SolverVariable endVariable;
                                    if (next != null) {
                                        endTarget = next.mListAnchors[offset];
                                        endTargetVariable = endTarget.mSolverVariable;
                                        ConstraintAnchor nextTarget = endTarget.mTarget;
                                        if (nextTarget != null) {
                                            endVariable = nextTarget.mSolverVariable;
                                        } else {
                                            endVariable = null;
                                        }
                                    } else {
                                        endTarget = lastVisible.mListAnchors[offset];
                                        if (endTarget != null) {
                                            endTargetVariable = endTarget.mSolverVariable;
                                        } else {
                                            endTargetVariable = null;
                                        }
                                        endVariable = anchors[endOffset].mSolverVariable;
                                    }
                                    if (endTarget != null) {
                                        endMargin += endTarget.getMargin();
                                    }
                                    int totalBeginMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    int strength = applyFixedEquality ? 8 : 4;
                                    if (beginVariable != null && beginTargetVariable != null && endTargetVariable != null && endVariable != null) {
                                        linearSystem.addCentering(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, endTargetVariable, endVariable, endMargin, strength);
                                    }
                                }
                                if (widget.mVisibility != 8) {
                                    previousVisible = widget;
                                }
                                widget = next;
                            }
                            // Pins the outer widgets. With two or more visible widgets, the begin
                            // and end get equalities at strength 5. With exactly one, it is
                            // centred at 0.5 instead, which needs both targets.
                            ConstraintAnchor begin = firstVisible.mListAnchors[offset];
                            ConstraintAnchor beginTarget = firstAnchors[offset].mTarget;
                            ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
                            int endOffset = offset + 1;
                            ConstraintAnchor end = lastVisibleAnchors[endOffset];
                            ConstraintAnchor endTarget = last.mListAnchors[endOffset].mTarget;
                            if (beginTarget != null) {
                                if (firstVisible != lastVisible) {
                                    linearSystem.addEquality(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 5);
                                } else if (endTarget != null) {
                                    linearSystem.addCentering(begin.mSolverVariable, beginTarget.mSolverVariable, begin.getMargin(), 0.5F, end.mSolverVariable, endTarget.mSolverVariable, end.getMargin(), 5);
                                }
                            }
                            if (endTarget != null && firstVisible != lastVisible) {
                                linearSystem.addEquality(end.mSolverVariable, endTarget.mSolverVariable, -end.getMargin(), 5);
                            }
                        }
                    }
                }
                // For spread and spread-inside chains with at least two visible widgets, the span
                // from the first visible begin to the last visible end is also centred between the
                // chain targets at strength 5.
                if ((isChainSpread || isChainSpreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    ConstraintAnchor[] firstVisibleAnchors = firstVisible.mListAnchors;
                    ConstraintAnchor begin = firstVisibleAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    ConstraintAnchor[] lastVisibleAnchors = lastVisible.mListAnchors;
                    int endOffset = offset + 1;
                    ConstraintAnchor end = lastVisibleAnchors[endOffset];
                    ConstraintAnchor beginTarget = begin.mTarget;
                    SolverVariable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.mSolverVariable;
                    } else {
                        beginTargetVariable = null;
                    }
                    ConstraintAnchor endTarget = end.mTarget;
                    SolverVariable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.mSolverVariable;
                    } else {
                        endTargetVariable = null;
                    }
                    // When trailing widgets are gone, the chain last's end target is used. If that
                    // target is missing, the variable stays null and no centering row is added.
                    if (last != lastVisible) {
                        ConstraintAnchor lastTarget = last.mListAnchors[endOffset].mTarget;
                        if (lastTarget != null) {
                            lastTargetVariable = lastTarget.mSolverVariable;
                        }
                        endTargetVariable = lastTargetVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstVisibleAnchors[endOffset];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleAnchors[endOffset].getMargin();
                        linearSystem.addCentering(begin.mSolverVariable, beginTargetVariable, beginMargin, 0.5F, endTargetVariable, end.mSolverVariable, endMargin, 5);
                    }
                }
            }
        }
    }

    // Penalty for runs of five or more equal cells in a row (or column)
    public static int countRunPenalty(MultiStateHolder matrix, boolean isHorizontal) {
        // Each run of n ≥ 5 equal cells adds n − 2. For example, a run of 7 adds 5 and a run of 5
        // adds 3, while runs of 4 or fewer add nothing.
        int totalPenalty = 0;
        int outerLimit = matrix.sampleCount;
        int innerLimit = matrix.sampleSize;
        // Vertical mode swaps the limits and reads cells[col][row], so the outer loop walks
        // columns. In both modes, delegate must be indexed by [sampleCount][sampleSize].
        if (!isHorizontal) {
            outerLimit = matrix.sampleSize;
            innerLimit = matrix.sampleCount;
        }
        byte[][] cells = (byte[][]) matrix.delegate;
        for (int row = 0; row < outerLimit; row++) {
            // Resets per line so runs never continue across lines. If the first cell is −1, it
            // still ends with count 1, the same as a fresh run.
            byte previous = -1;
            int count = 0;

            for (int col = 0; col < innerLimit; col++) {
                byte value = isHorizontal ? cells[row][col] : cells[col][row];

                if (value == previous) {
                    count++;
                } else {
                    if (count >= 5) {
                        totalPenalty = totalPenalty + (count - 2);
                    }
                    count = 1;
                    previous = value;
                }
            }

            // A run that reaches the end of the line is never closed inside the loop, so it is
            // scored here.
            if (count >= 5) {
                totalPenalty = totalPenalty + (count - 2);
            }
        }

        return totalPenalty;
    }

    /**
     * Calls the callable and rejects a null result. Any throwable, including the one from the null
     * check, goes through ExceptionUtils.propagate, and whatever that returns is thrown.
     */
    public static TaskExecutor2 callScheduler(Callable callable) {
        try {
            TaskExecutor2 taskExecutor2 = (TaskExecutor2) callable.call();
            ReflectionUtils.checkNotNull(taskExecutor2, "Scheduler Callable result can't be null");
            return taskExecutor2;
        } catch (Throwable th) {
            throw ExceptionUtils.propagate(th);
        }
    }

    /**
     * Takes target over source for each axis. FILL returns the larger ratio and FIT the smaller.
     * Scaling 100×200 into 300×300 gives 3.0 and 1.5, so FILL returns 3.0 and FIT returns 1.5. A
     * zero source size yields Infinity or NaN from the double division instead of throwing.
     */
    public static final double computeScale(int i2, int i3, int i4, int i5, ScaleMode scaleMode) {
        double d2 = ((double) i4) / ((double) i2);
        double d3 = ((double) i5) / ((double) i3);
        switch (scaleMode) {
            case FILL:
                return Math.max(d2, d3);
            case FIT:
                return Math.min(d2, d3);
            default:
                KotlinChecks.noWhenBranchMatched();
                return 0.0;
        }
    }

    public static final ScreenCache createCache(Context context) {
        ResourceSource resourceSource = new ResourceSource(context, (byte) 0);
        // The layout mode is read through Api31Reader only on API 31 and above; earlier releases
        // use 0.
        int mode = Build.VERSION.SDK_INT >= 31 ? Api31Reader.INSTANCE.read(context) : 0;
        return new ScreenCache(resourceSource, new ScreenLayoutSource(mode));
    }

    public static final String formatDigitsMessage(int i, int i2, int i3, String str) {
        // Uses "exactly" only when the first two arguments are equal. For example, (3, 3, 4, "x")
        // gives "expected exactly 4 digits; x".
        return "expected " + (i == i2 ? "exactly" : "at least") + ' ' + i3 + " digits; " + str;
    }

    public static SdkName localeFor(String str) {
        // Each case label is the hash of the two-letter string it then compares with equals, which
        // guards against hash collisions. A null argument throws from hashCode.
        switch (str.hashCode()) {
            case 3201:
                if (!str.equals("de")) {
                    break;
                } else {
                    return GermanLanguage.INSTANCE;
                }
            case 3241:
                if (!str.equals("en")) {
                    break;
                } else {
                    return EnglishLanguage.INSTANCE;
                }
            case 3246:
                if (!str.equals("es")) {
                    break;
                } else {
                    return SpanishLanguage.INSTANCE;
                }
            case 3276:
                if (!str.equals("fr")) {
                    break;
                } else {
                    return FrenchLanguage.INSTANCE;
                }
            case 3371:
                if (!str.equals("it")) {
                    break;
                } else {
                    return ItalianLanguage.INSTANCE;
                }
            case 3588:
                if (!str.equals("pt")) {
                    break;
                } else {
                    return PortugueseLanguage.INSTANCE;
                }
        }
        // Any code not matched above, including one whose hash collides with a listed code, is
        // wrapped as an unknown name instead of being rejected.
        return new UnknownSdkName(str);
    }

    public static ResultHolder autofillIdOf(View view) {
        // Autofill ids exist only from API 26, so older releases get null instead of a holder.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId autofillId = Registrar.getAutofillId(view);
            return new ResultHolder(autofillId);
        }
        return null;
    }

    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        // Uses the fast path when no metric-affecting span changes inside the range. Starting the
        // search at i − 1 also catches a span that begins exactly at i.
        if (!(charSequence instanceof Spanned) || ((Spanned) charSequence).nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) == i2) {
            Rect bounds = new Rect();
            if (Build.VERSION.SDK_INT >= 29) {
                TextMeasure.measureBounds(textPaint, charSequence, i, i2, bounds);
            } else {
                textPaint.getTextBounds(charSequence.toString(), i, i2, bounds);
            }
            return bounds;
        }
        Spanned spanned = (Spanned) charSequence;
        Rect total = new Rect();
        Rect part = new Rect();
        int start = i;
        // A scratch paint is reset from the base paint for every run, so span changes from one run
        // do not carry over into the next.
        TextPaint textPaint2 = new TextPaint();
        while (start < i2) {
            int nextSpanTransition = spanned.nextSpanTransition(start, i2, MetricAffectingSpan.class);
            MetricAffectingSpan[] metricAffectingSpanArr = (MetricAffectingSpan[]) spanned.getSpans(start, nextSpanTransition, MetricAffectingSpan.class);
            textPaint2.set(textPaint);
            for (MetricAffectingSpan metricAffectingSpan : metricAffectingSpanArr) {
                // Zero-length spans are ignored, since they cover no characters.
                if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                    metricAffectingSpan.updateMeasureState(textPaint2);
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                TextMeasure.measureBounds(textPaint2, charSequence, start, nextSpanTransition, part);
            } else {
                textPaint2.getTextBounds(charSequence.toString(), start, nextSpanTransition, part);
            }
            // Run widths add up along a zero origin, while top and bottom take the extremes. Runs
            // 10 and 15 wide give right = 25. Because total starts at zero, top never ends above
            // 0, bottom never ends below 0, and left stays 0.
            total.right += part.width();
            total.top = Math.min(total.top, part.top);
            total.bottom = Math.max(total.bottom, part.bottom);
            start = nextSpanTransition;
        }
        return total;
    }

    public static void reportError(Throwable th) {
        // A null error becomes an NPE with an explanation. Other types outside the listed set are
        // wrapped as undeliverable unless they are already a FatalException.
        if (th == null) {
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!((th instanceof FlowControlException) || (th instanceof WrappedException4) || (th instanceof IllegalStateException) || (th instanceof NullPointerException) || (th instanceof IllegalArgumentException))) {
            th = th instanceof FatalException ? th : new UndeliverableException("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | " + th, th);
        }
        // The error is printed and then passed directly to the current thread's uncaught handler,
        // rather than being thrown to the caller.
        th.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);

    }

    public static final void checkBounds(int start, int count, String str) {
        int length = str.length();
        ExtraInfo extraInfo;

        // With count 0, only start is checked (start < length). Otherwise the whole span must fit:
        // for length 5, start 3 with count 2 passes, but count 3 throws with a CountExtraInfo of
        // 3.
        if (count == 0) {
            if (start < length) {
                return;
            }
            extraInfo = NoExtraInfo.INSTANCE;
        } else {
            if (start + count <= length) {
                return;
            }
            extraInfo = new CountExtraInfo(count);
        }
        throw new IndexCheckException(str, extraInfo);
    }

    public static final IntPair toRect(FloatRect rect) {
        // Each edge is rounded on its own with Math.round, so 1.5 becomes 2 and −1.5 becomes −1.
        return new IntPair(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    public static String googleAppId(Context context, String packageName) {
        SnapshotLock.checkContext(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to the default package from PackageNames. An
        // identifier of 0 means the resource is absent, and null is returned.
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? PackageNames.defaultPackage(context) : packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static Provider findOpenSslProvider() {
        // Returns the first provider in OPENSSL_PROVIDERS that Security has registered, or null if
        // none are registered.
        for (int i = 0; i < OPENSSL_PROVIDERS.length; i++) {
            Provider provider = Security.getProvider(OPENSSL_PROVIDERS[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    public static ArrayList parseFrames(ByteBuffer byteBuffer) {
        // Works on a read-only view, so the caller's buffer position and limit stay unchanged
        // while frames are read.
        ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
        ArrayList arrayList = new ArrayList();
        while (asReadOnlyBuffer.hasRemaining()) {
            ByteBuffer duplicate = asReadOnlyBuffer.duplicate();
            try {
                // In the header byte, bits 3–6 give the frame type, bit 2 flags one extra byte to
                // skip, and bit 1 flags a varint length. Without bit 1, the frame takes the rest
                // of the buffer. For example, 0x12 gives type 2 followed by a varint length.
                byte b = asReadOnlyBuffer.get();
                int i = b >> 3;
                if (((b >> 2) & 1) != 0) {
                    asReadOnlyBuffer.get();
                }
                int remaining = ((b >> 1) & 1) != 0 ? readVarint(asReadOnlyBuffer) : asReadOnlyBuffer.remaining();
                // A declared length past the limit stops parsing, and the frames read so far are
                // returned.
                if (asReadOnlyBuffer.position() + remaining > asReadOnlyBuffer.limit()) {
                    return arrayList;
                }
                duplicate.limit(asReadOnlyBuffer.position());
                ByteBuffer duplicate2 = asReadOnlyBuffer.duplicate();
                // Each chunk is a view sharing the buffer's bytes, limited to the frame's payload.
                duplicate2.limit(asReadOnlyBuffer.position() + remaining);
                arrayList.add(new BufferedChunk(i & 15, duplicate2));
                asReadOnlyBuffer.position(asReadOnlyBuffer.position() + remaining);
            } catch (BufferUnderflowException unused) {
                return arrayList;
            }
        }
        return arrayList;
    }

    /**
     * Reads up to eight bytes, 7 bits each, least significant group first, and stops at the first
     * byte whose high bit is clear. For example, 0x96 0x01 gives 22 + 1·128 = 150. Running out of
     * bytes throws BufferUnderflowException.
     */
    public static int readVarint(ByteBuffer byteBuffer) {
        int i = 0;
        for (int i2 = 0; i2 < 8; i2++) {
            byte b = byteBuffer.get();
            i |= (b & Byte.MAX_VALUE) << (i2 * 7);
            if ((b & 128) == 0) {
                break;
            }
        }
        return i;
    }

    public static void checkElementIndex(int index, int size) {
        // Valid indexes satisfy 0 ≤ index < size. For a non-negative index, a negative size is
        // reported as an illegal argument instead of an out-of-bounds error.
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                ArgumentErrors.illegalArgument(HashUtils.prefixed(size, "negative size: "));
                return;
            }
            message = ParcelReader.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        } else {
            message = ParcelReader.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Valid when 0 ≤ start ≤ end ≤ size. The message reports the first problem in this order:
        // start, then end, then their order. For example, start 2, end 1, size 5 gives "end index
        // (1) must not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end >= 0 && end <= size) ? ParcelReader.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        // A negative index is reported before the size is looked at, so a negative size shows up
        // only when the index is non-negative.
        if (index < 0) {
            return ParcelReader.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return ParcelReader.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            ArgumentErrors.illegalArgument(HashUtils.prefixed(size, "negative size: "));
            return null;
        }
    }

    public static boolean appendCodeLocation(int i, StackFrame stackFrame, StringBuilder sb) {
        // Writes "Class.method:line" only when the flag equals 1 and the frame is known. Otherwise
        // it returns false without touching the builder.
        if (i - 1 != 0 || stackFrame == StackFrame.UNKNOWN) {
            return false;
        }
        sb.append(stackFrame.getClassName());
        sb.append('.');
        sb.append(stackFrame.getMethodName());
        sb.append(':');
        sb.append(stackFrame.getLineNumber());
        return true;
    }

    public static String lookupByKey(String str, String[] strArr, String[] strArr2) {
        // Keys and values are parallel arrays, and only the shorter length is searched. For keys
        // {"a","b"} and values {"1"}, looking up "b" returns null.
        int min = Math.min(strArr.length, strArr2.length);
        int i = 0;
        String str2;
        while (true) {
            if (i < min) {
                // Comparison is null-safe: a null key matches a null entry. The first match wins,
                // so duplicate keys after it are never returned.
                if (str == null ? strArr[i] == null : str.equals(strArr[i])) {
                    str2 = strArr2[i];
                    break;
                }
                i++;
            } else {
                str2 = null;
                break;
            }
        }
        return str2;
    }
}
