/*
 * Checks AlarmScheduler.scheduleReminder against Robolectric's shadow alarm manager. Long values
 * in the "weft.alarms" preferences act as reminder times, and the earliest one becomes a single
 * RTC_WAKEUP alarm whose intent carries the reminder action. An empty store leaves no alarm
 * scheduled. When exact alarms are not allowed, the time stays the same but the alarm gets a
 * non-exact window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void theEarliestReminderIsScheduledAndNoneCancelsIt() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The string under "note" sits beside two longs and must not disturb the choice; of 5000
        // and 3000 the earliest, 3000, is expected.
        context.getSharedPreferences("weft.alarms", 0).edit()
                .putLong("chat 1", 5000L).putLong("chat 2", 3000L).putString("note", "x").commit();
        AlarmManager alarms = context.getSystemService(AlarmManager.class);

        AlarmScheduler.scheduleReminder(context);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(3000L, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals("com.example.weft.REMINDER_DUE", shadowOf(alarm.operation).getSavedIntent().getAction());

        // Scheduling again with a cleared store must leave the list empty, so an empty store
        // cancels the alarm set before.
        context.getSharedPreferences("weft.alarms", 0).edit().clear().commit();
        AlarmScheduler.scheduleReminder(context);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void withoutExactAlarmsTheReminderIsInexact() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        context.getSharedPreferences("weft.alarms", 0).edit().putLong("chat 1", 7000L).commit();

        AlarmScheduler.scheduleReminder(context);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(7000L, alarm.getTriggerAtMs());
        // WINDOW_EXACT marks an exact alarm, so any other window length means the reminder was set
        // inexact.
        assertTrue(alarm.getWindowLengthMs() != ShadowAlarmManager.WINDOW_EXACT);
    }
}
