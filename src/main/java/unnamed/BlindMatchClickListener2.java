/*
 * A single click listener class serves many controls of BlindMatchActivity, choosing its behaviour
 * from the type byte fixed at construction. Types 0 to 6 copy the clicked TextView's text into the
 * message field, and 9 to 11 forward the view to onOptionClicked. Types 7, 12 and 13 hide an
 * overlay and reset its Lottie animation. The other types open notice, channel or menu dialogs, or
 * toggle background music, and any unlisted value closes the screen. The notice and channel
 * dialogs are created lazily and cached on the activity, while the menu dialog is rebuilt on every
 * click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData;
import com.quaranex.meeff.kr.R;

public final class BlindMatchClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not matched by a case, including negative bytes,
     * falls to the close action.
     */
    public final byte type;
    public final BlindMatchActivity activity;

    public BlindMatchClickListener2(BlindMatchActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        BlindMatchActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    // The local is never used; view.getClass() acts as a null check, throwing
                    // before the cast when view is null.
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // The clicked view must be a TextView, otherwise the cast throws
                    // ClassCastException; its text replaces whatever is in the message field.
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 1:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 2:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 3:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 4:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 5:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 6:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.getBinding().messageEdit.setText(((TextView) view).getText());
                    return;
                }
            case 7:
                {
                    // Hides the overlay (8 is View.GONE), calls g() on the animation view, then
                    // sets its progress to 0 so a later showing starts from the first frame.
                    int i = BlindMatchActivity.SCREEN_CODE;
                    ((FrameLayout) activity.getBinding().firstAnimationOverlay.container).setVisibility(8);
                    ((LottieAnimationView) activity.getBinding().firstAnimationOverlay.animationView).g();
                    ((LottieAnimationView) activity.getBinding().firstAnimationOverlay.animationView).setProgress(0.0F);
                    return;
                }
            case 8:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    // Hides the guide view without looking at the clicked view.
                    activity.getBinding().guideView.setVisibility(8);
                    return;
                }
            case 9:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // Types 9, 10 and 11 run identical code; only the view passed to
                    // onOptionClicked differs.
                    activity.onOptionClicked(view);
                    return;
                }
            case 10:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.onOptionClicked(view);
                    return;
                }
            case 11:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    activity.onOptionClicked(view);
                    return;
                }
            case 12:
                {
                    // Types 12 and 13 are identical: both hide the gift popup and set its flower
                    // animation back to progress 0.
                    int i = BlindMatchActivity.SCREEN_CODE;
                    ((FrameLayout) activity.getBinding().giftPopup.giftContainer).setVisibility(8);
                    ((LottieAnimationView) activity.getBinding().giftPopup.flowerAnimation).g();
                    ((LottieAnimationView) activity.getBinding().giftPopup.flowerAnimation).setProgress(0.0F);
                    return;
                }
            case 13:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    ((FrameLayout) activity.getBinding().giftPopup.giftContainer).setVisibility(8);
                    ((LottieAnimationView) activity.getBinding().giftPopup.flowerAnimation).g();
                    ((LottieAnimationView) activity.getBinding().giftPopup.flowerAnimation).setProgress(0.0F);
                    return;
                }
            case 14:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    // Built only on the first click, with its message text set to a fixed string
                    // resource, and kept on the activity; later clicks only show the same dialog
                    // again.
                    if (activity.noticeDialog == null) {
                        ((TextView) ((NoticeDialogBinding) (activity.noticeDialog = new NoticeDialog(activity, new BlindMatchActionListener(activity, (byte) 0), (byte) 0)).binding).messageText)
                                .setText(R.string.ids_blind_match_00228);
                    }
                    Dialog noticeDialog = activity.noticeDialog;
                    noticeDialog.getClass();
                    noticeDialog.show();
                    return;
                }
            case 15:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // The channel badge is hidden on every click, before the dialog is shown.
                    activity.getBinding().channelBadge.setVisibility(8);
                    Dialog dialog = activity.channelDialog;
                    // Created on first use from the value d() returns on channelData, then cached
                    // on the activity for later clicks.
                    if (dialog == null) {
                        BlindMatchChannelData data = (BlindMatchChannelData) activity.getViewModel().channelData.d();
                        dialog = activity.channelDialog = new ChannelInfoDialog(activity, data, new ActivityAction(activity, (byte) 4));
                    }
                    // Skips show when the cached dialog is already on screen.
                    if (!dialog.isShowing()) {
                        Dialog channelDialog = activity.channelDialog;
                        channelDialog.getClass();
                        channelDialog.show();
                    }
                    return;
                }
            case 16:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // Clears the selection and stops music if it is playing; setBgmPlaying gets
                    // true as its second argument here but false in type 17.
                    activity.clearSelection();
                    if (activity.isBgmPlaying()) {
                        activity.setBgmPlaying(false, true);
                    }
                    BlindMatchMenuDialog menuDialog = activity.menuDialog;
                    // Dismisses and drops any existing menu first, so a second tap never leaves
                    // two menus open.
                    if (menuDialog != null) {
                        menuDialog.dismiss();
                        activity.menuDialog = null;
                    }
                    (activity.menuDialog = new BlindMatchMenuDialog(activity, new MenuAction(activity, (byte) 4))).setOnDismissListener(new BlindMatchDismissListener(activity, (byte) 0));
                    Dialog dialog = activity.menuDialog;
                    dialog.getClass();
                    dialog.show();
                    return;
                }
            case 17:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // Flips the button's activated state and passes the new state as the music
                    // on/off flag, so the button's look and playback stay in step.
                    view.setActivated(!view.isActivated());
                    activity.setBgmPlaying(view.isActivated(), false);
                    return;
                }
            default:
                {
                    int i = BlindMatchActivity.SCREEN_CODE;
                    view.getClass();
                    // Every type not listed above closes the screen.
                    activity.onCloseClicked();
                    return;
                }
        }
    }
}
