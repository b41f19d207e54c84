// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder): makes
// the container of the month header view once and binds it to the month shown.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarMonth;

public interface MonthHeaderFooterBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarMonth month);
}
