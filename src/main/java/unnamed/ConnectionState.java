package unnamed;

/** Where a connection stands with the telecom system. */
public enum ConnectionState {
    /** Not in the system: its sound is WebRTC's own. */
    NONE,
    /** Being added to the system. */
    ADDING,
    /** In the system. */
    READY,
    /** The system let it go while its call goes on, until the call's end event. */
    GONE
}
