package unnamed;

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
}
