/*
 * Concrete calculator binding that finds every view once and drives a minimal rebind cycle. A
 * static table maps view ids to slot numbers, and mapBindings walks the root view to fill a
 * 44-slot array. The private constructor casts each slot into the matching superclass field. Slots
 * 0 to 6 hold layouts kept in private fields; slots 7 to 43 hold the id-bearing views listed in
 * the table. No variables or observable fields are bound, so a single dirty flag is the only
 * state: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;
import com.jaltato.customer.utils.customViews.OutlinedFormEditText;

public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding {

    /**
     * Null because included layouts are not mapped by layout here; they are found by id like other
     * views and then wrapped with their own bind method.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array, and those slots must match
     * the indexes cast in the private constructor. For example, R.id.border_package_height maps to
     * 33, and bindings[33] becomes the borderPackageHeight field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_main, 7);
        sViewsWithIds.put(R.id.dropdown_parcel_type, 8);
        sViewsWithIds.put(R.id.dropdown_shipment_type, 9);
        sViewsWithIds.put(R.id.dropdown_from, 10);
        sViewsWithIds.put(R.id.dropdown_to, 11);
        sViewsWithIds.put(R.id.dropdown_service_type, 12);
        sViewsWithIds.put(R.id.dropdown_vehicle_type, 13);
        sViewsWithIds.put(R.id.et_parcel_type, 14);
        sViewsWithIds.put(R.id.button_parcel_type_dropdown, 15);
        sViewsWithIds.put(R.id.et_shipment_type, 16);
        sViewsWithIds.put(R.id.button_shipment_type_dropdown, 17);
        sViewsWithIds.put(R.id.et_from, 18);
        sViewsWithIds.put(R.id.et_to, 19);
        sViewsWithIds.put(R.id.container_service_type, 20);
        sViewsWithIds.put(R.id.et_service_type, 21);
        sViewsWithIds.put(R.id.button_service_type_dropdown, 22);
        sViewsWithIds.put(R.id.container_vehicle_type, 23);
        sViewsWithIds.put(R.id.et_vehicle_type, 24);
        sViewsWithIds.put(R.id.button_vehicle_type_dropdown, 25);
        sViewsWithIds.put(R.id.et_weight, 26);
        sViewsWithIds.put(R.id.container_volumetric_weight, 27);
        sViewsWithIds.put(R.id.container_package_width, 28);
        sViewsWithIds.put(R.id.border_package_width, 29);
        sViewsWithIds.put(R.id.et_package_width, 30);
        sViewsWithIds.put(R.id.text_package_width_text, 31);
        sViewsWithIds.put(R.id.container_package_height, 32);
        sViewsWithIds.put(R.id.border_package_height, 33);
        sViewsWithIds.put(R.id.et_package_height, 34);
        sViewsWithIds.put(R.id.text_package_height_text, 35);
        sViewsWithIds.put(R.id.container_package_length, 36);
        sViewsWithIds.put(R.id.border_package_length, 37);
        sViewsWithIds.put(R.id.et_package_length, 38);
        sViewsWithIds.put(R.id.text_package_length_text, 39);
        sViewsWithIds.put(R.id.tv_volumetric_weight, 40);
        sViewsWithIds.put(R.id.et_value, 41);
        sViewsWithIds.put(R.id.currency, 42);
        sViewsWithIds.put(R.id.button_calculate, 43);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView6, like mboundView0, come from slots 1 to 6, which the id table
     * does not fill. They are kept only so their tags can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;

    /**
     * 44 is the slot count: the highest index in use is 43, plus one. A new mapped view needs both
     * a new table entry and a larger count; otherwise its index falls outside the array.
     */
    public ActivityCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled; slots for views not found in the tree are null.
     */
    private ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable objects are tracked. Each include slot is
        // wrapped with its own binding only when non-null, which is why those superclass fields
        // are nullable. For example, a missing toolbar leaves bindings[7] null and toolbarMain
        // null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[29]
            , (Button) bindings[43]
            , (View) bindings[15]
            , (View) bindings[22]
            , (View) bindings[17]
            , (View) bindings[25]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[36]
            , (RelativeLayout) bindings[28]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[42]
            , bindings[10] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[10]) : null
            , bindings[8] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[8]) : null
            , bindings[12] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[12]) : null
            , bindings[9] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[9]) : null
            , bindings[11] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[11]) : null
            , bindings[13] != null ? DropdownListComponentBinding.bind((android.view.View) bindings[13]) : null
            , (OutlinedFormEditText) bindings[18]
            , (EditText) bindings[34]
            , (EditText) bindings[38]
            , (EditText) bindings[30]
            , (OutlinedFormEditText) bindings[14]
            , (OutlinedFormEditText) bindings[21]
            , (OutlinedFormEditText) bindings[16]
            , (OutlinedFormEditText) bindings[19]
            , (EditText) bindings[41]
            , (OutlinedFormEditText) bindings[24]
            , (OutlinedFormEditText) bindings[26]
            , (TextView) bindings[35]
            , (TextView) bindings[39]
            , (TextView) bindings[31]
            , bindings[7] != null ? ToolbarMainBinding.bind((android.view.View) bindings[7]) : null
            , (TextView) bindings[40]
            );
        // Slot 0 is the root LinearLayout of the inflated layout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout placed on this view, which leaves the tag free for application
        // use. The same is done for each mboundView below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces all flags with the single bit 0x1, since this binding has nothing else to mark
     * dirty. requestRebind then lets the library schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps a flag write from racing with executeBindings clearing it on another
        // thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any invalidateAll, until executeBindings has run.
     * The flag starts as all ones and is reset to 1 in the constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always reports no change, consistent with the zero local fields passed to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only clears the dirty flag, so hasPendingBindings
     * turns false.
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
