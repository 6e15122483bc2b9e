package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class ListenableFutureBase implements ListenableFuture<Object> {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile FutureWaiter waiters;

    public final void removeWaiter(FutureWaiter waiter) {
        waiter.thread = null;
        outer:
        while (true) {
            FutureWaiter pred = null;
            FutureWaiter curr = this.waiters;
            if (curr == FutureWaiter.TOMBSTONE) {
                return;         // the sentinel means no waiters are kept
            }
            while (curr != null) {
                FutureWaiter succ = curr.next;
                if (curr.thread != null) {
                    // node is still in use, keep it as the predecessor
                    pred = curr;
                } else if (pred != null) {
                    // unlink the unused node
                    pred.next = succ;
                    if (pred.thread == null) {
                        // the predecessor was released meanwhile, start over
                        continue outer;
                    }
                } else {
                    // the unused node is the head, so swap it out atomically
                    if (!ATOMIC_HELPER.casWaiters(this, curr, succ)) {
                        continue outer;
                    }
                }
                curr = succ;
            }
            break;
        }
    }

    public static final boolean GENERATE_CANCELLATION_CAUSE;
    public static final vu1 WAITER_TYPE = new vu1(1, ro7.class);
    public static final Object SENTINEL = new Object();

    static {
        boolean generateCause = false;
        try {
            generateCause = Boolean.parseBoolean(
                    System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            // Keep the default when the property cannot be read
        }
        GENERATE_CANCELLATION_CAUSE = generateCause;
        String runtimeName = System.getProperty("java.runtime.name", "");
        AtomicHelper helper;
        if (runtimeName != null && !runtimeName.contains("Android")) {
            helper = new SynchronizedHelper();
        } else {
            try {
                helper = new SafeAtomicHelper();
            } catch (Exception | Error e) {
                helper = new SynchronizedHelper();
            }
        }
        ATOMIC_HELPER = helper;
    }

    public static final AtomicHelper ATOMIC_HELPER;

    public abstract Throwable getCancellationCause();
}
