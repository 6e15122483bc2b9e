package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 0 follows the car screen's connection: each update is checked on the car's thread and told
 * to the engine as the "auto" state. Kind 1 follows the ringer mode for a looping cue: when the mode changes, the loop sounds or
 * falls silent and vibrates or stops as the new mode says, on the sound thread.
 */
public final class RingerReceiver extends BroadcastReceiver {
    public final Context context;
    public final int kind;

    public RingerReceiver(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context received, Intent intent) {
        if (kind == 0) {
            CarBridge.executor.execute(() -> CarBridge.checkAuto(context));
            return;
        }
        if (kind != 1 || !"android.media.RINGER_MODE_CHANGED".equals(intent.getAction())) return;
        CueSounds.soundExecutor.execute(() -> {
            try {
                CueSounds.updateLoop(context);
            } catch (Exception e) {
                AppLog.log(5, "CueSounds", "The loop did not follow the ringer mode", e);
            }
        });
    }
}
