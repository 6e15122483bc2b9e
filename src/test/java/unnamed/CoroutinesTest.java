/*
 * Checks a resumable continuation against a hand-written task, the attach and dispose of job
 * nodes, and a flow produced from a supplier that can be collected only once.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.ResultKt;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

public class CoroutinesTest {
    /**
     * The last result handed to the completion continuation.
     */
    Object done;

    Continuation<Object> completion() {
        return new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { done = r; }
        };
    }

    @Test
    public void continuationResumesItsCallWithResultOrFailure() {
        SuspendTask task = (arg, c) -> {
            ResumableContinuation k = (ResumableContinuation) c;
            // On the first call a non-negative label means the task has not yet suspended, so it
            // sets label 1 and suspends.
            if (k.label >= 0) { k.label = 1; return IntrinsicsKt.getCOROUTINE_SUSPENDED(); }
            ResultKt.throwOnFailure(k.result);
            // On resume the label reads negative, yet its low byte still holds 1, so 41 becomes
            // 42.
            return (Integer) k.result + (k.label & 0xff);
        };
        ResumableContinuation k = new ResumableContinuation(task, completion());
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), task.execute(null, k));
        k.resumeWith(41);
        assertEquals(42, done);
        // A failure result makes throwOnFailure throw, and the error is expected to reach the
        // completion.
        k.resumeWith(ResultKt.createFailure(new IllegalStateException("x")));
        assertTrue(done.toString().contains("IllegalStateException"));
    }

    /**
     * A bare node that ignores cancellation and reports its scope as active.
     */
    static class Node extends JobNode {
        public void onCancelled(Throwable cause) {}
        public boolean isScopeActive() { return true; }
    }

    @Test
    public void jobNodesAttachAndDispose() {
        JobImpl job = new JobImpl();
        Node a = new Node(), b = new Node(), c = new Node();
        job.attach(a).dispose();
        // Disposing the only node returns the job to its empty marker.
        assertSame(JobMarkers.EMPTY, JobImpl.STATE_UPDATER.get(job));
        job.attach(a); job.attach(b); job.attach(c);
        b.dispose();
        // Removing the middle node links a straight to c.
        assertSame(c, ListNode.NEXT_UPDATER.get(a));
        assertSame(job, c.getParent());
    }

    @Test
    public void flowEmitsUntilNullOnce() {
        Iterator<Integer> source = Arrays.asList(1, 2, 1).iterator();
        // The supplier yields 1, 2, 1 and then null, which ends the flow.
        Items flow = FlowExtensions.produceFlow(() -> source.hasNext() ? source.next() : null);
        assertEquals(Arrays.asList(1, 2, 1), FlowExtensions.toList(flow));
        // Collecting the same flow a second time fails.
        assertThrows(IllegalStateException.class, () -> FlowExtensions.toList(flow));
        Iterator<Integer> again = Arrays.asList(1, 2, 1).iterator();
        // The repeated 1 counts once in the set.
        assertEquals(2, FlowExtensions.toSet(FlowExtensions.produceFlow(() -> again.hasNext() ? again.next() : null)).size());
    }
}
