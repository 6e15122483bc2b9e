/*
 * Checks that SerialWorker runs jobs one at a time, in order, on its own looper thread, and that
 * the done callback gets the last job's failure on the main looper. Job a blocks until b and c are
 * queued and then queues inner, so inner must run after b and c. Job c throws, and the ran list
 * expects exactly a, b, inner.
 */
package com.valsaza.webrtc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialWorkerTest {
    @Test
    public void runsJobsInOrderOnItsThreadAndTellsTheMainThreadHowTheLastWent() throws Exception {
        // The lists are synchronized because the worker thread writes them while the test thread
        // reads them.
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        List<Looper> loopers = Collections.synchronizedList(new ArrayList<>());
        AtomicReference<RuntimeException> failure = new AtomicReference<>();
        AtomicReference<Looper> doneOn = new AtomicReference<>();
        IllegalStateException thrown = new IllegalStateException("c");
        // Holds a until b and c are queued, which fixes inner's place in the queue behind them.
        CountDownLatch queued = new CountDownLatch(1);

        SerialWorker.run("a", () -> {
            ran.add("a");
            loopers.add(Looper.myLooper());
            try {
                // If interrupted, the wait fails the job with an unchecked exception instead of
                // carrying on.
                queued.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // queued from the worker itself: waits behind b and c
            SerialWorker.run("inner", () -> ran.add("inner"));
        });
        SerialWorker.run("b", () -> {
            ran.add("b");
            loopers.add(Looper.myLooper());
        });
        SerialWorker.run("c", () -> {
            throw thrown;
        }, f -> {
            failure.set(f);
            doneOn.set(Looper.myLooper());
        });
        queued.countDown();

        // Polls at most 500 times, 10 ms apart, about five seconds. Each pass idles the main
        // looper so done, posted there, can run. The loop stops once done has run and three
        // entries are recorded.
        for (int i = 0; i < 500 && (doneOn.get() == null || ran.size() < 3); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("a", "b", "inner"), ran);
        // Jobs a and b both saw SerialWorker's looper, so they ran on its thread and not on the
        // caller's.
        assertEquals(Arrays.asList(SerialWorker.looper(), SerialWorker.looper()), loopers);
        assertSame(thrown, failure.get());
        // done ran on the main looper even though c failed on the worker.
        assertSame(Looper.getMainLooper(), doneOn.get());
    }
}
