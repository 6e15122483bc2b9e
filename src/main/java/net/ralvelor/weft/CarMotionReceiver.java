package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppLog;

/**
 * Receives the activity transitions (entering or leaving a vehicle) that the car watch asks the
 * recognition service for, through MediaHelper.createCarMotionIntent, and logs them.
 */
public final class CarMotionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log(4, "Car", "Motion transition " + intent.getExtras(), null);
    }
}
