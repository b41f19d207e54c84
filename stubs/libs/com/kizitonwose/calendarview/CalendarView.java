// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview.CalendarView): shows one month at a
// time, a header from app:cv_monthHeaderResource over a grid of square day cells (a seventh of the
// width each, mirrored right to left in RTL layouts) inflated from app:cv_dayViewResource. The
// grid starts on the week day given to setup(), with the previous month's days filling the first
// row and the next month's the last row. scrollToMonth() or a horizontal swipe changes the month
// within the setup range; every change, and notifyCalendarChanged(), binds all cells again through
// the DayBinder.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.customer.R;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

public class CalendarView extends ViewGroup {
    private final int dayViewResource;
    private final int monthHeaderResource;
    private final GestureDetector swipeDetector;
    private final List<View> dayViews = new ArrayList<>();
    private final List<ViewContainer> dayContainers = new ArrayList<>();
    private DayBinder<?> dayBinder;
    private MonthHeaderFooterBinder<?> monthHeaderBinder;
    private View headerView;
    private ViewContainer headerContainer;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private DayOfWeek firstDayOfWeek;
    private YearMonth month;
    private int shownCells;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these two layout attributes are read; other attributes of the library, such as
        // cv_orientation, cv_monthFooterResource, cv_inDateStyle or cv_outDateStyle, have no
        // effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0);
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0);
        a.recycle();
        // A fling jumps straight to the next or previous month with no scrolling, where the
        // library's RecyclerView-based view scrolls between months.
        swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (month == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                boolean forward = (velocityX < 0) != (getLayoutDirection() == LAYOUT_DIRECTION_RTL);
                scrollToMonth(forward ? month.plusMonths(1) : month.minusMonths(1));
                return true;
            }
        });
    }

    public DayBinder<?> getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(DayBinder<?> binder) {
        dayBinder = binder;
        for (View v : dayViews) removeView(v);
        dayViews.clear();
        dayContainers.clear();
        render();
    }

    public MonthHeaderFooterBinder<?> getMonthHeaderBinder() {
        return monthHeaderBinder;
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder<?> binder) {
        monthHeaderBinder = binder;
        if (headerView != null) removeView(headerView);
        headerView = null;
        headerContainer = null;
        render();
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        month = startMonth;
        render();
    }

    public void scrollToMonth(YearMonth month) {
        if (startMonth == null || month.isBefore(startMonth) || month.isAfter(endMonth)) return;
        this.month = month;
        render();
    }

    public void notifyCalendarChanged() {
        render();
    }

    @SuppressWarnings("unchecked")
    private void render() {
        if (month == null) return;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (monthHeaderBinder != null && monthHeaderResource != 0) {
            if (headerView == null) {
                headerView = inflater.inflate(monthHeaderResource, this, false);
                headerContainer = monthHeaderBinder.create(headerView);
                addView(headerView);
            }
            ((MonthHeaderFooterBinder<ViewContainer>) monthHeaderBinder).bind(headerContainer, new CalendarMonth(month));
        }
        if (dayBinder == null) return;
        if (dayViewResource == 0) throw new IllegalStateException("No value set for `cv_dayViewResource` attribute.");
        LocalDate first = month.atDay(1);
        int inDays = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        shownCells = (inDays + month.lengthOfMonth() + 6) / 7 * 7;
        while (dayViews.size() < shownCells) {
            View v = inflater.inflate(dayViewResource, this, false);
            dayContainers.add(dayBinder.create(v));
            dayViews.add(v);
            addView(v);
        }
        for (int i = 0; i < dayViews.size(); i++) {
            dayViews.get(i).setVisibility(i < shownCells ? VISIBLE : GONE);
            if (i >= shownCells) continue;
            LocalDate date = first.plusDays(i - inDays);
            DayOwner owner = i < inDays ? DayOwner.PREVIOUS_MONTH
                    : YearMonth.from(date).equals(month) ? DayOwner.THIS_MONTH : DayOwner.NEXT_MONTH;
            ((DayBinder<ViewContainer>) dayBinder).bind(dayContainers.get(i), new CalendarDay(date, owner));
        }
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = width / 7;
        int height = 0;
        if (headerView != null) {
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = headerView.getMeasuredHeight();
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < shownCells; i++) dayViews.get(i).measure(cellSpec, cellSpec);
        height += shownCells / 7 * cell;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int cell = width / 7;
        int top = 0;
        if (headerView != null) {
            headerView.layout(0, 0, width, headerView.getMeasuredHeight());
            top = headerView.getMeasuredHeight();
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < shownCells; i++) {
            int column = i % 7;
            int left = rtl ? width - (column + 1) * cell : column * cell;
            int y = top + i / 7 * cell;
            dayViews.get(i).layout(left, y, left + cell, y + cell);
        }
    }
}
