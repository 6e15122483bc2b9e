package unnamed;

import android.content.ComponentName;

public final class u46 {
    /** The on-device model service that the prompt API binds to. */
    public static final ComponentName MODEL_SERVICE = new ComponentName("com.google.android.aicore", "com.google.android.apps.aicore.service.AiCoreService");
}
