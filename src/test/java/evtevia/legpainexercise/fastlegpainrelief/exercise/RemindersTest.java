/*
 * Checks the reminder alarms through Robolectric's shadow AlarmManager and NotificationManager.
 * setReminder drives the reminder screen's time picker and button. onlyAlarm finds the single
 * scheduled alarm whose PendingIntent targets a given receiver class. Firing that alarm and idling
 * the main looper lets the receiver post its notification, which is then read back, expanded and
 * tapped. The home-screen test starts its own backend, because the home screen talks to it when it
 * arms the six-hour and two-day alarms.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowChoreographer;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.GoalBroadcastManager;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.TwoDayBroadcastManager;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm set through AlarmManager, so tests can inspect the trigger
     * times and fire the alarms by hand.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void reminderTimeArmsTheDailyAlarmWhoseNotificationOpensHomeAndReArmsNextDay() throws Exception {
        // Stored before the alarm fires, because the notification title is built from the
        // nickname.
        new PrefsStore(app).putString("nickname", "Asha");
        ReminderMainActivity screen = setReminder(7, 30);
        // The label uses a 12-hour clock with seconds and a lowercase am/pm suffix.
        assertEquals("Reminder at 07:30:00 am", ((TextView) screen.findViewById(R.id.tvremindertime)).getText().toString());

        ScheduledAlarm alarm = onlyAlarm(GoalBroadcastManager.class);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        long now = System.currentTimeMillis();
        // The trigger is the next 07:30 after now. For example, at 09:00 the alarm is for tomorrow
        // at 07:30, 22.5 hours ahead, which is still within one day.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + TimeUnit.DAYS.toMillis(1));

        // Firing delivers the broadcast to the receiver, and idling for a second runs the work it
        // posts, including the notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("my_channel_id_01", notification.getChannelId());
        assertNotNull(notifications.getNotificationChannel("my_channel_id_01"));
        assertEquals("Hey Asha👋It's Time to  Workout", notification.extras.getString(Notification.EXTRA_TITLE));
        // contentView is a RemoteViews; applying it inflates the custom layout, so its text view
        // can be read.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Missed your workout? Check your goal here. click",
                ((TextView) shown.findViewById(R.id.notificationdrsc)).getText().toString());
        // Sending the content intent starts whatever activity the notification opens.
        notification.contentIntent.send();
        assertEquals(Bottom_HomenewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Firing re-armed the receiver for about 24 hours later. onlyAlarm also proves that no
        // second alarm for it was left behind.
        long nextDay = onlyAlarm(GoalBroadcastManager.class).getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(Math.abs(nextDay - TimeUnit.DAYS.toMillis(1)) < TimeUnit.MINUTES.toMillis(1));
    }

    @Test
    public void turningTheReminderOffCancelsIt() {
        ReminderMainActivity screen = setReminder(21, 0);
        onlyAlarm(GoalBroadcastManager.class);

        // Turning the reminder off cancels every alarm and removes the stored time.
        screen.findViewById(R.id.btnreminderoff).performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("Reminder off", ((TextView) screen.findViewById(R.id.tvremindertime)).getText().toString());
        assertFalse(new PrefsStore(app).contains(AppUtils.userTimeKey));
    }

    @Test
    public void aReminderInTheMidnightHourReadsTwelveAm() {
        // Hour 0 is the midnight hour, which a 12-hour clock shows as 12, so 0:15 becomes 12:15:00
        // am, both on screen and in prefs.
        ReminderMainActivity screen = setReminder(0, 15);
        assertEquals("Reminder at 12:15:00 am", ((TextView) screen.findViewById(R.id.tvremindertime)).getText().toString());
        assertEquals("12:15:00 am", new PrefsStore(app).getString(AppUtils.userTimeKey));
    }

    @Test
    public void homeArmsTheSixHourAndTwoDayRemindersThatNotifyWithTheirTexts() throws Exception {
        // With the choreographer paused, animation frames run only when the clock is advanced, and
        // not on their own.
        ShadowChoreographer.setPaused(true);
        // Only this test needs the backend, so it starts the backend itself and stops it in
        // finally rather than in a teardown method.
        BackendServer backend = TestBackend.start();
        try {
            long now = System.currentTimeMillis();
            Robolectric.buildActivity(Bottom_HomenewActivity.class).setup();
            ScheduledAlarm sixHours = onlyAlarm(SixhourBroadcastManager.class);
            ScheduledAlarm twoDays = onlyAlarm(TwoDayBroadcastManager.class);
            // Each trigger must fall within a minute of its delay from the time just before the
            // home screen was built.
            assertTrue(Math.abs(sixHours.getTriggerAtMs() - now - TimeUnit.HOURS.toMillis(6)) < TimeUnit.MINUTES.toMillis(1));
            assertTrue(Math.abs(twoDays.getTriggerAtMs() - now - TimeUnit.HOURS.toMillis(48)) < TimeUnit.MINUTES.toMillis(1));

            alarms.fireAlarm(sixHours);
            assertEquals("Your leg pain relief workout is waiting. Click here.", latestText());
            alarms.fireAlarm(twoDays);
            assertEquals("You Have Missed Workout Since Two Days. Click Here", latestText());
        } finally {
            backend.stop();
        }
    }

    /**
     * setHour takes 0 to 23, so callers pass 24-hour values. The btntime click is what arms the
     * alarm and writes the label.
     */
    private ReminderMainActivity setReminder(int hour, int minute) {
        ReminderMainActivity screen = Robolectric.buildActivity(ReminderMainActivity.class).setup().get();
        TimePicker picker = screen.findViewById(R.id.timePicker1);
        picker.setHour(hour);
        picker.setMinute(minute);
        screen.findViewById(R.id.btntime).performClick();
        return screen;
    }

    /**
     * Matches alarms by the component of the intent saved in each PendingIntent. It fails if two
     * alarms target the receiver or if none does.
     */
    private ScheduledAlarm onlyAlarm(Class<?> receiver) {
        ScheduledAlarm found = null;
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                assertEquals(null, found);
                found = alarm;
            }
        }
        assertNotNull(found);
        return found;
    }

    private String latestText() {
        // One second of looper time lets the receiver post its notification; the text is then read
        // from the first notification that is listed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("my_channel_id_01", notification.getChannelId());
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
