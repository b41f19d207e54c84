/*
 * Abstract data binding class for shape_location_bubble that keeps its one TextView as a final
 * field. The inflate overloads pass R.layout.shape_location_bubble to
 * ViewDataBinding.inflateInternal. The bind overloads map a view already inflated from that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). A generated
 * subclass passes the TextView in through the protected constructor.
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

import com.jaltato.customer.R;

/**
 * Binding for the shape_location_bubble layout: the receiver location shown in a bubble.
 */
public abstract class ShapeLocationBubbleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textBubbleLocation;

  /**
   * The TextView is kept as handed in, and localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ShapeLocationBubbleBinding(Object bindingComponent, View view, int localFieldCount,
      TextView textBubbleLocation) {
    super(bindingComponent, view, localFieldCount);
    this.textBubbleLocation = textBubbleLocation;
  }

  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal building the binding registered for this layout id.
    // attachToRoot false lets root provide layout params while the caller attaches the view.
    return (ShapeLocationBubbleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shape_location_bubble, root, attachToRoot, component);
  }

  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShapeLocationBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the bubble comes back detached, for example to be drawn
    // off-screen or added by hand.
    return (ShapeLocationBubbleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shape_location_bubble, null, false, component);
  }

  @NonNull
  public static ShapeLocationBubbleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ShapeLocationBubbleBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated shape_location_bubble.
    return (ShapeLocationBubbleBinding)bind(component, view, R.layout.shape_location_bubble);
  }
}
