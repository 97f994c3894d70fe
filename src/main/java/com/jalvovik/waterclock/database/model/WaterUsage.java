/*
 * Row object for the WaterUsage table: Room maps each field to the column of the same name, and
 * SQLite assigns id. WaterViewModel writes date as "yyyy-MM-dd", which lets string comparison
 * order rows by date. The class is only getters and setters, with no checks on the values.
 */
package com.jalvovik.waterclock.database.model;

/**
 * One day's intake: one row per date. dayOfWeek and weekNumber are Calendar.DAY_OF_WEEK (1 is
 * Sunday) and Calendar.WEEK_OF_YEAR of that date.
 */
public class WaterUsage {
    private int id;
    private int mlWater;
    private String date;
    private int dayOfWeek;
    private int weekNumber;

    public WaterUsage() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMlWater() {
        return mlWater;
    }

    public void setMlWater(int mlWater) {
        this.mlWater = mlWater;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }
}
