/*
 * Keeps one reminder alarm aimed at the earliest time stored in the "weft.alarms" preferences, and
 * finishes broadcast results that receivers collected. scheduleReminder gathers the Long
 * preference values, takes their minimum, and sets or cancels a single broadcast alarm for
 * ChatAlarmReceiver. finishPendingResults finishes and empties the shared static pendingResults
 * list.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import kotlin.Unit;

import net.ralvelor.weft.ChatAlarmReceiver;

/** Schedules reminder alarms and finishes pending broadcast results. */
public abstract class AlarmScheduler {

    public static SchedulerState state;

    /** The engine's "weft/alarms" channel, told "due" when a reminder is due. */
    public static ChannelBridge channel;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Raw list that finishPendingResults reads. Each entry is cast to
     * BroadcastReceiver.PendingResult outside the try, so an entry of another type throws
     * ClassCastException and leaves the list uncleared.
     */
    public static final ArrayList pendingResults = new ArrayList();

    /** Schedules the earliest stored reminder, or cancels the alarm when none is stored. */
    public static void scheduleReminder(Context context) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (alarmManager != null) {
            // Only Long values count, and keys are ignored. For values {1700L, 1500L, "x"}, times
            // is [1700, 1500] and earliest is 1500.
            Iterable values = context.getSharedPreferences("weft.alarms", Context.MODE_PRIVATE).getAll().values();
            ArrayList times = new ArrayList();
            for (Object value : values) {
                Long time = value instanceof Long ? (Long) value : null;
                if (time != null) {
                    times.add(time);
                }
            }
            Long earliest = (Long) CollectionUtil.min(times);
            // Request code 0 with this fixed action and target yields the same PendingIntent on
            // every call. FLAG_UPDATE_CURRENT therefore reuses it, and a cancel or a new set
            // replaces the alarm set earlier.
            PendingIntent reminderAlarmPendingIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, ChatAlarmReceiver.class).setAction("com.example.weft.REMINDER_DUE"),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (earliest == null) {
                alarmManager.cancel(reminderAlarmPendingIntent);
                return;
            }
            exact: {
                // From Android 12 (S), exact alarms need permission. When canScheduleExactAlarms
                // is false, the labeled block is left and the inexact alarm below is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    AlarmManager exactAlarmManager = context.getSystemService(AlarmManager.class);
                    if (exactAlarmManager == null || !exactAlarmManager.canScheduleExactAlarms()) {
                        break exact;
                    }
                }
                Object result;
                try {
                    // earliest is wall-clock milliseconds since the epoch, and the alarm wakes the
                    // device.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, earliest.longValue(), reminderAlarmPendingIntent);
                    result = Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    result = VersionFormatter.failure(th);
                }
                if (Result.isSuccess_impl(result)) {
                    return;
                }
            }
            // Falls back to an inexact alarm when exact alarms are unavailable or failed.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, earliest.longValue(), reminderAlarmPendingIntent);
        }
    }

    /**
     * Each finish runs in its own try, so one throwing result doesn't stop the rest. Failures are
     * wrapped and dropped, and the list is emptied afterwards.
     */
    public static final void finishPendingResults() {
        ArrayList results = pendingResults;
        int size = results.size();
        int i = 0;
        while (i < size) {
            BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) results.get(i);
            i++;
            try {
                pendingResult.finish();
                Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.constructor_impl(new Result.Failure(th));
            }
        }
        results.clear();
    }
}
