/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: each instance stores
 * a kind code and two untyped objects, and onClick casts host and arg to whatever the branch for
 * that kind expects. Many branches first dismiss a BuilderDialog, then do the real work: a network
 * request, an activity switch, a permission request, a list update or a follow-up dialog. Several
 * branches build a new dialog whose buttons get fresh listeners, among them another
 * FaceVerificationClickListener with kind 8 or 10, so one click leads into the next. The kind
 * given at construction must agree with the objects passed, because a mismatch only shows up as a
 * ClassCastException when the view is clicked.
 */
package unnamed

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputEditText
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.PhoneAuthActivity
import com.quaranex.meeff.activity.PhotoSlotsViewHolder
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.activity.RequiredInfoViewHolder
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomIntroActivity
import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.ProfilePurposeData
import com.quaranex.meeff.model.User
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

// Shared click handler: kind selects the action, host and arg carry the objects it works on.
class FaceVerificationClickListener : View.OnClickListener {

    /**
     * Read as an Int on every click. Values 0 through 28 have their own branches, and any other
     * value falls through to the final else branch.
     */
    val kind: Byte
    /**
     * Stored as Any. Each branch casts it to its own expected type, so the same field holds an
     * activity, fragment, adapter, holder or dialog depending on kind.
     */
    val host: Any
    /**
     * Also untyped. With the second constructor this always holds the BuilderDialog, which is
     * where the dialog-closing branches read it from.
     */
    val arg: Any

    /**
     * General form: host and arg are stored exactly in the order given.
     */
    constructor(host: Any, arg: Any, kind: Byte) {
        this.kind = kind
        this.host = host
        this.arg = arg
    }

    /**
     * Takes the dialog first but stores it in arg, and stores the second parameter in host. Kotlin
     * picks this overload whenever the first argument is statically a BuilderDialog, so a call
     * like (builder, holder, 10) reaches onClick with host = holder and arg = builder.
     */
    constructor(dialog: BuilderDialog, host: Any, kind: Byte) {
        this.kind = kind
        this.host = host
        this.arg = dialog
    }

    override fun onClick(view: View) {
        when(kind.toInt()) {
            0 -> {
                val fragment = host as ConnectedFragment
                val dialog = arg as BuilderDialog
                try {
                    // Dismiss and disconnect share one try, so an exception from dismiss skips
                    // onDisconnect. Any exception is only printed, and the click otherwise ends
                    // quietly.
                    dialog.dismiss()
                    fragment.connection.onDisconnect()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

           1 -> {
               val activity = host as FaceVerificationMatchActivity
               val chatRoom = arg as ChatRoom
               val intent = Intent(activity, ChatActivity::class.java)
               // The room travels as the string form of its data under the key chatRoom, not as a
               // parcelable object.
               intent.putExtra("chatRoom", chatRoom.data.toString())
               activity.startActivity(intent)
               // Finishing right after the start takes the match screen off the back stack, so
               // Back from the chat does not return to it.
               activity.finish()
            }

           2 -> {
               val dialog = arg as BuilderDialog
               val fragment = host as FaceVerificationPhotoFragment
               dialog.dismiss()

               // With no current user the click ends here, after the dialog has already been
               // dismissed.
               val me = GlobalApplication.instance.dataHandler.getMe() ?: return
               val challengePassed = me.faceLivenessPassed()
               val viewModel = fragment.viewModel

               // Users who already passed the liveness challenge go straight to verification with
               // the selected photo index. Everyone else first requests a new liveness session.
               // The UserListCallback mode differs between the two paths: 1 here, 0 below.
               if (challengePassed) {
                   val activity = fragment.activity as BaseActivity
                   val selectedIndex = fragment.selectedIndex
                   // The session is refreshed before each request on both paths.
                   activity.refreshSession()
                   RestClient.verifyFaceLiveness(null, selectedIndex, UserListCallback(viewModel, activity, 1))
                   // The two analytics event names, verification_continue and verification_start,
                   // tell the two paths apart in logs.
                   fragment.logAnalyticsEvent(Bundle(), "verification_continue")
               } else {
                   val activity = fragment.activity as BaseActivity
                   activity.refreshSession()

                   val callback = UserListCallback(viewModel, activity, 0)

                   // Sends a GET with an empty parameter map. The response passes through
                   // ApiResponseDispatcher with code 4 before reaching the callback.
                   RestClient.sendGet(
                       "/user/faceliveness/session/v1",
                       HashMap(),
                       ApiResponseDispatcher(
                           callback,
                           4
                       ),
                       true
                   )
                   fragment.logAnalyticsEvent(Bundle(), "verification_start")
               }
            }

           3 -> {
               val holder = host as FeedBackLinerLayout
               val rb = arg as RadioButton
               FeedBackLinerLayout.f(holder, rb, view)
           }

           4 -> {
               val dialog = arg as BuilderDialog
               val activity = host as HotPickMainActivity
               dialog.dismiss()
               activity.finish()
               // A zero enter animation and the dialog_close exit animation replace the default
               // transition. The call comes right after finish so that it applies to this closing.
               activity.overridePendingTransition(0, R.anim.dialog_close)
            }


           5 -> {
               val dialog = arg as BuilderDialog
               val fragment = host as HotPickSubsUserFragment
               dialog.dismiss()
               // The card stack scrolls to one position below the value read from the layout
               // manager. For example, a value of 5 scrolls to position 4. Nothing scrolls when
               // the layout manager is some other type.
               val binding = fragment.viewBinding
               (binding.cardStackView as CardStackView).let { view ->
                   if (view.layoutManager is CardStackLayoutManager) {
                       val count = (view.layoutManager as CardStackLayoutManager).d.f
                       view.smoothScrollToPosition(count - 1)
                   }
               }
            }

           6 -> {
               val activity = host as PhoneAuthActivity
               val dialog = arg as BuilderDialog

               // The dialog is dismissed outside the try, so it closes even when logout throws.
               // Only IllegalStateException is caught and logged with the activity's tag; any
               // other exception propagates.
               dialog.dismiss()
               try {
                   activity.refreshSession()
                   GlobalApplication.instance.authHandler.logout(
                       activity,
                       LogoutCallback(
                           activity,
                           2
                       )
                   )

               } catch (e: IllegalStateException) {
                   val logTag = activity.logTag
                   AdLogger.logException(e, logTag)
               }
           }

           7 -> {
               val holder = host as PhotoSlotsViewHolder
               val adapter = arg as ProfileEditActivity

               val h = holder.editor
               val photoSlots = holder.photoSlots
               // Stores the tapped slot's index on the editor. A view that is not in photoSlots
               // gives -1.
               h.position = photoSlots.indexOf(view)
               val listener = h.listener
               val hostActivity = h.hostActivity
               // From API 33, only CAMERA is checked, because READ_EXTERNAL_STORAGE no longer
               // grants media reads there. Older versions need both permissions.
               val permissions: Array<out String> = if (Build.VERSION.SDK_INT >= 33) {
                   arrayOf("android.permission.CAMERA")
               } else {
                   arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
               }
               // Collects only the permissions that are still missing, so the request never
               // re-asks for ones already granted.
               val list = ArrayList<String>()
               for(x in permissions) {
                   if (ContextCompat.checkSelfPermission(hostActivity, x)
                       != PackageManager.PERMISSION_GRANTED) {
                       list.add(x)
                   }
               }

               // If any permission is missing, this click only requests it, with the editor's
               // photoRequest code. The photo action itself is not run on this click.
               if (!list.isEmpty()) {
                   PermissionRequester.requestPermissions(
                       hostActivity,
                       list.toTypedArray(),
                       h.photoRequest.requestCode
                   )

               } else {
                   // A position below photoUrls.size means an existing photo; otherwise the slot
                   // is empty and the add-photo options open. For example, with 3 photos, tapping
                   // slot 3 reaches showPhotoOptionsDialog.
                   if (h.position < holder.photoUrls.size) {
                       // The first photo, when its face-verified badge is visible (0 is
                       // View.VISIBLE), asks for confirmation before editing. Confirm is routed
                       // back through kind 8, and close through DismissClickListener code 7.
                       if (h.position == 0 && (holder.binding.faceVerifiedBadge as View).visibility == 0) {
                           val dialog = hostActivity.layoutInflater.inflate(R.layout.dialog_face_verification_confirm_photo_edit, null, false)
                           // If a required view is missing, the error is reported and the click
                           // returns, which also skips the analytics event at the end of this
                           // branch.
                           val close = ViewFinder.findChild(R.id.close_textview, dialog) as TextView?
                               ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.close_textview)}"); return }
                           val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
                             ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}"); return }
                           val dialogBuilder = AlertDialogBuilder(hostActivity)
                           dialogBuilder.setView(dialog as LinearLayout)
                           val builder = BuilderDialog(dialogBuilder)
                           confirm.setOnClickListener(
                               FaceVerificationClickListener(
                                   builder,
                                   h,
                                   8
                               )
                           )
                           close.setOnClickListener(DismissClickListener(builder, 7))
                           // A transparent window background leaves only the inflated layout's own
                           // background visible.
                           builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                           builder.show()

                       } else {
                           listener.showBottomSheet()
                       }

                   } else {
                       listener.activity.showPhotoOptionsDialog()
                   }
               }
               // Logged on every path that reaches this point, including the permission request,
               // but not when a dialog view is missing.
               adapter.logAnalyticsEvent(Bundle(), "profile_edit_add_photo")
            }

           8 -> {
               val dialog = arg as BuilderDialog
               val adapter = host as ProfileEditAdapter
               // Reached from the confirm button built in kind 7. The dialog closes before the
               // editing bottom sheet opens.
               dialog.dismiss()
               adapter.listener.showBottomSheet()
            }

           9 -> {
               val adapter = host as ProfileEditAdapter
               val holder = arg as RequiredInfoViewHolder

               // If the user's birth edit is not valid, birthday editing is refused with a toast.
               // Otherwise a caution dialog appears, and only its confirm button (kind 10) opens
               // the date picker.
               if (!GlobalApplication.instance.dataHandler.getMe().isBirthEditValid()) {
                   Toast.makeText(adapter.hostActivity, R.string.ids_renewal_01019, Toast.LENGTH_SHORT).show()

               } else {
                   val hostActivity = adapter.hostActivity
                   val dialog = hostActivity.layoutInflater.inflate(R.layout.dialog_birthday_edit_caution, null, false)
                   val close = ViewFinder.findChild(R.id.close_textview, dialog) as TextView?
                     ?: run {
                         ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.close_textview)}")
                         return
                     }
                   val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
                     ?: run {
                         ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}")
                         return
                     }
                   // All three views must exist before the dialog is built; any missing one is
                   // reported and the click returns.
                   if (ViewFinder.findChild(R.id.content_textview, dialog) as TextView? == null) {
                       ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.content_textview)}")
                       return
                   }
                   val dialogBuilder = AlertDialogBuilder(hostActivity)
                   val builder = createViewWrapper(dialogBuilder, dialog as LinearLayout, dialogBuilder)
                   confirm.setOnClickListener(
                       FaceVerificationClickListener(
                           builder,
                           holder,
                           10
                       )
                   )
                   // Close only dismisses the dialog (DismissClickListener code 8), so the
                   // birthday stays unchanged.
                   close.setOnClickListener(
                       DismissClickListener(
                           builder,
                           8
                       )
                   )
                   showColoredDialog(0, builder.window!!, builder)
                }
            }

           10 -> {
               val dialog = arg as BuilderDialog
               val holder = host as RequiredInfoViewHolder

               dialog.dismiss()

               val adapter = holder.parentAdapter
               val user = adapter.user
               // DatePickerDialog months are zero-based, hence birthMonth - 1: a stored month of 6
               // opens at index 5. Year and day pass through unchanged.
               val picker = DatePickerDialog(
                   adapter.hostActivity,
                   BirthdayDateListener(
                       adapter
                   ),
                   user.birthYear,
                   user.birthMonth - 1,
                   user.birthDay
               )
               val datePicker = picker.datePicker
               // Selectable dates run from 99 years before now to 18 years before now, both
               // counted from the current moment. The picker therefore cannot produce an age under
               // 18 or over 99.
               datePicker.minDate = Calendar.getInstance().apply {
                   add(Calendar.YEAR, -99)
               }.timeInMillis

               datePicker.maxDate = Calendar.getInstance().apply {
                   add(Calendar.YEAR, -18)
               }.timeInMillis

               picker.show()
           }

           11 -> {
               val dialog = host as ProfileEditDialog
               val views = arg as AnimationViews
               val tag = view.tag as String
               // The clicked chip's tag is the interest string. Removing it from items and
               // removing its view from the container keep the list and the visible row in step.
               val interestList = dialog.items as ArrayList<String>
               interestList.remove(tag)
               dialog.getInterestBinding().selectedContainer.removeView(views.root as LinearLayout)
               // 0 and 8 are View.VISIBLE and View.GONE: the selected area hides once the last
               // interest is removed.
               dialog.getInterestBinding().selectedLayout.visibility = if (interestList.isNotEmpty()) 0 else 8
               // The counter shows the size over a fixed 10. For example, removing one of 4
               // interests shows 3/10.
               dialog.getInterestBinding().countTextview.text = "${interestList.size}/10"
               // Rebinds the whole pager so its pages reflect the shortened list.
               dialog.getInterestBinding().interestPager.adapter?.notifyDataSetChanged()
           }

           12 -> {
               val holder = host as PurposeFirstStepViewHolder
               val adapter = arg as ProfileListAdapter

               // Buttons are matched by tag: the ones whose tag equals the clicked tag become
               // activated and all others are cleared, so the group acts as a single choice.
               val first = view.tag as String
               for (btn in holder.optionViews) {
                   val second = btn.tag as String
                   if (!(first == second as String)) {
                       btn.isActivated = false

                   } else {
                       btn.isActivated = true
                       val type = holder.listAdapter.purposeDialog as PurposeSelectionDialog
                       // Looks up the category for the chosen option through the dialog's purpose
                       // data.
                       val keyType = (type.purposeData as ProfilePurposeData).getCategoryId(first)
                       // A different category clears the previously chosen purpose and detail
                       if (!keyType.equals(holder.listAdapter.categoryId as String?, false)) {
                           holder.listAdapter.purposeKey = null
                           holder.listAdapter.detailKey = null
                       }
                       // Stored after the comparison above, so the comparison always sees the
                       // previous category.
                       holder.listAdapter.categoryId = keyType

                      (holder.listAdapter.controller as PurposeStepController).owner.let {
                          val viewHolder = it as PurposeSelectionDialog
                          // Moving ahead automatically only happens while the pager shows its
                          // first page. If no category is stored yet, nothing moves.
                          if (viewHolder.requireBinding().pager.currentItem == 0) {
                              val adapter2 = viewHolder.purposeAdapter as ProfileListAdapter
                              (adapter2.categoryId as String?)?.let { key ->
                                  val profilePurposeData = viewHolder.purposeData as ProfilePurposeData
                                  val typeStr = profilePurposeData.getCategoryKey(key)
                                  val list2 = viewHolder.purposeData as ProfilePurposeData
                                  // Go to the detail page when the category has keys, else skip past it
                                  val indexValue = if (list2.getKeys(typeStr).size > 0) 1 else 2
                                  viewHolder.requireBinding().pager.g(indexValue, indexValue == 1)
                              }
                          }
                      }
                   }
               }
               // Positions 1 and 2 are rebound on every click, whether or not the category
               // changed.
               adapter.notifyItemChanged(1)
               adapter.notifyItemChanged(2)
            }

           13 -> {
               val holder = host as PurposeSecondStepViewHolder
               val adapter = arg as ProfileListAdapter
               // Keeps the tag of the last activated button in optionViews. When no button is
               // activated, null is stored as purposeKey.
               var result: String? = null

               for (btn in holder.optionViews) {
                   if (btn.isActivated) {
                       result = btn.tag as String
                   }
               }

               // The controller is told after purposeKey is set, so it reads the new value.
               adapter.purposeKey = result
               (adapter.controller as PurposeStepController).onSelectionChanged()
            }

           14 -> {
               val state = host as RegisterInterestFragment
               val views = arg as AnimationViews
               // Same removal as kind 11, but applied to the registration fragment's
               // selectedInterests and its own binding views, still counted against 10.
               val tag = view.tag as String
               val interestList = state.selectedInterests
               interestList.remove(tag)
               (state.viewBinding_.activatedContainer as LinearLayout).removeView(views.root as LinearLayout)
               (state.viewBinding_.activatedLayout as LinearLayout).visibility = if (interestList.isNotEmpty()) 0 else 8
               (state.viewBinding_.activatedCountText as TextView).text = "${interestList.size}/10"
               (state.viewBinding_.viewPager as ViewPager2).adapter?.notifyDataSetChanged()
           }

           15 -> {
               val fragment = host as RegisterPhotoFragment
               val imageView = arg as ImageView
               val list3 = fragment.images_
               // indexOf gives -1 when the tapped image is not in images_. The bounds check below
               // sends that case to the photo source dialog.
               fragment.lastSelectedIdx = list3.indexOf(imageView)
               val permissions: Array<out String> = if (Build.VERSION.SDK_INT >= 33) {
                   arrayOf("android.permission.CAMERA")

               } else {
                   arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
               }
               val list4 = ArrayList<String>()
               for (x in permissions) {
                   if (ContextCompat.checkSelfPermission(fragment.requireActivity(), x) != PackageManager.PERMISSION_GRANTED) {
                       list4.add(x)
                   }
               }

               if (list4.isNotEmpty()) {
                   // Requests through the fragment with the fixed code 7724, so the result arrives
                   // in the fragment's permission callback.
                   fragment.requestPermissions(list4.toTypedArray(), 7724)

               } else {
                   val selectedIdx = fragment.lastSelectedIdx
                   // An index inside selectedPhotos edits an existing photo. -1, or an index past
                   // the end, opens showPhotoSourceDialog instead. For example, with 2 photos
                   // selected, index 2 opens the source dialog.
                   if (selectedIdx >= 0 && selectedIdx < fragment.selectedPhotos.size) {
                       // The first photo gets a two-option dialog (dismiss, or
                       // RegisterPhotoOptionListener code 2). Later photos get cancel,
                       // set-as-profile (code 3) and change (code 4).
                       if (fragment.lastSelectedIdx == 0) {
                           // The non-null assertion throws if inflation returns null.
                           val options = EditDialogViews.inflateEditFirstPhotoOption(fragment.layoutInflater)!!
                           val dialogBuilder = AlertDialogBuilder(fragment.requireActivity())
                           val builder = createViewWrapper(dialogBuilder, options.root, dialogBuilder)
                           options.first.setOnClickListener(DismissClickListener(builder, 10))
                           options.second.setOnClickListener(RegisterPhotoOptionListener(builder, fragment, 2))
                           builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                           builder.show()

                       } else {
                           val dialog = fragment.layoutInflater.inflate(R.layout.dialog_edit_photo_option, null, false)

                           val options2 = ViewFinder.findChild(R.id.cancel_textview, dialog) as TextView?
                           ?: run {
                               ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.cancel_textview)}")
                               return
                           }
                           val change = ViewFinder.findChild(R.id.change_textview, dialog) as TextView?
                           ?: run {
                               ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.change_textview)}")
                               return
                            }
                           val setProfile = ViewFinder.findChild(R.id.profile_set_textview, dialog) as TextView?
                                ?: run {
                                    ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.profile_set_textview)}")
                                    return
                            }
                           val dialogBuilder2 = AlertDialogBuilder(fragment.requireActivity())
                           val builder2 = createViewWrapper(dialogBuilder2, dialog as LinearLayout, dialogBuilder2)
                           options2.setOnClickListener(DismissClickListener(builder2, 11))
                           setProfile.setOnClickListener(RegisterPhotoOptionListener(builder2, fragment, 3))
                           change.setOnClickListener(RegisterPhotoOptionListener(builder2, fragment, 4))
                           builder2.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                           builder2.show()
                        }

                   } else {
                       fragment.showPhotoSourceDialog()
                   }
               }
            }

           16 -> {
               val fragment = host as RegisterPhotoFragment
               val menuView = arg as View
               val list5 = fragment.selectedPhotos

               try {
                   val tag = menuView.tag as String
                   // The menu view's tag must hold the photo index as a decimal string. A
                   // non-numeric tag throws NumberFormatException, which the catch prints and
                   // ignores. For example, tag "1" with three photos removes the second and leaves
                   // two.
                   val idx = Integer.parseInt(tag)
                   // An index out of range returns before anything changes, so nothing is saved or
                   // redrawn.
                   if (idx < 0 || idx >= list5.size) {
                       return
                   }
                   list5.removeAt(idx)
                   // The shortened list is saved first, then the photo views are redrawn from it.
                   fragment.savePhotosParam()
                   fragment.updatePhotoViews()

               } catch (e: Exception) {
                   e.printStackTrace()
               }
            }

           17 -> {
               val dialog = host as PurposeDetailDialog
               val arrayList = arg as ArrayList<*>

               // The clicked view's tag becomes selectedKey, and only the TextViews in arg whose
               // tag equals it stay activated.
               dialog.selectedKey = view.tag as String

               for (tag in arrayList) {
                   (tag as TextView).isActivated = if (dialog.selectedKey == tag.tag as String) true else false
               }

               val binding = dialog.binding
               val selected = dialog.selectedKey
               (binding.confirmTextview as TextView).isEnabled = selected != null && selected.isNotEmpty()
            }

           18 -> {
               val dialog = host as RenewalDialog3
               val binding = arg as ShopSpecialOfferBinding
               // The typed text is stored both as the dialog payload and as the result target's
               // etcDetail before the dialog closes. Empty input is stored as an empty string.
               val value = binding.inputEdittext.let { it as TextInputEditText }.text.toString()
               dialog.payload = value
               val holder = dialog.resultHolder as ResultHolder
               (holder.target as EtcDetailTarget).etcDetail = value
               dialog.dismiss()
            }

           19 -> {
               val adapter = host as ShopAdapter
               val item = arg as User

               val activity = adapter.activity as ShopActivity
               // The pass-holder flag chooses the analytics event name and is also passed on.
               // Non-holders get a null event name.
               val is1HourPassUser = item.is1HourPassUser()
               val eventName = if (item.is1HourPassUser()) "shop_pass_active_banner_subscription" else null
               activity.showPassDialog(eventName, is1HourPassUser)
            }

           20 -> {
               val view2 = host as LinearLayout
               val adapter = arg as ShopAdapter

               // The safe cast yields null for a missing or non-Int tag, which counts as not type
               // 1, so the dialog receives false.
               val type = view2.tag as? Int
               val activity = adapter.activity as ShopActivity
               activity.showPassDialog(null, type != null && type == 1)

            }

            21 -> {
                val builder = arg as BuilderDialog
                val dialog = host as ProfileDialog
                // The inner builder dialog closes before the surrounding profile dialog.
                builder.dismiss()
                dialog.dismiss()
            }

           22 -> {
               val builder = arg as BuilderDialog
               val activity = host as SplashActivity
               // Only fine location is requested, with code 9001, after the explaining dialog is
               // dismissed.
               val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
               builder.dismiss()
               PermissionRequester.requestPermissions(activity, permissions, 9001)
            }

           23 -> {
               val hostActivity = host as MainActivity
               val arguments = arg as Dialog
               // The skip event is logged before the dialog closes.
               hostActivity.logAnalyticsEvent(Bundle(), "today_dial_skip")
               arguments.dismiss()
            }

           24 -> {
               val holder = host as ProfileCardViewHolder
               // The description comes from the user held by arg, while the activity comes from
               // the holder's host; both are cast to VoiceSession.
               val description = (arg as VoiceSession).user.description
               val activity = (holder.host as VoiceSession).activity
               val view2 = activity.layoutInflater.inflate(R.layout.dialog_user_description_detail, null, false)
               val close = ViewFinder.findChild(R.id.close_textview, view2) as TextView?
                   ?: run { ErrorReporter3.report("Missing required view with ID: ${view2.resources.getResourceName(R.id.close_textview)}"); return
               }
               val confirm = ViewFinder.findChild(R.id.detail_textview, view2) as TextView?
                   ?: run { ErrorReporter3.report("Missing required view with ID: ${view2.resources.getResourceName(R.id.detail_textview)}"); return }
               val scroll = ViewFinder.findChild(R.id.scroll_view, view2) as ScrollView?
                   ?: run { ErrorReporter3.report("Missing required view with ID: ${view2.resources.getResourceName(R.id.scroll_view)}"); return
               }
               val dialogBuilder = AlertDialogBuilder(activity)
               dialogBuilder.setView(view2 as LinearLayout)
               val builder = BuilderDialog(dialogBuilder)
               // The text is made selectable so the description can be copied.
               confirm.text = description
               confirm.setTextIsSelectable(true)
               close.setOnClickListener(
                   DismissClickListener(
                       builder,
                       23
                   )
               )
               scroll.apply {
                   // The scroll bar stays permanently visible, so a long description shows that it
                   // can scroll.
                   isVerticalScrollBarEnabled = true
                   isScrollbarFadingEnabled = false
               }
               builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
               builder.show()
            }

           25 -> {
               val pbb1 = host as VoiceSession
               val holder = arg as ProfileDetailViewHolder

               val me = GlobalApplication.instance.dataHandler.getMe()
               // With no current user, or when viewing one's own profile, the click does nothing.
               if (me == null || me.id == pbb1.user.id) {
                   return
               }

               // When face verification is offered but not yet done, an offer dialog appears whose
               // confirm button goes to ProfileDialogListener code 0. Otherwise an info dialog
               // appears with only a dismiss button (code 25).
               if (me.isFaceVerifyVisible() && !me.faceVerified()) {
                   val activity = holder.context.activity
                   val dialog = activity.layoutInflater.inflate(R.layout.dialog_face_verification_offer, null, false)
                   val close = ViewFinder.findChild(R.id.close_textview, dialog) as TextView?
                     ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.close_textview)}"); return }
                   val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
                     ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}"); return }
                   val dialogBuilder = AlertDialogBuilder(activity)
                   val builder = createViewWrapper(dialogBuilder, dialog as LinearLayout, dialogBuilder)
                   close.setOnClickListener(
                       DismissClickListener(
                           builder,
                           26
                       )
                   )
                   confirm.setOnClickListener(
                       ProfileDialogListener(
                           builder,
                           holder.context,
                           0
                       )
                   )
                   builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                   builder.show()

               } else {
                   val activity = holder.context.activity
                   val dialog = activity.layoutInflater.inflate(R.layout.dialog_face_verification_info, null, false)
                   val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
                   if (confirm == null) {
                       ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}")
                   } else {
                       val dialogBuilder = AlertDialogBuilder(activity)
                       val builder = createViewWrapper(dialogBuilder, dialog as LinearLayout, dialogBuilder)
                       confirm.setOnClickListener(
                           DismissClickListener(
                               builder,
                               25
                           )
                       )
                       builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                       builder.show()
                   }
               }
            }

           26 -> {
               val obb1 = host as VoiceViewHolder
               val pbb1 = arg as VoiceSession

               val me = GlobalApplication.instance.dataHandler.getMe()
               // Checks the current user's own voice. With none recorded, a prompt to add one
               // replaces playback of the profile's voice.
               if (me.voice.isEmpty()) {
                   val model = obb1.model
                   val activity = model.activity
                   val dialogView = activity.layoutInflater.inflate(R.layout.dialog_user_empty_voice, null, false)
                   val close = ViewFinder.findChild(R.id.close_textview, dialogView) as TextView?
                     ?: run { ErrorReporter3.report("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.close_textview)}"); return }
                   val confirm = ViewFinder.findChild(R.id.confirm_textview, dialogView) as TextView?
                     ?: run { ErrorReporter3.report("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.confirm_textview)}"); return }
                   val dialogBuilder = AlertDialogBuilder(activity)
                   dialogBuilder.setView(dialogView as LinearLayout)
                   val builder = BuilderDialog(dialogBuilder)
                   close.setOnClickListener(
                       DismissClickListener(
                           builder,
                           27
                       )
                   )
                   confirm.setOnClickListener(
                       ProfileDialogListener(
                           builder,
                           model,
                           1
                       )
                   )
                   builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                   builder.show()
                   activity.logAnalyticsEvent(Bundle(), "profile_detail_add_voice_view")

               } else {
                   // The button's activated state tracks playback: when activated, the click stops
                   // the voice; otherwise it plays.
                   if (view.isActivated) {
                       pbb1.stopVoice()

                   } else {
                       // Only the first entry of the profile user's voice list is played.
                       val voiceUrl = pbb1.user.voice.get(0)
                       // The first play creates a MediaPlayer, prepares it asynchronously and
                       // hands readiness to VoicePreparedListener. Later plays reuse the stored
                       // player and restart the timer before starting.
                       if (pbb1.player == null) {
                           val mediaPlayer = MediaPlayer()
                           mediaPlayer.setDataSource(voiceUrl)
                           mediaPlayer.setOnPreparedListener(VoicePreparedListener(pbb1, mediaPlayer, 3))
                           mediaPlayer.prepareAsync()
                           // The player is stored before preparation completes, so pbb1.player is
                           // non-null from the first tap onward.
                           pbb1.player = mediaPlayer

                       } else {
                           pbb1.timer?.start()
                           val player = pbb1.player!!
                           player.start()
                       }
                       pbb1.activity.logAnalyticsEvent(Bundle(), "profile_detail_voice")
                    }
                }
            }

           27 -> {
               val activity = host as VibeMeetActivity
               val builder = arg as BuilderDialog
               builder.dismiss()
               // The option action runs with null after the popup is dismissed, and is then
               // logged.
               activity.onActionOption(null)
               activity.logAnalyticsEvent(Bundle(), "vibemeet_offline_popup")
            }

           28 -> {
               val activity = host as VoiceBloomIntroActivity
               val builder = arg as BuilderDialog

               builder.dismiss()

               // API 31 and above use the PERMISSIONS_API31 set, older versions use PERMISSIONS.
               // Both use request code 7724.
               if (Build.VERSION.SDK_INT >= 31) {
                   PermissionRequester.requestPermissions(activity, VoiceBloomIntroActivity.PERMISSIONS_API31, 7724)
               } else {
                   PermissionRequester.requestPermissions(activity, VoiceBloomIntroActivity.PERMISSIONS, 7724)
               }
            }

           else -> {
               // Every kind without its own branch, including any value above 28, lands here and
               // is handled as the voice-bloom action.
               val fragment = host as VoiceBloomMainFragment
               val dialog = arg as BuilderDialog

               dialog.dismiss()
               fragment.showTimeExtendTooltip()
               val signalInfo = fragment.signalInfo
               // The signal goes to the partner's id with two null arguments. Its response returns
               // to the fragment through dispatcher code 27.
               RestClient.sendVibeMeetSignal("voicebloom", signalInfo.partner.id, null, null, ApiResponseDispatcher(fragment, 27))
            }
        }
    }
}
