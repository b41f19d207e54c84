/*
 * Binding for the layout item_package_property (one icon-and-text row of a shipment card). itemSrc
 * sets the icon; isCopyVisible and isWhatsappVisible show the copy and WhatsApp buttons.
 * mapBindings fills the view slots from the ids in sViewsWithIds and the binding_N tags;
 * executeBindings applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

/**
 * Dirty bits: 0x1 is itemSrc, 0x2 is isCopyVisible, 0x4 is isWhatsappVisible and 0x8 is a full
 * refresh. Each setter adds its bit, and executeBindings updates only the views whose bits are
 * set.
 */
public class ItemPackagePropertyBindingImpl extends ItemPackagePropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids and no binding expressions are listed here. The icon view and the
        // copy and whatsapp buttons (slots 1 to 3) are found through their binding tags instead.
        sViewsWithIds.put(R.id.text_item, 4);
        sViewsWithIds.put(R.id.button_whatsapp_secondary, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemPackagePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the three tag-found views at 1 to 3, and the two id-listed
        // views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPackagePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Once a view has been found by its binding tag, that tag is cleared so the view's tag no
        // longer holds the layout marker.
        this.buttonCopy.setTag(null);
        this.buttonWhatsapp.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit, and each mask in executeBindings includes it, so every
            // view is updated on the first pass.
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
        // Routes by BR id to the typed setter. A value of the wrong type throws ClassCastException
        // at the cast; an unknown id returns false and changes nothing.
        if (BR.itemSrc == variableId) {
            setItemSrc((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.isCopyVisible == variableId) {
            setIsCopyVisible((java.lang.Boolean) variable);
        }
        else if (BR.isWhatsappVisible == variableId) {
            setIsWhatsappVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSrc(@Nullable android.graphics.drawable.Drawable itemSrc) {
        // The value is stored before its bit is set, so a pass that sees 0x1 reads this value or a
        // newer one.
        this.mItemSrc = itemSrc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules a rebind. Setters called before that pass
        // runs share it, with their bits ORed together.
        notifyPropertyChanged(BR.itemSrc);
        super.requestRebind();
    }

    @Override
    public void setIsCopyVisible(@Nullable java.lang.Boolean isCopyVisible) {
        this.mIsCopyVisible = isCopyVisible;
        synchronized(this) {
            // Setting the bit even when the value is unchanged still causes the button's
            // visibility to be set again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCopyVisible);
        super.requestRebind();
    }

    @Override
    public void setIsWhatsappVisible(@Nullable java.lang.Boolean isWhatsappVisible) {
        this.mIsWhatsappVisible = isWhatsappVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isWhatsappVisible);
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
            // The flags are taken and cleared under the lock; a setter that runs after this point
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read after the flags are taken, so each branch uses the newest stored
        // value.
        android.graphics.drawable.Drawable itemSrc = mItemSrc;
        java.lang.Boolean isCopyVisible = mIsCopyVisible;
        java.lang.Boolean isWhatsappVisible = mIsWhatsappVisible;
        // 0x9 is itemSrc (0x1) or full refresh (0x8). After only setIsCopyVisible(true) the flags
        // are 0x2: 0x2 & 0x9 and 0x2 & 0xc are 0, so only the 0xa branch runs.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemSrc);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns null into false, so a value that was never set hides the button with
            // GONE, which also frees its space in the row.
            this.buttonCopy.setVisibility(ViewDataBinding.safeUnbox(isCopyVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // buttonWhatsappSecondary is never touched here, so its visibility stays as the layout
            // sets it.
            this.buttonWhatsapp.setVisibility(ViewDataBinding.safeUnbox(isWhatsappVisible) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
