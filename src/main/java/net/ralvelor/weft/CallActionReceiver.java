package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ChannelBridge;

/**
 * Receives the taps on the picture-in-picture buttons (see PipOffer) and hands the button's id to
 * the engine on the call channel. Without a running engine the tap is dropped.
 */
public final class CallActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"example.weft.PIP".equals(intent.getAction())) {
            return;
        }
        String id = intent.getStringExtra("id");
        ChannelBridge channel = MainActivity.callChannel;
        if (id != null && channel != null) {
            channel.send("pipAction", id, null);
        }
    }
}
