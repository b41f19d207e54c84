/*
 * Concrete binding for the admin package search sheet, which has no layout variables. The
 * constructor has mapBindings fill a thirteen-slot array using the id table below and passes
 * twelve of the slots to the parent in its parameter order. It keeps slot 0 as a FrameLayout,
 * records this binding on the root and marks a rebind pending. Rebinding only clears the dirty
 * flags, because nothing is bound.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetAdminPackageSearchBindingImpl extends BottomSheetAdminPackageSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the ids are listed here, not the parent's parameter order, so the
        // constructor reads them out of sequence; for example, the done button is slot 12 yet the
        // first argument.
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.et_search_barcode, 2);
        sViewsWithIds.put(R.id.image_show_scanner_for_barcode, 3);
        sViewsWithIds.put(R.id.text_package_number_search_cancel, 4);
        sViewsWithIds.put(R.id.et_search_invoice_number, 5);
        sViewsWithIds.put(R.id.image_show_scanner_for_invoice, 6);
        sViewsWithIds.put(R.id.text_invoice_number_search_cancel, 7);
        sViewsWithIds.put(R.id.et_receiver_phone, 8);
        sViewsWithIds.put(R.id.text_receiver_phone_search_cancel, 9);
        sViewsWithIds.put(R.id.et_global_search, 10);
        sViewsWithIds.put(R.id.text_general_search_cancel, 11);
        sViewsWithIds.put(R.id.button_done, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetAdminPackageSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the twelve id slots plus slot 0, which no id claims.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private BottomSheetAdminPackageSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the view in slot 0; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
     * Returns false for every id because this binding declares no variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears mDirtyFlags under the lock, then writes nothing because no expressions are
     * bound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
