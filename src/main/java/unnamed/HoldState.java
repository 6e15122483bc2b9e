package unnamed;

/**
 * Two flags that are held until withdrawn. As the lock-screen state (MainActivity.lockScreenFlags)
 * they are requested (the engine asked to show over the lock screen) and calling (a call rings or
 * runs); as a call's hold state they are held and remoteHold (the hold came from the other side).
 */
public final class HoldState {
    public boolean requested;
    public boolean calling;
    public boolean held;
    public boolean remoteHold;
}
