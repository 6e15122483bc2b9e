package unnamed;

/** The sound's owner asks to hold the live calls (2) or take them off hold (0). */
public final class HoldModeEvent implements Event {
    public final int mode;

    public HoldModeEvent(int mode) {
        this.mode = mode;
    }
}
