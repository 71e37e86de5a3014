/*
 * Builds a two-line button from a layout binding. The constructor adds the inflated root, copies
 * both texts from XML attributes, rounds the root's corners and decides which line gets the label
 * style. Both lines share one color state list, so setButtonEnabled, which sets the enabled flag
 * on the root and both lines, lets that list switch their colors.
 */
package co.vellezo.offerwall.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import co.vellezo.offerwall.base.ui.databinding.AoTwoLineButtonBinding
import co.vellezo.offerwall.ui.common.view.aoSetCornerOutline
import com.quaranex.meeff.kr.R
import unnamed.ButtonLabelPosition

/**
 * 2줄 UI 버튼 Button Component
 *
 */
class AOTwoLineButtonView : FrameLayout {
    /**
     * Inflated with attachToRoot false and added by hand in the constructor body, which runs after
     * this initializer, so the text properties below can reach the views as soon as attributes are
     * read.
     */
    private val binding = AoTwoLineButtonBinding.inflate(LayoutInflater.from(context), this, false)

    // 상단 글씨 접근자
    var topText: CharSequence
        get() = binding.aoButtonTopText.text
        set(value) {
            // Assigns only when the new text differs by equals, so setting the same value again
            // does no redundant setText.
            if (binding.aoButtonTopText.text != value) {
                binding.aoButtonTopText.text = value
            }
        }

    // 하단 글씨 접근자
    var bottomText: CharSequence
        get() = binding.aoButtonBottomText.text
        set(value) {
            if (binding.aoButtonBottomText.text != value) {
                binding.aoButtonBottomText.text = value
            }
        }

    /**
     * View 기본 생성자
     * 버튼 글씨 지정 및 라운드 처리
     */

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, 0
    ) {
        // Add binding.root to layout
        addView(binding.root)

        // Apply Custom Attributes
        context.obtainStyledAttributes(attrs, R.styleable.AOTwoLineButtonView, 0, 0).apply {
            // Set LabelPosition
            val labelPosition = getInt(2, 0)
            // The raw attribute int is matched against enum ordinals. The default 0 picks the
            // entry with ordinal 0, and an int that no entry has, such as 7, falls back to
            // LabelBottom.
            val translatedLabelPosition =
                ButtonLabelPosition.entries.firstOrNull { it.ordinal == labelPosition }
                    ?: ButtonLabelPosition.LabelBottom

            // Top Text
            val localTopText = getText(1)
            // A missing or empty attribute leaves the text from the inflated layout in place.
            if (!localTopText.isNullOrEmpty()) {
                topText = localTopText
            }

            // Bottom Text
            val localBottomText = getText(0)
            if (!localBottomText.isNullOrEmpty()) {
                bottomText = localBottomText
            }

            // Set Corner Outline
            binding.root.aoSetCornerOutline(8f)

            // Apply Text Styles
            when (translatedLabelPosition) {
                ButtonLabelPosition.LabelBottom -> {
                    binding.aoButtonTopText.setTextAppearance(R.style.AOCaption)
                    binding.aoButtonBottomText.setTextAppearance(R.style.AOTextLabel_Semibold)
                }

                ButtonLabelPosition.LabelTop -> {
                    binding.aoButtonTopText.setTextAppearance(R.style.AOTextLabel_Semibold)
                    binding.aoButtonBottomText.setTextAppearance(R.style.AOCaption)
                }
            }

            // Set after setTextAppearance, because a text appearance that declares a color would
            // replace a color set earlier.
            val textColorStateList =
                ContextCompat.getColorStateList(context, R.color.ao_button_primary_custom_color)
            binding.aoButtonTopText.setTextColor(textColorStateList)
            binding.aoButtonBottomText.setTextColor(textColorStateList)
            // Recycled last, since the TypedArray must not be read after this.
            recycle()
        }
    }

    /**
     * Button Enable/Disable 설정 함수
     */
    fun setButtonEnabled(enabled: Boolean) {
        binding.root.isEnabled = enabled
        binding.aoButtonTopText.isEnabled = enabled
        binding.aoButtonBottomText.isEnabled = enabled
    }
}
