// Stand-in for the media transformer (an outside library the shrinker renamed into unnamed): it writes the clip's samples as they are.
package unnamed;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Looper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * h copies, off the looper, the samples of the first item's file from its clip's start (the key
 * frame before it) to its end into the output, taking the tracks that the muxer factory takes
 * (no audio when the item drops it), with the rotation effects added to the source's rotation as
 * the orientation hint; then it reports on the looper the size, rotation and duration written.
 * Effects that need a renderer (crop, size, frame rate, HDR tone mapping) are not applied: the
 * frames pass through, and the result says so.
 */
public final class MediaTransformer {
    public final Context a;
    public final boolean c;
    public final long f;
    public final MuxerFactory m;
    public final Looper n;
    public final LooperHandler q;
    public final ExportListenerRelay r;
    public final ExportResultBuilder s;
    public Composition w;
    public Composition x;
    public String y;
    public int z;
    public ExportWatchdog C;
    private boolean running;

    /**
     * Most arguments are ignored, among them the transformation request and the encoder factory
     * builder, since this stub never encodes; only the context, flags, looper handler, relay and
     * result builder are kept.
     */
    public MediaTransformer(Context context, TransformationRequest format, boolean optimise, long maxDurationMs,
            boolean g, boolean h, boolean i, ExportListeners listeners, AssetLoaderFactory k, Object l,
            MuxerFactory m, EncoderFactoryBuilder encoders, MuxerFactory muxers, Looper looper, LooperHandler q,
            ExportListenerRelay r, ExportResultBuilder resultBuilder) {
        this.a = context;
        this.c = optimise;
        this.f = maxDurationMs;
        this.m = m;
        this.n = looper;
        this.q = q;
        this.r = r;
        this.s = resultBuilder;
        r.listeners = listeners;
    }

    /** Starts the export of composition through muxer; listener hears the outcome. */
    public void h(Composition composition, MuxerWrapper muxer, ExportListenerRelay listener, long offsetUs) {
        running = true;
        ExportResult result = s.result;
        new Thread(() -> {
            Exception failure = null;
            try {
                export(composition, muxer, result);
            } catch (Exception e) {
                failure = e;
            }
            Exception error = failure;
            q.post(() -> {
                if (!running) {
                    return;
                }
                running = false;
                stopMonitor();
                for (ExportListener each : listener.listeners) {
                    if (error == null) {
                        each.onCompleted(composition, result);
                    } else {
                        each.onError(composition, result, error);
                    }
                }
            });
        }).start();
    }

    /** Ends the running export with error. */
    public void i(Exception error) {
        if (!running) {
            return;
        }
        running = false;
        stopMonitor();
        for (ExportListener each : r.listeners) {
            each.onError(w, s.result, error);
        }
    }

    private void stopMonitor() {
        if (C != null) {
            C.scheduledTask.cancel(false);
            ((java.util.concurrent.ScheduledExecutorService) C.executor).shutdown();
        }
    }

    private void export(Composition composition, MuxerWrapper muxer, ExportResult result) throws IOException {
        EditedMediaItem item = (EditedMediaItem) ((EditedMediaItemSequence) composition.sequences.get(0)).editedMediaItems.get(0);
        String input = item.mediaItem.localConfiguration.uri.getPath();
        long startUs = item.mediaItem.clippingConfiguration.startPositionUs;
        long endUs = item.mediaItem.clippingConfiguration.endPositionUs == Long.MIN_VALUE ? Long.MAX_VALUE
                : item.mediaItem.clippingConfiguration.endPositionUs;
        int turnedBack = 0;
        for (Object effect : item.effects.videoEffects) {
            if (effect instanceof RotationEffect) {
                // The effect turns anticlockwise, the hint clockwise.
                turnedBack += Math.round(((RotationEffect) effect).degrees);
            }
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer writer = null;
        try {
            extractor.setDataSource(input);
            writer = new MediaMuxer(muxer.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            List<int[]> tracks = new ArrayList<>();
            long baseUs = Long.MAX_VALUE;
            long lastUs = 0;
            int bufferSize = 0;
            int rotation = 0;
            for (int track = 0; track < extractor.getTrackCount(); track++) {
                MediaFormat format = extractor.getTrackFormat(track);
                String mime = format.getString(MediaFormat.KEY_MIME);
                int type = mime == null ? 0 : mime.startsWith("video/") ? 2 : mime.startsWith("audio/") ? 1 : 0;
                // A track whose MIME type the muxer factory does not list is dropped here, whereas
                // Media3's transformer would transcode it to a type the muxer takes.
                if (type == 0 || (type == 1 && item.removeAudio) || !muxer.muxerFactory.getSupportedSampleMimeTypes(type).contains(mime)) {
                    continue;
                }
                if (type == 2) {
                    int source = format.containsKey(MediaFormat.KEY_ROTATION) ? format.getInteger(MediaFormat.KEY_ROTATION) : 0;
                    rotation = ((source - turnedBack) % 360 + 360) % 360;
                    boolean across = rotation % 180 != 0;
                    result.width = format.getInteger(across ? MediaFormat.KEY_HEIGHT : MediaFormat.KEY_WIDTH);
                    result.height = format.getInteger(across ? MediaFormat.KEY_WIDTH : MediaFormat.KEY_HEIGHT);
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    lastUs = Math.max(lastUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                // Every track starts at the same moment: the earliest sample that is written.
                extractor.selectTrack(track);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                if (extractor.getSampleTime() >= 0) {
                    baseUs = Math.min(baseUs, extractor.getSampleTime());
                }
                extractor.unselectTrack(track);
                tracks.add(new int[] {track, writer.addTrack(format)});
            }
            if (tracks.isEmpty()) {
                throw new IOException("No track the muxer takes in " + input);
            }
            baseUs = Math.min(baseUs, startUs);
            writer.setOrientationHint(rotation);
            writer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize > 0 ? bufferSize : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int[] track : tracks) {
                extractor.selectTrack(track[0]);
                extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() < endUs) {
                    long timeUs = extractor.getSampleTime();
                    info.set(0, size, timeUs - baseUs, extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    writer.writeSampleData(track[1], buffer, info);
                    lastUs = Math.max(lastUs, timeUs);
                    extractor.advance();
                    buffer.clear();
                }
                buffer.clear();
                extractor.unselectTrack(track[0]);
            }
            writer.stop();
            result.rotation = rotation;
            result.durationMs = (Math.min(endUs, lastUs) - baseUs) / 1000;
            result.videoMode = 2;
            result.audioMode = item.removeAudio ? 0 : 2;
        } finally {
            extractor.release();
            if (writer != null) {
                writer.release();
            }
        }
    }
}
