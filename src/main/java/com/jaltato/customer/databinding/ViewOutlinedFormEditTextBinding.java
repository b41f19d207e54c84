/*
 * Binds the outlined form edit-text layout to typed fields. inflate attaches the layout's views
 * under a given parent and passes that parent to bind. bind finds eight child views by ID and
 * hands them, with the root, to the private constructor. Callers may also call bind directly on a
 * view tree they already hold. Either way, a missing child ends in a NullPointerException that
 * names the absent ID.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ViewOutlinedFormEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View icArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final LinearLayout linearLayoutIconsContainer;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewLine;

  private ViewOutlinedFormEditTextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull View icArrow, @NonNull ImageView imageViewIcon,
      @NonNull LinearLayout linearLayoutContainer, @NonNull LinearLayout linearLayoutIconsContainer,
      @NonNull TextView textCurrency, @NonNull TextView textView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.editText = editText;
    this.icArrow = icArrow;
    this.imageViewIcon = imageViewIcon;
    this.linearLayoutContainer = linearLayoutContainer;
    this.linearLayoutIconsContainer = linearLayoutIconsContainer;
    this.textCurrency = textCurrency;
    this.textView = textView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutlinedFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind below can
    // find them as parent's descendants.
    inflater.inflate(R.layout.view_outlined_form_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOutlinedFormEditTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path while id still
    // holds the ID that failed. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      View icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.linear_Layout_container;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      id = R.id.linear_Layout_icons_container;
      LinearLayout linearLayoutIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIconsContainer == null) {
        break missingId;
      }

      id = R.id.text_currency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewOutlinedFormEditTextBinding(rootView, editText, icArrow, imageViewIcon,
          linearLayoutContainer, linearLayoutIconsContainer, textCurrency, textView, viewLine);
    }
    // Turns the integer ID into its resource name, so a missing view_line is reported by name
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
