package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The head of the handlers of a job that has more than one. */
public final class NodeList extends ListNode implements Incomplete {
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getList() {
        return this;
    }

    /** The nodes still in the list, in the order they were added. */
    public List<JobNode> nodes() {
        List<JobNode> nodes = new ArrayList<>();
        for (Object link = next; link != this; ) {
            if (link instanceof RemovedNode removed) {
                link = removed.ref;
                continue;
            }
            ListNode node = (ListNode) link;
            if (!(node.next instanceof RemovedNode)) {
                nodes.add((JobNode) node);
            }
            link = node.next;
        }
        return nodes;
    }
}
