/*
 * Binding for the layout fragment_distributor_admin_add_shipment (a distributor creates an order
 * for a customer). mapBindings fills the view slots from the ids in sViewsWithIds and the
 * binding_N tags; executeBindings applies what is pending.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.R;

public class FragmentDistributorAdminAddShipmentBindingImpl extends FragmentDistributorAdminAddShipmentBinding {

    /**
     * No include tags are handled through this table. The included dropdown and toolbar layouts
     * are found by id and bound in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_add_shipment, 1);
        sViewsWithIds.put(R.id.image_view_customer_logo, 2);
        sViewsWithIds.put(R.id.text_selected_sender_address_name, 3);
        sViewsWithIds.put(R.id.text_selected_sender_address_address, 4);
        sViewsWithIds.put(R.id.button_switch_sender, 5);
        sViewsWithIds.put(R.id.et_customer, 6);
        sViewsWithIds.put(R.id.dropdown_customers, 7);
        sViewsWithIds.put(R.id.et_pickup_point, 8);
        sViewsWithIds.put(R.id.dropdown_receiver_address, 9);
        sViewsWithIds.put(R.id.et_address_description, 10);
        sViewsWithIds.put(R.id.rv_package_content, 11);
        sViewsWithIds.put(R.id.et_package_cost, 12);
        sViewsWithIds.put(R.id.et_notes, 13);
        sViewsWithIds.put(R.id.container_add_more_shipments, 14);
        sViewsWithIds.put(R.id.switch_add_other_package, 15);
        sViewsWithIds.put(R.id.button_create_shipment, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDistributorAdminAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the root in slot 0 and the 16 ids in slots 1 to 16. A count
        // smaller than the highest slot plus one would leave no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentDistributorAdminAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of its id. For example, buttonCreateShipment takes
        // bindings[16] because R.id.button_create_shipment maps to 16. Slots 7, 9 and 1 hold the
        // roots of included layouts, so they are wrapped with their own bind methods, and null is
        // passed when mapBindings left a slot empty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , bindings[7] != null ? DropdownListComponentBinding.bind((View) bindings[7]) : null
            , bindings[9] != null ? DropdownListComponentBinding.bind((View) bindings[9]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[10]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[12]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , bindings[1] != null ? ToolbarAddShipmentBinding.bind((View) bindings[1]) : null
            );
        // The root LinearLayout sits in slot 0 and is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried. setRootTag then stores this binding on the root,
        // so a later lookup of that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and it means that everything must be
            // rebound.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. There are no child bindings registered as
            // contained bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout declares no variables, so every variableId is rejected and false is returned.
        variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so a rebind
            // requested at the same moment sets fresh flags instead of being lost. No binding
            // expression reads them here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set when the object is built. The constructor's invalidateAll then
     * replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
