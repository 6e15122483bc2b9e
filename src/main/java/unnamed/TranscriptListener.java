/*
 * Every way a recognition can end leads into finish, which hands the session, audio, channel
 * result, collected transcript and this listener's holder to
 * SpeechRecognitionUtils.handleRecognitionResult. The ways are final results, the recogniser's
 * error, or run as a timeout. Only onResults and onError among the recogniser callbacks act;
 * start, level, buffer, partial-result and event callbacks are ignored, so partial text never
 * reaches the transcript.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

/**
 * Hears one transcription of an audio file through: the recogniser's results or its error, or
 * this as the timeout run when it stays silent, answer the channel once with what was heard.
 */
public final class TranscriptListener implements RecognitionListener, Runnable {
    public final RecognizerSession session;
    public final ValueHolder heard = new ValueHolder();
    public final ParcelFileDescriptor audio;
    public final ChannelResult result;
    public final StringBuilder transcript = new StringBuilder();
    public final Context context;
    public final String recognizer;
    public final String language;

    public TranscriptListener(RecognizerSession session, ParcelFileDescriptor audio, ChannelResult result, Context context,
            String recognizer, String language) {
        this.session = session;
        this.audio = audio;
        this.result = result;
        this.context = context;
        this.recognizer = recognizer;
        this.language = language;
        // The holder starts out carrying this listener, so handleRecognitionResult receives it
        // through heard rather than as a separate argument.
        this.heard.value = this;
    }

    /**
     * A null error means results arrived; any non-null value is an error code passed through as
     * is.
     */
    void finish(Integer error) {
        SpeechRecognitionUtils.handleRecognitionResult(session, heard, audio, result, transcript, context, recognizer, language, error);
    }

    @Override
    public void run() {
        // A timeout is reported with the recogniser's own speech-timeout code, so it is handled
        // like that error.
        finish(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
    }

    @Override
    public void onResults(Bundle results) {
        // The first result is appended before finish, so the transcript already holds the heard
        // text when the answer is made.
        SpeechRecognitionUtils.appendFirstResult(transcript, results);
        finish(null);
    }

    @Override
    public void onError(int error) {
        finish(error);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
