package unnamed;

/** Put in the next link of a removed ListNode; ref is the node that followed it. */
public final class RemovedNode {
    public final ListNode ref;

    public RemovedNode(ListNode ref) {
        this.ref = ref;
    }
}
