package unnamed;

/**
 * A slot of a {@link Table} bound to a particular index.
 */
public abstract class BoundSlot {
    public BoundSlot(final int index, final Table table, final int slotIndex) {
        this.index = index;
        this.table = table;
        this.slotIndex = slotIndex;
        // The Slot is read once here; later changes to table.slots are not seen.
        this.slot = table.slots[slotIndex];
    }

    public final int index;
    public final Table table;
    public final int slotIndex;
    public final Slot slot;

    public abstract boolean accepts(final BoundSlot other);

    public abstract int size();
}
