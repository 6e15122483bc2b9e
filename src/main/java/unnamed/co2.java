package unnamed;

/** Where a PlayerMessage is delivered on the player's thread. */
public interface co2 {
    void handleMessage(int type, Object payload);
}
