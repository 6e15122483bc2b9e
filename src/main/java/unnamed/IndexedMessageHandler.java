package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.video.PendingRecording;

import java.util.List;
import java.util.function.Consumer;

/**
 * Answers one PendingRecording call, chosen by index: 0 turns audio on, 1 makes the recording
 * persistent, 2 starts it and tells the listener instance its events on the main thread.
 */
public final class IndexedMessageHandler extends ApiCallHandler {
    public IndexedMessageHandler(PendingRecordingHandler api, int index) {
        super(api, index);
    }

    @Override
    protected Object answer(List args) {
        PendingRecording pending = (PendingRecording) registrar.instanceAt(args, 0);
        switch (index) {
            case 0:
                return registrar.identify(pending.withAudioEnabled((Boolean) args.get(1)));
            case 1:
                return registrar.identify(pending.asPersistentRecording());
            default:
                return registrar.identify(pending.start(new Handler(Looper.getMainLooper())::post,
                        (Consumer<Object>) registrar.instanceAt(args, 1)));
        }
    }
}
