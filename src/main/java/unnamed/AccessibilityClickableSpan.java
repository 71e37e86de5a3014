package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * When clicked, performs the given action id on the host's delegate, passing the span id
 * in the arguments.
 */
public final class AccessibilityClickableSpan extends ClickableSpan {
  /**
   * Sent as ACCESSIBILITY_CLICKABLE_SPAN_ID so the delegate can tell which span was clicked.
   */
  public final int virtualViewId;
  public final ViewHost host;
  public final int actionId;

  public AccessibilityClickableSpan(int virtualViewId, ViewHost host, int actionId) {
    this.virtualViewId = virtualViewId;
    this.host = host;
    this.actionId = actionId;
  }

  @Override
  public final void onClick(View widget) {
    Bundle arguments = new Bundle();
    arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", virtualViewId);
    host.delegate.performAction(actionId, arguments);
  }
}
