package unnamed;

/** A group of tracks of the same content, one slot (format) each. */
public final class Table {
    public final Slot[] slots;

    public Table(Slot... slots) {
        this.slots = slots;
    }
}
