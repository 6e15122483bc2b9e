package unnamed;

/** Takes the error codes of failed calls. */
public interface ErrorSink {
    void record(RpcErrorCode code);
}
