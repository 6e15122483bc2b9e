package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Objects2;
import unnamed.SyncController;

/** Restarts "keep syncing" after a reboot or an app update, when it is on. */
public final class SyncBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Objects2.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
                && !Objects2.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }
        SyncController.refresh(context);
        if (SyncService.enabled) {
            SyncController.start(context, true);
        }
    }
}
