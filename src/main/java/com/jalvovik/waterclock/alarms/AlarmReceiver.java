/*
 * Handles each alarm broadcast. It reads the AlarmModel JSON and the scheduled Calendar from the
 * intent extras, then posts a notification if the scheduled time is recent and reminders are
 * switched on in preferences. On API 23 and above it then books the next one-shot alarm, because
 * AlarmUtils registers a single exact alarm there and not a repeating one. The extra keys "object"
 * and "calender" must match the ones AlarmUtils.setReminders and reschedule write.
 */
package com.jalvovik.waterclock.alarms;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.jalvovik.waterclock.R;
import com.jalvovik.waterclock.activities.MainActivity;
import com.jalvovik.waterclock.utils.PreferenceHelper;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private final String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: called");
        // Taken on entry as "now" and compared against the scheduled time below.
        Calendar mCalendar = Calendar.getInstance();

        String intentAction = intent.getAction();

        // Boot broadcasts end here and register nothing.
        if (intentAction != null && intentAction.equals(Intent.ACTION_BOOT_COMPLETED)) {
            return;
        } else {
            Log.e(TAG, "onReceive: not boot");
            if (intent.hasExtra("object") && intent.getExtras() != null) {
                String json = intent.getExtras().getString("object");
                AlarmModel model = new Gson().fromJson(json, AlarmModel.class);

                // The time this alarm was scheduled for. It also serves as the base for the next
                // trigger.
                Calendar mCalendarInput = (Calendar) intent.getExtras().get("calender");

                if (model == null) {
                    Log.e(TAG, "onReceive: model is null");
                } else {
                    Log.e(TAG, "onReceive: model found");
                    // Tapping the notification opens MainActivity.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.e(TAG, "onReceive: channel required");
                        CharSequence name = model.getAlarmTitle();
                        String description = model.getAlarmMessage();
                        int importance = NotificationManager.IMPORTANCE_DEFAULT;
                        // The id must match the one given to the builder below. Each alarm passes
                        // its own title and message as the channel's name and description.
                        NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID2", name, importance);
                        mChannel.setDescription(description);
                        mChannel.setShowBadge(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mChannel.setAllowBubbles(true);
                        }
                        mChannel.enableLights(true);
                        if (manager != null) {
                            manager.createNotificationChannel(mChannel);
                        }
                    } else {
                        Log.e(TAG, "onReceive: channel not required");
                    }

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "CHANNEL_ID2")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setColor(context.getResources().getColor(R.color.colorPrimary))
                            .setContentTitle(model.getAlarmTitle())
                            .setContentText(model.getAlarmMessage())
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true);
                    if (manager != null) {
                        // only notify if the scheduled time is not too far in the past
                        long mCalendarInputTime = mCalendarInput.getTimeInMillis();
                        long mCalendarTime = mCalendar.getTimeInMillis();
                        // 3,800,000 ms is 1 h 3 min 20 s. For an alarm scheduled at 10:00,
                        // delivery at 11:00 notifies, while delivery at 11:05 is skipped.
                        if ((mCalendarInputTime + 3800000L) >= mCalendarTime) {
                            PreferenceHelper helper = new PreferenceHelper(context);
                            // The preference is checked only at delivery, so alarms keep firing
                            // and rescheduling while reminders are off.
                            if (helper.isReminderOn()) {
                                // The model id is the notification id, so a later firing for the
                                // same alarm replaces its earlier notification.
                                manager.notify(model.getId(), mBuilder.build());
                            } else {
                                Log.e(TAG, "onReceive: reminder is not enabled");
                            }
                        } else {
                            Log.e(TAG, "onReceive: time difference is too big");
                        }

                    } else {
                        Log.e(TAG, "onReceive: manager is null");
                    }

                    //Reset alarm for next
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // This runs whether or not a notification was shown, which keeps the chain
                        // of alarms going.
                        reschedule(context, model, mCalendarInput);
                    }
                }


            } else {
                Log.e(TAG, "onReceive: extra not found");
            }
        }
    }

    /**
     * Takes today's date, copies the hour and minute of the previous schedule and adds
     * repeatInterval hours. For example, a previous time of 23:00 with an interval of 2 gives
     * 01:00 on the next day, because add rolls the date over.
     */
    private void reschedule(Context context, AlarmModel model, Calendar previousCalendar) {
        final AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);

        Calendar mCalendar = Calendar.getInstance();
        int add = model.getRepeatInterval();

        Log.e(TAG, "setReminders at date: " + mCalendar.getTime());
        try {
            // Seconds and milliseconds keep the values from the current time; they are not zeroed.
            mCalendar.set(Calendar.HOUR_OF_DAY, previousCalendar.get(Calendar.HOUR_OF_DAY));
            mCalendar.set(Calendar.MINUTE, previousCalendar.get(Calendar.MINUTE));
            mCalendar.add(Calendar.HOUR_OF_DAY, add);
            Log.e(TAG, "setReminders at date: " + mCalendar.getTime());

            intent.putExtra("object", new Gson().toJson(model));
            intent.putExtra("calender", mCalendar);
            // Using the model id as request code with FLAG_UPDATE_CURRENT reuses the PendingIntent
            // from setReminders and refreshes its extras, so each id has one pending alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, model.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (mAlarmManager != null && pendingIntent != null) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "setReminder: single");
                    mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent);
                } else {
                    Log.e(TAG, "setReminder: repeat");
                    mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), add * AlarmManager.INTERVAL_HOUR, pendingIntent);
                }

            } else {
                Log.e(TAG, "setReminder: alarm manager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
