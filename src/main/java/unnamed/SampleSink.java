package unnamed;

import java.nio.ByteBuffer;

/** Takes a media file's tracks, samples and metadata entries; close ends the file. */
public interface SampleSink {
    int addTrack(Slot slot);

    void writeSample(int trackIndex, ByteBuffer buffer, SampleInfo info);

    void addEntry(EventListener entry);

    void close();
}
