package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.base.ui.view.NestedScrollableHost
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** The views of ao_fragment_normal_list that NormalListFragment binds, in its lookup order. */
class NormalListBinding(
    val ads: RecyclerView,
    val banner: ViewPager2,
    val bannerLine: View,
    val content: FrameLayout,
    val contentTop: ConstraintLayout,
    val emptyView: AOTextView,
    val appBar: AppBarLayout,
    val collapsingToolbar: CollapsingToolbarLayout,
    val sort: AOTextView,
    val tags: RecyclerView,
    val tagsNestedScrollableHost: NestedScrollableHost,
    val totalRewards: AOTextView,
)
