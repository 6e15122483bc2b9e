package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** Work posted to run later; kind 8 writes the app's startup profile on a background thread. */
public final class DelayedAction implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context), "profile installer").start();
    }
}
