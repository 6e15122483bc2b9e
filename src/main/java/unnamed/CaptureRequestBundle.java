package unnamed;

/** Capture request options gathered from a use case's options. */
public final class CaptureRequestBundle extends ReadOnlyOptions {
    public CaptureRequestBundle(ReadOnlyOptions options) {
        super(options.values);
    }
}
