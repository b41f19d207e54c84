/*
 * Concrete binding for the ask-for-driver dialog: one mapBindings pass fills twelve slots, and the
 * constructor passes slots 2 to 11 to the base class in its parameter order. Slot 0, a root
 * FrameLayout, and slot 1, an inner LinearLayout, are found by tag and kept privately. No
 * variables or observed fields exist, so the dirty flag only marks whether the first, empty
 * executeBindings has run.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogAskForDriverBindingImpl extends DialogAskForDriverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 11; the root and the content layout take slots 0 and 1 through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_vehicle_type, 2);
        sViewsWithIds.put(R.id.et_vehicle_type, 3);
        sViewsWithIds.put(R.id.button_vehicle_types_dropdown, 4);
        sViewsWithIds.put(R.id.et_notes, 5);
        sViewsWithIds.put(R.id.button_capture_image, 6);
        sViewsWithIds.put(R.id.button_load_image, 7);
        sViewsWithIds.put(R.id.container_thumbnails, 8);
        sViewsWithIds.put(R.id.rv_thumbnails, 9);
        sViewsWithIds.put(R.id.button_done, 10);
        sViewsWithIds.put(R.id.button_cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Only reachable inside this class, since the base class takes no parameter for it.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public DialogAskForDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must be one more than the highest slot, 11 for button_cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAskForDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments follow the base parameter order; for example button_cancel, slot
        // 11, comes first and button_done, slot 10, third. The dropdown include is wrapped only if
        // slot 2 is filled.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , bindings[2] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.EditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Tags used by mapBindings to find slots 0 and 1 are cleared once those views are held in
        // fields.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Places this binding on the root before invalidateAll schedules the first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is accepted and ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
