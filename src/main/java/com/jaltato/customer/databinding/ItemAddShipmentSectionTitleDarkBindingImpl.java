/*
 * Concrete binding for the dark section-title layout. It pushes the stored Drawable into
 * imageBarProfile and the stored title into the layout's TextView. Setters record which value
 * changed as a bit in mDirtyFlags and schedule a rebind. executeBindings swaps the flags to zero
 * inside a lock and then writes only the views whose bits were set. Because the constructor calls
 * invalidateAll, the first pass fills both views from whatever values are held at that time, null
 * included.
 */
package com.jaltato.customer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddShipmentSectionTitleDarkBindingImpl extends ItemAddShipmentSectionTitleDarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // bit 0: itemSrc, bit 1: titleText, bit 2: full rebind
  private long mDirtyFlags = -1L;

  public ItemAddShipmentSectionTitleDarkBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 tells mapBindings to collect three views: index 0 is the root LinearLayout, 1 is
    // the ImageView and 2 is the TextView, as the constructor below casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAddShipmentSectionTitleDarkBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageBarProfile.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Records this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with just the full-rebind bit, which both masks in
        // executeBindings include, so the next pass updates every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Id 7 goes to setItemSrc and id 10 to setTitleText, the same ids those setters report through
   * notifyPropertyChanged; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      setItemSrc((Drawable) variable);
    }
    else if (10 == variableId) {
      setTitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemSrc(@Nullable Drawable ItemSrc) {
    this.mItemSrc = ItemSrc;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    // Only schedules a pass instead of writing the view here, so several setter calls made before
    // the next pass lead to one update.
    super.requestRebind();
  }

  /**
   * Returns false because the constructor passes a local field count of 0, so no observable field
   * is registered whose change could require a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Drawable itemSrc = mItemSrc;
    String titleText = mTitleText;
    // Example: a fresh binding has flags 0x4, so 0x4 & 0x5 and 0x4 & 0x6 are both nonzero and both
    // views are written; after only setItemSrc the flags are 0x1, so only the image is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.imageBarProfile, itemSrc);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, titleText);
    }
  }
}
