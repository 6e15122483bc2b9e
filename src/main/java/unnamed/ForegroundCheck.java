/*
 * Reports, when called, whether this process's importance from ActivityManager.getMyMemoryState is
 * at or below maxImportance; lower values mean the process matters more, so passing a foreground
 * cutoff answers whether the app is in the foreground.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.concurrent.Callable;

public final class ForegroundCheck implements Callable {

    public final int maxImportance;

    public ForegroundCheck(int maxImportance) {
        this.maxImportance = maxImportance;
    }

    @Override
    public final Object call() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance <= this.maxImportance;
    }
}
