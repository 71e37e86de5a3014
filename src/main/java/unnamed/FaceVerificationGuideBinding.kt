package unnamed

import android.widget.FrameLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

/** The views of dialog_face_verification_guide (BindingHolder's kind 7). */
class FaceVerificationGuideBinding(
    @JvmField val root: FrameLayout,
    @JvmField val closeTextview: TextView,
    @JvmField val indicator: TabLayout,
    @JvmField val viewpager2: ViewPager2,
    @JvmField val kind: Byte
)
