package unnamed;

import android.speech.SpeechRecognizer;

/** A speech recogniser opened for one job; the first to finish the job closes it. */
public final class RecognizerSession {
    public final Object recognizer;
    public final String label;
    public boolean done;

    public RecognizerSession(SpeechRecognizer recognizer, String label) {
        this.recognizer = recognizer;
        this.label = label;
    }

    /** Marks the job done for [why] and frees the recogniser; false if it was done already. */
    public boolean markDone(String why) {
        if (done) return false;
        done = true;
        AppLog.log(4, "Speech", label + ": " + why, null);
        try {
            ((SpeechRecognizer) recognizer).destroy();
        } catch (Exception e) {
            AppLog.log(5, "Speech", label + ": destroy threw", e);
        }
        return true;
    }
}
