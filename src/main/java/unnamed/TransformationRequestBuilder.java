/*
 * Collects audio and video MIME types and an HDR mode, and build makes a TransformationRequest
 * from them; kind is stored but build does not use it.
 */
package unnamed;

/** Builds a TransformationRequest. */
public final class TransformationRequestBuilder {
    public final int kind;
    public String audio;
    public String video;
    public int hdrMode;

    public TransformationRequestBuilder(int kind) {
        this.kind = kind;
    }

    public void setAudioMimeType(String mime) {
        audio = mime;
    }

    public void setVideoMimeType(String mime) {
        video = mime;
    }

    public TransformationRequest build() {
        return new TransformationRequest(audio, video, hdrMode);
    }
}
