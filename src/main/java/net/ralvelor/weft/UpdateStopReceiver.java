package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelBridge;
import unnamed.UpdateBridge;

/** The 'Stop' button on the update notification, stopping a download through the engine. */
public final class UpdateStopReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ChannelBridge bridge = UpdateBridge.channel;
        if (bridge != null) {
            bridge.send("stop", null, null);
        }
    }
}
