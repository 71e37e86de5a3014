/*
 * Runs one deferred step chosen by the kind byte: kind 0 completes its CompletionTarget, and any
 * other kind calls zza on an AdWebView's loader overlay, skipping it when the view or overlay is
 * null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class DeferredAction4 implements PendingAction {

  public final byte kind;
  public final Object target;

  public DeferredAction4(Object target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

	@Override
	public void run() {
	  byte currentKind = kind;
		Object obj = (Object) target;
		switch (currentKind) {
		  case 0:
		   ((CompletionTarget) obj).complete();
		   break;
		  default:
		   AdWebView adWebView = (AdWebView) obj;
			if (adWebView != null) {
			 zzm overlay = adWebView.getLoaderOverlay();
			 if (overlay != null) {
			  overlay.zza();
			 }
		    }
		}
	}
}
