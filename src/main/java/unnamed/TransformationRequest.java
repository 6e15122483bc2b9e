package unnamed;

/** What an export produces: b the audio and c the video MIME type, s the HDR mode. */
public final class TransformationRequest {
    public final String b;
    public final String c;
    public final int s;

    public TransformationRequest(String b, String c, int s) {
        this.b = b;
        this.c = c;
        this.s = s;
    }

    public TransformationRequestBuilder a() {
        TransformationRequestBuilder builder = new TransformationRequestBuilder(0);
        builder.audio = b;
        builder.video = c;
        builder.s = s;
        return builder;
    }
}
