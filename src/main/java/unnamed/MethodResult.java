package unnamed;

/** Receives the outcome of one method call: exactly one of the three is called. */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
