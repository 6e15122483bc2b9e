package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Obj;
import unnamed.SyncController;

/** Restarts "keep syncing" after a reboot or an app update, when it is on. */
public final class SyncBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Obj.equal(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
                && !Obj.equal(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }
        SyncController.refresh(context);
        if (SyncService.enabled) {
            SyncController.start(context, true);
        }
    }
}
