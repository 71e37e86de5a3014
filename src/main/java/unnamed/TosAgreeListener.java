/*
 * Click handler for a terms-of-service dialog: it closes the dialog and sends the TOS agreement
 * along with the checkbox state.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.quaranex.meeff.activity.MainActivity;

public final class TosAgreeListener implements View.OnClickListener {
  public final Dialog2 dialog;
  public final String text;
  public final String tosCode;
  public final ActivityRef host;
  public final MainActivity activity;
  public final CollectTarget target;

  public TosAgreeListener(ResponseCallback responseCallback, Dialog2 dialog, String str, CollectTarget collectTarget, MainActivity activity, String str2, ActivityRef host) {
    this.dialog = dialog;
    this.tosCode = str;
    this.target = collectTarget;
    this.activity = activity;
    this.text = str2;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed before the request is made, so it closes whatever the update call
    // does.
    this.dialog.dismiss();
    boolean isChecked = ((CheckBox) this.target.checkBox).isChecked();
    // Only the sixth argument varies, taken from the checkbox, and a fresh ResponseCallback built
    // from the activity, text and host is passed for the response.
    RestClient.updateTos(this.tosCode, true, true, true, true, isChecked, true, new ResponseCallback(this.activity, this.text, this.host, (byte) 0));
  }
}
