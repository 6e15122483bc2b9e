package unnamed;

/** What an export produces: the audio and video MIME types and the HDR mode. */
public final class TransformationRequest {
    public final String audioMimeType;
    public final String videoMimeType;
    public final int hdrMode;

    public TransformationRequest(String audioMimeType, String videoMimeType, int hdrMode) {
        this.audioMimeType = audioMimeType;
        this.videoMimeType = videoMimeType;
        this.hdrMode = hdrMode;
    }

    public TransformationRequestBuilder buildUpon() {
        TransformationRequestBuilder builder = new TransformationRequestBuilder(0);
        builder.audio = audioMimeType;
        builder.video = videoMimeType;
        builder.hdrMode = hdrMode;
        return builder;
    }
}
