package unnamed;

import java.util.concurrent.Executor;

/** A processing node: on its executor, hands captured images and postview images on. */
public final class ProcessingNode {
    public final Executor executor;
    public final ValueConsumer images;
    public final ValueConsumer postviews;

    public ProcessingNode(Executor executor, ValueConsumer images, ValueConsumer postviews) {
        this.executor = executor;
        this.images = images;
        this.postviews = postviews;
    }
}
