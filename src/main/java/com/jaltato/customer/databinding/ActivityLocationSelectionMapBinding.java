/*
 * Exposes the map container, the latitude and longitude fields and three buttons of the location
 * selection layout as public final fields, with static inflate and bind factories. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those
 * inflate or bind R.layout.activity_location_selection_map through ViewDataBinding. A concrete
 * subclass fills the fields once through the protected constructor.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jaltato.customer.R;

/**
 * Binding for the activity_location_selection_map layout: the map and the latitude and longitude fields.
 */
public abstract class ActivityLocationSelectionMapBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonClearSelection;

  @NonNull
  public final Button buttonLocate;

  @NonNull
  public final Button buttonSelectLocation;

  @NonNull
  public final EditText etLatitude;

  @NonNull
  public final EditText etLongitude;

  /**
   * This is a FragmentContainerView, so what it shows is whatever fragment is placed in it, not
   * anything this binding sets.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Views are passed in alphabetical order of field name. Three Button parameters and then two
   * EditText parameters sit side by side, so a swapped argument still compiles.
   */
  protected ActivityLocationSelectionMapBinding(Object bindingComponent, View view, int localFieldCount,
      Button buttonClearSelection,
      Button buttonLocate,
      Button buttonSelectLocation,
      EditText etLatitude,
      EditText etLongitude,
      FragmentContainerView map) {
    super(bindingComponent, view, localFieldCount);
    this.buttonClearSelection = buttonClearSelection;
    this.buttonLocate = buttonLocate;
    this.buttonSelectLocation = buttonSelectLocation;
    this.etLatitude = etLatitude;
    this.etLongitude = etLongitude;
    this.map = map;
  }

  @NonNull
  public static ActivityLocationSelectionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the application has installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationSelectionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: the tree is attached when attachToRoot is
    // true, and otherwise root is used only for layout parameters.
    return (ActivityLocationSelectionMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_selection_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationSelectionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationSelectionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root carries no container layout parameters.
    return (ActivityLocationSelectionMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_selection_map, null, false, component);
  }

  @NonNull
  public static ActivityLocationSelectionMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLocationSelectionMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from this layout, so no new views are created.
    return (ActivityLocationSelectionMapBinding)bind(component, view, R.layout.activity_location_selection_map);
  }
}
