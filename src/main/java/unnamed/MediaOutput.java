package unnamed;

import android.media.MediaFormat;

/** Where encoded tracks are written: a muxer's tracks and its file-level metadata. */
public interface MediaOutput {
    /** Adds a track and answers its index. */
    int addTrack(MediaFormat format) throws MediaOutputException;

    void addMetadata(MetadataEntry entry) throws MediaOutputException;
}
