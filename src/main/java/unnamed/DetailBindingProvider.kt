/*
 * Supplies the detail screen's view binding, or single views taken from it, chosen by the kind
 * byte given at construction. Kind 0 inflates the layout and checks each required child in a fixed
 * order. It builds a DetailActivityBinding only when all of them are present; otherwise it reports
 * the first missing id through Failures.fail. Kinds 1 to 3, and every other value, read the
 * activity's n.value, cast it to DetailActivityBinding and return one of its views. As a
 * Function0, each invoke call redoes this work, since nothing is stored between calls.
 */
package unnamed

import com.quaranex.meeff.kr.R
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import android.widget.ScrollView
import co.vellezo.offerwall.base.ui.detail.DetailActivity
import co.vellezo.offerwall.base.ui.view.AOBaseToolbar
import co.vellezo.offerwall.base.ui.view.AONetworkErrorView
import co.vellezo.offerwall.base.ui.view.AOTextView
import kotlin.jvm.functions.Function0

/**
 * activity supplies the inflater and the n.value read. kind is fixed for each instance and picks
 * the branch in invoke.
 */
class DetailBindingProvider(
    @JvmField val activity: DetailActivity,
    @JvmField val kind: Byte
) : Function0<Any?> {
    override fun invoke(): Any? {
        val fragment = activity
        // kind is widened to Int before matching, so only 0, 1, 2 and 3 have their own branches.
        // Any other byte, negatives included, returns the toolbar; for example kind 7 and kind -1
        // both reach the else branch.
        when (kind.toInt()) {
            0x0 -> {
                val layoutInflater = fragment.layoutInflater
                // The layout is inflated with no parent and without attaching, so the root comes
                // back detached from any view tree.
                layoutInflater.inflate(R.layout.ao_activity_detail, null, false).run {
                    // viewId is overwritten before every lookup, so when a lookup fails it still
                    // holds the id that was not found, and the failure message relies on that. For
                    // example, if ao_detail_cta is found but ao_detail_cta_background is not, the
                    // message names ao_detail_cta_background.
                    var viewId = R.id.ao_detail_ad_group
                    (ViewFinder.findChildViewById(viewId, this) as Group?)?.let { group ->
                        viewId = R.id.ao_detail_cta
                        (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { cta ->
                            viewId = R.id.ao_detail_cta_background
                            // The CTA background and gradient, like the event info container and
                            // the description divider further in, must exist for the chain to
                            // continue. Only their presence is checked; they are not passed into
                            // the binding.
                            ViewFinder.findChildViewById(viewId, this)?.let<View, DetailActivityBinding?> { ctaBackground ->
                                viewId = R.id.ao_detail_cta_gradient
                                ViewFinder.findChildViewById(viewId, this)?.let<View, DetailActivityBinding?> { ctaGradient ->
                                    viewId = R.id.ao_detail_event_header
                                    (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { eventHeader ->
                                        viewId = R.id.ao_detail_event_image
                                        (ViewFinder.findChildViewById(viewId, this) as AppCompatImageView?)?.let<AppCompatImageView, DetailActivityBinding?> { eventImage ->
                                            viewId = R.id.ao_detail_event_info_container
                                            // After this lookup, the image, scroll view and
                                            // toolbar are tested with a plain let and an explicit
                                            // null check instead of ?.let. A missing one still
                                            // makes the whole chain null.
                                            ViewFinder.findChildViewById(viewId, this)?.let<View, DetailActivityBinding?> { eventInfoContainer ->
                                                viewId = R.id.ao_detail_image
                                                (ViewFinder.findChildViewById(viewId, this) as AppCompatImageView?).let { image ->
                                                    if (image == null) null
                                                    else {
                                                        viewId = R.id.ao_detail_info_description
                                                        (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { infoDescription ->
                                                            viewId = R.id.ao_detail_info_description_divider
                                                            ViewFinder.findChildViewById(viewId, this)?.let<View, DetailActivityBinding?> { infoDescriptionDivider ->
                                                                viewId = R.id.ao_detail_network_error_view
                                                                (ViewFinder.findChildViewById(viewId, this) as AONetworkErrorView?)?.let<AONetworkErrorView, DetailActivityBinding?> { networkErrorView ->
                                                                    viewId = R.id.ao_detail_notice
                                                                    (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { notice ->
                                                                        viewId = R.id.ao_detail_notice_header
                                                                        (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { noticeHeader ->
                                                                            viewId = R.id.ao_detail_scroll_view
                                                                            (ViewFinder.findChildViewById(viewId, this) as ScrollView?).let { scrollView ->
                                                                                if (scrollView == null) null
                                                                                else {
                                                                                    // Once the scroll view is found, the subtitle,
                                                                                    // consent notice, title and toolbar remain. Their
                                                                                    // order decides only which id the failure message
                                                                                    // names.
                                                                                    viewId = R.id.ao_detail_subtitle
                                                                                    (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { subtitle ->
                                                                                        viewId = R.id.ao_detail_third_party_consent_notice
                                                                                        (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { consentNotice ->
                                                                                            viewId = R.id.ao_detail_title
                                                                                            (ViewFinder.findChildViewById(viewId, this) as AOTextView?)?.let<AOTextView, DetailActivityBinding?> { title ->
                                                                                                viewId = R.id.ao_detail_toolbar
                                                                                                (ViewFinder.findChildViewById(viewId, this) as AOBaseToolbar?).let { toolbar ->
                                                                                                    if (toolbar == null) null
                                                                                                    else {
                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                        // is cast to ConstraintLayout, so a different root
                                                                                                        // type in the layout throws ClassCastException
                                                                                                        // instead of reporting a missing view.
                                                                                                        DetailActivityBinding(
                                                                                                            this as ConstraintLayout,
                                                                                                            group,
                                                                                                            cta,
                                                                                                            eventHeader,
                                                                                                            eventImage,
                                                                                                            image,
                                                                                                            infoDescription,
                                                                                                            networkErrorView,
                                                                                                            notice,
                                                                                                            subtitle,
                                                                                                            consentNotice,
                                                                                                            title,
                                                                                                            toolbar
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }?.let { return it }
                    // Reached when any lookup gave null. resources.getResourceName turns the last
                    // tried id into its package:type/entry name for the message.
                    Failures.fail("Missing required view with ID: ${resources.getResourceName(viewId)}")
                    // Reached only if Failures.fail returns normally; the caller then gets null
                    // instead of a binding.
                    return null
                }
            }

            // n.value must already hold a DetailActivityBinding, or the cast throws
            // ClassCastException. The same holds for the branches below.
            0x1 -> {
                return (fragment.n.value as DetailActivityBinding).group
            }

            0x2 -> {
                return (fragment.n.value as DetailActivityBinding).cta
            }

            0x3 -> {
                return (fragment.n.value as DetailActivityBinding).notice
            }

            else -> {
                return (fragment.n.value as DetailActivityBinding).toolbar
            }
        }
    }

}
