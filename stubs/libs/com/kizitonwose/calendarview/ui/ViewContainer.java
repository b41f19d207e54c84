// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.ui.ViewContainer): holds the view of
// a day cell or a month header.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
