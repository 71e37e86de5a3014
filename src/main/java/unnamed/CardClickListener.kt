/*
 * Routes one View.OnClickListener to one of twenty-four click handlers for chat, explore, lounge,
 * profile, recharge and voice screens, chosen by the switchId byte given at construction. The
 * three untyped slots first, second and third carry whatever the chosen handler needs. onClick
 * casts them to the types that handler expects, so the caller must fill the slots in the order the
 * matching when branch reads them. Many handlers close a dialog first, then start a RestClient
 * request, launch a coroutine, open an activity or notify an adapter's listener. Nothing is stored
 * between clicks beyond the captured values.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.AdminChatActivity
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.ExploreFilterActivity
import com.quaranex.meeff.activity.LoungeEditActivity
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.NoticeActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.activity.ProfileEditAdapter
import com.quaranex.meeff.activity.ProfileEditLink
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.WebDetailActivity
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.feature.vibemeet.model.VoiceBloomSignalingInfo
import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomSurvey
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.NoticeData
import com.quaranex.meeff.model.ProfileLifeStyleData
import com.quaranex.meeff.model.RechargeItem
import com.quaranex.meeff.model.User
import com.quaranex.meeff.model.WaitingRoom
import com.quaranex.meeff.util.Logg
import com.quaranex.meeff.util.LoungeHandler

// Click listener whose behaviour is selected by switchId; the three captured
// values are interpreted differently by each handler.
class CardClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val switchId: Byte
) : View.OnClickListener {

    /**
     * Builds the unsubscribe variant: the chat room goes into second and the adapter into third
     * with switchId 5, which matches branch 5 reading third as ProfileListAdapter and second as
     * ChatRoom.
     */
    constructor(dialog: Dialog2, adapter: ProfileListAdapter, chatRoom: ChatRoom) : this(dialog, chatRoom, adapter, 5)

    override fun onClick(view: View) {
        // Each branch casts the slots with as, so a listener built with a switchId that does not
        // fit its slot types throws ClassCastException on click. Several branches read third
        // before second, so slot order differs from parameter order. Any id outside 0 to 22 falls
        // to the survey handler.
        when (switchId.toInt()) {
            0 -> onAlarmToggle(view, first as AdminChatActivity, second as ChatRoom, third as User)
            1 -> onMyVoiceClick(view, first as ChatMeVoiceViewHolder, second as ChatProfileAdapter, third as MessageData)
            2 -> onYourVoiceClick(view, first as ChatYouVoiceViewHolder, second as ChatProfileAdapter, third as MessageData)
            3 -> onSaleOptionConfirm(view, first as Dialog2, second as RenewalSaleDialog2, third as String)
            4 -> onChatReportConfirm(view, first as ListenerHolder, third as ChatActivity, second as Dialog2)
            5 -> onUnsubscribeConfirm(view, first as Dialog2, third as ProfileListAdapter, second as ChatRoom)
            6 -> onFilterResetConfirm(view, first as Dialog2, second as ExploreFilterActivity, third as View)
            7 -> onFaceTalkReportConfirm(view, first as FaceTalkUserActivity, second as ExtendTimeBinding, third as Dialog2)
            8 -> onProfileButtonClick(view, first as ImageButton, third as User, second as HotPickDefaultFragment)
            9 -> onLoungeRefreshConfirm(view, first as Dialog2, third as ExploreFragment2, second as LoungeHandler)
            10 -> onLoungeEditConfirm(view, first as Dialog2, second as ExploreFragment2, third as String)
            11 -> onWaitingRoomConfirm(view, first as Dialog2, third as WaitingRoom, second as LoungeAdapter)
            12 -> onWaitingRoomControllerConfirm(view, first as Dialog2, third as WaitingRoom, second as LoungeController)
            13 -> onAddVoiceClick(view, first as ProfileCardViewHolder, second as MyPageNavigator, third as MyInfoFragment)
            14 -> onItemUseConfirm(view, first as Dialog2, third as String, second as MyItemActivity)
            15 -> onNoticeClick(view, first as MultiTypeListAdapter, third as NoticeData, second as NoticeViewHolder)
            16 -> onLifeStyleClick(view, first as ProfileEditAdapter, third as ProfileEditActivity, second as ProfileCardViewHolder)
            17 -> onDialogKeywordClick(view, first as ProfileEditDialog, third as MultiTypeListAdapter, second as TextView)
            18 -> onProfileTextConfirm(view, first as PurposeThirdStepViewHolder, third as ProfileListAdapter, second as ProfileTextDialog)
            19 -> onInterestClick(view, first as RegisterInterestFragment, third as MultiTypeListAdapter, second as TextView)
            20 -> onRechargeConfirm(view, first as Dialog2, third as RechargeItem, second as ProfileCategoryAdapter)
            21 -> onVibeMeetSettingConfirm(view, first as VibeMeetActivity, third as MessageBinding, second as ExpandedBottomSheetDialog)
            22 -> onVoiceBloomConfirm(view, first as VoiceBloomMainActivity, third as VoiceBloomSignalingInfo?, second as Dialog2)
            else -> onSurveyClick(view, first as SheetDialogFragment, third as BaseActivity, second as VoiceBloomSurvey)
        }
    }

    /**
     * Flips the room's alarm state as seen for this user and sends the new value to the server;
     * the callback is given the intended state so it can apply it when the request answers.
     */
    private fun onAlarmToggle(view: View, activity: AdminChatActivity, chatRoom: ChatRoom, user: User) {
        val mAlarm = chatRoom.isAlarmOn(user)
        val isOn = !mAlarm
        // The request is built while holding the activity's lock, and nothing is sent when the
        // activity has no current chat room.
        synchronized(activity.lock) {
            activity.chatRoom?.let { mChatRoom ->
                try {
                    // The session is refreshed before the request; an IllegalStateException from
                    // any step is logged with the activity's tag and the click otherwise does
                    // nothing.
                    activity.refreshSession()
                    val id = mChatRoom.getId()
                    val callback = AlarmRenewalCallback(activity, mChatRoom, isOn)
                    val params = RequestParams()
                    params.putString("chatRoomId", id)
                    // The boolean is sent as 1 for on and 0 for off.
                    params.putInt(if (isOn) 1 else 0, "isOn")
                    RestClient.request("/chatroom/setAlarm/v1", params, callback, true)
                } catch (e: IllegalStateException) {
                    Logg.e(activity.logTag, e.localizedMessage)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Toggles playback of a voice message sent by this user, reading the message from the tag on
     * the voice layout.
     */
    private fun onMyVoiceClick(view: View, holder: ChatMeVoiceViewHolder, adapter: ChatProfileAdapter, msg: MessageData) {
        val chatMsg = (holder.binding.voiceLayout as View).tag as MessageData
        (adapter.activity as BlindMatchActivity).let { activity ->
            val mp = activity.mediaPlayer
            // Playback stops only when a player exists, is playing, and its URL equals this
            // message's fileUrl; tapping another bubble while one plays starts the new one
            // instead. The tagged message must carry a fileUrl, because the !! throws when it is
            // null.
            if (mp != null && mp.isPlaying && activity.playingUrl == msg.getProperty("fileUrl")) activity.stopVoice()
            else activity.playVoice(chatMsg.getProperty("fileUrl")!!)
        }
    }

    /**
     * Same toggle for a received voice message, with the message read from the voice bubble's tag.
     */
    private fun onYourVoiceClick(view: View, holder: ChatYouVoiceViewHolder, adapter: ChatProfileAdapter, msg: MessageData) {
        val chatMsg = (holder.binding.voiceBubble as View).tag as MessageData
        (adapter.activity as BlindMatchActivity).let { activity ->
            val mp = activity.mediaPlayer
            if (mp != null && mp.isPlaying && activity.playingUrl == msg.getProperty("fileUrl")) activity.stopVoice()
            else activity.playVoice(chatMsg.getProperty("fileUrl")!!)
        }
    }

    private fun onSaleOptionConfirm(view: View, dialog: Dialog2, renewalSaleDialog: RenewalSaleDialog2, selection: String) {
        dialog.dismiss()
        renewalSaleDialog.dismiss()
        // Both dialogs are closed before the listener hears the selection; with no listener set,
        // the selection is dropped.
        renewalSaleDialog.listener?.onSelected(selection)
    }

    /**
     * Sends a free-text chat report only when the field holds at least one character; an empty
     * field shows a toast and leaves the dialog open so the user can type.
     */
    private fun onChatReportConfirm(view: View, holder: ListenerHolder, activity: ChatActivity, dialog: Dialog2) {
        val etc = holder.editText as EditText
        if (etc.text.length > 0) {
            dialog.dismiss()
            activity.sendReport("etc_chat", etc.text.toString())
            activity.logAnalyticsEvent(Bundle(), "report_chatetc")
        } else Toast.makeText(activity, R.string.ids_renewal_00305, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog closes before the request is built, so it is gone even when the setup throws.
     */
    private fun onUnsubscribeConfirm(view: View, dialog: Dialog2, adapter: ProfileListAdapter, chatRoom: ChatRoom) {
        dialog.dismiss()
        try {
            (adapter.owner as BaseActivity).let { context ->
                context.refreshSession()
                val id = chatRoom.getId()
                // ResponseHandler2 with id 4 gets the room and adapter so it can act on the
                // unsubscribe response.
                val callback = ResponseHandler2(chatRoom, adapter, 4)
                val json = RequestParams()
                json.putString("chatRoomId", id)
                RestClient.request("/chatroom/unsubscribe/v1", json, callback, true)
            }
        } catch (e: IllegalStateException) {
            // Failures are only logged, under the dashboard adapter tag; the user sees nothing.
            AdLogger.logError(e, "ChatRoomDashboardAdapter")
        }
    }

    /**
     * Asks the server to reset the explore filter and spins the refresh icon.
     */
    private fun onFilterResetConfirm(view: View, dialog: Dialog2, activity: ExploreFilterActivity, ivRefresh: View) {
        dialog.dismiss()
        val filter = activity.viewModel.value as ExploreFilterViewModel
        activity.refreshSession()
        val callback = SearchResultCallback(activity, filter, 0)
        val json = RequestParams()
        json.putBoolean("reset", true)
        // The callback is wrapped in ApiResponseDispatcher with id 10 before it is handed to
        // RestClient.
        RestClient.request("/user/updateFilter/v1", json, ApiResponseDispatcher(callback, 10), true)
        // The spin starts at once and does not wait for the response: one full counter-clockwise
        // turn, 0 to -360 degrees, over 500 ms.
        ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, -360f).setDuration(500).start()
    }

    /**
     * Uses the same empty-text check as the chat report, but sends the report with type "etc" and
     * logs "report_etc".
     */
    private fun onFaceTalkReportConfirm(view: View, activity: FaceTalkUserActivity, exploreDataBinding: ExtendTimeBinding, dialog: Dialog2) {
        val etc = exploreDataBinding.editText as EditText
        if (etc.text.length > 0) {
            dialog.dismiss()
            activity.sendReport("etc", etc.text.toString())
            activity.logAnalyticsEvent(Bundle(), "report_etc")
        } else Toast.makeText(activity, R.string.ids_renewal_00305, Toast.LENGTH_SHORT).show()
    }

    private fun onProfileButtonClick(view: View, btnProfile: ImageButton, dataBean: User, hotPickDefaultFragment: HotPickDefaultFragment) {
        // An inactive button makes the click do nothing; only an activated one opens the profile
        // dialog.
        if (btnProfile.isActivated) {
            val mainActivity: HotPickMainActivity = hotPickDefaultFragment.hotPickActivity
            val profileDialog = ProfileDialog(mainActivity, dataBean, 0)
            // SwitchLambda2 with id 17 binds the activity and user as the dialog's listener.
            profileDialog.listener = SwitchLambda2(mainActivity, dataBean, 17)
            profileDialog.show()
        }
    }

    /**
     * The dialog closes in every case, but the lounge reload coroutine starts only when the
     * handler's getOneCount() is above zero.
     */
    private fun onLoungeRefreshConfirm(view: View, dialog: Dialog2, fragment: ExploreFragment2, it: LoungeHandler) {
        dialog.dismiss()
        if (it.getOneCount() > 0) {
            val viewModel = fragment.getViewModel()
            CoroutineLauncher.launch(
                ViewModelScopeHelper.viewModelScope(viewModel), null, null,
                LoungeViewModelTask(viewModel, null, 1), 3
            )
        }
    }

    /**
     * Opens the lounge editor with the view model's current viewMode and the captured tab mode as
     * extras.
     */
    private fun onLoungeEditConfirm(view: View, dialog: Dialog2, fragment: ExploreFragment2, it: String) {
        dialog.dismiss()
        fragment.startActivity(Intent(fragment.requireContext(), LoungeEditActivity::class.java).apply {
            putExtra("viewMode", fragment.getViewModel().viewMode.currentValue() as String?)
            putExtra("tabMode", it)
        })
    }

    /**
     * Closes the dialog and passes the room to the adapter's selection callback; nothing is passed
     * when no callback is set.
     */
    private fun onWaitingRoomConfirm(view: View, dialog: Dialog2, pair: WaitingRoom, adapter: LoungeAdapter) {
        dialog.dismiss()
        adapter.onWaitingRoomSelected?.invoke(pair)
    }

    /**
     * Same as the adapter variant above, but the callback belongs to LoungeController.
     */
    private fun onWaitingRoomControllerConfirm(view: View, dialog: Dialog2, pair: WaitingRoom, adapter: LoungeController) {
        dialog.dismiss()
        adapter.onWaitingRoomSelected?.invoke(pair)
    }

    /**
     * Acts only while the add-voice button is not activated: it opens the profile editor with
     * scrollToPosition 5 and logs "my_add_voice". Otherwise the click does nothing.
     */
    private fun onAddVoiceClick(view: View, holder: ProfileCardViewHolder, navigator: MyPageNavigator, fragment: MyInfoFragment) {
        val context = navigator.context
        val binding = holder.binding as ProfileBinding2
        if (!binding.addVoiceButton.isActivated) {
            context.startActivity(Intent(context, ProfileEditActivity::class.java).apply {
                putExtra("scrollToPosition", 5)
            })
            fragment.logEvent(Bundle(), "my_add_voice")
        }
    }

    /**
     * The session is refreshed before the view model sends the item-use request.
     */
    private fun onItemUseConfirm(view: View, dialog: Dialog2, it: String, activity: MyItemActivity) {
        dialog.dismiss()
        activity.refreshSession()
        activity.viewModel.useItem(activity, it)
    }

    /**
     * Opens the notice's CTA url in a web detail screen titled with the notice title, using the
     * NoticeData tagged on the clicked view.
     */
    private fun onNoticeClick(view: View, adapter: MultiTypeListAdapter, holder: NoticeData, notice: NoticeViewHolder) {
        val tag = view.getTag() as NoticeData
        (adapter.context as NoticeActivity).let { activity ->
            val intent = Intent(activity, WebDetailActivity::class.java)
            intent.putExtra("title", tag.getTitle())
            intent.putExtra("url", tag.getCta())
            activity.startActivity(intent)
        }
        val binding = notice.binding
        val activity = adapter.activity as NoticeActivity
        // The read-marking coroutine is launched only while the unread dot is visible, so
        // reopening a notice already read sends nothing. It runs in the activity's lifecycle scope
        // and is cancelled with it.
        if (binding.unreadDot.visibility == View.VISIBLE) {
            CoroutineLauncher.launch(
                LifecycleScopeHelper.lifecycleScope(activity), null, null,
                SuspendLambdaSwitch(adapter, activity, holder, null, 22), 3
            )
        }
    }

    /**
     * Opens the category dialog at the index of the clicked tag within the lifestyle data's
     * category keys; a tag missing from that list gives index -1.
     */
    private fun onLifeStyleClick(view: View, adapter: ProfileEditAdapter, activity: ProfileEditActivity, holder: ProfileCardViewHolder) {
        val tag = view.tag as String
        CategoryDialog(adapter.context, adapter.items,
            (holder.data as ProfileLifeStyleData).categoryKey.indexOf(tag),
            ProfileEditLink(adapter, activity)).show()
    }

    /**
     * Toggles the clicked keyword in the dialog's selection, capped at 10. A chosen key is
     * removed; a new key is added only while fewer than 10 are chosen, otherwise a toast shows.
     * With 10 chosen, tapping a new key only shows the toast, while tapping a chosen key drops the
     * count to 9. The selection view is refreshed in every case.
     */
    private fun onDialogKeywordClick(view: View, dialog: ProfileEditDialog, adapter: MultiTypeListAdapter, it: TextView) {
        val tag = view.tag as String
        val arrayList = dialog.selectedKeys as ArrayList<String>
        if (arrayList.contains(tag)) {
            arrayList.remove(tag)
            it.isActivated = false
        } else if (arrayList.size < 10) {
            arrayList.add(tag)
            it.isActivated = true
        } else Toast.makeText(adapter.context as ProfileEditActivity, R.string.ids_profile_00052, Toast.LENGTH_SHORT).show()
        dialog.updateSelection()
    }

    /**
     * Accepts text of 1 to 150 characters. 151 characters shows one toast and an empty field
     * another; only valid text is stored on the adapter before the owner moves to the next step or
     * submits.
     */
    private fun onProfileTextConfirm(view: View, holder: PurposeThirdStepViewHolder, dialog: ProfileListAdapter, it: ProfileTextDialog) {
        val dataBinding = holder.binding
        val tf = (dataBinding.editText as TextInputEditText).text.toString()
        if (tf.length > 150) {
            Toast.makeText(it.context, R.string.ids_profile_00079, Toast.LENGTH_SHORT).show()
        } else if (tf.length == 0) {
            Toast.makeText(it.context, R.string.ids_profile_00054, Toast.LENGTH_SHORT).show()
        } else {
            dialog.inputText = (dataBinding.editText as TextInputEditText).text.toString()
            (dialog.owner as MessageItemBinding).navigateStepOrSubmit()
        }
    }

    /**
     * Uses the same toggle and cap of 10 as the keyword dialog, with the selection held in the
     * fragment's selected keys.
     */
    private fun onInterestClick(view: View, fragment: RegisterInterestFragment, adapter: MultiTypeListAdapter, it: TextView) {
        val tag = view.tag as String
        val arrayList = fragment.selectedKeys
        if (arrayList.contains(tag)) {
            arrayList.remove(tag)
            it.isActivated = false
        } else if (arrayList.size < 10) {
            arrayList.add(tag)
            it.isActivated = true
        } else Toast.makeText(adapter.context, R.string.ids_profile_00052, Toast.LENGTH_SHORT).show()
        fragment.updateSelection()
    }

    /**
     * Closes the dialog, then starts the purchase of the item's id through the recharge activity.
     */
    private fun onRechargeConfirm(view: View, dialog: Dialog2, rechargeItem: RechargeItem, adapter: ProfileCategoryAdapter) {
        dialog.dismiss()
        (adapter.context as RubyRechargeActivity).purchaseProduct(rechargeItem.itemId)
    }

    /**
     * Sends the selected state of both toggles as the new settings; the callback gets the binding
     * so it can update the toggles from the response.
     */
    private fun onVibeMeetSettingConfirm(view: View, activity: VibeMeetActivity, vibeBinding: MessageBinding, dialog: ExpandedBottomSheetDialog) {
        dialog.dismiss()
        RestClient.setVibeMeetSetting(vibeBinding.primaryToggle.isSelected(),
            vibeBinding.secondaryToggle.isSelected(), VibeMeetSettingCallback(activity, vibeBinding))
    }

    /**
     * When signaling info is present, the activity rejoins its room; without it, a fresh "normal"
     * match is requested.
     */
    private fun onVoiceBloomConfirm(view: View, activity: VoiceBloomMainActivity, voiceBloomSignalingInfo: VoiceBloomSignalingInfo?, dialog: Dialog2) {
        dialog.dismiss()
        if (voiceBloomSignalingInfo != null) activity.rejoinRoom(true)
        else activity.requestMatch("normal", VoiceBloomCallback(activity, 2))
    }

    /**
     * Opens the survey at survey.link with the user's id appended directly, so link "L" and id
     * "42" give "L42". The dialog closes only after startActivity returns. Any exception, such as
     * no app able to open the URL, is printed and the dialog stays open.
     */
    private fun onSurveyClick(view: View, dialog: SheetDialogFragment, activity: BaseActivity, survey: VoiceBloomSurvey) {
        try {
            val user = GlobalApplication.instance.dataHandler.getMe()
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(survey.link + user.id)))
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
