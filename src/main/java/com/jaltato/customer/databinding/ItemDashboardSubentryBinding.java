/*
 * Declares the view handles and bindable state for one dashboard sub-entry row laid out by
 * item_dashboard_subentry: a corner image, a container with its own value text, and title and
 * value texts. A concrete subclass supplies the three setters and the rebinding. This class only
 * keeps the last values in protected fields, and the getters read them back. Callers get an
 * instance through inflate, which builds the views from the layout, or through bind, which wraps a
 * view tree already inflated from it.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public abstract class ItemDashboardSubentryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final LinearLayout netCodContainer;

  @NonNull
  public final TextView textNetCodValue;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * The subclass reads these fields when it rebinds. The title stays null and the colour stays 0
   * until their setters run.
   */
  @Bindable
  protected String mTitleText;

  @Bindable
  protected int mTextColor;

  /**
   * Stays null until setIsAdmin is called, and the getter returns that boxed value as is, so
   * callers must handle null.
   */
  @Bindable
  protected Boolean mIsAdmin;

  /**
   * The subclass passes in the views, already found in the inflated tree. The local field count
   * sizes the base class's table of observed fields.
   */
  protected ItemDashboardSubentryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCorner, LinearLayout netCodContainer, TextView textNetCodValue,
      TextView textTitle, TextView textValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCorner = imageCorner;
    this.netCodContainer = netCodContainer;
    this.textNetCodValue = textNetCodValue;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  public abstract void setIsAdmin(@Nullable Boolean isAdmin);

  @Nullable
  public Boolean getIsAdmin() {
    return mIsAdmin;
  }

  @NonNull
  public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result matches the deprecated four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDashboardSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_subentry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDashboardSubentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<ItemDashboardSubentryBinding>inflateInternal(inflater, R.layout.item_dashboard_subentry, null, false, component);
  }

  public static ItemDashboardSubentryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDashboardSubentryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from
    // item_dashboard_subentry.
    return (ItemDashboardSubentryBinding)bind(component, view, R.layout.item_dashboard_subentry);
  }
}
