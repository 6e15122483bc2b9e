package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the engine that the screen went off (kind 0, on the lock channel, so that the app lock can
 * close) or on (kind 1, on the notify channel).
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public final int kind;

    public ScreenReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ChannelBridge channel = this.kind == 0 ? LockBridge.channel : NotifyBridge.channel;
        if (channel != null) {
            channel.send(this.kind == 0 ? "screenOff" : "screenOn", null, null);
        }
    }
}
