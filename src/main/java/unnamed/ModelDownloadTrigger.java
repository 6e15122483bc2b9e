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
        String str;
        int resultCode = this.resultCode;
        Context context = this.context;
        if (resultCode == 12) {
            String recognizerKey = SpeechRecognitionUtils.getRecognizerKey(context, this.prefsKey);
            SharedPreferences sharedPreferences = context.getSharedPreferences("weft_speech", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Set<String> stringSet = sharedPreferences.getStringSet(recognizerKey, EmptySetValue.INSTANCE);
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.capacityFor(stringSet.size() + 1));
            linkedHashSet.addAll(stringSet);
            linkedHashSet.add(this.modelId);
            editor.putStringSet(recognizerKey, linkedHashSet).apply();
        }
        if (resultCode != 12) {
            Handler mainHandler = SpeechRecognitionUtils.mainHandler;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    StorageManager systemService = context.getSystemService(StorageManager.class);
                    UUID uuid = StorageManager.UUID_DEFAULT;
                    // Less than 512 MiB can be allocated.
                    if (StorageSpace.allocatableBytes(systemService) < 536870912) {
                        str = "space";
                        this.logger.error(str, "triggerModelDownload: " + resultCode, resultCode);
                        return Unit.INSTANCE;
                    }
                } catch (Exception unused) {
                }
            }
        }
        str = "download";
        this.logger.error(str, "triggerModelDownload: " + resultCode, resultCode);
        return Unit.INSTANCE;
    }
}
