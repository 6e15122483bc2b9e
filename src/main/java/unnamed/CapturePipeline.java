package unnamed;

/** A camera session's capture pipeline: the processor its frames go through. */
public final class CapturePipeline {
    public final ImageProcessor processor;

    public CapturePipeline(ImageProcessor processor) {
        this.processor = processor;
    }
}
