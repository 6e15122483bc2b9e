package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job whose state is JobMarkers.EMPTY, a single JobNode, or a NodeList of them. Nodes attach
 * here and take themselves off again through JobNode.dispose.
 */
public class JobImpl implements Job {
    public static final AtomicReferenceFieldUpdater<JobImpl, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobImpl.class, Object.class, "state");

    volatile Object state = JobMarkers.EMPTY;

    /** Attaches node to this job and returns it, so that it can be disposed. */
    public final DisposableHandle attach(JobNode node) {
        node.job = this;
        while (true) {
            Object current = STATE_UPDATER.get(this);
            if (current == JobMarkers.EMPTY) {
                if (STATE_UPDATER.compareAndSet(this, current, node)) {
                    return node;
                }
            } else if (current instanceof JobNode single) {
                // The list joins single's ring only while single is alone, so one list wins.
                NodeList list = new NodeList();
                ListNode.NEXT_UPDATER.set(list, single);
                ListNode.NEXT_UPDATER.compareAndSet(single, single, list);
                if (ListNode.NEXT_UPDATER.get(single) instanceof NodeList joined) {
                    STATE_UPDATER.compareAndSet(this, single, joined);
                }
            } else {
                ((NodeList) current).addLast(node);
                return node;
            }
        }
    }
}
