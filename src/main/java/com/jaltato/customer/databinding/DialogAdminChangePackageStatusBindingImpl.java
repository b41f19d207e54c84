/*
 * Binds the admin change-package-status dialog layout to typed view references and applies no data
 * expressions. The public constructor walks the inflated tree once through mapBindings and fills a
 * 46-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are found by binding tag, and
 * slots 3 to 45 come from the id table below. The private constructor then hands those slots to
 * the base class in a fixed order. The dirty-flag methods only record whether a rebind is pending,
 * because executeBindings has nothing to apply.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class DialogAdminChangePackageStatusBindingImpl extends DialogAdminChangePackageStatusBinding {

    /**
     * No included layouts are registered, so mapBindings reaches the dropdown includes through
     * their ids like any other view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, for example dropdown_statuses to 3 and button_cancel to 45;
     * every slot must be unique and below the array size of 46 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dropdown_statuses, 3);
        sViewsWithIds.put(R.id.dropdown_drivers, 4);
        sViewsWithIds.put(R.id.dropdown_hubs, 5);
        sViewsWithIds.put(R.id.dropdown_shelves, 6);
        sViewsWithIds.put(R.id.dropdown_drivers_radio, 7);
        sViewsWithIds.put(R.id.dropdown_hubs_radio, 8);
        sViewsWithIds.put(R.id.et_status, 9);
        sViewsWithIds.put(R.id.status_dropdown_overlay, 10);
        sViewsWithIds.put(R.id.et_driver, 11);
        sViewsWithIds.put(R.id.container_et_hub_dropdown, 12);
        sViewsWithIds.put(R.id.et_hub, 13);
        sViewsWithIds.put(R.id.hub_dropdown_overlay, 14);
        sViewsWithIds.put(R.id.container_et_shelf, 15);
        sViewsWithIds.put(R.id.et_shelf, 16);
        sViewsWithIds.put(R.id.shelf_dropdown_overlay, 17);
        sViewsWithIds.put(R.id.container_date_picker, 18);
        sViewsWithIds.put(R.id.et_date, 19);
        sViewsWithIds.put(R.id.date_overlay, 20);
        sViewsWithIds.put(R.id.container_hub_driver_radio_buttons, 21);
        sViewsWithIds.put(R.id.linear_layout_hub, 22);
        sViewsWithIds.put(R.id.radio_button_hub, 23);
        sViewsWithIds.put(R.id.linear_layout_driver, 24);
        sViewsWithIds.put(R.id.radio_button_driver, 25);
        sViewsWithIds.put(R.id.et_driver_radio_group, 26);
        sViewsWithIds.put(R.id.container_et_hub_radio_group, 27);
        sViewsWithIds.put(R.id.et_hub_radio_group, 28);
        sViewsWithIds.put(R.id.radio_hub_dropdown_overlay, 29);
        sViewsWithIds.put(R.id.container_is_compensated, 30);
        sViewsWithIds.put(R.id.switch_is_compensated, 31);
        sViewsWithIds.put(R.id.container_reasons_list, 32);
        sViewsWithIds.put(R.id.text_reasons_title, 33);
        sViewsWithIds.put(R.id.container_rv_reasons_list, 34);
        sViewsWithIds.put(R.id.rv_rejection_reasons, 35);
        sViewsWithIds.put(R.id.et_failure_reason_notes, 36);
        sViewsWithIds.put(R.id.container_switch_is_shipment_failed, 37);
        sViewsWithIds.put(R.id.switch_is_shipment_failed, 38);
        sViewsWithIds.put(R.id.et_number_of_attempts, 39);
        sViewsWithIds.put(R.id.container_switch_delivered_to_sender, 40);
        sViewsWithIds.put(R.id.switch_delivered_to_sender, 41);
        sViewsWithIds.put(R.id.container_switch_receiver_pays_cost, 42);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 43);
        sViewsWithIds.put(R.id.button_done, 44);
        sViewsWithIds.put(R.id.button_cancel, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Held only here because the base class takes no parameter for it; it comes from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Binds an already inflated root: mapBindings visits every descendant once and stores each
     * view under its tag index or id slot, leaving null in any slot whose view is not in this
     * layout.
     */
    public DialogAdminChangePackageStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slots; the 0 tells the base class there are no observable local fields.
     */
    private DialogAdminChangePackageStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the base constructor's parameter order, not
        // slot order; two swapped entries of the same type would still compile but bind the wrong
        // views. Each dropdown slot is wrapped by DropdownListComponentBinding.bind only when
        // present, so those fields may be null.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[20]
            , bindings[4] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[4]) : null
            , bindings[7] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[7]) : null
            , bindings[5] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[5]) : null
            , bindings[8] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[8]) : null
            , bindings[6] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[6]) : null
            , bindings[3] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[3]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[19]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[11]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[26]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[36]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[28]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[39]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[16]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[9]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[23]
            , (android.view.View) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (android.widget.TextView) bindings[33]
            );
        // Slots 0, 1 and 2 have no entry in the id table, so mapBindings found them by their
        // binding tags; each tag is cleared once its view is held in a field.
        this.containerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that root returns
        // this instance.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and requests a rebind; requestRebind coalesces calls, so several
     * invalidations before the next frame produce one executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flag; only invalidateAll
     * sets it again.
     */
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
     * This binding has no variable fields, so every id is accepted and the value is dropped
     * without marking anything dirty.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * With zero observed fields, no change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to evaluate; clearing the flags is enough for hasPendingBindings to report
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
