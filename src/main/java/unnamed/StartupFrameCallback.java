/*
 * Frame callback that either forwards the frame time to a RenderSynchronizer or, for the kind
 * built with a Context, posts a DelayedAction on the main thread a few seconds later; kind, set by
 * whichever constructor is used, picks the branch.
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

public final class StartupFrameCallback implements Choreographer.FrameCallback {

    public final int kind;
    public final Object target;

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        switch (this.kind) {
            case 1:
                RenderSynchronizer.b((RenderSynchronizer) this.target, frameTimeNanos);
                return;
            default:
                Context context = (Context) this.target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On Android 9 and later createAsync gives a handler whose messages are
                    // asynchronous, so sync barriers do not hold them back.
                    handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Math.max(1000, 1) is 1000, so the delay is 5000 plus 0 to 999, that is 5000 to
                // 5999 ms.
                handler.postDelayed(new DelayedAction(context, 8), ((long) new Random().nextInt(Math.max(1000, 1))) + 5000);
                return;
        }
    }

    public StartupFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.kind = 0;
        this.target = context;
    }

    public StartupFrameCallback(RenderSynchronizer renderSynchronizer) {
        this.kind = 1;
        this.target = renderSynchronizer;
    }
}
