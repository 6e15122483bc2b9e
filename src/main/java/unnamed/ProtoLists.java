/*
 * Exposes the shared empty ProtoArrayList as a ProtoList. Adding to it throws.
 */
package unnamed;

public final class ProtoLists {
    public static final ProtoList EMPTY = ProtoArrayList.EMPTY;
}
