/*
 * Concrete binding for dialog_add_receipt that the data binding library instantiates. It locates
 * the layout's views, passes them to the abstract parent, and tracks whether a rebind is pending.
 * The layout binds no variables or observable fields, so the rebind cycle only resets the dirty
 * flag. Construction maps the view tree, clears the tags on the two unnamed views, tags the root
 * with this binding, and then marks everything dirty and requests a rebind.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class DialogAddReceiptBindingImpl extends DialogAddReceiptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root
        // FrameLayout and an inner LinearLayout that have no id entry here, which is why
        // mapBindings is asked for 13 slots, numbered 0 through 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_cod_methods, 2);
        sViewsWithIds.put(R.id.et_amount, 3);
        sViewsWithIds.put(R.id.et_cod_methods, 4);
        sViewsWithIds.put(R.id.button_cod_methods_dropdown, 5);
        sViewsWithIds.put(R.id.et_notes, 6);
        sViewsWithIds.put(R.id.container_pod_controls, 7);
        sViewsWithIds.put(R.id.button_capture_image, 8);
        sViewsWithIds.put(R.id.button_load_image, 9);
        sViewsWithIds.put(R.id.container_thumbnails, 10);
        sViewsWithIds.put(R.id.rv_thumbnails, 11);
        sViewsWithIds.put(R.id.button_done, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogAddReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogAddReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable object is watched. Each cast must
        // match the view at its slot; for example, slot 12 must be the Button registered for
        // button_done.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        // The tags mapBindings used to find these two views are cleared once the references are
        // held.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tagging the root with this binding is what lets a later lookup on the same view return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since hasPendingBindings treats any non-zero value as
                // pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, executing bindings only clears the pending state,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
