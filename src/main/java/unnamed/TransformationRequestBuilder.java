package unnamed;

/** Builds a TransformationRequest. */
public final class TransformationRequestBuilder {
    public final int kind;
    public String audio;
    public String video;
    public int s;

    public TransformationRequestBuilder(int kind) {
        this.kind = kind;
    }

    public void i(String mime) {
        audio = mime;
    }

    public void j(String mime) {
        video = mime;
    }

    public TransformationRequest b() {
        return new TransformationRequest(audio, video, s);
    }
}
