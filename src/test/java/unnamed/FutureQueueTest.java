/*
 * Covers four async helpers: a FutureResolver future completed through a captured Completer, a
 * SerialTaskQueue that must keep submission order on a thread pool, DeferredCall choosing the
 * primary or secondary capture callback, and ResultReporter turning a language list or an
 * exception into a channel reply. Every test writes into the shared log list and then checks its
 * order.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FutureQueueTest {
    List<Object> log = new ArrayList<>();
    ChannelResult result = new ChannelResult() {
        public void success(Object r) { log.add(r); }
        public void error(String c, String m, Object d) { log.add(c + ":" + m); }
        public void notImplemented() {}
    };

    @Test
    public void future() throws Exception {
        // The one-element array lets the lambda hand out the Completer, because a lambda can't
        // assign a local.
        Completer[] c = new Completer[1];
        SafeFuture f = FutureResolver.resolve(x -> c[0] = x);
        f.addListener(() -> log.add("told"), Runnable::run);
        c[0].complete("v");
        assertEquals("v", f.get());
        assertEquals(List.of("told"), log);
        assertThrows(ExecutionException.class, FutureResolver.resolve(x -> { throw new Exception(); })::get);
        // Cancelling the future must also finish the completer's cancellation future.
        assertTrue(FutureResolver.resolve(x -> c[0] = x).cancel(false) && c[0].cancellationFuture.isDone());
    }

    @Test
    public void queueOrder() throws Exception {
        SerialTaskQueue q = new SerialTaskQueue(Executors.newFixedThreadPool(3));
        CountDownLatch l = new CountDownLatch(50);
        for (int i = 0; i < 50; i++) {
            int n = i;
            q.enqueue(() -> { log.add(n); l.countDown(); });
        }
        l.await(5, TimeUnit.SECONDS);
        // Fifty tasks on three threads still log 0 to 49 in order, so the queue has to run them
        // one at a time.
        for (int i = 0; i < 50; i++) assertEquals(i, log.get(i));
    }

    @Test
    public void deferred() {
        CaptureCallback cb = new CaptureCallback() {
            public void notifyPrimary(CaptureRequestInfo d, long t, CaptureResultInfo r) { log.add("p" + t); }
            public void notifySecondary(CaptureRequestInfo d, long t, CaptureResultInfo r) { log.add("s" + t); }
        };
        new DeferredCall(cb, null, 1, null, 0).run();
        // The last constructor argument picks the callback: 0 gave notifyPrimary and 1 gave
        // notifySecondary, each with the time passed in.
        new DeferredCall(cb, null, 2, null, 1).run();
        assertEquals(List.of("p1", "s2"), log);
    }

    @Test
    public void callbackKinds() {
        new ResultReporter(result, 3).invoke(List.of(new IdentifiedLanguage("de", 0.5f)));
        new ResultReporter(result, 5).invoke(new IllegalStateException("bad"));
        ShadowLooper.idleMainLooper();
        // The language list comes back as maps of language and confidence, and the exception as
        // code error with its message.
        assertEquals(List.of(List.of(Map.of("confidence", 0.5f, "language", "de")), "error:bad"), log);
    }
}
