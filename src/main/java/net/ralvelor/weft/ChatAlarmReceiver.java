package net.ralvelor.weft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.TaskRunnable;

/**
 * A chat's reminder is due (AlarmScheduler's alarm): the engine is told, or started when it is not
 * running, and the broadcast is held until the engine has shown the reminder, at most 9 s.
 */
public final class ChatAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.example.weft.REMINDER_DUE".equals(intent.getAction())) {
            return;
        }
        new TaskRunnable(26, goAsync(), context).run();
    }
}
