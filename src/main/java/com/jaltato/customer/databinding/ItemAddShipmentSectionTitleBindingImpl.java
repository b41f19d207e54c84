/*
 * Concrete binding for the section-title layout that copies itemSrc into the ImageView and
 * titleText into the TextView. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * listeners and requests a rebind. executeBindings later takes and clears the flags under the same
 * lock and updates only the views whose bits are set. The constructor ends with invalidateAll, so
 * the first pass writes both views even if no setter ran.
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

public class ItemAddShipmentSectionTitleBindingImpl extends ItemAddShipmentSectionTitleBinding {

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

  public ItemAddShipmentSectionTitleBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the layout's three views into an array: index 0 is the root
    // LinearLayout, 1 the ImageView and 2 the TextView, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAddShipmentSectionTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.imageBarProfile.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
   * Returns false for any id other than 7 or 10, so the caller learns that this layout has no such
   * variable; a value of the wrong class for a known id makes the cast throw ClassCastException.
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
    // Setting the bit under the lock that executeBindings uses to read and clear the flags means a
    // change is either taken by the current pass or kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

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
    // 0x5 tests the itemSrc bit or the full-rebind bit, and 0x6 tests the titleText bit or full
    // rebind. Example: after only setTitleText the flags are 0x2, so 0x2 & 0x5 is 0 and the image
    // is left alone, while 0x2 & 0x6 is 0x2 and the text is set.
    if ((dirtyFlags & 0x5L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.imageBarProfile, itemSrc);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, titleText);
    }
  }
}
