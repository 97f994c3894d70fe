/*
 * Covers reminders from the settings screen to the alarm receiver. Reminders are added through the
 * add dialog and changed through the edit bottom sheet, and each one is checked in the
 * RecyclerView rows and in the AlarmManager shadow. The PendingIntent request code is the key that
 * ties a row's id to its scheduled alarm. The receiver tests schedule directly through AlarmUtils,
 * then fire or deliver the alarm intent. They check which notifications were posted and that
 * exactly one alarm is set again an hour later. The reminder text is set to "Drink now" in setUp,
 * so alarm titles can be matched against it.
 */
package com.jalvovik.waterclock.alarms;

import static com.jalvovik.waterclock.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.TestSupport;
import com.jalvovik.waterclock.activities.SettingsActivity;
import com.jalvovik.waterclock.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private Context context;
    private PreferenceHelper preferences;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;
    private SettingsActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        preferences = new PreferenceHelper(context);
        preferences.updateReminderText("Drink now");
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void start() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_alarms);
    }

    /**
     * Number pickers live in the add dialog for new reminders and in the activity's bottom sheet
     * for edits, so the view may be either one.
     */
    private static void pick(Object view, int id, int value) {
        NumberPicker picker = view instanceof Dialog ? ((Dialog) view).findViewById(id) : ((android.app.Activity) view).findViewById(id);
        picker.setValue(value);
    }

    private void addReminder(int hour, int minute, int amPm) throws Exception {
        // The adapter may not be attached yet before the first reminder, so the count starts at 0.
        int before = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        activity.findViewById(R.id.btn_addTime).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, R.id.np_hours, hour);
        pick(dialog, R.id.np_minutes, minute);
        // The am/pm picker uses 0 for AM and 1 for PM, so (9, 30, 1) means 9:30 PM.
        pick(dialog, R.id.np_amPm, amPm);
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // Saving is asynchronous, so the helper waits until one more row is in the adapter and
        // laid out.
        awaitRows(before + 1);
    }

    private void awaitRows(int count) throws Exception {
        // Also waits for the child views, because row() reads the laid-out children and not the
        // adapter.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
    }

    private String row(int position) {
        // The first child of a row's layout is the TextView that holds the time text.
        return ((TextView) ((ViewGroup) list.getChildAt(position)).getChildAt(0)).getText().toString();
    }

    private static int requestCode(ShadowAlarmManager.ScheduledAlarm alarm) {
        // The PendingIntent request code is the alarm's id, and the tests match alarms to rows by
        // it.
        return shadowOf(alarm.operation).getRequestCode();
    }

    private static Calendar trigger(ShadowAlarmManager.ScheduledAlarm alarm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(alarm.getTriggerAtMs());
        return calendar;
    }

    @Test
    public void addingRemindersSchedulesEachUnderItsOwnIdAndListsIt() throws Exception {
        start();
        // The layout opens the same add dialog as the button. Cancel closes it without adding a
        // row, so the later count of two alarms stands.
        activity.findViewById(R.id.layout_addTime).performClick();
        Dialog cancelled = ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertFalse(cancelled.isShowing());

        addReminder(9, 30, 1);
        addReminder(7, 5, 0);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // Sorting by request code puts the reminder added first at index 0, which the 21:30 check
        // below relies on: ids grow in the order reminders are added.
        scheduled.sort(Comparator.comparingInt(RemindersTest::requestCode));
        ShadowAlarmManager.ScheduledAlarm first = scheduled.get(0);
        ShadowAlarmManager.ScheduledAlarm second = scheduled.get(1);
        assertNotEquals(requestCode(first), requestCode(second));
        // 9:30 with PM selected is scheduled at hour 21 of the 24-hour clock.
        assertEquals(21, trigger(first).get(Calendar.HOUR_OF_DAY));
        assertEquals(30, trigger(first).get(Calendar.MINUTE));
        // The alarm intent carries the model as JSON under "object". Its title is the reminder
        // text and its id is the request code.
        AlarmModel model = new Gson().fromJson(
                shadowOf(first.operation).getSavedIntent().getStringExtra("object"), AlarmModel.class);
        assertEquals("Drink now", model.getAlarmTitle());
        assertEquals(requestCode(first), model.getId());

        // Rows stay in the order they were added and are not sorted by time.
        assertEquals("09:30 PM", row(0));
        assertEquals("07:05 AM", row(1));
        assertTrue(preferences.isReminderOn());
    }

    @Test
    public void editingAReminderKeepsItsIdAndRearmsItAtTheNewTime() throws Exception {
        start();
        addReminder(12, 30, 1);
        addReminder(8, 0, 0);
        // Keeps the second row's id so the edit can be checked to keep it.
        int id = ((AlarmRecycleAdapter) list.getAdapter()).getItem(1).getId();
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));

        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        // Lets the bottom sheet's animation and posted work finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        // The sheet's pickers are preset from the row being edited: 12:30 PM gives hours 12 and
        // am/pm 1.
        assertEquals(12, ((NumberPicker) activity.findViewById(R.id.np_hours)).getValue());
        assertEquals(1, ((NumberPicker) activity.findViewById(R.id.np_amPm)).getValue());
        activity.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // Opens an edit again but closes the sheet by hand rather than with Cancel. Adding a new
        // reminder afterwards must still add a row and not overwrite the edit that was left
        // behind, so row 0 stays "12:30 PM".
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        addReminder(7, 0, 0);
        assertEquals("12:30 PM", row(0));

        // Editing the 8:00 AM row presets 8, 0 and AM. Hours and minutes are changed in the sheet
        // while am/pm stays AM.
        list.getChildAt(1).findViewById(R.id.btn_edit).performClick();
        assertEquals(8, ((NumberPicker) activity.findViewById(R.id.np_hours)).getValue());
        assertEquals(0, ((NumberPicker) activity.findViewById(R.id.np_minutes)).getValue());
        assertEquals(0, ((NumberPicker) activity.findViewById(R.id.np_amPm)).getValue());
        pick(activity, R.id.np_hours, 10);
        pick(activity, R.id.np_minutes, 15);
        activity.findViewById(R.id.btn_ok).performClick();
        await(() -> row(1).equals("10:15 AM"));

        assertEquals(3, list.getAdapter().getItemCount());
        // The edit keeps the row's id and replaces its alarm: still three alarms, and the alarm
        // under that id now fires at 10:15.
        assertEquals(id, ((AlarmRecycleAdapter) list.getAdapter()).getItem(1).getId());
        ShadowAlarmManager.ScheduledAlarm edited = alarms.getScheduledAlarms().stream()
                .filter(alarm -> requestCode(alarm) == id).findFirst().get();
        assertEquals(3, alarms.getScheduledAlarms().size());
        assertEquals(10, trigger(edited).get(Calendar.HOUR_OF_DAY));
        assertEquals(15, trigger(edited).get(Calendar.MINUTE));
    }

    @Test
    public void deletingAReminderRemovesItFromTheList() throws Exception {
        start();
        addReminder(9, 30, 1);
        addReminder(8, 0, 0);
        // Deleting row 0 removes both its row and its alarm, and only the 8:00 AM reminder's alarm
        // is left.
        list.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        awaitRows(1);
        assertEquals("08:00 AM", row(0));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(((AlarmRecycleAdapter) list.getAdapter()).getItem(0).getId(),
                requestCode(alarms.peekNextScheduledAlarm()));
    }

    @Test
    public void aTimeAlreadyPastTodayIsSetForTheSameTimeTomorrow() throws Exception {
        // Two hours back may fall on yesterday near midnight, but only the time of day is fed in,
        // so the check holds either way.
        Calendar past = Calendar.getInstance();
        past.add(Calendar.HOUR_OF_DAY, -2);
        start();
        // Calendar.HOUR gives 0 for twelve o'clock, while the picker uses 12.
        addReminder(past.get(Calendar.HOUR) == 0 ? 12 : past.get(Calendar.HOUR), past.get(Calendar.MINUTE),
                past.get(Calendar.AM_PM));
        Calendar trigger = trigger(alarms.peekNextScheduledAlarm());
        // A time already past today must be scheduled for the next day at the same hour and
        // minute, so it is later than now.
        assertTrue(trigger.after(Calendar.getInstance()));
        assertEquals(past.get(Calendar.HOUR_OF_DAY), trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(past.get(Calendar.MINUTE), trigger.get(Calendar.MINUTE));
    }

    /** Schedules a reminder for now through AlarmUtils and returns its alarm. */
    private ShadowAlarmManager.ScheduledAlarm scheduleNow(int id) {
        // Builds the model the way the app does: formatted time text, title, message and visible
        // time. Because it fires now, the receiver treats it as on time.
        AlarmUtils utils = AlarmUtils.getInstance(context);
        Calendar now = Calendar.getInstance();
        AlarmModel model = new AlarmModel(utils.getFormatter().format(now.getTime()), "Drink now",
                "Its time to drink water", utils.getVisibleTime(now.getTime()));
        model.setId(id);
        // setReminders is expected to schedule the alarm under the model's id as its request code.
        utils.setReminders(model);
        return alarms.peekNextScheduledAlarm();
    }

    private void assertRearmed(int id, Calendar from) {
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // After delivery exactly one alarm remains, under the same id and as RTC_WAKEUP.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(id, requestCode(next));
        assertEquals(AlarmManager.RTC_WAKEUP, next.type);
        // The new alarm is an hour after the given time. This changes the caller's Calendar, which
        // each caller passes only once.
        from.add(Calendar.HOUR_OF_DAY, 1);
        assertEquals(from.get(Calendar.HOUR_OF_DAY), trigger(next).get(Calendar.HOUR_OF_DAY));
        assertEquals(from.get(Calendar.MINUTE), trigger(next).get(Calendar.MINUTE));
    }

    @Test
    public void theAlarmPostsTheReminderAndRearmsAnHourOn() {
        // Reminders are only posted when the preference is on. It is off by default here, as the
        // next test relies on.
        preferences.setReminderOn(true);
        ShadowAlarmManager.ScheduledAlarm alarm = scheduleNow(5);
        Calendar scheduled = trigger(alarm);
        // Firing through the shadow delivers the saved intent, and the idle runs the receiver's
        // posted work.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // One notification is posted on "CHANNEL_ID2", titled with the reminder text.
        assertEquals("CHANNEL_ID2", posted.get(0).getChannelId());
        assertEquals("Drink now", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertRearmed(5, scheduled);
    }

    @Test
    public void noReminderIsPostedWhenOffOrLateAndBootIsIgnored() {
        // Reminders are left off, so this delivery must re-arm the alarm but post nothing. The
        // absence of notifications is checked at the end, after all three deliveries.
        ShadowAlarmManager.ScheduledAlarm alarm = scheduleNow(6);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        new AlarmReceiver().onReceive(context, intent);
        assertRearmed(6, trigger(alarm));

        preferences.setReminderOn(true);
        Calendar late = Calendar.getInstance();
        // 3,900,000 ms is 65 minutes. Putting this earlier time in the "calender" extra makes the
        // alarm more than an hour late, and the test expects no notification even with reminders
        // on.
        late.add(Calendar.MILLISECOND, -3_900_000);
        // Copies the stored intent and replaces only its time, so the id and model stay the same.
        new AlarmReceiver().onReceive(context, new Intent(intent).putExtra("calender", late));
        // The re-arm is based on the late time in the intent, not on now.
        assertRearmed(6, late);

        // Removes the pending alarm so the boot check can show that nothing new gets scheduled.
        alarms.getNextScheduledAlarm();
        // A boot broadcast goes to the same receiver, and the test expects it to schedule nothing
        // and post nothing.
        new AlarmReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
