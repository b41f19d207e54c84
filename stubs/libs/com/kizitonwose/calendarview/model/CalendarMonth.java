// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.model.CalendarMonth): the month a
// header is bound to.
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;

public final class CalendarMonth {
    private final YearMonth yearMonth;

    public CalendarMonth(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }
}
