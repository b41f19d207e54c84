/*
 * Binds the admin add-shipment fragment layout. It walks the inflated view tree once and puts each
 * view, or each included layout's binding, into a 142-slot array, then hands those slots to the
 * superclass fields and to its own private fields. Six included section-title bindings are the
 * only parts that get values: each receives a drawable and a string on the first binding pass.
 * Invalidation, pending checks, the lifecycle owner and bind execution all pass from this binding
 * to those six children in the same fixed order. After construction, the dirty flag in mDirtyFlags
 * is read and written only under the instance lock.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Adds to the superclass fields the views it does not expose: the root, eight section containers,
 * the payment and service containers, two optional dropdown bindings and six included title
 * bindings.
 */
public class FragmentAdminAddShipmentBindingImpl extends FragmentAdminAddShipmentBinding {

    /**
     * Says which slots are included layouts and under which parent slot each is inflated; 142 is
     * the total number of slots, indexes 0 to 141, and must match the count passed to mapBindings
     * in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id from R.id to the slot where mapBindings stores the view carrying that id; the
     * lowest slot here is 14, so slots 0 to 13 are not found through this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(142);
        // Slot 1, sectionContainer1, holds three includes of the same title layout at slots 26, 28
        // and 29, which the private constructor reads as senderInfoTitle, paymentTitle and
        // serviceTitle; the three arrays are parallel, so entry i of each describes one include.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {26, 28, 29},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title, com.jaltato.customer.R.layout.item_add_shipment_section_title, com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 27, read as receiverInfoTitle, is included under slot 3, sectionContainer3, which
        // is why slot 1's list skips from 26 to 28.
        sIncludes.setIncludes(3, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {27},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 10 holds the title at slot 30, read as packageItemsTitle; slot 10 itself goes to
        // the superclass as a LinearLayout.
        sIncludes.setIncludes(10, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {30},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Slot 13, serviceContainer, holds the only include of the dark title layout, at slot 31,
        // so packageDetailsTitle has a different binding type from the other five titles.
        sIncludes.setIncludes(13, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {31},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title_dark});
        // Slots 24 to 31 have no entry in this map: 26 to 31 come from sIncludes, while 24 and 25
        // have neither, and the constructor null-checks them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 23 hold the root views of a toolbar and nine dropdowns; the private
        // constructor wraps each in its own binding with bind() rather than reading a binding
        // object from the slot.
        sViewsWithIds.put(com.jaltato.customer.R.id.toolbar_add_shipment, 14);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_customers, 15);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_address_books, 16);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_phone_address_books, 17);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_receiver_address, 18);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_shipment_type, 19);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_cod_methods, 20);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_promos, 21);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_service_type, 22);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_vehicle_type, 23);
        // From slot 32 on, each id maps to one plain view slot, running without gaps up to 141.
        sViewsWithIds.put(com.jaltato.customer.R.id.container_add_more_shipments, 32);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_add_other_package, 33);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_customer, 34);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_company, 35);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_user, 36);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_name, 37);
        sViewsWithIds.put(com.jaltato.customer.R.id.countyCodePicker, 38);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_phone1, 39);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_show_backup_mobile, 40);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_backup_mobile_container, 41);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_backup_mobile, 42);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_hide_backup_mobile, 43);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_container_company_information, 44);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_business_name, 45);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address, 46);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_address, 47);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address_description, 48);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_select_location_on_map, 49);
        sViewsWithIds.put(com.jaltato.customer.R.id.image_view_marker, 50);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_address_link, 51);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address_link, 52);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_CRN, 53);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_crn, 54);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cn, 55);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_national_address, 56);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_national_address, 57);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_switch_is_deliver_to_receiving_point, 58);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_deliver_to_receiving_point, 59);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_shipment_types, 60);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_shipment_types_dropdown, 61);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_cod_edit_text, 62);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_value, 63);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_receiver_pays_cost_switch, 64);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_receiver_pays_cost, 65);
        sViewsWithIds.put(com.jaltato.customer.R.id.stretcher_shipment_types_dropdown, 66);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_swap_values, 67);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_collect_from_receiver, 68);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_collect_from_receiver, 69);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_pay_receiver, 70);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_pay_to_receiver, 71);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_cost, 72);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_cod_collection_methods, 73);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_methods, 74);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_cod_methods_dropdown, 75);
        sViewsWithIds.put(com.jaltato.customer.R.id.delivery_cost, 76);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_customer_promo, 77);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_promos, 78);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_promos_dropdown, 79);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_additional_fees, 80);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees, 81);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees_value, 82);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_insurence, 83);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence, 84);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence_value, 85);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_cost, 86);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_package_cost, 87);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_services_fees, 88);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_services_fees, 89);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_services_fees_value, 90);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_service_types, 91);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_service_types_dropdown, 92);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_invoice_number, 93);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_expected_delivery_date, 94);
        sViewsWithIds.put(com.jaltato.customer.R.id.expected_delivery_date_overlay, 95);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_vehicle_type, 96);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_vehicle_types, 97);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_vehicle_types_dropdown, 98);
        sViewsWithIds.put(com.jaltato.customer.R.id.items_title, 99);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_add_item, 100);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_parcel_types, 101);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_container, 102);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_increase_shipment_items, 103);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_shipment_items_count, 104);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_decrease_shipment_items, 105);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_view, 106);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_weight, 107);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_weight, 108);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_weight, 109);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_weight_text, 110);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_volumetric_weight, 111);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_width, 112);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_width, 113);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_width, 114);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_width_text, 115);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_height, 116);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_height, 117);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_height, 118);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_height_text, 119);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_length, 120);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_length, 121);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_length, 122);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_length_text, 123);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_volumetric_weight_label, 124);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_volumetric_weight, 125);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_create_sub_packages, 126);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_add_sub_package, 127);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_notes, 128);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_content, 129);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_content, 130);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_remaining_characters_for_package_content, 131);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_content_hint, 132);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_private_notes, 133);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_capture_image, 134);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_load_image, 135);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_thumbnails, 136);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_thumbnails, 137);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_fragile, 138);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_needs_wrapping, 139);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_contains_hazardous_materials, 140);
        // Slot 141 is the highest index in use; adding another slot means raising 142 both in
        // IncludedLayouts and in the mapBindings call.
        sViewsWithIds.put(com.jaltato.customer.R.id.button_create_shipment, 141);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1; parent of the sender, payment and service title includes.
     */
    @NonNull
    private final android.widget.LinearLayout sectionContainer1;
    /**
     * Included binding from slot 30; registered as a contained binding, so it is invalidated,
     * checked, rebound and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding packageItemsTitle;
    /**
     * Included binding from slot 26, under sectionContainer1.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding senderInfoTitle;
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding senderDropdown;
    /**
     * Included binding from slot 28, under sectionContainer1.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding paymentTitle;
    /**
     * Slot 12, found without an id entry.
     */
    @NonNull
    private final android.widget.LinearLayout paymentContainer;
    /**
     * Bound from slot 25 only when that slot holds a view; otherwise null.
     */
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding paymentDropdown;
    /**
     * Included binding from slot 29, the third include under sectionContainer1.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding serviceTitle;
    /**
     * Slot 13; parent of the dark title include at slot 31.
     */
    @NonNull
    private final android.widget.LinearLayout serviceContainer;
    /**
     * Included binding from slot 31, of the dark title type, yet set up with the same icon and
     * title setters as the other titles.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding packageDetailsTitle;
    /**
     * Slot 2.
     */
    @NonNull
    private final android.widget.LinearLayout sectionContainer2;
    /**
     * Slot 3; parent of the receiver title include at slot 27.
     */
    @NonNull
    private final android.widget.LinearLayout sectionContainer3;
    /**
     * Included binding from slot 27.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding receiverInfoTitle;
    /**
     * Slots 4 to 8 hold the remaining plain section containers, each reached through its slot
     * index alone.
     */
    @NonNull
    private final android.widget.LinearLayout sectionContainer4;
    @NonNull
    private final android.widget.LinearLayout sectionContainer5;
    @NonNull
    private final android.widget.LinearLayout sectionContainer6;
    @NonNull
    private final android.widget.LinearLayout sectionContainer7;
    @NonNull
    private final android.widget.LinearLayout sectionContainer8;

    /**
     * Bit 0x1 means the title icons and texts must be set on the next executeBindings. It starts
     * with every bit set (-1L), but the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs mapBindings once over root with the 142-slot size and both static tables, then hands
     * the filled array to the private constructor; this is the only constructor callers can reach.
     */
    public FragmentAdminAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 142, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and splits it between the superclass fields and the fields
     * declared here.
     */
    private FragmentAdminAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, then slots in the order the superclass
        // constructor declares its parameters, not in slot order, so moving or retyping any
        // argument breaks a cast. Slots 14 to 23 are wrapped with bind() when present and passed
        // as null when empty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[117]
            , (android.widget.LinearLayout) bindings[121]
            , (android.widget.LinearLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[113]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[127]
            , (android.widget.LinearLayout) bindings[134]
            , (android.view.View) bindings[75]
            , (android.widget.Button) bindings[141]
            , (android.widget.ImageView) bindings[105]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.LinearLayout) bindings[135]
            , (android.view.View) bindings[79]
            , (android.widget.LinearLayout) bindings[49]
            , (android.view.View) bindings[92]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[98]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.FrameLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[126]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[129]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[120]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[136]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[124]
            , (com.hbb20.CountryCodePicker) bindings[38]
            , (android.view.View) bindings[76]
            , bindings[16] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[16]) : null
            , bindings[20] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[20]) : null
            , bindings[15] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[15]) : null
            , bindings[17] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[17]) : null
            , bindings[21] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[21]) : null
            , bindings[18] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[18]) : null
            , bindings[22] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[22]) : null
            , bindings[19] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[19]) : null
            , bindings[23] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[23]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[69]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[71]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[42]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[55]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[74]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[63]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[54]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[34]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[94]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[93]
            , (android.widget.EditText) bindings[128]
            , (android.widget.EditText) bindings[130]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[72]
            , (android.widget.EditText) bindings[118]
            , (android.widget.EditText) bindings[122]
            , (android.widget.EditText) bindings[109]
            , (android.widget.EditText) bindings[114]
            , (android.widget.EditText) bindings[133]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[78]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[46]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[48]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[52]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[45]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[37]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[57]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[39]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[91]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[60]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[97]
            , (android.view.View) bindings[95]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[102]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RadioButton) bindings[68]
            , (android.widget.RadioButton) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[101]
            , (androidx.recyclerview.widget.RecyclerView) bindings[137]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[66]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[140]
            , (androidx.appcompat.widget.SwitchCompat) bindings[59]
            , (androidx.appcompat.widget.SwitchCompat) bindings[138]
            , (androidx.appcompat.widget.SwitchCompat) bindings[83]
            , (androidx.appcompat.widget.SwitchCompat) bindings[139]
            , (androidx.appcompat.widget.SwitchCompat) bindings[65]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[106]
            , bindings[14] != null ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[125]
            );
        // Setting the tag to null removes the marker the mapping pass read on each of these views;
        // the same is done below for every plain view this class keeps.
        this.addButton.setTag(null);
        this.containerVehicleTypeDropdown.setTag(null);
        this.iconAddItem.setTag(null);
        // The root is slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionContainer1 = (android.widget.LinearLayout) bindings[1];
        this.sectionContainer1.setTag(null);
        // Because sIncludes marks slots 26 to 31 as includes, mapBindings stores a binding object
        // there rather than a view; setContainedBinding links each one to this binding.
        this.packageItemsTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[30];
        setContainedBinding(this.packageItemsTitle);
        this.senderInfoTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[26];
        setContainedBinding(this.senderInfoTitle);
        // Same null-guarded bind as the superclass dropdowns; when slot 24 is empty the field
        // stays null.
        this.senderDropdown = bindings[24] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[24]) : null;
        this.paymentTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[28];
        setContainedBinding(this.paymentTitle);
        this.paymentContainer = (android.widget.LinearLayout) bindings[12];
        this.paymentContainer.setTag(null);
        this.paymentDropdown = bindings[25] != null ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[25]) : null;
        this.serviceTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[29];
        setContainedBinding(this.serviceTitle);
        this.serviceContainer = (android.widget.LinearLayout) bindings[13];
        this.serviceContainer.setTag(null);
        this.packageDetailsTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[31];
        setContainedBinding(this.packageDetailsTitle);
        this.sectionContainer2 = (android.widget.LinearLayout) bindings[2];
        this.sectionContainer2.setTag(null);
        this.sectionContainer3 = (android.widget.LinearLayout) bindings[3];
        this.sectionContainer3.setTag(null);
        this.receiverInfoTitle = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[27];
        setContainedBinding(this.receiverInfoTitle);
        this.sectionContainer4 = (android.widget.LinearLayout) bindings[4];
        this.sectionContainer4.setTag(null);
        this.sectionContainer5 = (android.widget.LinearLayout) bindings[5];
        this.sectionContainer5.setTag(null);
        this.sectionContainer6 = (android.widget.LinearLayout) bindings[6];
        this.sectionContainer6.setTag(null);
        this.sectionContainer7 = (android.widget.LinearLayout) bindings[7];
        this.sectionContainer7.setTag(null);
        this.sectionContainer8 = (android.widget.LinearLayout) bindings[8];
        this.sectionContainer8.setTag(null);
        // Tags root with this binding; then invalidateAll sets flag 0x1 and requests the first
        // rebind, which fills the six titles.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks this binding dirty with 0x1, marks all six title bindings dirty, then asks for a
     * rebind, so the requested pass finds both this binding and its children pending.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as executeBindings and hasPendingBindings, so setting the flag cannot
        // interleave with the read-and-clear there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        senderInfoTitle.invalidateAll();
        receiverInfoTitle.invalidateAll();
        paymentTitle.invalidateAll();
        serviceTitle.invalidateAll();
        packageItemsTitle.invalidateAll();
        packageDetailsTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any title include has work, checking its own flag
     * first. Example: after one full executeBindings the flag is 0, so the answer depends only on
     * the six includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (senderInfoTitle.hasPendingBindings()) {
            return true;
        }
        if (receiverInfoTitle.hasPendingBindings()) {
            return true;
        }
        if (paymentTitle.hasPendingBindings()) {
            return true;
        }
        if (serviceTitle.hasPendingBindings()) {
            return true;
        }
        if (packageItemsTitle.hasPendingBindings()) {
            return true;
        }
        if (packageDetailsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId; the value argument is not read.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner to the superclass and then to each of the six title bindings, so all of
     * them use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        senderInfoTitle.setLifecycleOwner(lifecycleOwner);
        receiverInfoTitle.setLifecycleOwner(lifecycleOwner);
        paymentTitle.setLifecycleOwner(lifecycleOwner);
        serviceTitle.setLifecycleOwner(lifecycleOwner);
        packageItemsTitle.setLifecycleOwner(lifecycleOwner);
        packageDetailsTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With 0 observed local fields given to the superclass, there is no field whose change would
     * call for a rebind, so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the dirty bits into a local and zeroes the field under the lock, then works from the
     * copy outside it. An invalidateAll that lands during the pass sets the field again and so
     * triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // flag 0x1 is set by invalidateAll(): fill in the static section titles and icons
        if ((dirtyFlags & 0x1L) != 0) {
            // Example: right after construction mDirtyFlags is 0x1, so dirtyFlags & 0x1 is 1. All
            // six titles then get a drawable loaded through AppCompatResources with the root's
            // context and a string from the root's resources. On a later pass with no
            // invalidation, the test gives 0 and nothing is reset.
            this.packageItemsTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_package_items));
            this.packageItemsTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_package_items));
            this.senderInfoTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_add_shipment_sender_info));
            this.senderInfoTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_sender_info));
            this.paymentTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_payment_method));
            this.paymentTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_payment));
            this.serviceTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_service));
            this.serviceTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_service_and_order));
            // The dark title takes the same two values through the same setter names as the light
            // titles.
            this.packageDetailsTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_shipment_details_package_id));
            this.packageDetailsTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_package_details));
            this.receiverInfoTitle.setItemSrc(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.jaltato.customer.R.drawable.ic_add_shipment_receiver_info));
            this.receiverInfoTitle.setTitleText(getRoot().getResources().getString(com.jaltato.customer.R.string.title_receiver_Info));
        }
        // Runs each title's own pending bindings after its values were set above, so new icons and
        // texts reach the views in this same pass; the order matches invalidateAll,
        // hasPendingBindings and setLifecycleOwner.
        executeBindingsOn(senderInfoTitle);
        executeBindingsOn(receiverInfoTitle);
        executeBindingsOn(paymentTitle);
        executeBindingsOn(serviceTitle);
        executeBindingsOn(packageItemsTitle);
        executeBindingsOn(packageDetailsTitle);
    }
}
