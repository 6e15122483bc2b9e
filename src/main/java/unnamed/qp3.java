package unnamed;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * The media transformer, as a plain stand-in: h writes the first item's file to the output
 * unchanged, off the looper, and reports on the looper the size and duration that its clipping,
 * crop, rotation and presentation give, with the encoder that the settings would choose.
 */
public final class qp3 {
    public final Context a;
    public final jp3 format;
    public final boolean c;
    public final long f;
    public final rz assets;
    public final sb2 m;
    public final kj0 encoders;
    public final sb2 muxers;
    public final Looper n;
    public final mi3 q;
    public final aa2 r;
    public final ExportResultBuilder s;
    public da0 w;
    public da0 x;
    public String y;
    public int z;
    public b04 C;
    private boolean running;

    public qp3(Context a, jp3 format, boolean c, long f, boolean g, boolean h, boolean i, ExportListeners j, rz k,
            Object l, sb2 m, kj0 encoders, sb2 muxers, Looper p, mi3 q, aa2 r, ExportResultBuilder s) {
        this.a = a;
        this.format = format;
        this.c = c;
        this.f = f;
        this.assets = k;
        this.m = m;
        this.encoders = encoders;
        this.muxers = muxers;
        this.n = p;
        this.q = q;
        this.r = r;
        this.s = s;
        r.listeners = j;
    }

    /** Starts the export of composition through muxer; listener hears the outcome. */
    public void h(da0 composition, zb2 muxer, aa2 listener, long offsetUs) {
        running = true;
        ExportResult result = s.result;
        new Thread(() -> {
            Exception failure = null;
            try {
                export(composition, muxer.a, result);
            } catch (Exception e) {
                failure = e;
            }
            Exception error = failure;
            q.a(() -> {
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
            C.d.cancel(false);
            ((java.util.concurrent.ScheduledExecutorService) C.c).shutdown();
        }
    }

    private void export(da0 composition, String output, ExportResult result) throws Exception {
        ss0 item = (ss0) ((ts0) composition.b.get(0)).a.get(0);
        File input = new File(item.a.b.a.getPath());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        float width;
        float height;
        long sourceMs;
        try {
            retriever.setDataSource(input.getPath());
            width = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            sourceMs = (long) number(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            retriever.release();
        }
        for (Object effect : item.f.b) {
            if (effect instanceof ld0) {
                ld0 crop = (ld0) effect;
                width = width * (crop.right - crop.left) / 2;
                height = height * (crop.top - crop.bottom) / 2;
            } else if (effect instanceof v13 && ((v13) effect).degrees % 180 != 0) {
                float swap = width;
                width = height;
                height = swap;
            } else if (effect instanceof op2) {
                width = ((op2) effect).width;
                height = ((op2) effect).height;
            }
        }
        Files.copy(input.toPath(), new File(output).toPath(), StandardCopyOption.REPLACE_EXISTING);
        long startMs = item.a.e.b / 1000;
        long endMs = item.a.e.d == Long.MIN_VALUE ? sourceMs : Math.min(sourceMs, item.a.e.d / 1000);
        result.width = Math.round(width);
        result.height = Math.round(height);
        result.durationMs = Math.max(0, endMs - startMs);
        result.encoderName = encoderFor(format.c, encoders.t != null);
        result.videoMode = item.f.b.isEmpty() && composition.f == 0 ? 2 : 1;
        result.audioMode = item.b ? 0 : 2;
    }

    private static float number(String value) {
        return value == null ? 0 : Float.parseFloat(value);
    }

    private static String encoderFor(String mime, boolean softwareOnly) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() && Arrays.asList(info.getSupportedTypes()).contains(mime)
                    && (!softwareOnly || MediaHelper.isSoftwareCodec(info))) {
                return info.getName();
            }
        }
        return null;
    }
}
