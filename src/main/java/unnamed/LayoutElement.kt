/*
 * Carries the settings for a text layout node: text, style, density, callbacks, wrapping and line
 * limits, placeholders and selection. create copies them all into a new Holder. update compares
 * them with an existing Holder, writes back what changed, refreshes the layout cache when
 * layout-relevant input differs, and, only while the node is attached, invalidates semantics,
 * measurement or drawing as needed. equals and hashCode cover all twelve properties, comparing the
 * callbacks by reference.
 */
package unnamed

class LayoutElement(
    @JvmField val text: TextValueEvent,
    @JvmField val style: MediaFormat2,
    @JvmField val density: DensitySource,
    @JvmField val onTextChanged: Function1<*, Unit>?,
    overflowMode: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    singleLine: Int,
    @JvmField val placeholders: List<*>?,
    @JvmField val onPlaceholderClick: Function1<*, Unit>?,
    @JvmField val selection: SelectionState?,
    @JvmField val onSelectionChanged: Function1<*, Unit>?
) : ModifierElement<Holder>() {

    /**
     * The Int is narrowed to a Byte, so only its low 8 bits survive. For example, 256 becomes 0.
     */
    @JvmField
    val overflowMode: Byte = overflowMode.toByte()

    /**
     * Any nonzero value counts as true. For example, 2 gives true and 0 gives false.
     */
    @JvmField
    val singleLine: Boolean = singleLine != 0

    override fun create(): Holder {
        return Holder().also {
            it.text = text
            it.style = style
            it.density = density
            it.onTextChanged = onTextChanged
            it.overflowMode = overflowMode
            it.softWrap = softWrap
            it.maxLines = maxLines
            it.singleLine = singleLine
            it.placeholders = placeholders
            it.onPlaceholderClick = onPlaceholderClick
            it.selection = selection
            it.onSelectionChanged = onSelectionChanged
        }
    }

    /**
     * The prior values are read from node before node is overwritten, which is why the selection
     * and style reads come first.
     */
    override fun update(node: Holder) {
        val prevSelection = node.selection
        val sameSelection = selection == prevSelection
        node.selection = selection

        var relayout = false
        // A new selection, or a style that draws differently, needs a redraw
        val needsRedraw = if (sameSelection) {
            val prevStyle = node.style
            if (style !== prevStyle) {
                // Only a changed style object whose paint style draws differently forces a redraw.
                // A different style object that draws the same way does not.
                !style.paintStyle.hasSameDrawing(prevStyle.paintStyle)
            } else {
                false
            }
        } else {
            true
        }

        val sameContent = node.text.content == text.content
        val sameAnnotations = node.text.annotations == text.annotations
        val textChanged = !(sameContent && sameAnnotations)
        if (textChanged) {
            node.text = text
        }

        // textOverride is cleared only when the content string changes. A change to annotations
        // alone keeps it.
        if (!sameContent) {
            node.textOverride = null
        }

        // This must run before node.style is replaced, or the comparison would always be against
        // the new style.
        var paragraphReset = !node.style.hasSameLayout(style)
        node.style = style

        if (node.placeholders != placeholders) {
            node.placeholders = placeholders
            paragraphReset = true
        }

        if (node.singleLine != singleLine) {
            node.singleLine = singleLine
            paragraphReset = true
        }

        if (node.maxLines != maxLines) {
            node.maxLines = maxLines
            paragraphReset = true
        }

        if (node.softWrap != softWrap) {
            node.softWrap = softWrap
            paragraphReset = true
        }

        if (node.density != density) {
            node.density = density
            paragraphReset = true
        }

        if (node.overflowMode != overflowMode) {
            node.overflowMode = overflowMode
            paragraphReset = true
        }

        if (node.onTextChanged !== onTextChanged) {
            node.onTextChanged = onTextChanged
            relayout = true
        }

        if (node.onPlaceholderClick !== onPlaceholderClick) {
            node.onPlaceholderClick = onPlaceholderClick
            relayout = true
        }

        // A changed selection callback forces a reset. Otherwise, a change to onTextChanged or
        // onPlaceholderClick does.
        val needsReset = if (node.onSelectionChanged !== onSelectionChanged) {
            node.onSelectionChanged = onSelectionChanged
            true
        } else relayout

        // The cache receives the node's updated values. For example, a change to maxLines alone
        // sets paragraphReset and triggers this call.
        if (textChanged || paragraphReset || needsReset) {
            node.layoutCache().update(
                node.text,
                node.style,
                node.density,
                node.overflowMode,
                node.softWrap,
                node.maxLines,
                if (node.singleLine) 1 else 0,
                node.placeholders
            )
        }

        // A detached node still has its fields and cache updated, but no invalidation is sent.
        if (!node.isAttached) return

        // Semantics are redone on a text change, or on a redraw when a semantics cache exists. For
        // example, a selection change alone sets needsRedraw, so if semanticsCache is non-null,
        // semantics are invalidated here and drawing is invalidated below.
        if (textChanged || (needsRedraw && node.semanticsCache != null)) {
            SemanticsInvalidator.invalidate(node)
        }

        if (textChanged || paragraphReset || needsReset) {
            MeasureInvalidator.invalidate(node)
            DrawInvalidator.invalidate(node)
        }

        if (needsRedraw) {
            DrawInvalidator.invalidate(node)
        }
    }

    override fun hashCode(): Int {
        val styleHash = HashCodes.mixObject(style, text.hashCode() * 31, 31)
        val densityHash = (density.hashCode() + styleHash) * 31
        val textChangedHash = (densityHash + (onTextChanged?.hashCode() ?: 0)) * 31
        val flagsHash = ((HashCodes.mixBoolean(HashCodes.mixByte(overflowMode, textChangedHash, 31), 31, softWrap) +
            maxLines) * 31 +
            (if (singleLine) 1 else 0)) * 31
        val placeholdersHash = (flagsHash + (placeholders?.hashCode() ?: 0)) * 31
        // 961 is 31 squared, so one more multiply step is folded into this one before selection is
        // mixed in.
        val placeholderClickHash = (placeholdersHash + (onPlaceholderClick?.hashCode() ?: 0)) * 961
        val selectionHash = (placeholderClickHash + (selection?.hashCode() ?: 0)) * 31
        return selectionHash + (onSelectionChanged?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LayoutElement -> false
            selection != other.selection -> false
            text != other.text -> false
            style != other.style -> false
            placeholders != other.placeholders -> false
            density != other.density -> false
            // The callbacks are compared by reference, matching how update detects their changes.
            onTextChanged !== other.onTextChanged -> false
            onSelectionChanged !== other.onSelectionChanged -> false
            overflowMode != other.overflowMode -> false
            softWrap != other.softWrap -> false
            maxLines != other.maxLines -> false
            singleLine != other.singleLine -> false
            else -> onPlaceholderClick === other.onPlaceholderClick
        }
    }
}
