/*
 * Enumerates three hold states, NONE, HELD and MIC_WAITS, with a cached entry list.
 */
package unnamed;

public enum AudioHoldState {
    NONE,
    HELD,
    MIC_WAITS,
    ;

    private static final EnumValues ENTRIES = new EnumValueList(values());
}
