package unnamed;

/** An image in a processing node, with the capture request that it belongs to. */
public final class ProcessingInput {
    public final ProcessingRequest a;
    public final ImageProxy b;

    public ProcessingInput(ProcessingRequest request, ImageProxy image) {
        this.a = request;
        this.b = image;
    }
}
