/*
 * Reports a model download problem to the logger, keyed by result code. For code 12 it first adds
 * modelId to a per-recognizer string set in the "weft_speech" preferences. For other codes on
 * Android O and later, it reports "space" when less than 512 MiB can be allocated. Every path logs
 * exactly once and returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.storage.StorageManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;

public final class ModelDownloadTrigger implements Function0 {
    public final Context context;
    public final String prefsKey;
    public final String modelId;
    public final int resultCode;
    public final ResultCallback logger;

    public ModelDownloadTrigger(int resultCode, Context context, String prefsKey, String modelId, ResultCallback logger) {
        this.resultCode = resultCode;
        this.context = context;
        this.prefsKey = prefsKey;
        this.modelId = modelId;
        this.logger = logger;
    }

    @Override
    public Object invoke() {
        String errorCode;
        int resultCode = this.resultCode;
        Context context = this.context;
        if (resultCode == 12) {
            String recognizerKey = SpeechRecognitionUtils.getRecognizerKey(context, this.prefsKey);
            SharedPreferences sharedPreferences = context.getSharedPreferences("weft_speech", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A missing key falls back to an empty set. The set returned by getStringSet must not
            // be modified in place, so it is copied into a new set below.
            Set<String> savedModels = sharedPreferences.getStringSet(recognizerKey, EmptySetValue.INSTANCE);
            // Sized for the saved entries plus one. The LinkedHashSet keeps insertion order and
            // ignores modelId if it is already present.
            LinkedHashSet models = new LinkedHashSet(MapUtils.capacityFor(savedModels.size() + 1));
            models.addAll(savedModels);
            models.add(this.modelId);
            // apply() commits in memory at once but writes to disk in the background.
            editor.putStringSet(recognizerKey, models).apply();
        }
        if (resultCode != 12) {
            Handler mainHandler = SpeechRecognitionUtils.mainHandler;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    StorageManager storageManager = context.getSystemService(StorageManager.class);
                    UUID uuid = StorageManager.UUID_DEFAULT;
                    // Less than 512 MiB can be allocated.
                    if (StorageSpace.allocatableBytes(storageManager) < 536870912) {
                        errorCode = "space";
                        this.logger.error(errorCode, "triggerModelDownload: " + resultCode, resultCode);
                        return Unit.INSTANCE;
                    }
                } catch (Exception unused) {
                }
            }
        }
        // Reached for code 12, below API level O, when enough space is allocatable, or when the
        // storage check threw and the exception was swallowed.
        errorCode = "download";
        this.logger.error(errorCode, "triggerModelDownload: " + resultCode, resultCode);
        return Unit.INSTANCE;
    }
}
