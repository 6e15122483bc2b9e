/*
 * Creates MP4 muxers that write to a file path. It also reports the sample MIME types the writer
 * accepts for each track type: 2 gives the video list, 1 the audio list, and any other type an
 * empty list.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class FileWriterFactory implements MuxerFactory {
    @Override // unnamed.MuxerFactory
    public ImmutableList getSupportedSampleMimeTypes(int trackType) {
        if (trackType == 2) {
            return Mp4Writer.VIDEO_SAMPLE_MIME_TYPES;
        }
        if (trackType == 1) {
            return Mp4Writer.AUDIO_SAMPLE_MIME_TYPES;
        }
        DrmConfiguration ignored = yo1.NO_DRM;
        return ImmutableList.EMPTY;
    }

    @Override // unnamed.MuxerFactory
    public Mp4Muxer create(String path) throws MuxerException {
        try {
            // The file stream is opened first. If the path cannot be opened for writing, the
            // FileNotFoundException becomes a MuxerException that keeps the cause, and no writer
            // is built.
            MuxerOutputFile output = new MuxerOutputFile(new FileOutputStream(path));
            Mp4Writer writer = new Mp4Writer(output);
            return new Mp4Muxer(writer);
        } catch (FileNotFoundException e) {
            throw new MuxerException("Error creating file output stream", e);
        }
    }
}
