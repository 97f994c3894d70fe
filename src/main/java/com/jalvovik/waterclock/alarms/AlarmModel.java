/*
 * Holds one reminder: a record id, two timestamp strings, a title, a message, a display time and a
 * repeat interval in hours. AlarmUtils and AlarmReceiver turn it into JSON with Gson and back
 * again to carry it in alarm intents, so renaming a field changes the JSON that pending alarms
 * already hold.
 */
package com.jalvovik.waterclock.alarms;

public class AlarmModel {
    private int id;
    /**
     * Only the five-string constructor lets originalDate and alarmTimeStamp differ; the other two
     * constructors copy one into the other.
     */
    private String originalDate, alarmTimeStamp, alarmTitle, alarmMessage, visibleTime;
    private int repeatInterval;

    /**
     * Fields keep Java defaults here: strings are null and repeatInterval is 0, not the 1 that the
     * other constructors set.
     */
    public AlarmModel() {
    }

    public AlarmModel(String alarmTimeStamp, String alarmTitle, String visibleTime) {
        this.alarmTimeStamp = alarmTimeStamp;
        this.originalDate = alarmTimeStamp;
        this.visibleTime = visibleTime;
        this.alarmTitle = alarmTitle;
        // The title doubles as the message when no separate message is given.
        this.alarmMessage = alarmTitle;
        this.repeatInterval = 1;
    }

    public AlarmModel(String originalDate, String alarmTimeStamp, String alarmTitle, String alarmMessage, String visibleTime) {
        this.originalDate = originalDate;
        this.alarmTimeStamp = alarmTimeStamp;
        this.alarmTitle = alarmTitle;
        this.alarmMessage = alarmMessage;
        this.repeatInterval = 1;
        this.visibleTime = visibleTime;
    }

    public AlarmModel(String originalDate, String alarmTitle, String alarmMessage, String visibleTime) {
        this.originalDate = originalDate;
        this.alarmTimeStamp = originalDate;
        this.alarmTitle = alarmTitle;
        this.alarmMessage = alarmMessage;
        this.repeatInterval = 1;
        this.visibleTime = visibleTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    public String getAlarmTimeStamp() {
        return alarmTimeStamp;
    }

    public void setAlarmTimeStamp(String alarmTimeStamp) {
        this.alarmTimeStamp = alarmTimeStamp;
    }

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }

    public void setAlarmMessage(String alarmMessage) {
        this.alarmMessage = alarmMessage;
    }

    /**
     * This is in hours. reschedule adds it to HOUR_OF_DAY, and the pre-M repeat uses add *
     * AlarmManager.INTERVAL_HOUR.
     */
    public int getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public String getVisibleTime() {
        return visibleTime;
    }

    public void setVisibleTime(String visibleTime) {
        this.visibleTime = visibleTime;
    }
}
