package unnamed;

/** Writes an export's samples to the file at outputPath through muxers of muxerFactory, telling listener. */
public final class MuxerWrapper {
    public final String outputPath;
    public final MuxerFactory muxerFactory;
    public final ExportListenerRelay listener;
    public final int d;
    public final Object e;

    public MuxerWrapper(String outputPath, MuxerFactory muxerFactory, ExportListenerRelay listener, int d, Object e) {
        this.outputPath = outputPath;
        this.muxerFactory = muxerFactory;
        this.listener = listener;
        this.d = d;
        this.e = e;
    }
}
