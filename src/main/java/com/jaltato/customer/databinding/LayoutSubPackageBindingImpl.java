/*
 * Binds layout_sub_package with no variables and no observed fields. The constructor maps views by
 * id into the base fields using an 8-slot table. invalidateAll sets one bit and requests a rebind.
 * executeBindings only clears that bit and never touches the views, so this binding amounts to
 * typed view lookup.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class LayoutSubPackageBindingImpl extends LayoutSubPackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every view is found through the id table.
        sIncludes = null;
        // Maps each view id to its slot. The root takes slot 0 and the ids take slots 1 to 7,
        // which is why 8 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_sub_package_invoice, 1);
        sViewsWithIds.put(R.id.et_sub_package_weight, 2);
        sViewsWithIds.put(R.id.et_sub_package_height, 3);
        sViewsWithIds.put(R.id.et_sub_package_length, 4);
        sViewsWithIds.put(R.id.et_sub_package_width, 5);
        sViewsWithIds.put(R.id.container_remove_sub_package, 6);
        sViewsWithIds.put(R.id.button_remove_sub_package, 7);
    }

    public LayoutSubPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSubPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0: nothing is observed, so onFieldChange has no slots to report.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[1]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[2]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            );
        // containerAddSubPackage is slot 0, the root view, and its mapping tag is cleared here.
        this.containerAddSubPackage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since the only pending state is whether a rebind was
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings has cleared the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change notification is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push into the views, so the pass only clears the bit and
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
