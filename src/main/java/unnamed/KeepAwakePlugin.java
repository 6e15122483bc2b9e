package unnamed;

/** The keep-awake plugin: its state, which the channel's handlers read and change. */
public final class KeepAwakePlugin implements KeepAwakeApi {
    public final KeepAwake keepAwake = new KeepAwake();
}
