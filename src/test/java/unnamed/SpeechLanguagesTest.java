/*
 * Tests the speech replies. LanguageSupportCallback turns a RecognitionSupport result into one map
 * per service, listing each supported language with its display name and its installed and pending
 * flags. It answers the channel result once, even when an error follows. DownloadStatusListener
 * answers only the first final outcome of a model download and ignores later calls.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.speech.RecognitionSupport;
import android.speech.SpeechRecognizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechLanguagesTest {
    /**
     * Collects every success value and every error code in arrival order, so a second answer would
     * show up as an extra entry.
     */
    final List<Object> replies = new ArrayList<>();
    final ChannelResult result = new ChannelResult() {
        public void success(Object r) { replies.add(r); }
        public void error(String code, String message, Object details) { replies.add(code); }
        public void notImplemented() { }
    };

    @Test
    public void reportsLanguagesWithWhetherEachIsInstalledOrPending() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList services = new ArrayList(List.of("a.b/.Rec"));
        LanguageCheckStep step = new LanguageCheckStep(0, result, null, new BoolHolder(), context, "x", services, new ArrayList());
        ValueHolder deadline = new ValueHolder();
        // The deadline holder refers to a timeout built from the holder itself and the step; both
        // callbacks below share the holder.
        deadline.value = new LanguageCheckTimeout(null, deadline, step);
        RecognizerSession session = new RecognizerSession(SpeechRecognizer.createSpeechRecognizer(context), "test");
        new LanguageSupportCallback("a.b/.Rec", context, session, deadline, step).onSupportResult(
                new RecognitionSupport.Builder().setSupportedOnDeviceLanguages(List.of("de-DE", "en-US", "fr-FR"))
                        .setInstalledOnDeviceLanguages(List.of("en-US")).setPendingOnDeviceLanguages(List.of("fr-FR")).build());
        // An error arriving after the support result must add no reply, which the size check of
        // one confirms.
        new LanguageSupportCallback("a.b/.Rec", context, session, deadline, step).onError(3);
        // The single reply is a list of service maps, and the first map belongs to the one service
        // given.
        Map service = (Map) ((List) replies.get(0)).get(0);
        assertEquals(1, replies.size());
        assertEquals("a.b/.Rec", service.get("service"));
        // Each name is derived from its tag. The flags follow membership in the installed and
        // pending lists: en-US is installed, fr-FR is pending, and de-DE is neither.
        assertEquals(List.of(Map.of("tag", "de-DE", "name", "German (Germany)", "installed", false, "pending", false),
                Map.of("tag", "en-US", "name", "English (United States)", "installed", true, "pending", false),
                Map.of("tag", "fr-FR", "name", "French (France)", "installed", false, "pending", true)), service.get("languages"));
    }

    @Test
    public void modelDownloadAnswersItsFirstOutcomeOnly() {
        ResultSink sink = new ResultSink() {
            public void success(Object v) { replies.add(v); }
            public void error(String code, String message, Object details) { replies.add(code); }
        };
        RunnableHolder quiet = new RunnableHolder();
        // If the quiet runnable ran, "quiet" would appear among the replies, so the final check
        // also shows that it was not run.
        quiet.runnable = (Runnable) () -> replies.add("quiet");
        DownloadStatusListener listener = new DownloadStatusListener(new DownloadGuard(), quiet, "de-DE",
                new ResultCallback(sink, 0), RuntimeEnvironment.getApplication(), null);
        // Progress adds no reply, and onError after onSuccess is ignored, so only "done" arrives.
        listener.onProgress(40);
        listener.onSuccess();
        listener.onError(3);
        assertEquals(List.of("done"), replies);
    }
}
