package unnamed;

/** A cache usage row, or, made with a field count, a pair of counts. */
public final class RequestHolder {
    public Object event;
    public int first;
    public int second;

    public RequestHolder(Object event) {
        this.event = event;
    }

    public RequestHolder(int fieldCount, boolean frozen) {
    }
}
