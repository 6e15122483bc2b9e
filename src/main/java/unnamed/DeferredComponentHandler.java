package unnamed;

/**
 * Answers the engine's deferred component calls. This app ships as one piece, so no component can
 * be installed or removed.
 */
public final class DeferredComponentHandler implements MethodCallHandler {
    public final MediaHelper owner;

    public DeferredComponentHandler(MediaHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onMethodCall(ArgumentBundle call, MethodResult result) {
        result.notImplemented();
    }
}
