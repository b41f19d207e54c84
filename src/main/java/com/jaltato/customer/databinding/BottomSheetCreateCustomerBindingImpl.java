/*
 * Gives the create-customer bottom sheet typed access to its views without evaluating any binding
 * expressions. The public constructor has mapBindings walk the inflated hierarchy once. It fills
 * an array with the root at slot 0 and each id from sViewsWithIds at its assigned slot. The
 * private constructor then casts those slots into the superclass fields, tags the root and
 * schedules a first rebind. With no variables or observables in the layout, later rebinds only
 * clear the dirty flag.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class BottomSheetCreateCustomerBindingImpl extends BottomSheetCreateCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the bindings array: R.id.et_email maps to 5, so the view
        // carrying that id is found at bindings[5] and becomes the email field. Slots run 1 to 26
        // and must stay unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.et_first_name, 3);
        sViewsWithIds.put(R.id.et_last_name, 4);
        sViewsWithIds.put(R.id.et_email, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_business_name, 8);
        sViewsWithIds.put(R.id.et_registration_number, 9);
        sViewsWithIds.put(R.id.et_address, 10);
        sViewsWithIds.put(R.id.dropdown_villages, 11);
        sViewsWithIds.put(R.id.et_address_description, 12);
        sViewsWithIds.put(R.id.et_pricing_list, 13);
        sViewsWithIds.put(R.id.pricing_list_dropdown_overlay, 14);
        sViewsWithIds.put(R.id.dropdown_pricing_lists, 15);
        sViewsWithIds.put(R.id.et_payment_method, 16);
        sViewsWithIds.put(R.id.payment_method_dropdown_overlay, 17);
        sViewsWithIds.put(R.id.dropdown_payment_methods, 18);
        sViewsWithIds.put(R.id.et_bank_account, 19);
        sViewsWithIds.put(R.id.switch_show_sender_address, 20);
        sViewsWithIds.put(R.id.switch_allow_approving_packages, 21);
        sViewsWithIds.put(R.id.container_switch_add_draft_pickups, 22);
        sViewsWithIds.put(R.id.switch_add_draft_pickups, 23);
        sViewsWithIds.put(R.id.container_switch_allow_login_without_attachment, 24);
        sViewsWithIds.put(R.id.switch_allow_login_without_attachments, 25);
        sViewsWithIds.put(R.id.button_done, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetCreateCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array length, one slot per mapped id plus slot 0 for the root; a new id would
        // need slot 27 and this count raised to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private BottomSheetCreateCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 26 (button_done) comes first; swapping two same-typed arguments would compile but wire
        // the wrong view. Dropdown slots are wrapped in their own bindings, and an empty slot
        // yields null. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , bindings[18] != null ? DropdownListComponentBinding.bind((View) bindings[18]) : null
            , bindings[15] != null ? DropdownListComponentBinding.bind((View) bindings[15]) : null
            , bindings[11] != null ? DropdownListComponentBinding.bind((View) bindings[11]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[10]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[19]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[5]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[3]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[4]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[16]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root FrameLayout; its tag from the layout is cleared once mapping is done,
        // and setRootTag attaches this binding to the root so later lookups on that view return
        // it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever used, as the layout has nothing else to track; requestRebind then
        // schedules executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the lock so a concurrent invalidateAll is not lost; nothing reads
        // the copied flags afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * This start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
