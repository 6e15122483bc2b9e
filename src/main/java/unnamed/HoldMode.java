package unnamed;

/** What the call state asks of the live calls' hold: nothing, hold, or take off hold. */
public enum HoldMode {
    NONE,
    HOLD,
    RESUME
}
