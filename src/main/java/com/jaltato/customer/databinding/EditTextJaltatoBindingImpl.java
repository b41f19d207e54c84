/*
 * Implements EditTextJaltatoBinding with a dirty-bit mask guarded by the object's lock. Each
 * setter stores its value, sets its own bit (hint 0x1, leading drawable 0x2, trailing drawable
 * 0x4), notifies property observers and requests a rebind. invalidateAll sets 0x8, which stands
 * for everything. executeBindings takes and clears the mask, then pushes a value to its view only
 * when its own bit or 0x8 is set. The constructor maps four slots, clears their tags and
 * invalidates once, so the first pass applies all three values.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class EditTextJaltatoBindingImpl extends EditTextJaltatoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds stays empty, so mapBindings finds all four views by their binding tags
        // rather than by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EditTextJaltatoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root LinearLayout at 0, leading image at 1, edit text at 2 and trailing
        // image at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditTextJaltatoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags that mapBindings used to find these views.
        this.imageLeading.setTag(null);
        this.editText.setTag(null);
        this.imageTrailing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Nothing is lost, because 0x8 alone already selects all
            // three updates in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR ids are compared in turn. An id that matches none reaches the else and returns false.
        // A value of the wrong type throws ClassCastException at the cast.
        if (com.jaltato.customer.BR.hintText == variableId) {
            setHintText((java.lang.String) variable);
        }
        else if (com.jaltato.customer.BR.leadingDrawableSrc == variableId) {
            setLeadingDrawableSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (com.jaltato.customer.BR.trailingDrawableSrc == variableId) {
            setTrailingDrawableSrc((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHintText(@Nullable java.lang.String hintText) {
        this.mHintText = hintText;
        synchronized(this) {
            // Uses the same lock as the read-and-clear in executeBindings. A bit set after a pass
            // has taken the mask therefore stays for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of hintText are told at once, but the EditText changes only on the next pass.
        notifyPropertyChanged(com.jaltato.customer.BR.hintText);
        super.requestRebind();
    }

    @Override
    public void setLeadingDrawableSrc(@Nullable android.graphics.drawable.Drawable leadingDrawableSrc) {
        this.mLeadingDrawableSrc = leadingDrawableSrc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same order as setHintText: store, flag 0x2, notify, then request the rebind.
        notifyPropertyChanged(com.jaltato.customer.BR.leadingDrawableSrc);
        super.requestRebind();
    }

    @Override
    public void setTrailingDrawableSrc(@Nullable android.graphics.drawable.Drawable trailingDrawableSrc) {
        this.mTrailingDrawableSrc = trailingDrawableSrc;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Flags 0x4, which executeBindings matches with the 0xc mask.
        notifyPropertyChanged(com.jaltato.customer.BR.trailingDrawableSrc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared. A setter that lands in between still sets
        // its bit, and the next pass reapplies its value.
        java.lang.String hintText = mHintText;
        android.graphics.drawable.Drawable leadingDrawableSrc = mLeadingDrawableSrc;
        android.graphics.drawable.Drawable trailingDrawableSrc = mTrailingDrawableSrc;
        // 0x9 is the hint bit 0x1 or the full-rebind bit 0x8. After only setLeadingDrawableSrc the
        // mask is 0x2: 0x2 & 0x9 = 0 skips this step, 0x2 & 0xa = 0x2 updates the leading image,
        // and 0x2 & 0xc = 0 skips the trailing one.
        if ((dirtyFlags & 0x9L) != 0) {
            this.editText.setHint(hintText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Routed through the data binding ImageView adapter, which sets the drawable on the
            // view; null empties the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLeading, leadingDrawableSrc);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageTrailing, trailingDrawableSrc);
        }
    }

    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
