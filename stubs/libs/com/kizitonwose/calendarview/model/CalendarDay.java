// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.model.CalendarDay): one day cell.
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;

/**
 * Equality is by identity, unlike the library's date-and-owner equality.
 */
public final class CalendarDay {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public DayOwner getOwner() {
        return owner;
    }
}
