// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.ui.DayBinder): makes the container
// of a day cell view once and binds it to a day each time the grid shows one.
package com.kizitonwose.calendarview.ui;

import android.view.View;

import com.kizitonwose.calendarview.model.CalendarDay;

public interface DayBinder<T extends ViewContainer> {
    T create(View view);

    void bind(T container, CalendarDay day);
}
