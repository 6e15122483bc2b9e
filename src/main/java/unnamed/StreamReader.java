package unnamed;

public abstract class StreamReader {
    public ExtractorSink sampleQueue;

    public long position;
    public boolean started;
    public int state;
    public long timeUs;
    public MediaOutput output;
    public PageHeaderReader pageHeader;
    public boolean seenFirst;
    public int pageCount;
    public long packetStart;
    public long totalBytes;
    public SetupState scratch = new SetupState(21, false);
    public final PacketBuffer buffer = new PacketBuffer(1);

    /**
     * true starts over at state 0 with fresh scratch and a zero byte total. false keeps both and
     * resumes at state 1. Both clear packetStart to -1 and position to 0.
     */
    public void reset(boolean headerReset) {
        if (headerReset) {
            scratch = new SetupState(21, false);
            state = 0;
            totalBytes = 0L;
        } else {
            state = 1;
        }
        packetStart = -1L;
        position = 0L;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public abstract long readHeader(ByteInput input);
    public abstract boolean readPayload(ByteInput input, long position, SetupState output) throws MediaParseException;
}
