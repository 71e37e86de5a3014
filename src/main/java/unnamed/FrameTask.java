/*
 * Runs one of three actions when the Choreographer delivers a frame, chosen by the kind byte set
 * at construction. Kind 0 runs a PlanCarouselPostAction, kind 1 schedules a StartupTask on the
 * main looper, and any other value hands the frame time to RenderSynchronizer. Each case casts
 * payload, so the payload's type must match kind.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import org.webrtc.RenderSynchronizer;

public final class FrameTask implements Choreographer.FrameCallback {

    public final byte kind;
    public final Object payload;

    public FrameTask(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }


    /**
     * The initializer argument is unused; only the context is kept, with kind 1.
     */
    public FrameTask(ProfileInstallerInitializer initializer, Context context) {
        kind = 1;
        payload = context;
    }



    @Override
    public final void doFrame(long nanos) {
        switch (kind) {
            case 0:
                ((PlanCarouselPostAction) payload).run();
                break;
            case 1:
                Context context = (Context) payload;
                Handler handler = (Build.VERSION.SDK_INT >= 28) ? ProcessNameUtils.forLooper(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Random delay of 5 to 6 seconds after the first frame
                int delay = new Random().nextInt(1000);
                // nextInt(1000) gives 0 to 999, so a draw of 250 posts the task 5250 ms after this
                // frame.
                handler.postDelayed(new StartupTask(context, (byte) 1), delay + 5000);
                break;
            default:
                RenderSynchronizer.a((RenderSynchronizer) payload, nanos);
                break;
        }
    }
}
