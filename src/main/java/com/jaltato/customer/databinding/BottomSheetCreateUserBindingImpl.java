/*
 * Gives the create-user bottom sheet typed access to its views and has no binding expressions to
 * run. mapBindings fills a 22-slot array from the inflated hierarchy using sViewsWithIds. The
 * private constructor casts the slots into the fields declared by BottomSheetCreateUserBinding.
 * invalidateAll then schedules one rebind, which only clears the dirty flag.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetCreateUserBindingImpl extends BottomSheetCreateUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's order: role_dropdown_overlay gets 9 and dropdown_roles gets
        // 10, so bindings[9] becomes roleDropdownOverlay and bindings[10] is wrapped as
        // dropdownRoles. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.et_first_name, 3);
        sViewsWithIds.put(R.id.et_last_name, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_role, 8);
        sViewsWithIds.put(R.id.role_dropdown_overlay, 9);
        sViewsWithIds.put(R.id.dropdown_roles, 10);
        sViewsWithIds.put(R.id.et_hub, 11);
        sViewsWithIds.put(R.id.hub_dropdown_overlay, 12);
        sViewsWithIds.put(R.id.dropdown_hubs, 13);
        sViewsWithIds.put(R.id.et_address, 14);
        sViewsWithIds.put(R.id.dropdown_villages, 15);
        sViewsWithIds.put(R.id.et_address_description, 16);
        sViewsWithIds.put(R.id.switches_container, 17);
        sViewsWithIds.put(R.id.switch_allow_delivering_packages, 18);
        sViewsWithIds.put(R.id.switch_allow_postponing_packages, 19);
        sViewsWithIds.put(R.id.switch_allow_returning_packages, 20);
        sViewsWithIds.put(R.id.button_done, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetCreateUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slots 0 through 21; any slot added above must stay below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BottomSheetCreateUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent constructor's parameters (buttonDone, containerView,
        // dropdownHubs, ...), so slot 21 comes first and slot 13 third. The three dropdown slots
        // are wrapped with DropdownListComponentBinding.bind, and an empty slot passes null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[13] != null ? DropdownListComponentBinding.bind((View) bindings[13]) : null
            , bindings[10] != null ? DropdownListComponentBinding.bind((View) bindings[10]) : null
            , bindings[15] != null ? DropdownListComponentBinding.bind((View) bindings[15]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[14]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[16]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root FrameLayout; clearing its tag and calling setRootTag lets this
        // binding be found from the root view, and invalidateAll runs once every field is set.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marking only bit 0 is enough since nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so this reports every id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock so a concurrent invalidateAll is not lost; the copy is not
            // used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
