package unnamed;

/** What the camera reported for one captured frame. */
public final class CaptureResultInfo {
    public final ResultMetadata metadata;

    public CaptureResultInfo(ResultMetadata metadata) {
        this.metadata = metadata;
    }
}
