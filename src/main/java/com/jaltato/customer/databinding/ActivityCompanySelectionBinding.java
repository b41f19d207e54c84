/*
 * Holds the views of the activity_company_selection layout and creates them. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind on an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltato.customer.R;

/**
 * Binding for the activity_company_selection layout: a searchable list of companies.
 */
public abstract class ActivityCompanySelectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final TextView textTitle;

  /**
   * Binding of the included toolbar layout, held as a nested binding rather than a plain View.
   */
  @NonNull
  public final ToolbarSignUpBinding toolbarMain;

  /**
   * The four views arrive already found in the inflated hierarchy. localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ActivityCompanySelectionBinding(Object bindingComponent, View view, int localFieldCount,
      EditText etSearch,
      RecyclerView rvCompanies,
      TextView textTitle,
      ToolbarSignUpBinding toolbarMain) {
    super(bindingComponent, view, localFieldCount);
    this.etSearch = etSearch;
    this.rvCompanies = rvCompanies;
    this.textTitle = textTitle;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the returned ViewDataBinding is cast to this
    // type.
    return (ActivityCompanySelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root stays detached and its layout_ attributes are not
    // resolved against a container.
    return (ActivityCompanySelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_selection, null, false, component);
  }

  @NonNull
  public static ActivityCompanySelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCompanySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id, so view must be the root of an
    // activity_company_selection layout.
    return (ActivityCompanySelectionBinding)bind(component, view, R.layout.activity_company_selection);
  }
}
