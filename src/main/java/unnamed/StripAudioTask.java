/*
 * Copies each track whose MIME type is known and not audio into a new MPEG-4 file, sample by
 * sample and without decoding, and carries the video rotation over. invoke turns any IOException
 * into an IllegalStateException after deleting the output. The extractor and muxer are released on
 * every path.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** Writes the video at input to output without its sound tracks. */
public final class StripAudioTask implements ThrowingSupplier {
    public final int kind;
    public final String input;
    public final String output;

    public StripAudioTask(int kind, String input, String output) {
        this.kind = kind;
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object invoke() {
        try {
            strip();
        } catch (IOException e) {
            // A half-written output is of no use to anyone.
            new File(this.output).delete();
            throw new IllegalStateException("The sound could not be taken out: " + e.getMessage(), e);
        }
        return null;
    }

    private void strip() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this.input);
            muxer = new MediaMuxer(this.output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each input track to its muxer track, or -1 for a skipped one.
            int[] outputTrack = new int[trackCount];
            // Starts at 1 MiB and grows to the largest maximum input size a kept track declares.
            int bufferSize = 1 << 20;
            boolean anyTrack = false;
            for (int track = 0; track < trackCount; track++) {
                MediaFormat format = extractor.getTrackFormat(track);
                String mime = format.getString(MediaFormat.KEY_MIME);
                outputTrack[track] = -1;
                // A track with no MIME type is skipped as well as the sound tracks.
                if (mime == null || mime.startsWith("audio/")) {
                    continue;
                }
                // Only selected tracks are read later, so each sample read below has a muxer
                // track.
                extractor.selectTrack(track);
                outputTrack[track] = muxer.addTrack(format);
                anyTrack = true;
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (!anyTrack) {
                // A file of sound alone is refused rather than written as an empty output.
                throw new IOException("no track besides sound in " + this.input);
            }
            // The muxer does not take the rotation over from the tracks by itself.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(this.input);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }
            // MediaMuxer takes tracks and the orientation hint only before start.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                // A negative size means every selected track has been read.
                if (size < 0) {
                    break;
                }
                int track = extractor.getSampleTrackIndex();
                // The sample fills the buffer from offset 0, and only the key-frame flag is passed
                // on.
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                muxer.writeSampleData(outputTrack[track], buffer, info);
                extractor.advance();
            }
            // stop finishes the file before release in the finally block.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
