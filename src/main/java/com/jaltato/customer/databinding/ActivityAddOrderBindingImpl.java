/*
 * Binds the add-order screen: a 66-slot array of views, filled once from the inflated root, is
 * unpacked into the superclass's typed fields and this class's private containers. Four section
 * headers are child bindings whose icons and title strings are set here. Child changes and full
 * invalidation are tracked as bits in mDirtyFlags. executeBindings snapshots those bits, reloads
 * the header resources when bit 0x8 is set, then runs each child's own pending bindings. The
 * constructor must finish assigning every child before invalidateAll runs, because invalidateAll
 * and the later rebind call into all four of them.
 */
package com.jaltato.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jaltato.customer.R;

public class ActivityAddOrderBindingImpl extends ActivityAddOrderBinding  {

    /**
     * Tells mapBindings which slots are filled by included layouts, not by plain views, and which
     * layout each include inflates.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity 66 matches the bindings array, slots 0 to 65. The first argument is the
        // slot of the container holding the includes, so container slot 1 holds two includes of
        // the title layout, at slots 18 and 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        sIncludes.setIncludes(1,
                new String[]{"item_add_shipment_section_title","item_add_shipment_section_title"},
                new int[]{18,20},
                new int[]{R.layout.item_add_shipment_section_title,R.layout.item_add_shipment_section_title});
        sIncludes.setIncludes(3,
                new String[]{"item_add_shipment_section_title"},
                new int[]{19},
                new int[]{R.layout.item_add_shipment_section_title});
        sIncludes.setIncludes(7,
                new String[]{"item_add_shipment_section_title_dark"},
                new int[]{21},
                new int[]{R.layout.item_add_shipment_section_title_dark});
        // Views found by resource id rather than by binding tag, each mapped to its slot. For
        // example R.id.button_create_order goes to slot 65, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_add_shipment, 9);
        sViewsWithIds.put(R.id.dropdown_warehouse, 10);
        sViewsWithIds.put(R.id.dropdown_address_books, 11);
        sViewsWithIds.put(R.id.dropdown_phone_address_books, 12);
        sViewsWithIds.put(R.id.dropdown_countries, 13);
        sViewsWithIds.put(R.id.dropdown_receiver_address, 14);
        sViewsWithIds.put(R.id.dropdown_shipment_type, 15);
        sViewsWithIds.put(R.id.dropdown_cod_methods, 16);
        sViewsWithIds.put(R.id.dropdown_order_items, 17);
        sViewsWithIds.put(R.id.image_view_customer_logo, 22);
        sViewsWithIds.put(R.id.text_selected_sender_address_name, 23);
        sViewsWithIds.put(R.id.text_selected_sender_address_address, 24);
        sViewsWithIds.put(R.id.et_warehouse, 25);
        sViewsWithIds.put(R.id.button_warehouse_dropdow, 26);
        sViewsWithIds.put(R.id.selector_company, 27);
        sViewsWithIds.put(R.id.selector_user, 28);
        sViewsWithIds.put(R.id.et_receiver_name, 29);
        sViewsWithIds.put(R.id.countyCodePicker, 30);
        sViewsWithIds.put(R.id.et_receiver_phone1, 31);
        sViewsWithIds.put(R.id.button_show_backup_mobile, 32);
        sViewsWithIds.put(R.id.linear_Layout_backup_mobile_container, 33);
        sViewsWithIds.put(R.id.et_backup_mobile, 34);
        sViewsWithIds.put(R.id.button_hide_backup_mobile, 35);
        sViewsWithIds.put(R.id.linear_Layout_container_company_information, 36);
        sViewsWithIds.put(R.id.et_receiver_business_name, 37);
        sViewsWithIds.put(R.id.et_receiver_address, 38);
        sViewsWithIds.put(R.id.container_address, 39);
        sViewsWithIds.put(R.id.et_receiver_address_description, 40);
        sViewsWithIds.put(R.id.et_shipment_types, 41);
        sViewsWithIds.put(R.id.button_shipment_types_dropdown, 42);
        sViewsWithIds.put(R.id.container_cod_edit_text, 43);
        sViewsWithIds.put(R.id.et_cod_value, 44);
        sViewsWithIds.put(R.id.container_receiver_pays_cost_switch, 45);
        sViewsWithIds.put(R.id.switch_receiver_pays_cost, 46);
        sViewsWithIds.put(R.id.stretcher_shipment_types_dropdown, 47);
        sViewsWithIds.put(R.id.container_swap_values, 48);
        sViewsWithIds.put(R.id.et_cod_methods, 49);
        sViewsWithIds.put(R.id.button_cod_methods_dropdown, 50);
        sViewsWithIds.put(R.id.et_delivery_cost, 51);
        sViewsWithIds.put(R.id.et_second_invoice_number, 52);
        sViewsWithIds.put(R.id.et_order_items, 53);
        sViewsWithIds.put(R.id.button_order_items_dropdown, 54);
        sViewsWithIds.put(R.id.rv_products, 55);
        sViewsWithIds.put(R.id.selector_warehouse, 56);
        sViewsWithIds.put(R.id.selector_customer, 57);
        sViewsWithIds.put(R.id.container_weight, 58);
        sViewsWithIds.put(R.id.et_order_weight, 59);
        sViewsWithIds.put(R.id.et_notes, 60);
        sViewsWithIds.put(R.id.button_capture_image, 61);
        sViewsWithIds.put(R.id.button_load_image, 62);
        sViewsWithIds.put(R.id.container_thumbnails, 63);
        sViewsWithIds.put(R.id.rv_thumbnails, 64);
        sViewsWithIds.put(R.id.button_create_order, 65);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container0;
    @NonNull
    private final android.widget.LinearLayout container1;
    /**
     * Slot 20, the second title include inside container 1; it is kept here rather than in the
     * superclass, and executeBindings gives it the payment icon and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding paymentSectionTitle;
    @NonNull
    private final android.widget.LinearLayout container2;
    @NonNull
    private final android.widget.LinearLayout container3;
    @NonNull
    private final android.widget.LinearLayout container4;
    @NonNull
    private final android.widget.LinearLayout container5;
    @NonNull
    private final android.widget.LinearLayout container6;
    @NonNull
    private final android.widget.LinearLayout container7;
    @NonNull
    private final android.widget.LinearLayout container8;

    /**
     * mapBindings walks the root view tree once and fills a 66-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads fixed slots out of that array.
     */
    public ActivityAddOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private ActivityAddOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange. Each later argument is a fixed slot cast to its view type. The dropdown
        // slots 9 to 17 are bound only when the view was found, so a missing one reaches the
        // superclass as null.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[61]
            , (android.view.View) bindings[50]
            , (android.widget.Button) bindings[65]
            , (android.view.View) bindings[35]
            , (android.widget.LinearLayout) bindings[62]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[58]
            , (com.hbb20.CountryCodePicker) bindings[30]
            , (bindings[11] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[11]) : null
            , (bindings[16] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[16]) : null
            , (bindings[13] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[13]) : null
            , (bindings[17] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[17]) : null
            , (bindings[12] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[12]) : null
            , (bindings[14] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[14]) : null
            , (bindings[15] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[15]) : null
            , (bindings[10] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[10]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[34]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[49]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[44]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[51]
            , (android.widget.EditText) bindings[60]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[53]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[59]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[38]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[40]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[37]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[29]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[31]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[52]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[41]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[21]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[56]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[18]
            , (android.view.View) bindings[47]
            , (androidx.appcompat.widget.SwitchCompat) bindings[46]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (bindings[9] != null) ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[9]) : null
            );
        // Clearing the tag removes the marker mapBindings used to locate this view, so it is not
        // mistaken for a binding tag later. The same is done for containers 1 to 8.
        this.container0 = (android.widget.LinearLayout) bindings[0];
        this.container0.setTag(null);
        this.container1 = (android.widget.LinearLayout) bindings[1];
        this.container1.setTag(null);
        // setContainedBinding makes this binding the parent of the child, so the child's rebinds
        // are run through this binding's executeBindings.
        this.paymentSectionTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[20];
        setContainedBinding(this.paymentSectionTitle);
        this.container2 = (android.widget.LinearLayout) bindings[2];
        this.container2.setTag(null);
        this.container3 = (android.widget.LinearLayout) bindings[3];
        this.container3.setTag(null);
        this.container4 = (android.widget.LinearLayout) bindings[4];
        this.container4.setTag(null);
        this.container5 = (android.widget.LinearLayout) bindings[5];
        this.container5.setTag(null);
        this.container6 = (android.widget.LinearLayout) bindings[6];
        this.container6.setTag(null);
        this.container7 = (android.widget.LinearLayout) bindings[7];
        this.container7.setTag(null);
        this.container8 = (android.widget.LinearLayout) bindings[8];
        this.container8.setTag(null);
        // These three children are superclass fields set by the super call, so they can only be
        // linked once it has returned.
        setContainedBinding(this.packageDetails);
        setContainedBinding(this.receiverInfo);
        setContainedBinding(this.senderInfo);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because it touches all four children; calling it before the field assignments
        // above would hit a null paymentSectionTitle.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8, the one bit executeBindings checks, so the next pass reloads every header
     * icon and title. It then invalidates each child and schedules a rebind. The field starts with
     * every bit set, and the constructor's call narrows it to 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        senderInfo.invalidateAll();
        receiverInfo.invalidateAll();
        paymentSectionTitle.invalidateAll();
        packageDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any child does. The lock covers
     * only this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (senderInfo.hasPendingBindings()) {
            return true;
        }
        if (receiverInfo.hasPendingBindings()) {
            return true;
        }
        if (paymentSectionTitle.hasPendingBindings()) {
            return true;
        }
        if (packageDetails.hasPendingBindings()) {
            return true;
        }
        return false;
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
     * Passes the same owner to all four children, so their lifecycle-bound observers follow this
     * screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        senderInfo.setLifecycleOwner(lifecycleOwner);
        receiverInfo.setLifecycleOwner(lifecycleOwner);
        paymentSectionTitle.setLifecycleOwner(lifecycleOwner);
        packageDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0, 1 and 2 route to the senderInfo, receiverInfo and packageDetails
     * handlers. Any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSenderInfo((com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeReceiverInfo((com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) object, fieldId);
            case 2 :
                return onChangePackageDetails((com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. It sets bit 0x1 and returns true, which lets the base class schedule
     * a rebind; any other fieldId is ignored. The two handlers below do the same with bits 0x2 and
     * 0x4.
     */
    private boolean onChangeSenderInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding senderInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiverInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding receiverInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePackageDetails(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding packageDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags under one lock, so a change that arrives during binding sets a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x8 reloads the headers. After onChangeSenderInfo alone, dirtyFlags is 0x1, and
        // 0x1 & 0x8 is 0, so this block is skipped and only the child bindings below run.
        if ((dirtyFlags & 0x8L) != 0) {

                // AppCompatResources.getDrawable is used so vector drawables also load on older
                // Android versions.
                this.paymentSectionTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
                this.paymentSectionTitle.setTitleText(getRoot().getResources().getString(R.string.title_payment));
                this.packageDetails.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
                this.packageDetails.setTitleText(getRoot().getResources().getString(R.string.title_order_details));
                this.receiverInfo.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_receiver));
                this.receiverInfo.setTitleText(getRoot().getResources().getString(R.string.title_receiver_Info));
                this.senderInfo.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sender));
                this.senderInfo.setTitleText(getRoot().getResources().getString(R.string.title_sender_info));
        }
        // The children run after their icon and title have been set above, so the new values reach
        // their views in the same pass.
        executeBindingsOn(senderInfo);
        executeBindingsOn(receiverInfo);
        executeBindingsOn(paymentSectionTitle);
        executeBindingsOn(packageDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): senderInfo
        flag 1 (0x2L): receiverInfo
        flag 2 (0x4L): packageDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
