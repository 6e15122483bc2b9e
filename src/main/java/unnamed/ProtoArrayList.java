package unnamed;

import java.util.ArrayList;

public final class ProtoArrayList extends ArrayList<Integer> implements ItemList, ProtoList, ProtoIntList {
    /** Shared by every message whose list is still empty, so it never grows. */
    public static final ProtoArrayList EMPTY = new ProtoArrayList();

    @Override
    public boolean add(Integer value) {
        if (this == EMPTY) {
            throw new UnsupportedOperationException("The shared empty list cannot grow");
        }
        return super.add(value);
    }
}
