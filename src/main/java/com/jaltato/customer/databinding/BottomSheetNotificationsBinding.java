/*
 * Exposes the notifications bottom sheet's list, empty-state text, title and unread count as final
 * typed fields, with inflate and bind as the ways to obtain an instance. Both go through the data
 * binding library, which constructs the implementation subclass for bottom_sheet_notifications and
 * passes the found views to the constructor. The class is abstract, so callers cannot construct it
 * directly.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

/**
 * Binding for the bottom_sheet_notifications layout: the notification list and its unread count.
 */
public abstract class BottomSheetNotificationsBinding extends ViewDataBinding {
  /**
   * The binding sets no adapter on this list; the caller must attach one.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView textNoNotifications;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnreadCount;

  /**
   * Only stores the views; the implementation passes 0 for localFieldCount because no observables
   * are tracked.
   */
  protected BottomSheetNotificationsBinding(Object bindingComponent, View view, int localFieldCount,
      RecyclerView rvNotifications,
      TextView textNoNotifications,
      TextView textTitle,
      TextView textUnreadCount) {
    super(bindingComponent, view, localFieldCount);
    this.rvNotifications = rvNotifications;
    this.textNoNotifications = textNoNotifications;
    this.textTitle = textTitle;
    this.textUnreadCount = textUnreadCount;
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only for layout parameters.
   */
  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BottomSheetNotificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and left for the caller to place.
    return (BottomSheetNotificationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_notifications, null, false, component);
  }

  @NonNull
  public static BottomSheetNotificationsBinding bind(@NonNull View view) {
    // Expects the root view of an inflated bottom_sheet_notifications layout, because the lookup
    // is keyed on that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BottomSheetNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetNotificationsBinding)bind(component, view, R.layout.bottom_sheet_notifications);
  }
}
