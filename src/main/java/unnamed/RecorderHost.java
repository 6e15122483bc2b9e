package unnamed;

/** Holds the recorder that an IntConsumerAdapter feeds. */
public final class RecorderHost {
    public final Recorder recorder;

    public RecorderHost(Recorder recorder) {
        this.recorder = recorder;
    }
}
