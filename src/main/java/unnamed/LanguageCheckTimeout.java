package unnamed;

/** Ends a language check that the recogniser did not answer in time, with no languages. */
public final class LanguageCheckTimeout implements Runnable {
    public final RecognizerSession session;
    public final ValueHolder deadline;
    public final LanguageCheckStep step;

    public LanguageCheckTimeout(RecognizerSession session, ValueHolder deadline, LanguageCheckStep step) {
        this.session = session;
        this.deadline = deadline;
        this.step = step;
    }

    @Override
    public void run() {
        SpeechRecognitionUtils.finishWithResult(session, deadline, step, null, true, "timeout");
    }
}
