package unnamed;

/** Takes still pictures through the pipeline that pipelineHolder keeps. */
public final class CaptureController {
    public final PipelineHolder pipelineHolder;

    public CaptureController(PipelineHolder pipelineHolder) {
        this.pipelineHolder = pipelineHolder;
    }
}
