/*
 * Exposes the edit_text_jaltato layout's editText and its two ImageViews, and holds three bindable
 * values: a hint string and leading and trailing drawables. Values are set through the abstract
 * setters. The Impl stores each value in its protected field, marks it dirty and schedules a
 * rebind that copies it onto the views. The getters return the stored field, so a value reads back
 * right after it is set, even before the pending pass has shown it.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import java.lang.String;

/**
 * Binding for the edit_text_jaltato layout: an edit text between two optional icons, with its hint and icons as variables.
 */
public abstract class EditTextJaltatoBinding extends ViewDataBinding {
  /**
   * Receives hintText through setHint on each pass where the hint bit or the full-rebind bit is
   * dirty.
   */
  @NonNull
  public final EditText editText;

  /**
   * Mapped from slot 1 of the Impl and shows mLeadingDrawableSrc once a pass applies it.
   */
  @NonNull
  public final ImageView imageLeading;

  /**
   * Mapped from slot 3 and shows mTrailingDrawableSrc.
   */
  @NonNull
  public final ImageView imageTrailing;

  /**
   * The three backing values start null until a setter runs. When applied, a null drawable empties
   * the matching image.
   */
  @Bindable
  protected String mHintText;

  @Bindable
  protected Drawable mLeadingDrawableSrc;

  @Bindable
  protected Drawable mTrailingDrawableSrc;

  protected EditTextJaltatoBinding(Object bindingComponent, View view, int localFieldCount,
      EditText editText,
      ImageView imageLeading,
      ImageView imageTrailing) {
    super(bindingComponent, view, localFieldCount);
    this.editText = editText;
    this.imageLeading = imageLeading;
    this.imageTrailing = imageTrailing;
  }

  /**
   * Abstract so that the Impl can flag a rebind. Assigning mHintText directly from a subclass
   * would change the field but not the view.
   */
  public abstract void setHintText(@Nullable String hintText);

  /**
   * Returns the last value set, even if the rebind that applies it has not run yet.
   */
  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setLeadingDrawableSrc(@Nullable Drawable leadingDrawableSrc);

  @Nullable
  public Drawable getLeadingDrawableSrc() {
    return mLeadingDrawableSrc;
  }

  public abstract void setTrailingDrawableSrc(@Nullable Drawable trailingDrawableSrc);

  @Nullable
  public Drawable getTrailingDrawableSrc() {
    return mTrailingDrawableSrc;
  }

  @NonNull
  public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_text_jaltato. The cast works only while that layout
    // maps to an EditTextJaltatoBinding.
    return (EditTextJaltatoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_text_jaltato, root, attachToRoot, component);
  }

  @NonNull
  public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached for the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static EditTextJaltatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EditTextJaltatoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_text_jaltato, null, false, component);
  }

  @NonNull
  public static EditTextJaltatoBinding bind(@NonNull View view) {
    // Maps an already inflated edit_text_jaltato root instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static EditTextJaltatoBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditTextJaltatoBinding)bind(component, view, R.layout.edit_text_jaltato);
  }
}
