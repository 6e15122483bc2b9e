package unnamed;

import java.util.concurrent.Executor;

/** A processing node: on its executor a, hands captured images and postview images on. */
public final class ProcessingNode {
    public final Executor a;
    public final ValueConsumer images;
    public final ValueConsumer postviews;

    public ProcessingNode(Executor executor, ValueConsumer images, ValueConsumer postviews) {
        this.a = executor;
        this.images = images;
        this.postviews = postviews;
    }
}
