/*
 * Holds EMPTY_INT_LIST, one shared ProtoIntList set to ProtoArrayList.EMPTY.
 */
package unnamed;

public final class ly6 {
    public static final ProtoIntList EMPTY_INT_LIST = ProtoArrayList.EMPTY;
}
