package unnamed;

/** An image in a processing node, with the capture request that it belongs to. */
public final class ProcessingInput {
    public final ProcessingRequest request;
    public final ImageProxy image;

    public ProcessingInput(ProcessingRequest request, ImageProxy image) {
        this.request = request;
        this.image = image;
    }
}
