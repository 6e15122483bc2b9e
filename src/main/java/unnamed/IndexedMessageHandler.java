package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.video.PendingRecording;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Answers one PendingRecording call, chosen by index: 0 turns audio on, 1 makes the recording
 * persistent, 2 starts it and tells the listener instance its events on the main thread.
 */
public final class IndexedMessageHandler implements MessageChannel.Handler {
    public final PendingRecordingHandler api;
    public final int index;

    public IndexedMessageHandler(PendingRecordingHandler api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, Consumer<Object> reply) {
        List args = (List) message;
        ApiRegistrar registrar = api.registrar;
        List answer;
        try {
            PendingRecording pending = (PendingRecording) registrar.instanceAt(args, 0);
            Object result;
            switch (index) {
                case 0:
                    result = registrar.identify(pending.withAudioEnabled((Boolean) args.get(1)));
                    break;
                case 1:
                    result = registrar.identify(pending.asPersistentRecording());
                    break;
                default:
                    result = registrar.identify(pending.start(new Handler(Looper.getMainLooper())::post,
                            (Consumer<Object>) registrar.instanceAt(args, 1)));
                    break;
            }
            answer = Collections.singletonList(result);
        } catch (RuntimeException e) {
            answer = ApiRegistrar.wrapError(e);
        }
        reply.accept(answer);
    }
}
