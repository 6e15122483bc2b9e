package unnamed;

import java.util.concurrent.Executor;

/** A processing node: on its executor a, hands captured images and postview images on. */
public final class ProcessingNode {
    public final Executor a;
    public final mb0 images;
    public final mb0 postviews;

    public ProcessingNode(Executor executor, mb0 images, mb0 postviews) {
        this.a = executor;
        this.images = images;
        this.postviews = postviews;
    }
}
