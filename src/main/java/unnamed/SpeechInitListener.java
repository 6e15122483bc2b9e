package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;

/** Speaks what was queued while the car's speech engine started, or drops it if it failed. */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final Context context;

    public SpeechInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInit(int status) {
        ArrayList queued = new ArrayList(CarTtsHelper.queue);
        CarTtsHelper.queue.clear();
        TextToSpeech tts = CarTtsHelper.tts;
        if (status != TextToSpeech.SUCCESS || tts == null) {
            // A later "speak" makes a new engine.
            AppLog.log(5, "CarVoice", "no speech engine (" + status + "), " + queued.size() + " dropped", null);
            CarTtsHelper.tts = null;
            return;
        }
        CarTtsHelper.ready = true;
        // Each utterance counted by speak gives its share of the audio focus back when it ends.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                MainThread.runOnMainThread(() -> CarTtsHelper.releaseFocus(context));
            }

            @Override
            public void onError(String utteranceId) {
                MainThread.runOnMainThread(() -> CarTtsHelper.releaseFocus(context));
            }
        });
        for (Object item : queued) {
            ValuePair utterance = (ValuePair) item;
            CarTtsHelper.speak(context, tts, (String) utterance.first, (String) utterance.second);
        }
    }
}
