package unnamed

import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** The views of fragment_register_interest that RegisterInterestFragment looks up. */
class RegisterInterestBinding(
    val root: LinearLayout,
    val activatedContainer: LinearLayout,
    val activatedCountText: TextView,
    val activatedLayout: LinearLayout,
    val backText: TextView,
    val nextText: TextView,
    val skipText: TextView,
    val stepProgress: ProgressBar,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
)
