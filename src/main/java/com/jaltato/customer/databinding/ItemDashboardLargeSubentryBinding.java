/*
 * Declares the views and the single bindable title of the large dashboard sub-entry layout: a
 * title text view and a value text view. The subclass implements setTitleText, and getTitleText
 * returns the last stored value. The static inflate and bind methods all target
 * R.layout.item_dashboard_large_subentry, with the default binding component unless one is given.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class ItemDashboardLargeSubentryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * Written by the subclass setter before it marks the title dirty, so it may hold a value the
   * view has not shown yet.
   */
  @Bindable
  protected String mTitleText;

  protected ItemDashboardLargeSubentryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemDashboardLargeSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardLargeSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardLargeSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_large_subentry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardLargeSubentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardLargeSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardLargeSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_large_subentry, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_dashboard_large_subentry layout.
   */
  public static ItemDashboardLargeSubentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardLargeSubentryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDashboardLargeSubentryBinding)bind(component, view, R.layout.item_dashboard_large_subentry);
  }
}
