package unnamed;

import net.ralvelor.weft.AlarmHold;

/** Ends the alarm hold, when one is running. */
public final class HoldReleaser {
    private HoldReleaser() {
    }

    public static void release() {
        AlarmHold hold = AlarmHold.current;
        if (hold != null) {
            hold.stopSelf();
        }
    }
}
