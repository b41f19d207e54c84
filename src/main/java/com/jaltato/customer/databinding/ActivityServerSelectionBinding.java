/*
 * Holds typed references to the server-selection screen's save button, address field, title and
 * toolbar binding, and builds instances from a layout inflater or from an existing view. Every
 * factory ends in ViewDataBinding with the activity_server_selection layout id and casts the
 * result to this type, so that layout must map to a subclass of it. The overloads without a
 * component argument fill in DataBindingUtil's default component, and the deprecated ones let the
 * caller supply one.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the activity_server_selection layout: the field that sets the server address.
 */
public abstract class ActivityServerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText etServerIp;

  @NonNull
  public final TextView textTitle;

  /**
   * A nested binding over the toolbar view, built by the subclass, rather than a view; the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarSignUpBinding toolbarMain;

  /**
   * Only subclasses call this, passing the views already found in the inflated layout;
   * localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityServerSelectionBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonSave,
      EditText etServerIp,
      TextView textTitle,
      ToolbarSignUpBinding toolbarMain) {
    super(bindingComponent, view, localFieldCount);
    this.buttonSave = buttonSave;
    this.etServerIp = etServerIp;
    this.textTitle = textTitle;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivityServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the library's inflation as given; the cast throws
    // ClassCastException if the binding created for this layout is of another type.
    return (ActivityServerSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityServerSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_selection, null, false, component);
  }

  @NonNull
  public static ActivityServerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityServerSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityServerSelectionBinding)bind(component, view, R.layout.activity_server_selection);
  }
}
