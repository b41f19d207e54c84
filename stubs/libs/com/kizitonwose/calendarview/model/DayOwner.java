// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.model.DayOwner): which month a day
// cell of a month grid belongs to.
package com.kizitonwose.calendarview.model;

public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
