/*
 * Holds text laid out as a vertical stack of paragraphs and answers geometry queries about it.
 * Each query maps a global character offset, line or vertical position to one RenderNode in
 * multiParagraph.paragraphs, then converts it to that paragraph's local terms. It asks the
 * paragraph's TextLayout and maps the answer back by adding the paragraph's top, startIndex or
 * firstLine. The constructor computes the first and last baselines once.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class TextLayoutResult {
    public final long size;
    public final TextLayoutInput layoutInput;
    public final RenderTree multiParagraph;
    public final ArrayList placeholderRects;
    public final float firstBaseline;
    public final float lastBaseline;

    public TextLayoutResult(TextLayoutInput textLayoutInput, RenderTree renderTree, long size) {
        this.layoutInput = textLayoutInput;
        this.multiParagraph = renderTree;
        this.size = size;
        float baseline = 0.0f;
        ArrayList arrayList = renderTree.paragraphs;
        this.firstBaseline = arrayList.isEmpty() ? 0.0f : ((RenderNode) arrayList.get(0)).paragraph.layout.getLineBaseline(0) + 0.0f;
        if (!arrayList.isEmpty()) {
            RenderNode renderNode = (RenderNode) CollectionsKt.N(arrayList);
            ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
            TextLayout textLayout = paragraphIntrinsics.layout;
            // The last baseline is the last line of the last paragraph shifted down by that
            // paragraph's top; for example, a local baseline of 40 in a paragraph with top 200
            // gives 240.
            baseline = textLayout.getLineBaseline(textLayout.lineCount - 1) + 0.0f + renderNode.top;
        }
        this.lastBaseline = baseline;
        this.placeholderRects = renderTree.placeholderRects;
    }

    /**
     * Returns the box of the single character at offset in whole-text coordinates; the offset must
     * lie in [0, text length), and a failed check goes to TextPreconditions.ensure.
     */
    public final FloatRect getBoundingBoxForOffset(int offset) {
        RenderTree renderTree = this.multiParagraph;
        ChatItemBinding chatItemBinding = renderTree.annotated;
        if (offset < 0 || offset >= ((TextValueEvent) chatItemBinding.value).text.length()) {
            TextPreconditions.ensure("offset(" + offset + ") is out of bounds [0, " + ((TextValueEvent) chatItemBinding.value).text.length() + ")");
        }
        ArrayList arrayList = renderTree.paragraphs;
        int paragraphIndex = ParagraphIndex.paragraphIndexOf(offset, arrayList);
        RenderNode renderNode = (RenderNode) arrayList.get(paragraphIndex);
        int localOffset = renderNode.toLocalOffset(offset);
        ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
        int length = paragraphIntrinsics.text.length();
        if (localOffset < 0 || localOffset >= length) {
            TextPreconditions.ensure("offset(" + localOffset + ") is out of bounds [0," + paragraphIntrinsics.text.length() + ")");
        }
        TextLayout textLayout = paragraphIntrinsics.layout;
        int lineIndexForOffset = textLayout.getLineIndexForOffset(localOffset);
        float lineBottom = textLayout.getLineBottom(lineIndexForOffset);
        float lineTop = textLayout.getLineTop(lineIndexForOffset);
        boolean isLtr = textLayout.androidLayout.getParagraphDirection(lineIndexForOffset) == 1;
        boolean isRtlCharAt = textLayout.androidLayout.isRtlCharAt(localOffset);
        float primaryHorizontal;
        float primaryHorizontal2;
        // The edges depend on both the paragraph direction and the character's own direction. For
        // an LTR character in an LTR paragraph at local offset 3, the box runs from the primary
        // horizontal of 3 to that of 4; the other three cases use secondary positions or swap the
        // two offsets.
        if (isLtr && !isRtlCharAt) {
            primaryHorizontal = textLayout.getPrimaryHorizontal(localOffset, false);
            primaryHorizontal2 = textLayout.getPrimaryHorizontal(localOffset + 1, true);
        } else if (isLtr && isRtlCharAt) {
            primaryHorizontal = textLayout.getSecondaryHorizontal(localOffset + 1, true);
            primaryHorizontal2 = textLayout.getSecondaryHorizontal(localOffset, false);
        } else if (isLtr || !isRtlCharAt) {
            primaryHorizontal = textLayout.getSecondaryHorizontal(localOffset, false);
            primaryHorizontal2 = textLayout.getSecondaryHorizontal(localOffset + 1, true);
        } else {
            primaryHorizontal = textLayout.getPrimaryHorizontal(localOffset + 1, true);
            primaryHorizontal2 = textLayout.getPrimaryHorizontal(localOffset, false);
        }
        RectF rectF = new RectF(primaryHorizontal, lineTop, primaryHorizontal2, lineBottom);
        // Only the top and bottom move by the paragraph top; the horizontal edges are used as the
        // layout returned them.
        return new FloatRect(rectF.left + 0.0f, rectF.top + 0.0f + renderNode.top, rectF.right + 0.0f, rectF.bottom + 0.0f + renderNode.top);
    }

    /**
     * Maps an offset to a global line number: offsets at or beyond the text length use the last
     * paragraph, negative ones use the first, and the local line is shifted by that paragraph's
     * firstLine.
     */
    public final int getLineForOffset(int offset) {
        RenderTree renderTree = this.multiParagraph;
        ArrayList arrayList = renderTree.paragraphs;
        ChatItemBinding chatItemBinding = renderTree.annotated;
        int paragraphIndex = 0;
        if (offset >= ((TextValueEvent) chatItemBinding.value).text.length()) {
            paragraphIndex = arrayList.size() - 1;
        } else if (offset >= 0) {
            paragraphIndex = ParagraphIndex.paragraphIndexOf(offset, arrayList);
        }
        RenderNode renderNode = (RenderNode) arrayList.get(paragraphIndex);
        int localOffset = renderNode.toLocalOffset(offset);
        ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
        return paragraphIntrinsics.layout.getLineIndexForOffset(localOffset) + renderNode.firstLine;
    }

    /**
     * Returns the global line index at a vertical position, not a character offset.
     */
    public final int getOffsetForPosition(float position) {
        ArrayList arrayList = this.multiParagraph.paragraphs;
        int index;
        // Positions at or above 0 clamp to the first paragraph, and positions at or below the last
        // paragraph's bottom clamp to the last one.
        if (position <= 0.0f) {
            index = 0;
        } else if (position >= ((RenderNode) CollectionsKt.N(arrayList)).bottom) {
            index = arrayList.size() - 1;
        } else {
            int high = arrayList.size() - 1;
            int low = 0;
            // binary search for the paragraph whose [top, bottom) contains the position
            while (true) {
                if (low > high) {
                    index = -(low + 1);
                    break;
                }
                index = (low + high) >>> 1;
                RenderNode renderNode = (RenderNode) arrayList.get(index);
                if (renderNode.top > position) {
                    high = index - 1;
                } else if (renderNode.bottom <= position) {
                    low = index + 1;
                } else {
                    break;
                }
            }
        }
        RenderNode renderNode2 = (RenderNode) arrayList.get(index);
        int endIndex = renderNode2.endIndex;
        int firstLine = renderNode2.firstLine;
        // An empty paragraph has no lines of its own to search, so its firstLine is the answer.
        if (endIndex - renderNode2.startIndex == 0) {
            return firstLine;
        }
        ParagraphIntrinsics paragraphIntrinsics = renderNode2.paragraph;
        float localPosition = position - renderNode2.top;
        TextLayout textLayout = paragraphIntrinsics.layout;
        // The local position is truncated to whole pixels, and the top padding is subtracted
        // before the lookup; for example, top 100 and position 130.7 give vertical 30. A line past
        // the last one is clamped to it.
        int vertical = (int) (localPosition - 0.0f);
        int lineCount = textLayout.lineCount;
        int line = 0;
        if (lineCount > 0) {
            line = textLayout.androidLayout.getLineForVertical(vertical - textLayout.topPadding);
            int lastLine = lineCount - 1;
            if (line > lastLine) {
                line = lastLine;
            }
        }
        return line + firstLine;
    }

    /**
     * The argument is used as a global line index. It is checked and its paragraph found, then it
     * is reduced to a local line through firstLine, and the line's start is mapped back to a
     * global character offset by adding startIndex.
     */
    public final int getLineStart(int offset) {
        RenderTree renderTree = this.multiParagraph;
        renderTree.checkOffset(offset);
        ArrayList arrayList = renderTree.paragraphs;
        RenderNode renderNode = (RenderNode) arrayList.get(ParagraphIndex.paragraphIndexOfOffset(offset, arrayList));
        ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
        return paragraphIntrinsics.layout.androidLayout.getLineStart(offset - renderNode.firstLine) + renderNode.startIndex;
    }

    /**
     * Uses the same line-to-paragraph lookup as getLineStart; the local line bottom is shifted by
     * the paragraph top into whole-text coordinates.
     */
    public final float getLineBottom(int offset) {
        RenderTree renderTree = this.multiParagraph;
        renderTree.checkOffset(offset);
        ArrayList arrayList = renderTree.paragraphs;
        RenderNode renderNode = (RenderNode) arrayList.get(ParagraphIndex.paragraphIndexOfOffset(offset, arrayList));
        ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
        return paragraphIntrinsics.layout.getLineBottom(offset - renderNode.firstLine) + renderNode.top;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TextLayoutResult) {
                TextLayoutResult textLayoutResult = (TextLayoutResult) other;
                if (this.layoutInput.equals(textLayoutResult.layoutInput)) {
                    // The paragraph tree is compared by reference, while the input, size,
                    // baselines and placeholder rectangles are compared by value.
                    if (this.multiParagraph != textLayoutResult.multiParagraph) {
                        return false;
                    }
                    if (PackedIntSize.areEqual(this.size, textLayoutResult.size) && this.firstBaseline == textLayoutResult.firstBaseline && this.lastBaseline == textLayoutResult.lastBaseline && this.placeholderRects.equals(textLayoutResult.placeholderRects)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike the bounding box, this accepts an offset equal to the text length, which resolves to
     * the last paragraph. The direction is that of the line holding the offset, where 1 means left
     * to right.
     */
    public final ResolvedTextDirection getBidiRunDirection(int offset) {
        RenderTree renderTree = this.multiParagraph;
        ChatItemBinding chatItemBinding = renderTree.annotated;
        if (offset < 0 || offset > ((TextValueEvent) chatItemBinding.value).text.length()) {
            TextPreconditions.ensure("offset(" + offset + ") is out of bounds [0, " + ((TextValueEvent) chatItemBinding.value).text.length() + "]");
        }
        ArrayList arrayList = renderTree.paragraphs;
        RenderNode renderNode = (RenderNode) arrayList.get(offset == ((TextValueEvent) renderTree.annotated.value).text.length() ? arrayList.size() - 1 : ParagraphIndex.paragraphIndexOf(offset, arrayList));
        int localOffset = renderNode.toLocalOffset(offset);
        ParagraphIntrinsics paragraphIntrinsics = renderNode.paragraph;
        TextLayout textLayout = paragraphIntrinsics.layout;
        return textLayout.androidLayout.getParagraphDirection(textLayout.getLineIndexForOffset(localOffset)) == 1 ? ResolvedTextDirection.Ltr : ResolvedTextDirection.Rtl;
    }

    /**
     * Builds the outline of the characters in [start, end); an empty range returns the empty path
     * at once.
     */
    public final AndroidPath getPathForRange(int start, int end) {
        RenderTree renderTree = this.multiParagraph;
        ChatItemBinding chatItemBinding = renderTree.annotated;
        if (start < 0 || start > end || end > ((TextValueEvent) chatItemBinding.value).text.length()) {
            TextPreconditions.ensure("Start(" + start + ") or End(" + end + ") is out of range [0.." + ((TextValueEvent) chatItemBinding.value).text.length() + "), or start > end!");
        }
        if (start == end) {
            return EmptyPath.getInstance();
        }
        AndroidPath path = EmptyPath.getInstance();
        ArrayList arrayList = renderTree.paragraphs;
        long range = RangePacker.pack(start, end);
        PathBuilderAction action = new PathBuilderAction(path, start, end, (byte) 4);
        // The walk starts at the paragraph holding the smaller end and passes each non-empty
        // paragraph to the PathBuilderAction that was built around path.
        int index = ParagraphIndex.paragraphIndexOf(PackedRange.min(range), arrayList);
        int size = arrayList.size();
        for (; index < size; index++) {
            RenderNode renderNode = (RenderNode) arrayList.get(index);
            // stop once a paragraph starts at or after the larger end of the packed range
            if (renderNode.startIndex >= Math.max((int) (range >> 32), (int) (0xffffffffL & range))) {
                break;
            }
            if (renderNode.startIndex != renderNode.endIndex) {
                action.invoke(renderNode);
            }
        }
        return path;
    }

    @Override
    public final int hashCode() {
        // Mixes every field that equals compares with multiplier 31, using helper mixers for the
        // packed size and the two baseline floats.
        return this.placeholderRects.hashCode() + ReportHelper.hashFloatMix(this.lastBaseline, ReportHelper.hashFloatMix(this.firstBaseline, StringUtil.hashTimes((this.multiParagraph.hashCode() + (this.layoutInput.hashCode() * 31)) * 31, 31, this.size), 31), 31);
    }

    @Override
    public final String toString() {
        // The packed size is rendered through PackedIntSize rather than printed as a raw long.
        String displayString = PackedIntSize.toDisplayString(this.size);
        StringBuilder sb = new StringBuilder("TextLayoutResult(layoutInput=");
        sb.append(this.layoutInput);
        sb.append(", multiParagraph=");
        sb.append(this.multiParagraph);
        sb.append(", size=");
        sb.append(displayString);
        sb.append(", firstBaseline=");
        sb.append(this.firstBaseline);
        sb.append(", lastBaseline=");
        sb.append(this.lastBaseline);
        sb.append(", placeholderRects=");
        sb.append(this.placeholderRects);
        sb.append(")");
        return sb.toString();
    }
}
