/*
 * Handles clicks on the MyItemActivity screen, with the action fixed by kind: 0 closes the
 * activity, 1 and 3 show a detail from the clicked view's tag, 2 handles an item by its label, 4
 * opens coupon input, and every other kind opens the shop and closes the activity. For kind 2 the
 * tag must be a SegmentSpec. Its label and the current user's validity checks decide between
 * showItem, showActiveItem and viewModel.requestItem. Only the boost case can first show a
 * confirmation dialog.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.feature.coupon.activity.CouponInputActivity
import com.quaranex.meeff.kr.R

class MyItemClickListener(
    val activity: MyItemActivity,
    val `kind`: Byte,
) : View.OnClickListener {
    override fun onClick(
        view: View,
    ) {
        // kind is set once per listener, so an instance always runs the same branch; 5 and any
        // unmatched value, negatives included, behave identically.
        when (`kind`.toInt()) {
            0 -> {
                activity.finish()
            }
            1 -> {
                // The tag must be a SegmentSpec; a missing tag or one of another type makes the
                // cast throw.
                activity.showDetail((view.tag as SegmentSpec).value)
            }
            2 -> {
                val item = view.tag as SegmentSpec
                val me = GlobalApplication.instance.dataHandler.me
                // Labels not listed below reach else and the click does nothing.
                when (item.label) {
                    "chat_upgrade_1_quota", "specialLike", "vibemeet", "facetalkGenderFilter", "visitor" -> 
                        activity.showItem(item.label)
                    "custom_location_1_quota", "custom_location_1h_quota" -> {
                        // While the custom location item is valid it is shown as active; otherwise
                        // the view model requests it. The history and face talk labels below
                        // follow the same pattern.
                        if (me.isItemCustomLocationValid()) {
                            activity.showActiveItem(item.label)
                        } else {
                            activity.viewModel.requestItem(activity, item.label)
                        }
                    }
                    "boost" -> {
                        // isItemBoostValidDate returns a value, not a boolean; any non-null result
                        // counts as an active boost.
                        if (me.isItemBoostValidDate() != null) {
                            activity.showActiveItem(item.label)
                        } else if (me.isItemExploreBlockValid()) {
                            val user = GlobalApplication.getCurrentUser()
                            // With no current user the click is dropped, and neither a dialog nor
                            // a request follows.
                            if (user == null) return
                            // This check is on the user from getCurrentUser, not on me. Only when
                            // that user also has an explore block is a confirm dialog shown;
                            // otherwise boost is requested directly.
                            if (user.isItemExploreBlockValid()) {
                                val binding = DialogBinding2.inflate(activity.layoutInflater)
                                val btnLeft = binding.cancelButton
                                val btnRight = binding.confirmButton
                                val builder = AlertDialogBuilder(activity)
                                // window is the dialog object passed to both button listeners and
                                // shown at the end.
                                val window = StringHelper.createViewWrapper(builder, binding.root, builder)
                                binding.messageText.setText(R.string.ids_renewal_01920)
                                btnRight.setText(R.string.ids_renewal_01310)
                                // Only the right button asks for the boost; the left button only
                                // closes the dialog.
                                btnRight.setOnClickListener(MyItemBoostConfirmListener(window, activity))
                                btnLeft.setText(R.string.btn_cancel)
                                btnLeft.setOnClickListener(DismissClickListener(window, 0))
                                val dialogWindow = window.window
                                if (dialogWindow != null) {
                                    // Only the dialog's default background is cleared, so just the
                                    // inflated layout is drawn.
                                    dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }
                                window.show()
                            } else {
                                activity.viewModel.requestItem(activity, "boost")
                            }
                        } else {
                            // With neither an active boost nor an explore block, the item is
                            // requested by its label.
                            activity.viewModel.requestItem(activity, item.label)
                        }
                    }
                    "history_1_quota" -> {
                        if (me.isItemHistoryValid()) {
                            activity.showActiveItem(item.label)
                        } else {
                            activity.viewModel.requestItem(activity, item.label)
                        }
                    }
                    "facetalk_history_1_quota" -> {
                        if (me.isItemFaceTalkHistoryValidUntil()) {
                            activity.showActiveItem(item.label)
                        } else {
                            activity.viewModel.requestItem(activity, item.label)
                        }
                    }
                    else -> return
                }
            }
            3 -> {
                // Kind 3 expects a CountedDate tag rather than a SegmentSpec; any other tag makes
                // the cast throw.
                activity.showDetail((view.tag as CountedDate).value)
            }
            4 -> {
                // This activity is not finished here, so Back from coupon input returns to it.
                activity.startActivity(Intent(activity, CouponInputActivity::class.java))
            }
            5 -> {
                val intent = Intent(activity, ShopActivity::class.java)
                // Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing ShopActivity is reused and the
                // activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                // Finishing after startActivity removes this screen, so Back from the shop does
                // not land here.
                activity.finish()
            }
            else -> {
                // Same steps as kind 5.
                val intent = Intent(activity, ShopActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
