package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class ActivityStateObserver implements StateChangeObserver
{
    public final byte stateFlag;
    public final ComponentActivity activity;
    
    public ActivityStateObserver(final ComponentActivity activity, final byte stateFlag) {
        this.stateFlag = stateFlag;
        this.activity = activity;
    }
    
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final LifecycleEvent lifecycleEvent) {
        switch (this.stateFlag) {
            default: {
                ComponentActivity.a(this.activity, lifecycleOwner, lifecycleEvent);
                return;
            }
            case 0: {
                final ComponentActivity componentActivity = this.activity;
                final int initMarker = ComponentActivity.a_3;
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    final Window window = componentActivity.getWindow();
                    if (window != null) {
                        final View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
        }
    }
}
