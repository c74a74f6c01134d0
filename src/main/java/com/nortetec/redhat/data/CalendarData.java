/*
 * Plain holder for one calendar grid cell, filled and read only through its getters and setters.
 * Numbers and the date string are set separately and are not kept in step by this class. selected
 * and canClick are view state that the grid code sets and reads.
 */
package com.nortetec.redhat.data;

/**
 * One day cell of a calendar grid. date is "yyyy-MM-dd", built from year, month and day by the
 * screens that fill the grid.
 */
public class CalendarData {

    private int year;

    private int month;

    private int day;

    /**
     * Starts as an empty string, not null, so reading it before setDate gives "" unless
     * setDate(null) was called.
     */
    private String date = "";

    /**
     * False until the grid marks this cell; nothing here clears other cells when one is selected.
     */
    private boolean selected;

    // 能否点击，默认不能
    private boolean canClick;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Named getCanClick rather than isCanClick, so bean-style tools see the property as canClick.
     */
    public boolean getCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
