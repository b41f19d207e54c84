/*
 * Gives callers the ways to obtain a binding for the icon_circular_package layout. The inflate
 * overloads build a new view tree from the layout resource, and the bind overloads attach to a
 * tree that is already inflated. Each form without a component fetches
 * DataBindingUtil.getDefaultComponent() and hands it to the deprecated form that takes an Object.
 * The class declares no view fields, so callers reach the layout only through getRoot().
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

/**
 * Binding for the icon_circular_package layout: a package icon in a circle.
 */
public abstract class IconCircularPackageBinding extends ViewDataBinding {
  /**
   * No view arguments are taken because the layout exposes no views by id.
   */
  protected IconCircularPackageBinding(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
  }

  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout params, and the tree is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.icon_circular_package through inflateInternal and casts the result to this
    // abstract type.
    return (IconCircularPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.icon_circular_package, root, attachToRoot, component);
  }

  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IconCircularPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot make this the component-taking form of the one-argument
    // inflate.
    return (IconCircularPackageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.icon_circular_package, null, false, component);
  }

  @NonNull
  public static IconCircularPackageBinding bind(@NonNull View view) {
    // Binds an already inflated icon_circular_package tree with the default component. The view
    // should be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static IconCircularPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the result is cast to the
    // abstract type.
    return (IconCircularPackageBinding)bind(component, view, R.layout.icon_circular_package);
  }
}
