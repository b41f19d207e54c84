/*
 * Declares the views and bindable state of the dashboard entry layout: three text views and the
 * container around textNetCodValue, plus a title string, a text color and a background drawable.
 * Subclasses implement the setters, and the getters return the last stored value. The static
 * inflate and bind methods all resolve to R.layout.item_dashboard_entry, using the default binding
 * component unless one is passed.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class ItemDashboardEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textNetCodValue;

  @NonNull
  public final LinearLayout textNetCodValueContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * Written by the subclass setters before they mark the binding dirty. A getter called right
   * after a setter returns the new value, even though the views change only at the next binding
   * pass.
   */
  @Bindable
  protected String mTitleText;

  @Bindable
  protected int mTextColor;

  @Bindable
  protected Drawable mBackgroundSrc;

  protected ItemDashboardEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textNetCodValue, LinearLayout textNetCodValueContainer, TextView textTitle,
      TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textNetCodValue = textNetCodValue;
    this.textNetCodValueContainer = textNetCodValueContainer;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * textColor is a plain int, so it can never be null; the subclass applies it to all three text
   * views.
   */
  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  public abstract void setBackgroundSrc(@Nullable Drawable backgroundSrc);

  @Nullable
  public Drawable getBackgroundSrc() {
    return mBackgroundSrc;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardEntryBinding>inflateInternal(inflater, R.layout.item_dashboard_entry, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a parent until it is
   * added somewhere.
   */
  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardEntryBinding>inflateInternal(inflater, R.layout.item_dashboard_entry, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_dashboard_entry layout.
   */
  public static ItemDashboardEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDashboardEntryBinding)bind(component, view, R.layout.item_dashboard_entry);
  }
}
