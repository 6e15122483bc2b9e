package unnamed;

/** Where a PlayerMessage is delivered on the player's thread. */
public interface PlayerMessageTarget {
    void handleMessage(int type, Object payload);
}
