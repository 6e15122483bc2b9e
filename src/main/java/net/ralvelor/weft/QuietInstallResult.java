package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

import unnamed.AppLog;
import unnamed.UpdateBridge;

/** Where Android reports how a quiet install went. */
public final class QuietInstallResult extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Log how the quiet install went, including any reason Android gives.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE);
        String statusMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
        String message = statusMessage == null ? "" : statusMessage;
        AppLog.log(Log.INFO, "QuietInstall", "status " + status + " " + message, null);
        // When Android waits for the user to confirm, show the title and text passed along for it.
        if (status != PackageInstaller.STATUS_PENDING_USER_ACTION) {
            return;
        }
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        UpdateBridge.showInstallResult(context, title == null ? "" : title,
                text == null ? "" : text);
    }
}
