/*
 * Implements the dashboard entry binding with one dirty bitmask. Each setter stores its value,
 * sets its own bit, notifies observers and asks for a rebind. executeBindings then updates only
 * the views whose bit, or the full-refresh bit 0x8, is set, so changing one property never
 * rewrites the others. The title goes to textTitle, the color to all three text views and the
 * drawable to the root background.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class ItemDashboardEntryBindingImpl extends ItemDashboardEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the container takes an id-only slot (4). The root and the three text views (slots 0
        // to 3) are found through layout tags because they carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_net_cod_value_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDashboardEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDashboardEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: every value arrives through the setters, none through
        // observable objects. The casts follow the base constructor order: textNetCodValue,
        // container, textTitle, textValue.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textNetCodValue.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 makes every mask in executeBindings match, so the next pass rewrites
                // background, colors and title.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not listed returns false, so the caller knows it was not consumed. For id 9 the
        // value must be a non-null Integer, since it is unboxed into an int.
        boolean variableSet = true;
        // 10: titleText, 9: textColor, 1: backgroundSrc
        if (10 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setTextColor((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setBackgroundSrc((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        // The bit is set under the lock because executeBindings reads and clears the field under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that titleText changed. requestRebind then schedules a
        // pass rather than updating the view now.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setBackgroundSrc(@Nullable android.graphics.drawable.Drawable BackgroundSrc) {
        this.mBackgroundSrc = BackgroundSrc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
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
        java.lang.String titleText = mTitleText;
        int textColor = mTextColor;
        android.graphics.drawable.Drawable backgroundSrc = mBackgroundSrc;
        // Each mask pairs one property bit with the full-refresh bit 0x8: 0xc is background, 0xa
        // is color, 0x9 is title. Example: after only setTextColor the flags are 0x2. Since 0x2 &
        // 0xa is nonzero, all three colors update; 0x2 & 0xc and 0x2 & 0x9 are zero, so background
        // and title stay untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, backgroundSrc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textNetCodValue.setTextColor(textColor);
            this.textTitle.setTextColor(textColor);
            this.textValue.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only textTitle's text is bound here. textValue and textNetCodValue keep whatever
            // text is set on them directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): textColor
        flag 2 (0x4L): backgroundSrc
        flag 3 (0x8L): null
    flag mapping end*/
}
