package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shared text-to-speech state for car mode. Audio focus is requested for
 * the first counted utterance and abandoned once the count drops to zero.
 */
public abstract class CarTtsHelper {

    public static TextToSpeech tts;
    public static boolean ready;
    /**
     * Number of utterances currently counted; focus is held while this is above zero.
     */
    public static int usageCount;
    public static AudioFocusRequest focusRequest;
    public static final ArrayList queue = new ArrayList<>();
    public static final AudioAttributes speechAttributes = new
            AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();

    /**
     * Decrement the utterance count; once it reaches zero, abandon audio
     * focus if it is still held.
     */
    public static void releaseFocus(Context ctx) {
        // Keeps the count from going negative when release is called more often than speak.
        if (usageCount == 0) return;
        usageCount--;
        if (usageCount <= 0) {
            AudioFocusRequest request = focusRequest;
            if (request != null) {
                focusRequest = null;
                // Below API 26 speak never stores a request, so there is nothing to abandon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioManager am = ctx.getSystemService(AudioManager.class);
                    NotificationHelper.abandonAudioFocus(am, request);
                }
            }
        }
    }

    /**
     * Set the voice, increment the utterance count, request audio focus
     * for the first utterance and release it again if speaking fails.
     */
    public static void speak(Context ctx, TextToSpeech tts, String text,
                              String language) {
        // A negative result means missing data or an unsupported language, and the engine keeps
        // its current voice.
        if (tts.isLanguageAvailable(Locale.forLanguageTag(language)) < 0) {
            Logging.log(Log.WARN, "CarVoice",
                    "no voice for " + language + ": the system's own", null);
        } else {
            tts.setLanguage(Locale.forLanguageTag(language));
        }

        // Counted before the focus check, so only the first overlapping utterance requests focus.
        usageCount++;
        if (usageCount == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest req = NotificationHelper.createAudioFocusBuilder()
                        .setAudioAttributes(speechAttributes)
                        .build();
                AudioManager am = ctx.getSystemService(AudioManager.class);
                NotificationHelper.requestAudioFocus(am, req);
                focusRequest = req;
            }
        }
        // QUEUE_ADD appends behind earlier utterances. The id embeds the count, e.g.
        // "sample.car.3" while three are open, so ids repeat once the count falls.
        int result = tts.speak(text, TextToSpeech.QUEUE_ADD, null,
                "sample.car." + usageCount);
        // Any other result is a failure, and releasing undoes this call's increment.
        if (result != TextToSpeech.SUCCESS) {
            Logging.log(Log.WARN, "CarVoice", "not spoken", null);
            releaseFocus(ctx);
        }
    }
}
