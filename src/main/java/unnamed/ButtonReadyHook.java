package unnamed;

/** Where a button's readiness goes: handler, when one is set. */
public final class ButtonReadyHook {
    public ReadyHandler handler;
}
