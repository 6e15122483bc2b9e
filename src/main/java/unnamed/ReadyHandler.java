package unnamed;

/** Told whether the button can be used now. */
public interface ReadyHandler {
    void onReady(boolean ready);
}
