/*
 * Shows two lines of text, one styled as a small label and the other as a bold value, with both
 * read from XML attributes in the constructor. The label position and the color style are kept in
 * fields, so applyTextStyles can rebuild both lines' appearance and color from them.
 * setLabelPosition changes the position later and reapplies the styles, while the color style is
 * fixed once construction ends. setButtonEnabled toggles only the two text views, not the root.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import co.vellezo.offerwall.base.ui.databinding.AoTwoLineTextBinding
import com.quaranex.meeff.kr.R
import unnamed.TextColorStyle
import unnamed.TextLabelPosition

/**
 * 2줄 TextView Component
 *
 */
class AOTwoLineTextView : FrameLayout {
    private val binding = AoTwoLineTextBinding.inflate(LayoutInflater.from(context), this, false)

    // Label position
    private var labelPosition: TextLabelPosition = TextLabelPosition.LabelBottom

    // Color style
    private var colorStyle: TextColorStyle = TextColorStyle.PrimaryCustom

    // 상단 글씨 접근자
    var topText: CharSequence
        get() = binding.aoTwoLineTextTopText.text
        set(value) {
            if (binding.aoTwoLineTextTopText.text != value) {
                binding.aoTwoLineTextTopText.text = value
            }
        }

    // 하단 글씨 접근자
    var bottomText: CharSequence
        get() = binding.aoTwoLineTextBottomText.text
        set(value) {
            if (binding.aoTwoLineTextBottomText.text != value) {
                binding.aoTwoLineTextBottomText.text = value
            }
        }

    /**
     * View 기본 생성자
     * 글씨 지정 및 스타일 적용
     */

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, 0
    ) {
        // Add binding.root to layout
        addView(binding.root)

        // Apply Custom Attributes
        context.obtainStyledAttributes(attrs, R.styleable.AOTwoLineTextView, 0, 0).apply {
            // Set LabelPosition
            val labelPosition = getInt(2, 0)
            // The local val shadows this field, so the qualified receiver is needed to store into
            // the view. An int that matches no ordinal falls back to LabelBottom.
            this@AOTwoLineTextView.labelPosition =
                TextLabelPosition.entries.firstOrNull { it.ordinal == labelPosition }
                    ?: TextLabelPosition.LabelBottom

            // Set ColorStyle
            val colorStyle = getInt(3, 0)
            // Same ordinal match as above; an unknown int resolves to PrimaryCustom.
            this@AOTwoLineTextView.colorStyle =
                TextColorStyle.entries.firstOrNull { it.ordinal == colorStyle }
                    ?: TextColorStyle.PrimaryCustom

            // Top Text
            val localTopText = getText(1)
            // Empty or absent attribute text keeps whatever the layout already shows.
            if (!localTopText.isNullOrEmpty()) {
                topText = localTopText
            }

            // Bottom Text
            val localBottomText = getText(0)
            if (!localBottomText.isNullOrEmpty()) {
                bottomText = localBottomText
            }

            // Apply Text Styles
            applyTextStyles()

            // Finished
            recycle()
        }
    }

    /**
     * Apply Text Styles
     */
    private fun applyTextStyles() {
        // TextAppearance
        when (labelPosition) {
            // The upper line gets the bold body style and the lower line gets the regular label
            // style; LabelBottom below swaps them.
            TextLabelPosition.LabelTop -> {
                binding.aoTwoLineTextTopText.setTextAppearance(R.style.AOTextBody1_Bold)
                binding.aoTwoLineTextBottomText.setTextAppearance(R.style.AOTextLabel_Regular)
            }

            TextLabelPosition.LabelBottom -> {
                binding.aoTwoLineTextTopText.setTextAppearance(R.style.AOTextLabel_Regular)
                binding.aoTwoLineTextBottomText.setTextAppearance(R.style.AOTextBody1_Bold)
            }
        }

        // Text color state resource
        @ColorRes
        val textColorRes: Int = when (colorStyle) {
            TextColorStyle.PrimaryCustom -> {
                R.color.ao_text_primary_custom_color
            }

            TextColorStyle.Primary -> {
                R.color.ao_text_primary_default_color
            }
        }

        // Apply Text color
        val textColorStateList = ContextCompat.getColorStateList(context, textColorRes)
        binding.aoTwoLineTextTopText.setTextColor(textColorStateList)
        binding.aoTwoLineTextBottomText.setTextColor(textColorStateList)
    }

    /** Which line is the label (the small one); the other line is the value. */
    fun setLabelPosition(position: TextLabelPosition) {
        // Only the position changes; the color style chosen at construction is reapplied unchanged
        // alongside it.
        labelPosition = position
        applyTextStyles()
    }

    /**
     * Button Enable/Disable 설정 함수
     */
    fun setButtonEnabled(enabled: Boolean) {
        binding.aoTwoLineTextTopText.isEnabled = enabled
        binding.aoTwoLineTextBottomText.isEnabled = enabled
    }
}
