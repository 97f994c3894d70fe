/*
 * A lazily created single instance that schedules reminder broadcasts to AlarmReceiver and formats
 * times. setReminders parses the model's timestamp with the current format pattern, keeps only the
 * hour and minute, and picks the next occurrence. It then registers an exact one-shot alarm on API
 * 23 and above, which the receiver extends, or an alarm repeating every repeatInterval hours below
 * that. formatPattern is shared mutable state, so setFormatPattern affects every later parse.
 */
package com.jalvovik.waterclock.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmUtils {
    private static AlarmUtils instance;
    private Context context;
    private final String TAG = "AlarmUtils";
    private String DEFAULT_STRING_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private String VISIBLE_TIME = "hh:mm aa";
    private String formatPattern;

    /**
     * The first context passed to getInstance is kept for the life of the instance, and contexts
     * passed later are ignored.
     */
    private AlarmUtils(Context mContext) {
        if (context == null) {
            context = mContext;
        }
        formatPattern = DEFAULT_STRING_PATTERN;
    }

    public static AlarmUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmUtils(context);
        }
        return instance;
    }

    public void setReminders(AlarmModel model) {
        final AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);

        Calendar mCalendar = Calendar.getInstance();
        Calendar aCalendar = Calendar.getInstance();

        Log.e(TAG, "setReminders at date: " + mCalendar.getTime());
        try {
            // A timestamp that is null or does not match formatPattern throws here and is caught
            // below, so nothing is scheduled.
            Date date = getFormatter().parse(model.getAlarmTimeStamp());
            aCalendar.setTime(date);

            // Only the hour and minute are used, on today's date. A time before the current
            // minute is set for that time tomorrow, since a trigger in the past is delivered at once.
            mCalendar.set(Calendar.HOUR_OF_DAY, aCalendar.get(Calendar.HOUR_OF_DAY));
            mCalendar.set(Calendar.MINUTE, aCalendar.get(Calendar.MINUTE));
            // For example, at 14:30:20 an alarm for 14:30 resolves to 14:30:20 today, since the
            // seconds come from now and the gap is about 0. An alarm for 14:29 is 80 s behind, so
            // it moves to tomorrow.
            if (System.currentTimeMillis() - mCalendar.getTimeInMillis() >= DateUtils.MINUTE_IN_MILLIS) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            Log.e(TAG, "setReminders at date: " + mCalendar.getTime());

            // These keys are the ones AlarmReceiver reads back.
            intent.putExtra("object", new Gson().toJson(model));
            intent.putExtra("calender", mCalendar);
            // Calling again with the same model id replaces that id's pending alarm rather than
            // adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, model.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (mAlarmManager != null && pendingIntent != null) {
                int add = model.getRepeatInterval();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "setReminders: single");
                    mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), pendingIntent);
                } else {
                    Log.e(TAG, "setReminders: repeat");
                    // An interval of 2 gives 2 × 3,600,000 = 7,200,000 ms between firings.
                    mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, mCalendar.getTimeInMillis(), add * AlarmManager.INTERVAL_HOUR, pendingIntent);
                }


            } else {
                Log.e(TAG, "setReminder: alarm manager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFormatPattern() {
        return formatPattern;
    }

    public void setFormatPattern(String formatPattern) {
        this.formatPattern = formatPattern;
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. Each one
     * uses the pattern current at that moment.
     */
    public SimpleDateFormat getFormatter() {
        return new SimpleDateFormat(formatPattern, Locale.ENGLISH);
    }

    /**
     * For example, 14:05 formats as "02:05 PM". The English locale fixes the AM/PM text.
     */
    public String getVisibleTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(VISIBLE_TIME, Locale.ENGLISH);
        return formatter.format(date);
    }
}
