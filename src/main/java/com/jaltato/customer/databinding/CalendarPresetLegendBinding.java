/*
 * Gives typed access to the views of the calendar_preset_legend layout: a LinearLayout root
 * holding six PresetSelector children. Both inflate overloads produce the root view and pass it to
 * bind, and a caller can also call bind directly on a view it already inflated. bind looks up the
 * six children by id in a fixed order. It builds the holder only when all six are found, and
 * otherwise throws with the resource name of the first id it could not find. Each instance keeps
 * only final references into one view tree.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.PresetSelector;

public final class CalendarPresetLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind casts the root view itself for this field;
   * it is not a separate child.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final PresetSelector presetCustom;

  @NonNull
  public final PresetSelector presetLastMonth;

  @NonNull
  public final PresetSelector presetLastWeek;

  @NonNull
  public final PresetSelector presetToday;

  @NonNull
  public final PresetSelector presetTwoDaysAgo;

  @NonNull
  public final PresetSelector presetYesterday;

  private CalendarPresetLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull PresetSelector presetCustom,
      @NonNull PresetSelector presetLastMonth, @NonNull PresetSelector presetLastWeek,
      @NonNull PresetSelector presetToday, @NonNull PresetSelector presetTwoDaysAgo,
      @NonNull PresetSelector presetYesterday) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.presetCustom = presetCustom;
    this.presetLastMonth = presetLastMonth;
    this.presetLastWeek = presetLastWeek;
    this.presetToday = presetToday;
    this.presetTwoDaysAgo = presetTwoDaysAgo;
    this.presetYesterday = presetYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPresetLegendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn into
    // LayoutParams, and nothing is attached; the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarPresetLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent is still used to build LayoutParams, and attaching is done by hand
    // below. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_preset_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPresetLegendBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout legendLayout = (LinearLayout) rootView;

      id = R.id.preset_custom;
      // findChildViewById searches below the root for the id. A null result breaks out of the
      // labeled block while id still holds this view's id.
      PresetSelector presetCustom = ViewBindings.findChildViewById(rootView, id);
      if (presetCustom == null) {
        break missingId;
      }

      id = R.id.preset_last_month;
      PresetSelector presetLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (presetLastMonth == null) {
        break missingId;
      }

      id = R.id.preset_last_week;
      PresetSelector presetLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (presetLastWeek == null) {
        break missingId;
      }

      id = R.id.preset_today;
      PresetSelector presetToday = ViewBindings.findChildViewById(rootView, id);
      if (presetToday == null) {
        break missingId;
      }

      id = R.id.preset_two_days_ago;
      PresetSelector presetTwoDaysAgo = ViewBindings.findChildViewById(rootView, id);
      if (presetTwoDaysAgo == null) {
        break missingId;
      }

      id = R.id.preset_yesterday;
      PresetSelector presetYesterday = ViewBindings.findChildViewById(rootView, id);
      if (presetYesterday == null) {
        break missingId;
      }

      return new CalendarPresetLegendBinding((LinearLayout) rootView, legendLayout, presetCustom,
          presetLastMonth, presetLastWeek, presetToday, presetTwoDaysAgo, presetYesterday);
    }
    // Only a break reaches this line, so id is the first id not found in the order custom, last
    // month, last week, today, two days ago, yesterday. For example, if only preset_today is
    // absent, the message names preset_today.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
