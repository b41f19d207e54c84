/*
 * Binds the sign-up screen's layout to typed fields. The static table maps view ids to slots in
 * the array that mapBindings fills from the root in one walk, and the private constructor passes
 * those slots to the superclass in its parameter order. Three slots hold included layouts, which
 * are wrapped with their own bind call only when the slot is not null. There are no layout
 * variables or observed fields, so a binding pass only clears one dirty bit. The constructor's
 * closing invalidateAll call queues that first pass.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltato.customer.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1 hold the two LinearLayouts that the constructor
        // reads into mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 2);
        sViewsWithIds.put(R.id.dropdown_villages, 3);
        sViewsWithIds.put(R.id.dropdown_category, 4);
        sViewsWithIds.put(R.id.dropdown_monthly_packages, 5);
        sViewsWithIds.put(R.id.countyCodePicker, 6);
        sViewsWithIds.put(R.id.et_mobile_number, 7);
        sViewsWithIds.put(R.id.et_address, 8);
        sViewsWithIds.put(R.id.et_address_description, 9);
        sViewsWithIds.put(R.id.category_container, 10);
        sViewsWithIds.put(R.id.et_category, 11);
        sViewsWithIds.put(R.id.button_category, 12);
        sViewsWithIds.put(R.id.et_business_name, 13);
        sViewsWithIds.put(R.id.et_registration_number, 14);
        sViewsWithIds.put(R.id.et_monthly_packages, 15);
        sViewsWithIds.put(R.id.button_expected_number_of_monthly_packages, 16);
        sViewsWithIds.put(R.id.container_company_policy, 17);
        sViewsWithIds.put(R.id.check_box_agree_policy, 18);
        sViewsWithIds.put(R.id.text_view_agree_policy, 19);
        sViewsWithIds.put(R.id.button_done, 20);
        sViewsWithIds.put(R.id.button_exit, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is one more than the highest slot in sViewsWithIds (21). A view given a
        // higher slot needs this count raised, or the array cannot hold it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example, the
        // first view comes from slot 12 (button_category), while the done and exit buttons come
        // from slots 20 and 21. The leading 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.hbb20.CountryCodePicker) bindings[6]
            , bindings[4] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[5]) : null
            , bindings[3] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[3]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[7]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[15]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[14]
            , (android.widget.TextView) bindings[19]
            , bindings[2] != null ? ToolbarSignUpBinding.bind((android.view.View) bindings[2]) : null
            );
        // Both LinearLayouts get their tags cleared once their slots are read, and setRootTag then
        // ties the root to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it makes hasPendingBindings report true until
                // executeBindings clears it.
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
        // Returns true for every id and stores nothing, because the class holds no variables to
        // set.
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
            // Nothing is bound, so executing only zeroes the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
