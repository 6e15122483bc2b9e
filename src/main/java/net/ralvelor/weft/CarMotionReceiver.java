package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import unnamed.AppLog;
import unnamed.CarBridge;

/**
 * Receives the activity transitions (entering or leaving a vehicle) that the car watch asks the
 * recognition service for, through MediaHelper.createCarMotionIntent, and tells the engine the
 * "vehicle" state they give.
 */
public final class CarMotionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.log(Log.INFO, "Car", "Motion transition " + intent.getExtras(), null);
        ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
        if (result == null) {
            return;
        }
        for (ActivityTransitionEvent event : result.getTransitionEvents()) {
            // Activity 0 is being in a vehicle; transition 0 enters it, 1 leaves it.
            if (event.getActivityType() == 0) {
                CarBridge.setState(context, "vehicle", event.getTransitionType() == 0, true);
            }
        }
    }
}
