/*
 * Tests MainThread. runOnMainThread called from another thread posts its task to the main looper
 * and does not run it inline. runInBackground runs blocks off the calling thread, and a block that
 * throws does not stop a later block from running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {
    @Test
    public void aTaskFromAnotherThreadRunsOnTheMainLooper() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread other = new Thread(() -> MainThread.runOnMainThread(() -> ranOn.set(Looper.myLooper())));
        other.start();
        other.join();
        // The value is still null after the thread ends, so the task was queued and not run on the
        // calling thread.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper is idled the task has run, and Looper.myLooper shows it ran on the main
        // looper.
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void backgroundWorkRunsOffTheMainThreadAndOutlivesAFailure() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        MainThread.runInBackground("a failing block", () -> {
            throw new IllegalStateException("broken");
        });
        MainThread.runInBackground("a block", () -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
            return Unit.INSTANCE;
        });
        // The second block must finish even though the first one threw.
        assertEquals(true, done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());
    }
}
