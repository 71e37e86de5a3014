/*
 * Handles taps on a chat room's menu and on the dialogs it opens, with kind choosing the action.
 * Kind 1 opens a report dialog whose rows get new listeners of kinds 3 to 8, and kind 2 opens a
 * leave dialog whose buttons get kinds 9 and 10. One class therefore drives the whole flow. Each
 * listener holds the dialog it dismisses, which for a sub-dialog row is that sub-dialog, not the
 * menu.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.FootageReportActivity
import com.quaranex.meeff.kr.R

/**
 * kind is fixed at construction; 10 and any value outside 0 to 9 fall into the else branch, which
 * leaves the chat room.
 */
class ChatMenuClickListener private constructor(
	val kind: Byte,
	val activity: ChatActivity,
	val dialog: Dialog2
) : View.OnClickListener {

	/**
	 * Menu-row form: kind is always 1, the report entry.
	 */
	constructor(activity: ChatActivity, dialog: Dialog2) : this(1, activity, dialog)

	/**
	 * Same fields in swapped argument order, used for the sub-dialog rows built in onClick.
	 */
	constructor(dialog: Dialog2, activity: ChatActivity, kind: Byte) : this(kind, activity, dialog)

	override fun onClick(v: View) {
		val activity = activity
		when (kind.toInt()) {
			0 -> {
				dialog.dismiss()
				activity.usePremiumChat()
				activity.logAnalyticsEvent(Bundle(), "premium_chat_use_prompt_use")
			}
			1 -> {
				// A deleted or banned partner only gets a toast, and returning before dismiss
				// leaves the menu open. The !! means chatRoom must be set here.
				if (activity.chatRoom!!.getUser().isDeleted || activity.chatRoom!!.getUser().isBanned) {
					Toast.makeText(activity, R.string.ids_renewal_00794, Toast.LENGTH_SHORT)
						.show()
					return
				}
				dialog.dismiss()
				try {
					// Inflation, setup and show share one try. An IllegalStateException from any
					// of them is logged under the ChatActivity tag and no report dialog appears,
					// though the menu is already gone.
					val reportBinding = ChatReportDialogBinding.inflateChatReport(activity.getLayoutInflater())
					val builder = AlertDialogBuilder(activity)
					builder.setView(reportBinding.rootView)
					val reportDialog = Dialog2(builder)
					reportBinding.nameTextview.text = activity.chatRoom!!.getUser().getName()
					// Reason rows map from top to bottom onto kinds 3 to 7, and the footage row
					// onto 8.
					reportBinding.reason1stTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 3))
					reportBinding.reason2ndTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 4))
					reportBinding.reason3rdTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 5))
					reportBinding.reason4thTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 6))
					reportBinding.reason5thTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 7))
					reportBinding.reasonFootageTextview.setOnClickListener(ChatMenuClickListener(reportDialog, activity, 8))
					reportBinding.cancelTextview.setOnClickListener(DialogDismissListener(reportDialog, 21))
					val window = reportDialog.getWindow()
					window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
					reportDialog.show()
				} catch (e: IllegalStateException) {
					AdLogger.logError(e, "ChatActivity")
				}
			}
			2 -> {
				// The menu closes even when chatRoom is null, and then nothing else happens.
				dialog.dismiss()
				val baseData = activity.chatRoom
				if (baseData != null) {
					try {
						val leaveBinding = DialogBinding2.inflate(activity.getLayoutInflater())
						val builder = AlertDialogBuilder(activity)
						builder.setView(leaveBinding.root)
						val leaveDialog = Dialog2(builder)
						leaveBinding.messageText.text = String.format(
							activity.getString(R.string.ids_renewal_00270), *arrayOf(baseData.getUser().getName())
						)
						leaveBinding.cancelButton.setOnClickListener(ChatMenuClickListener(leaveDialog, activity, 9))
						leaveBinding.confirmButton.setOnClickListener(ChatMenuClickListener(leaveDialog, activity, 10))
						val window = leaveDialog.getWindow()
						window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
						leaveDialog.show()
					} catch (e: IllegalStateException) {
						AdLogger.logError(e, "ChatActivity")
					}
				}
			}
			3 -> {
				dialog.dismiss()
				// Kinds 3 to 6 differ only in the reason code and the analytics event, and the
				// second argument is always null.
				activity.sendReport("spam_chat", null)
				activity.logAnalyticsEvent(Bundle(), "report_chatspam")
			}
			4 -> {
				dialog.dismiss()
				activity.sendReport("swear_chat", null)
				activity.logAnalyticsEvent(Bundle(), "report_chatswear")
			}
			5 -> {
				dialog.dismiss()
				activity.sendReport("scam_chat", null)
				activity.logAnalyticsEvent(Bundle(), "report_chatscam")
			}
			6 -> {
				dialog.dismiss()
				activity.sendReport("photo_chat", null)
				activity.logAnalyticsEvent(Bundle(), "report_chatphoto")
			}
			7 -> {
				dialog.dismiss()
				val view = activity.getLayoutInflater().inflate(R.layout.dialog_chat_etc_report, null, false)
				// id of the first view that could not be found
				var missingId = R.id.close_textview
				// Each found view advances missingId to the next id, so a failed lookup leaves it
				// naming the first absent view. For example, if close and confirm exist but name
				// does not, missingId is name_textview.
				val textView = ViewFinder.findChildViewById(R.id.close_textview, view) as TextView?
				if (textView != null) {
					missingId = R.id.confirm_textview
					val textView2 = ViewFinder.findChildViewById(R.id.confirm_textview, view) as TextView?
					if (textView2 != null) {
						missingId = R.id.name_textview
						val textView3 = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
						if (textView3 != null) {
							missingId = R.id.reason_edittext
							val editText = ViewFinder.findChildViewById(R.id.reason_edittext, view) as EditText?
							if (editText != null) {
								// Reached only when all four views exist; the root is cast to
								// LinearLayout for the binding.
								val layout = view as LinearLayout
								val etcBinding = ChatEtcReportBinding(layout, textView, textView2, textView3, editText)
								val builder = AlertDialogBuilder(activity)
								builder.setView(layout)
								val etcDialog = Dialog2(builder)
								textView3.text = activity.chatRoom!!.getUser().getName()
								textView.setOnClickListener(DialogDismissListener(etcDialog, 22))
								// Close only dismisses, while confirm goes to
								// ChatEtcReportConfirmListener with the binding, dialog and
								// activity.
								textView2.setOnClickListener(ChatEtcReportConfirmListener(etcBinding, etcDialog, activity))
								val window = etcDialog.getWindow()
								if (window != null) {
									window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
								}
								etcDialog.show()
								return
							}
						}
					}
				}
				// Reached only after a null lookup; reports the resource name of missingId.
				ErrorReporter3.raise("Missing required view with ID: " + view.getResources().getResourceName(missingId))
			}
			8 -> {
				dialog.dismiss()
				val intent = Intent(activity, FootageReportActivity::class.java)
				// The partner's id travels as the targetId extra.
				intent.putExtra("targetId", activity.chatRoom!!.getUser().getId())
				activity.startActivity(intent)
			}
			9 -> {
				dialog.dismiss()
				val bundle = Bundle()
				// Option 0 marks the cancel button of the leave dialog.
				bundle.putInt("option", 0)
				activity.logAnalyticsEvent(bundle, "chatroom_leave")
			}
			else -> {
				// Confirm-leave path. The room id is posted to the unsubscribe endpoint, with
				// loading shown, only when chatRoom is set. The option 1 event is logged either
				// way.
				dialog.dismiss()
				val baseData = activity.chatRoom
				if (baseData != null) {
					activity.showLoading()
					val id = baseData.getId()
					val callback = ChatRoomLeaveCallback(activity)
					val params = JsonParams()
					params.addProperty("chatRoomId", id)
					RestClient.post("/chatroom/unsubscribe/v1", params, callback, true)
				}
				val bundle = Bundle()
				bundle.putInt("option", 1)
				activity.logAnalyticsEvent(bundle, "chatroom_leave")
			}
		}
	}
}
