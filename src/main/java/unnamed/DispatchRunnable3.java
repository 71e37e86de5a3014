/*
 * Carries one deferred call: a kind byte chosen at construction selects which action run()
 * performs, the target object is cast to the type that action expects, and the int value is passed
 * along as its argument. Kinds 0 to 11 each have their own branch and every other byte falls to
 * the default; a target of the wrong type for its kind fails with a ClassCastException when run.
 */
package unnamed;

import com.talralin.ads.mediation.controller.AdController;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.kr.R;

import java.util.Iterator;
import java.util.LinkedHashSet;

import org.webrtc.SurfaceTextureHelper;

public final class DispatchRunnable3 implements Runnable {
    public final byte kind;
    public final Object target;
    public final int value;

    public DispatchRunnable3(Object obj, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind selects which deferred action runs on the target with the int value.
        switch (this.kind) {
            case 0:
                AdController.dispatchAdFailedToLoad((AdController) this.target, this.value);
                return;
            case 1:
                AudioFocusListener listener = (AudioFocusListener) this.target;
                int i = this.value;
                AudioFocusManager manager = (AudioFocusManager) listener.owner;
                // Focus change values are traced here: -3 only sets state 3, -2 pauses with first
                // argument 0 and sets state 2, -1 stops with first argument -1 and abandons focus,
                // 1 sets state 1 and resumes, and any other value is only logged as unknown.
                if (!(i == -3 || i == -2)) {
                    if (i == -1) {
                        PlayerControl control = manager.playerControl;
                        if (control != null) {
                            PlayerController playerController = control.player;
                            boolean playWhenReady = playerController.getPlayWhenReady();
                            // The second argument is 2 when the player was set to play and 1
                            // otherwise; the current flag is passed through unchanged as the
                            // third.
                            playerController.updatePlayWhenReady(-1, playWhenReady ? 2 : 1, playWhenReady);
                        }
                        // Focus is abandoned whether or not a player control is attached.
                        manager.abandonAudioFocus();
                    } else if (i != 1) {
                        AdLogger.warnWithCode(i, "Unknown focus change type: ", "AudioFocusManager");
                    } else {
                        // The state is set to 1 before the player is told to resume, with second
                        // argument 1 regardless of the current play flag.
                        manager.setAudioFocusState(1);
                        PlayerControl control2 = manager.playerControl;
                        if (control2 != null) {
                            PlayerController playerController2 = control2.player;
                            playerController2.updatePlayWhenReady(1, 1, playerController2.getPlayWhenReady());
                        }
                    }
                } else if (i != -2) {
                    manager.setAudioFocusState(3);
                } else {
                    PlayerControl control3 = manager.playerControl;
                    if (control3 != null) {
                        PlayerController playerController3 = control3.player;
                        boolean playWhenReady2 = playerController3.getPlayWhenReady();
                        playerController3.updatePlayWhenReady(0, playWhenReady2 ? 2 : 1, playWhenReady2);
                    }
                    manager.setAudioFocusState(2);
                }
                return;
            case 2:
                ((IntCallback) this.target).onValue(this.value);
                return;
            case 3:
                Iterator it = ((LinkedHashSet) this.target).iterator();
                int i2 = this.value;
                while (it.hasNext()) {
                    SurfaceSession session = (SurfaceSession) it.next();
                    // Only value 5 closes anything: for each session, under its lock, every
                    // surface is closed if the session is open and has a surface list; other
                    // values leave sessions untouched.
                    if (i2 == 5) {
                        synchronized (session.lock) {
                            if (session.isOpened() && session.surfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                Iterator it2 = session.surfaces.iterator();
                                while (it2.hasNext()) {
                                    ((SurfaceHandle) it2.next()).close();
                                }
                            }
                        }
                    } else {
                        // For other values this call only makes a null session fail with a
                        // NullPointerException.
                        session.getClass();
                    }
                }
                return;
            case 4:
                FaceTalkActivity faceTalkActivity = (FaceTalkActivity) this.target;
                int i3 = this.value;
                String[] strArr = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                // A value of -1 shows the idle fragment with tag "network"; any other value,
                // including 0, uses "Idle".
                if (i3 == -1) {
                    faceTalkActivity.showIdleFragment("network");
                    return;
                } else {
                    faceTalkActivity.showIdleFragment("Idle");
                    return;
                }
            case 5:
                ((LoungeAdapter) this.target).notifyItemChanged(this.value);
                return;
            case 6:
                MaterialButton materialButton = (MaterialButton) this.target;
                int i4 = this.value;
                int[] iArr = MaterialButton.O;
                materialButton.setIconSize(i4);
                return;
            case 7:
                MaxAdPlacer.c((MaxAdPlacer) this.target, this.value);
                return;
            case 8:
                ResponseHandler responseHandler = (ResponseHandler) this.target;
                int i5 = this.value;
                // A null handler drops the failure silently; otherwise onError gets the int value
                // and an error keyed "RestClient.ConnectionFailure" with a localized message from
                // the application context.
                if (responseHandler != null) {
                    responseHandler.onError(i5, RestClient.createError("RestClient.ConnectionFailure", GlobalApplication.instance.getApplicationContext().getString(R.string.ids_renewal_00979), null));
                    return;
                }
                return;
            case 9:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target, this.value);
                return;
            case 10:
                com.applovin.impl.adview.a.N((com.applovin.impl.adview.a) this.target, this.value);
                return;
            case 11:
                com.applovin.impl.sdk.j.f((com.applovin.impl.sdk.j.a) this.target, this.value);
                return;
            // Any kind byte outside 0 to 11, including negatives, lands here.
            default:
                com.applovin.impl.r2.m((com.applovin.impl.r2) this.target, this.value);
                return;
        }
    }
}
