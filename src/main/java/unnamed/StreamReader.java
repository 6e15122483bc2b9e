/*
 * Abstract base holding the state for reading one stream in pages and packets. Subclasses supply
 * readHeader and readPayload, while reset and setPosition manage the shared counters.
 */
package unnamed;

public abstract class StreamReader {
    public ExtractorSink sampleQueue;

    public long position;
    public boolean started;
    public int state;
    public long timeUs;
    public MediaOutput output;
    public OggPageReader pageHeader;
    public boolean seenFirst;
    public int pageCount;
    public long packetStart;
    public long totalBytes;
    public SetupState scratch = new SetupState(21, false);
    public final Packet buffer = new Packet(1);

    /**
     * true starts over at state 0 with fresh setup data and totalBytes set to zero; false moves to
     * state 1 and keeps both. Either way, packetStart becomes -1 and position becomes 0.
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

    public abstract long readHeader(ByteScratch input);
    public abstract boolean readPayload(ByteScratch input, long position, SetupState output) throws ContainerParseException;
}
