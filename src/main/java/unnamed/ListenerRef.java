package unnamed;

/** The state listener of one install, filled in once made, so the install's listeners can drop it. */
public final class ListenerRef {
    public InstallStateListener listener;
}
