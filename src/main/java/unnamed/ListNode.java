package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a lock-free circular list whose head is a NodeList. A node not in a list links to
 * itself; a removed node's next link holds a RemovedNode naming the node that followed it.
 */
public class ListNode {
    public static final AtomicReferenceFieldUpdater<ListNode, Object> NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<ListNode, Object> REMOVED_REF_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "removedRef");

    volatile Object next = this;
    volatile Object removedRef;

    /** Unlinks the removed nodes just before this one, going round the list from this node. */
    public final void helpRemove() {
        ListNode current = this;
        while (true) {
            Object link = NEXT_UPDATER.get(current);
            if (link instanceof RemovedNode removed) {
                current = removed.ref;
                continue;
            }
            ListNode following = (ListNode) link;
            if (following == this) {
                return;
            }
            if (NEXT_UPDATER.get(following) instanceof RemovedNode removed && removed.ref == this) {
                NEXT_UPDATER.compareAndSet(current, following, this);
                continue;
            }
            current = following;
        }
    }

    /** Links node in before this head, at the end of the list. */
    final void addLast(ListNode node) {
        while (true) {
            ListNode last = this;
            Object link;
            while ((link = NEXT_UPDATER.get(last)) != this) {
                if (link instanceof RemovedNode removed) {
                    removed.ref.helpRemove();
                    last = this;
                } else {
                    last = (ListNode) link;
                }
            }
            NEXT_UPDATER.set(node, this);
            if (NEXT_UPDATER.compareAndSet(last, this, node)) {
                return;
            }
        }
    }
}
