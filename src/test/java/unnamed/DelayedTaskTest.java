/*
 * Checks that a DelayedTask posted for its own time on the paused main looper runs only once the
 * clock reaches that time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskTest {

    @Test
    public void aDelayedTaskRunsAtItsTime() {
        AtomicInteger runs = new AtomicInteger();
        DelayedTask task = new DelayedTask(SystemClock.uptimeMillis() + 500, runs::incrementAndGet);
        new Handler(Looper.getMainLooper()).postAtTime(task, task.time);

        // At 499 ms the task is still 1 ms early; one more millisecond runs it exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, runs.get());
    }
}
