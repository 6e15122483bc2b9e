package unnamed;

/** Answers the method calls that the engine's Dart side makes on one channel. */
public interface MethodCallHandler {
    void onMethodCall(ArgumentBundle call, MethodResult result);
}
