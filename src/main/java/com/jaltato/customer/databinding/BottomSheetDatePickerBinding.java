/*
 * Holds typed references to the date picker bottom sheet's views, including a CalendarView and two
 * nested legend bindings, plus static factories that produce them. inflate creates the
 * bottom_sheet_date_picker hierarchy, and bind attaches to an existing one. Either way the data
 * binding library builds the implementation subclass, which passes the views it found to the
 * constructor. The fields are final, so they keep the views found at construction.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Binding for the bottom_sheet_date_picker layout: the calendar, its presets and the chosen range.
 */
public abstract class BottomSheetDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonAll;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final CalendarView calendarView;

  /**
   * A nested binding for the day legend layout rather than a view; legendPreset likewise holds the
   * preset legend's binding.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final CalendarPresetLegendBinding legendPreset;

  @NonNull
  public final TextView textDateFrom;

  @NonNull
  public final TextView textDateTo;

  /**
   * Only stores each argument after the base constructor runs; the implementation passes 0 for
   * localFieldCount.
   */
  protected BottomSheetDatePickerBinding(Object bindingComponent, View view, int localFieldCount,
      TextView buttonAll,
      Button buttonDone,
      TextView buttonReset,
      CalendarView calendarView,
      CalendarDayLegendBinding legendLayout,
      CalendarPresetLegendBinding legendPreset,
      TextView textDateFrom,
      TextView textDateTo) {
    super(bindingComponent, view, localFieldCount);
    this.buttonAll = buttonAll;
    this.buttonDone = buttonDone;
    this.buttonReset = buttonReset;
    this.calendarView = calendarView;
    this.legendLayout = legendLayout;
    this.legendPreset = legendPreset;
    this.textDateFrom = textDateFrom;
    this.textDateTo = textDateTo;
  }

  /**
   * Passes the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library mapping bottom_sheet_date_picker to this class's
    // implementation.
    return (BottomSheetDatePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and receives no parent layout
    // parameters.
    return (BottomSheetDatePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_date_picker, null, false, component);
  }

  /**
   * The view must be the root of an inflated bottom_sheet_date_picker layout, because the lookup
   * is keyed on that layout id.
   */
  @NonNull
  public static BottomSheetDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDatePickerBinding)bind(component, view, R.layout.bottom_sheet_date_picker);
  }
}
