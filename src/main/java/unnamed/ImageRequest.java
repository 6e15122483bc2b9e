package unnamed;

/** A picture asked for over a channel; result takes the bytes or the failure, once it comes. */
public final class ImageRequest {
    public MethodResult result;

    public ImageRequest(MethodResult result) {
        this.result = result;
    }
}
