/*
 * Each export gets its own listener bound to its channel result; MediaHelper's pendingResult marks
 * which export is current.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;

/**
 * Answers an export request when its export ends: a map of the output's size, rotation, duration, encoder
 * and whether it was transcoded (video mode 2 is passed through), or the error. Only the export
 * still awaited clears the busy state.
 */
public final class ExportReplyListener implements ExportListener {
    public final ReplyHandler result;
    public final String output;
    public final String input;
    public final boolean optimise;
    public final boolean software;

    public ExportReplyListener(ReplyHandler result, String output, String input, boolean optimise, boolean software) {
        this.result = result;
        this.output = output;
        this.input = input;
        this.optimise = optimise;
        this.software = software;
    }

    /**
     * Compares by identity: when a newer request has replaced pendingResult, this listener leaves
     * the busy state alone and reports false.
     */
    private boolean finish() {
        if (MediaHelper.pendingResult != result) {
            return false;
        }
        // The shared state is cleared before the answer goes out, so a new export can start as
        // soon as Dart hears back.
        MediaHelper.activeTransformer = null;
        MediaHelper.pendingResult = null;
        return true;
    }

    @Override
    public void onCompleted(Composition composition, ExportResult export) {
        // A listener whose export is no longer awaited returns without answering its result at
        // all.
        if (!finish()) {
            return;
        }
        AppLog.log(Log.INFO, "VideoEdit", "Exported " + export.width + "x" + export.height + ", " + export.durationMs
                + " ms, video " + export.videoMode + " " + export.encoderName + ", audio " + export.audioMode
                + ", trim optimisation " + export.trimInfo, null);
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("width", export.width);
        answer.put("height", export.height);
        answer.put("rotation", export.rotation);
        answer.put("durationMs", export.durationMs);
        answer.put("encoder", export.encoderName);
        // Mode 2 means the video was passed through, so it gives false and every other mode gives
        // true.
        answer.put("transcoded", export.videoMode != 2);
        result.success(answer);
    }

    @Override
    public void onError(Composition composition, ExportResult export, Exception error) {
        if (finish()) {
            AppLog.log(Log.ERROR, "VideoEdit", "Export of " + input + " failed", error);
            // A null message becomes the string "null" instead of a missing value.
            result.error("export", String.valueOf(error.getMessage()), null);
        }
    }
}
