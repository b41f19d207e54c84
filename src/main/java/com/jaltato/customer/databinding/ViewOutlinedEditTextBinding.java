/*
 * Provides typed access to view_outlined_edit_text, an EditText and a TextView. inflate adds the
 * layout's children straight into a required parent, and bind then treats that parent as the root.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;

public final class ViewOutlinedEditTextBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  private ViewOutlinedEditTextBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView textView) {
    // rootView is whatever view was passed to bind, which after inflate is the caller's parent.
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOutlinedEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, because the layout is added directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to that
    // parent.
    inflater.inflate(R.layout.view_outlined_edit_text, parent);
    // Binds the parent, not the inflated view, so the lookups search the parent's children.
    return bind(parent);
  }

  @NonNull
  public static ViewOutlinedEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so a break reports the missing view. The EditText is checked
    // before the TextView.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      return new ViewOutlinedEditTextBinding(rootView, editText, textView);
    }
    // Names the missing id in the exception using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
