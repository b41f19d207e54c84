/*
 * Gives typed access to dropdown_list_component, the dropdown panel that other layouts include:
 * a FrameLayout root holding the DropdownListRecycler. bind looks the recycler up by id and
 * throws if it is absent.
 */
package com.jaltato.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.DropdownListRecycler;

/**
 * View binding rather than data binding: a single id lookup at bind time, with no rebinding
 * afterwards.
 */
public final class DropdownListComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DropdownListRecycler rvDropdownList;

  private DropdownListComponentBinding(@NonNull FrameLayout rootView,
      @NonNull DropdownListRecycler rvDropdownList) {
    this.rootView = rootView;
    this.rvDropdownList = rvDropdownList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below. This way bind gets the layout's
    // own root rather than the parent that attach-mode inflation would return.
    View root = inflater.inflate(R.layout.dropdown_list_component, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_dropdown_list;
      // findChildViewById searches below rootView for the id.
      DropdownListRecycler rvDropdownList = ViewBindings.findChildViewById(rootView, id);
      if (rvDropdownList == null) {
        // Leaves the labeled block, skipping the return, and goes to the error path.
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new DropdownListComponentBinding((FrameLayout) rootView, rvDropdownList);
    }
    // Reached only when the lookup failed. The id is turned into its resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
