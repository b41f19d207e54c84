/*
 * Binds the dashboard sub-entry row: it finds the row's views once, records in a bit mask which
 * inputs changed, and on the next binding pass copies only the changed values onto the views. The
 * title and colour setters store the value, set their bit, announce the property and request a
 * rebind. executeBindings then snapshots and clears the mask under the lock and applies the text
 * and colours. The admin flag is only stored and drives no view.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class ItemDashboardSubentryBindingImpl extends ItemDashboardSubentryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a handle but have no bound expression get fixed slots 3 to 5 in the
        // six-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_corner, 3);
        sViewsWithIds.put(R.id.net_cod_container, 4);
        sViewsWithIds.put(R.id.text_net_cod_value, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDashboardSubentryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the six slots: slot 0 is the root
        // ConstraintLayout, slots 1 and 2 are the title and value texts, and slots 3 to 5 come
        // from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDashboardSubentryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers used to find the views during mapping, and
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        setRootTag(root);
        // Starts with only the full-rebind bit set, so the first pass writes every bound value,
        // even a null title and a zero colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: any pending bits are replaced by the full-rebind bit,
                // which already covers every output.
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
        boolean variableSet = true;
        // Ids 10 and 9 are the same ids this class passes to notifyPropertyChanged for the title
        // and the colour. An unknown id returns false and changes nothing.
        if (10 == variableId) {
            setTitleText((String) variable);
        }
        else if (9 == variableId) {
            // A null or non-Integer value for id 9 fails at this unboxing cast.
            setTextColor((int) variable);
        }
        else if (4 == variableId) {
            setIsAdmin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setTextColor(int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsAdmin(@Nullable Boolean IsAdmin) {
        // Only the field changes: no dirty bit is set, no notification is sent and no rebind is
        // requested.
        this.mIsAdmin = IsAdmin;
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
            // The snapshot and reset happen under the lock, so a setter that runs during the pass
            // sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        int textColor = mTextColor;

        // 0x9 is the title bit plus the full-rebind bit. After only setTextColor the mask is 0x2,
        // and 0x2 & 0x9 is 0, so the title text is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, titleText);
        }
        // 0xa is the colour bit plus the full-rebind bit. Both texts take the same colour, and
        // textValue's text is never set here.
        if ((dirtyFlags & 0xaL) != 0) {
            this.textTitle.setTextColor(textColor);
            this.textValue.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): textColor
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
