/*
 * Drives the weft/transcribe method channel the way Dart would, with Robolectric's shadow speech
 * recognizer playing the device's. Each test launches MainActivity and takes its engine's
 * FlutterJNI. It sends a call with ask, triggers recognizer callbacks, then reads the answer by
 * call id with Launcher.answer. A custom shadow of SpeechRecognizerImpl, with minSdk 35, captures
 * the ModelDownloadListener the code hands over so download tests can call it back. Each
 * recognizer is expected to be destroyed once its answer is given.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.ModelDownloadListener;
import android.speech.RecognitionSupport;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSpeechRecognizerImpl;

import unnamed.ArgumentBundle;
import unnamed.StandardCallCodec;

/** weft/transcribe as Dart calls it, Robolectric's speech recogniser being the device's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranscribeTest.TrackedDownload.class)
public class TranscribeTest {
    /**
     * Kept so close can take the activity through pause, stop and destroy after each test.
     */
    private ActivityController<MainActivity> controller;
    private FlutterJNI jni;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class, Launcher.intentFor("launch")).setup();
        Launcher.settle();
        jni = controller.get().engine.jni;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Calls method as Dart would; the answer is read with Launcher.answer once the recogniser spoke. */
    private int ask(String method, Object arguments) {
        // The returned id is how Launcher.answer later finds the reply. Settling lets the channel
        // handler run and create its recognizer before the test triggers callbacks.
        int id = jni.callFromDart("weft/transcribe", StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle(method, arguments)));
        Launcher.settle();
        return id;
    }

    /**
     * Always the most recently created recognizer, so after each ask it is the one serving that
     * call.
     */
    private static ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static void wait(Duration time) {
        // idleFor advances the main looper's clock, running delayed tasks such as the program's
        // timeouts.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static RecognitionSupport support(List<String> installed, List<String> supported) {
        return new RecognitionSupport.Builder().setInstalledOnDeviceLanguages(installed)
                .setSupportedOnDeviceLanguages(supported).build();
    }

    private static Map<String, Object> transcription(String language) throws Exception {
        // An empty temporary file; only its path is passed, because the recognizer's results are
        // triggered by hand.
        File audio = File.createTempFile("voice", ".pcm");
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("path", audio.getPath());
        arguments.put("language", language);
        return arguments;
    }

    @Test
    public void languagesAndTranscriptionAreAnsweredFromTheRecognizer() throws Exception {
        int languages = ask("languages", null);
        // Nothing installed and two languages supported. The answer has one entry for the default
        // recognizer, with service and label both null.
        recognizer().triggerSupportResult(support(Collections.emptyList(), Arrays.asList("en-US", "de-DE")));
        Launcher.settle();
        assertEquals("success [{languages=[{installed=false, pending=false, name=German (Germany), tag=de-DE}, {installed=false,"
                + " pending=false, name=English (United States), tag=en-US}], service=null, label=null}]", Launcher.answer(jni, languages));
        // The recognizer used for the language query must be destroyed once it has answered.
        assertTrue(recognizer().isDestroyed());

        int heard = ask("transcribe", transcription("de-DE"));
        Bundle results = new Bundle();
        // Two alternatives are given. The answer is the first one with its surrounding spaces
        // removed, and the second is ignored.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(" Hallo Welt ", "Hallo Feld")));
        recognizer().triggerOnResults(results);
        Launcher.settle();
        assertEquals("success Hallo Welt", Launcher.answer(jni, heard));
    }

    /** The tracked download of SDK 34 on: the listener the program hands over, called back as the recognition service would. */
    @Implements(className = "android.speech.SpeechRecognizerImpl", isInAndroidSdk = false, minSdk = 35)
    public static class TrackedDownload extends ShadowSpeechRecognizerImpl {
        /**
         * Static because Robolectric creates the shadow instances, so the test reads the captured
         * listener from here.
         */
        static ModelDownloadListener listener;

        @Implementation
        protected void triggerModelDownload(Intent intent, Executor executor, ModelDownloadListener listener) {
            assertEquals("de-DE", intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
            TrackedDownload.listener = listener;
        }
    }

    /**
     * Asks for a de-DE download. The recognizer must stay alive until the outcome has been fed to
     * the captured listener, and be destroyed after it.
     */
    private int download(Consumer<ModelDownloadListener> outcome) {
        int id = ask("download", Collections.singletonMap("language", "de-DE"));
        assertFalse(recognizer().isDestroyed());
        outcome.accept(TrackedDownload.listener);
        Launcher.settle();
        assertTrue(recognizer().isDestroyed());
        return id;
    }

    @Test
    public void aModelDownloadIsFollowedToItsEnd() {
        int done = download(listener -> {
            // Each progress callback must reach Dart as a downloadProgress message carrying the
            // tag and percent.
            listener.onProgress(30);
            listener.onProgress(80);
            listener.onSuccess();
        });
        assertTrue(Launcher.traffic(jni).containsAll(Arrays.asList("weft/transcribe downloadProgress {tag=de-DE, percent=30}",
                "weft/transcribe downloadProgress {tag=de-DE, percent=80}")));
        assertEquals("success done", Launcher.answer(jni, done));
        // onScheduled is answered "scheduled", an error code of 15 "started", and an error code of
        // 12 an error that includes the code.
        assertEquals("success scheduled", Launcher.answer(jni, download(ModelDownloadListener::onScheduled)));
        assertEquals("success started", Launcher.answer(jni, download(listener -> listener.onError(15))));
        assertEquals("error download: triggerModelDownload: 12", Launcher.answer(jni, download(listener -> listener.onError(12))));
    }

    @Test
    public void languageCheckMarksInstalledLanguagesAndLeavesOutASilentRecognizer() {
        // A null entry means the default recognizer. The first recognizer created never answers,
        // and after 5 seconds it must be destroyed and left out of the answer.
        int languages = ask("languages", Collections.singletonMap("recognizers", Arrays.asList(null, "com.example.speech/.Recognizer")));
        ShadowSpeechRecognizer silent = recognizer();
        wait(Duration.ofSeconds(5));
        assertTrue(silent.isDestroyed());
        // Only the named recognizer's languages appear, with de-DE marked installed because it is
        // in the installed list.
        recognizer().triggerSupportResult(support(Arrays.asList("de-DE"), Arrays.asList("de-DE", "fr-FR")));
        Launcher.settle();
        assertEquals("success [{languages=[{installed=true, pending=false, name=German (Germany), tag=de-DE},"
                + " {installed=false, pending=false, name=French (France), tag=fr-FR}],"
                + " service=com.example.speech/.Recognizer, label=null}]", Launcher.answer(jni, languages));
    }

    @Test
    public void transcriptionRemembersAnUnsupportedLanguageAndEndsWhenSilent() throws Exception {
        int unsupported = ask("transcribe", transcription("xx-XX"));
        // The not-supported error shows up as code 12 in the answer, and the language is recorded
        // in the "weft_speech" preferences.
        recognizer().triggerOnError(SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED);
        Launcher.settle();
        assertEquals("error recognize: SpeechRecognizer error 12", Launcher.answer(jni, unsupported));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("weft_speech", 0).getAll().toString().contains("xx-XX"));

        int silent = ask("transcribe", transcription("de-DE"));
        // No callback is triggered, so after two minutes of idle time the transcription must end
        // with an empty success text.
        wait(Duration.ofMinutes(2));
        assertEquals("success ", Launcher.answer(jni, silent));
    }
}
