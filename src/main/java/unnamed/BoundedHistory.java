package unnamed;

import java.util.ArrayList;

/** A short history, oldest first: its owner keeps it to the length it wants. */
public final class BoundedHistory {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public void addLast(Object item) {
        items.add(item);
        size = items.size();
    }

    public Object removeFirst() {
        Object first = items.remove(0);
        size = items.size();
        return first;
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public void clear() {
        items.clear();
        size = 0;
    }
}
