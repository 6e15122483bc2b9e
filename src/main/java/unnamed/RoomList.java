package unnamed;

import java.util.Collections;
import java.util.List;

/** The rooms read, and how many there are in all (the list may hold only the first of them). */
public final class RoomList {
    /** What unreadable input gives: no rooms. */
    public static final RoomList EMPTY = new RoomList(0, Collections.emptyList());

    public final int total;
    public final List rooms;

    public RoomList(int total, List rooms) {
        this.total = total;
        this.rooms = rooms;
    }
}
