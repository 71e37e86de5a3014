/*
 * Routes clicks on the chat screen to ChatActivity, and the action byte given at construction
 * picks what one instance does. Most actions hand off to a single activity method or hide views in
 * its viewBinding. The larger branches send a picked photo, build the chat options dialog and gate
 * photo sending on the room's premium flag. The photo send reads and clears
 * activity.selectedPhotoUri, so the activity must set it before that action fires. Any byte
 * outside 0 to 19 falls through to opening the partner profile, as 6, 7 and 17 to 19 do.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ImageUtil
import com.quaranex.meeff.util.StorageHandler

import java.io.File

class ChatClickListener(
    val activity: ChatActivity,
    val action: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The byte is widened to Int for matching, so negative bytes also reach the else branch.
        when (action.toInt()) {
            0 -> activity.onHeaderClick()
            1 -> {
                // Drops the picked photo, then refreshes the preview so it shows the cleared
                // selection.
                activity.selectedPhotoUri = null
                activity.updatePhotoPreview()
            }
            2 -> {
                val imageUri = activity.selectedPhotoUri
                if (imageUri != null) {
                    // The selection is cleared before any processing, so after a failed copy the
                    // user has to pick the photo again.
                    activity.selectedPhotoUri = null
                    activity.updatePhotoPreview()

                    val outFile = try {
                        val tempFile =
                            File(activity.filesDir.path, "chat_photo.tmp")
                        // The same file name is reused on every send, so any leftover from an
                        // earlier send is removed and the copy starts from an empty file.
                        if (tempFile.exists()) {
                            tempFile.delete()
                        }
                        tempFile.createNewFile()
                        // If the content stream can't be copied, a toast is shown and the return
                        // leaves onClick, so nothing is sent.
                        if (!ImageUtil.copyFile(
                                activity.contentResolver.openInputStream(imageUri),
                                tempFile.path
                            )
                        ) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.ids_renewal_00987),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        // The raw copy is passed to lessResolution with bounds 1080 and 1440, and
                        // the result is stored with saveTmpBitmap, whose path becomes outFile.
                        val tmpImgPath =
                            ImageUtil.lessResolution(
                                tempFile.absolutePath,
                                1080,
                                1440
                            )
                        val resultFile: String =
                            StorageHandler.saveTmpBitmap(
                                activity,
                                tmpImgPath,
                            )
                        // The Orientation tag is read from the unscaled copy and written onto the
                        // saved result so the recorded rotation carries over; when the copy has no
                        // such tag, the result keeps its saved attributes.
                        val srcOrientation = ExifInterface(tempFile.path).getAttribute("Orientation")
                        srcOrientation?.let {
                            ExifInterface(resultFile).apply {
                                setAttribute("Orientation", srcOrientation)
                                saveAttributes()
                            }
                        }

                        resultFile
                    } catch (e: Exception) {
                        // An exception from file creation, scaling, saving or EXIF handling shows
                        // the same failure toast as a failed copy and sends nothing.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.ids_renewal_00987),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }

                    // Without a chat room the file is still processed but never handed to
                    // chatHandler.
                    val chatrooms = activity.chatRoom
                    if (chatrooms != null) {
                        GlobalApplication.instance.chatHandler.sendPhoto(
                            chatrooms,
                            outFile
                        )
                    }
                }
            }
            3 -> activity.viewBinding.overlayLayout.visibility = View.GONE
            4 -> activity.onBackPressedDispatcher.onBackPressed()
            5 -> {
                val chatrooms = activity.chatRoom
                if (chatrooms != null) {
                    // The alarm state for the current user is read once, when the dialog opens,
                    // and sets both the label text and the toggle listener's starting state.
                    val isAlarmOn =
                        chatrooms.isAlarmOn(GlobalApplication.instance.dataHandler.me)
                    try {
                        val popUpView =
                            ChatMoreDialogBinding.inflate(activity.layoutInflater)
                        val alarmTv = popUpView.alertTextview as TextView

                        // The view is set on the builder before Dialog2 wraps it, so every
                        // listener below receives the same dialog instance ad.
                        val ad = AlertDialogBuilder(activity).run {
                            setView(popUpView.root as LinearLayout)
                            Dialog2(this)
                        }

                        (popUpView.nameTextview as TextView).text = chatrooms.user.name
                        alarmTv.setText(
                            if (isAlarmOn) R.string.ids_renewal_01002 else R.string.ids_renewal_01001
                        )
                        alarmTv.setOnClickListener(AlarmToggleClickListener(ad, activity, isAlarmOn))
                        (popUpView.reportTextview as TextView).setOnClickListener(
                            ChatMenuClickListener(
                                activity,
                                ad
                            )
                        )
                        (popUpView.exitChatroomTextview as TextView).setOnClickListener(
                            ChatMenuClickListener(ad, activity, 2.toByte())
                        )
                        (popUpView.cancelTextview as TextView).setOnClickListener(
                            DialogDismissListener(ad, 19.toByte())
                        )
                        // The default window background is replaced with a transparent one, and
                        // this step is skipped when the dialog has no window.
                        ad.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        ad.show()
                        activity.logAnalyticsEvent(Bundle(), "chatroom_option")
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException while building or showing the dialog is logged
                        // here, and the click then ends without further action.
                        AdLogger.logError(e, "ChatActivity")
                    }
                }
            }
            6 -> activity.openPartnerProfile()
            7 -> activity.openPartnerProfile()
            8 -> activity.openStore()
            // Action 9 hides both the tooltip and the overlay, while action 3 hides only the
            // overlay.
            9 -> {
                activity.viewBinding.tooltipLayout.visibility = View.GONE
                activity.viewBinding.overlayLayout.visibility = View.GONE
            }
            10 -> activity.viewBinding.noticeLayout.visibility = View.GONE
            // Action 11 also closes the notice before opening the store, and action 10 only closes
            // it.
            11 -> {
                activity.viewBinding.noticeLayout.visibility = View.GONE
                activity.openStore()
            }
            12 -> activity.showReportDialog()
            // The text is trimmed first, so an input of only spaces reaches sendMessage as an
            // empty string.
            13 -> activity.sendMessage(
                activity.viewBinding.messageEditText.text.toString().trim()
            )
            14 -> {
                val chatrooms = activity.chatRoom
                if (chatrooms != null) {
                    // Photo sending is refused for a deleted or banned partner, with a short toast
                    // and no analytics.
                    if (chatrooms.user.isDeleted || chatrooms.user.isBanned) {
                        Toast.makeText(
                            activity,
                            R.string.ids_renewal_00794,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Premium rooms open the photo picker, and other rooms show the premium
                        // dialog and log an extra premium event. In both cases chatroom_photo is
                        // logged afterwards.
                        if (chatrooms.isPremium) {
                            activity.pickPhoto()
                        } else {
                            activity.showPremiumDialog()
                            activity.logAnalyticsEvent(Bundle(), "chat_premium_chat")
                        }
                        activity.logAnalyticsEvent(Bundle(), "chatroom_photo")
                    }
                }
            }
            15 -> {
                val chatrooms = activity.chatRoom
                // Only non-premium rooms react, so for premium rooms or a missing room this click
                // does nothing.
                if (chatrooms != null && !chatrooms.isPremium) {
                    activity.showPremiumDialog()
                    activity.logAnalyticsEvent(Bundle(), "chat_premium_chat")
                }
            }
            16 -> {
                val imm =
                    activity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(activity.viewBinding.messageEditText.windowToken, 2)
            }
            17 -> activity.openPartnerProfile()
            18 -> activity.openPartnerProfile()
            19 -> activity.openPartnerProfile()
            else -> activity.openPartnerProfile()
        }
    }
}
