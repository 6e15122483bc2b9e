package unnamed;

/** Makes the output that frames of a size are drawn into. */
public interface OutputTargetFactory {
    OutputTarget createOutput(int width, int height) throws FrameProcessingException;

    /** Sets the output up again, e.g. after the time stamp moved. */
    void refresh() throws FrameProcessingException;
}
