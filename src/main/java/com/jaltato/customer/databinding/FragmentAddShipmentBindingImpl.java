/*
 * Connects the add-shipment form's inflated view tree to typed fields. The public constructor has
 * mapBindings sort the root's views into a 141-slot array, guided by the include table and the
 * id-to-slot table built in the static block. The private constructor then casts each slot into
 * either the parent class's fields or this class's own fields. Six included section-title bindings
 * are parented to this one, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all six. The only shared state is one dirty-flag word guarded by
 * synchronized(this): bits 0 to 2 record whole-child changes reported through onFieldChange, and
 * bit 3 asks executeBindings to load the fixed icons and title strings.
 */
package com.jaltato.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.jaltato.customer.BR;
import com.jaltato.customer.R;

/**
 * Declares no layout variables of its own; everything it sets comes from resources, and every
 * other update is delegated to its child bindings.
 */
public class FragmentAddShipmentBindingImpl extends FragmentAddShipmentBinding {

    /**
     * Tells mapBindings which views host include layouts. Each setIncludes call gives the host
     * slot, the included layout names, the slots where the child bindings land, and the layout
     * resources, so the children are built directly into those slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to an array slot for views that mapBindings finds by id while walking the
     * tree; the view found with that id is stored at the listed slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 141 is the slot count. It must match the count passed to mapBindings in the public
        // constructor and stay above the highest slot used, which is 140 for
        // button_create_shipment.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(141);
        // Host slot 1, which becomes mboundView1, gets three title includes at slots 25, 27 and
        // 28. The three arrays are parallel, so the n-th name, slot and layout belong together; a
        // length mismatch would pair the wrong layout with a slot.
        sIncludes.setIncludes(1, 
            new String[] {"item_add_shipment_section_title", "item_add_shipment_section_title", "item_add_shipment_section_title"},
            new int[] {25, 27, 28},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title,
                com.jaltato.customer.R.layout.item_add_shipment_section_title,
                com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Host slot 2 holds one title include at slot 26, which is passed to the parent
        // constructor as a section-title binding.
        sIncludes.setIncludes(2, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {26},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Host slot 9 holds the include at slot 29, which becomes mboundView9.
        sIncludes.setIncludes(9, 
            new String[] {"item_add_shipment_section_title"},
            new int[] {29},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title});
        // Host slot 12 holds the only dark-variant title, at slot 30. The parent constructor
        // receives it cast to ItemAddShipmentSectionTitleDarkBinding, the same type
        // onChangePackageDetails casts to.
        sIncludes.setIncludes(12, 
            new String[] {"item_add_shipment_section_title_dark"},
            new int[] {30},
            new int[] {com.jaltato.customer.R.layout.item_add_shipment_section_title_dark});
        // Slots 13 to 22 and 31 to 140 are filled from this table. Slots 23 and 24 appear in
        // neither table, which is why the constructor reads them behind a null check.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 22 hold include roots, the toolbar and nine dropdowns, found by id. The
        // constructor wraps each one with its own bind() call instead of registering it as a
        // contained child, so none of them take part in the six-child forwarding.
        sViewsWithIds.put(com.jaltato.customer.R.id.toolbar_add_shipment, 13);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_address_books, 14);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_phone_address_books, 15);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_countries, 16);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_receiver_address, 17);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_shipment_type, 18);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_cod_methods, 19);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_promos, 20);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_service_type, 21);
        sViewsWithIds.put(com.jaltato.customer.R.id.dropdown_vehicle_type, 22);
        // The numbering jumps from 22 to 31 because slots 23 to 30 are used by include hosts'
        // children. A newly added id needs an unused slot, and the slot count of 141 must grow to
        // cover it.
        sViewsWithIds.put(com.jaltato.customer.R.id.container_add_more_shipments, 31);
        sViewsWithIds.put(com.jaltato.customer.R.id.title_add_more_shipments, 32);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_add_other_package, 33);
        sViewsWithIds.put(com.jaltato.customer.R.id.image_view_customer_logo, 34);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_selected_sender_address_name, 35);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_selected_sender_address_address, 36);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_switch_sender, 37);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_company, 38);
        sViewsWithIds.put(com.jaltato.customer.R.id.selector_user, 39);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_name, 40);
        sViewsWithIds.put(com.jaltato.customer.R.id.countyCodePicker, 41);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_phone1, 42);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_show_backup_mobile, 43);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_backup_mobile_container, 44);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_backup_mobile, 45);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_hide_backup_mobile, 46);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_container_company_information, 47);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_business_name, 48);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address, 49);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_address, 50);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address_description, 51);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_select_location_on_map, 52);
        sViewsWithIds.put(com.jaltato.customer.R.id.image_view_marker, 53);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_address_link, 54);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_address_link, 55);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_CRN, 56);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_crn, 57);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cn, 58);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_national_address, 59);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_receiver_national_address, 60);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_switch_is_deliver_to_receiving_point, 61);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_deliver_to_receiving_point, 62);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_shipment_types, 63);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_shipment_types_dropdown, 64);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_cod_edit_text, 65);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_value, 66);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_receiver_pays_cost_switch, 67);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_receiver_pays_cost, 68);
        sViewsWithIds.put(com.jaltato.customer.R.id.stretcher_shipment_types_dropdown, 69);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_swap_values, 70);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_collect_from_receiver, 71);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_collect_from_receiver, 72);
        sViewsWithIds.put(com.jaltato.customer.R.id.radio_pay_receiver, 73);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_amount_to_pay_to_receiver, 74);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_cod_collection_methods, 75);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_cod_methods, 76);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_cod_methods_dropdown, 77);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_customer_promo, 78);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_promos, 79);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_promos_dropdown, 80);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_additional_fees, 81);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees, 82);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_additional_cod_fees_value, 83);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_insurence, 84);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence, 85);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_insurence_value, 86);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_cost, 87);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_package_cost, 88);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_services_fees, 89);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_services_fees, 90);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_services_fees_value, 91);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_service_types, 92);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_service_types_dropdown, 93);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_invoice_number, 94);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_vehicle_type, 95);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_vehicle_types, 96);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_vehicle_types_dropdown, 97);
        sViewsWithIds.put(com.jaltato.customer.R.id.items_title, 98);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_add_item, 99);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_parcel_types, 100);
        sViewsWithIds.put(com.jaltato.customer.R.id.linear_Layout_container, 101);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_increase_shipment_items, 102);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_shipment_items_count, 103);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_decrease_shipment_items, 104);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_number_of_shipment_text, 105);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_weight, 106);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_weight, 107);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_weight, 108);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_weight_text, 109);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_volumetric_weight, 110);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_width, 111);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_width, 112);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_width, 113);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_width_text, 114);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_height, 115);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_height, 116);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_height, 117);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_height_text, 118);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_length, 119);
        sViewsWithIds.put(com.jaltato.customer.R.id.border_package_length, 120);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_length, 121);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_length_text, 122);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_volumetric_weight_label, 123);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_volumetric_weight, 124);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_create_sub_packages, 125);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_add_sub_package, 126);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_notes, 127);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_package_content, 128);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_package_content, 129);
        sViewsWithIds.put(com.jaltato.customer.R.id.tv_remaining_characters_for_package_content, 130);
        sViewsWithIds.put(com.jaltato.customer.R.id.text_package_content_hint, 131);
        sViewsWithIds.put(com.jaltato.customer.R.id.et_private_notes, 132);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_capture_image, 133);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_load_image, 134);
        sViewsWithIds.put(com.jaltato.customer.R.id.container_thumbnails, 135);
        sViewsWithIds.put(com.jaltato.customer.R.id.rv_thumbnails, 136);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_is_fragile, 137);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_needs_wrapping, 138);
        sViewsWithIds.put(com.jaltato.customer.R.id.switch_contains_hazardous_materials, 139);
        sViewsWithIds.put(com.jaltato.customer.R.id.button_create_shipment, 140);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Hosts the three title includes at slots 25, 27 and 28.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Built from slot 23 with bind(); it stays null when mapBindings left that slot empty.
     */
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView10;
    /**
     * The title binding from slot 27 inside mboundView1; executeBindings gives it the payment icon
     * and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView11;
    /**
     * The LinearLayout at slot 11.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView111;
    /**
     * Built from slot 24 with bind(); it is null when that slot is empty.
     */
    @Nullable
    private final com.jaltato.customer.databinding.DropdownListComponentBinding mboundView112;
    /**
     * The title binding from slot 28; executeBindings gives it the service-and-order icon and
     * title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView12;
    /**
     * The LinearLayout at slot 12, which hosts the dark title include.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView121;
    /**
     * Hosts the title include at slot 26.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Slots 3 to 7 hold plain layouts whose only handling is having their tags cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * The title binding from slot 29; executeBindings gives it the package-items icon and title.
     */
    @NonNull
    private final com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding mboundView9;

    /**
     * Entry point used when the layout is bound. mapBindings walks root once and returns the
     * filled array; any slot whose view was not found stays null.
     */
    public FragmentAddShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 141, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array. The parent's fields are set through super, this class's fields come
     * after it, and invalidateAll runs last.
     */
    private FragmentAddShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the count of local fields, matching localFieldId 0 to 2 in onFieldChange
        // and dirty bits 0x1 to 0x4. The arguments are positional, so their order must match the
        // parent constructor's parameter list exactly. Include roots found by id become bindings
        // here through bind(), and each bind() is guarded against an empty slot.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[120]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[112]
            , (android.view.View) bindings[99]
            , (android.view.View) bindings[126]
            , (android.widget.LinearLayout) bindings[133]
            , (android.view.View) bindings[77]
            , (android.widget.Button) bindings[140]
            , (android.widget.ImageView) bindings[104]
            , (android.view.View) bindings[46]
            , (android.widget.ImageView) bindings[102]
            , (android.widget.LinearLayout) bindings[134]
            , (android.view.View) bindings[80]
            , (android.widget.LinearLayout) bindings[52]
            , (android.view.View) bindings[93]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[97]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.FrameLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[128]
            , (android.widget.LinearLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[115]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.RelativeLayout) bindings[111]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[135]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[110]
            , (android.widget.LinearLayout) bindings[123]
            , (com.hbb20.CountryCodePicker) bindings[41]
            , (bindings[14] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[14]) : null
            , (bindings[19] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[19]) : null
            , (bindings[16] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[16]) : null
            , (bindings[15] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[15]) : null
            , (bindings[20] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[20]) : null
            , (bindings[17] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[17]) : null
            , (bindings[21] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[21]) : null
            , (bindings[18] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[18]) : null
            , (bindings[22] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[22]) : null
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[72]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[74]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[45]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[58]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[76]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[66]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[57]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[94]
            , (android.widget.EditText) bindings[127]
            , (android.widget.EditText) bindings[129]
            , (android.widget.EditText) bindings[117]
            , (android.widget.EditText) bindings[121]
            , (android.widget.EditText) bindings[108]
            , (android.widget.EditText) bindings[113]
            , (android.widget.EditText) bindings[132]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[79]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[49]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[51]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[55]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[48]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[40]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[60]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[42]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[92]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[63]
            , (com.jaltato.customer.utils.customViews.OutlinedFormEditText) bindings[96]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.LinearLayout) bindings[47]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding) bindings[30]
            , (android.widget.RadioButton) bindings[71]
            , (android.widget.RadioButton) bindings[73]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (androidx.recyclerview.widget.RecyclerView) bindings[136]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[25]
            , (android.view.View) bindings[69]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.SwitchCompat) bindings[139]
            , (androidx.appcompat.widget.SwitchCompat) bindings[62]
            , (androidx.appcompat.widget.SwitchCompat) bindings[137]
            , (androidx.appcompat.widget.SwitchCompat) bindings[84]
            , (androidx.appcompat.widget.SwitchCompat) bindings[138]
            , (androidx.appcompat.widget.SwitchCompat) bindings[68]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[32]
            , (bindings[13] != null) ? com.jaltato.customer.databinding.ToolbarAddShipmentBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[124]
            );
        // Clearing the tag removes the marker that mapBindings used to locate the view, leaving
        // the tag free for other code. Views listed only in sViewsWithIds are not cleared here.
        this.addButton.setTag(null);
        this.containerVehicleTypeDropdown.setTag(null);
        this.iconAddItem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 23 is in neither static table, so the null check lets construction finish when
        // nothing was placed there.
        this.mboundView10 = (bindings[23] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[23]) : null;
        this.mboundView11 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[27];
        // Registers this binding as the child's container. The same six children appear in every
        // forwarding method below, so a new include has to be added to all of them.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        // Same null-guarded handling for slot 24 as for slot 23.
        this.mboundView112 = (bindings[24] != null) ? com.jaltato.customer.databinding.DropdownListComponentBinding.bind((android.view.View) bindings[24]) : null;
        this.mboundView12 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[28];
        setContainedBinding(this.mboundView12);
        this.mboundView121 = (android.widget.LinearLayout) bindings[12];
        this.mboundView121.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 29 is hosted by slot 9, as set in sIncludes.
        this.mboundView9 = (com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding) bindings[29];
        setContainedBinding(this.mboundView9);
        // The three includes held by the parent class get the same container registration as the
        // three fields above.
        setContainedBinding(this.packageDetails);
        setContainedBinding(this.receiverInfo);
        setContainedBinding(this.senderInfo);
        // Stores this binding on the root view, so a later lookup on the same root finds this
        // instance instead of binding the view again.
        setRootTag(root);
        // Runs last because it touches all six children and must not see any of them unassigned.
        // It also schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Prepares a full pass: it sets this binding's resource bit, fully invalidates each of the six
     * children, and then makes one rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bits 0 to 2 are dropped because a full pass
                // executes every child anyway, and 0x8 alone makes executeBindings reload the
                // icons and titles. It also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x8L;
        }
        senderInfo.invalidateAll();
        receiverInfo.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView9.invalidateAll();
        packageDetails.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass cost a single pass.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of its six children has work. For example, if
     * the flags are 0 but mboundView11 is pending, the third child check returns true and the
     * later checks are skipped.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to mDirtyFlags.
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (packageDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored: the argument is ignored, and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true tells the caller that the variable id was accepted.
        return true;
    }

    /**
     * Passes the same owner to every contained child, so their own lifecycle-aware updates follow
     * the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        senderInfo.setLifecycleOwner(lifecycleOwner);
        receiverInfo.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
        packageDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local field 0, 1 or 2 to its handler. The return value tells the caller
     * whether a rebind is needed, and any other id returns false.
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
     * Only a whole-binding change (BR._all) sets bit 0x1 and returns true. Any other fieldId
     * returns false and leaves the flags as they are.
     */
    private boolean onChangeSenderInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding SenderInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for senderInfo, using bit 0x2.
     */
    private boolean onChangeReceiverInfo(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBinding ReceiverInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4. The cast is to the dark-title binding type.
     */
    private boolean onChangePackageDetails(com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBinding PackageDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after senderInfo reports BR._all, the flags are 0x1. The snapshot is 0x1, the field
     * resets to 0, the 0x8 test fails so no resources load, and all six children are still
     * executed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a flag set while this pass is
        // running survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 3 triggers resource loading, and only invalidateAll sets it. Icons and titles
        // therefore load on the first pass and after each full invalidation, but not when only a
        // child has changed.
        if ((dirtyFlags & 0x8L) != 0) {
                // AppCompatResources loads the drawable, including vector drawables on older
                // platform versions. Both drawables and strings come from the root's context, so
                // that context's theme and locale apply.
                this.mboundView11.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_payment_method));
                this.mboundView11.setTitleText(getRoot().getResources().getString(R.string.title_payment));
                this.mboundView12.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_service));
                this.mboundView12.setTitleText(getRoot().getResources().getString(R.string.title_service_and_order));
                this.mboundView9.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_package_items));
                this.mboundView9.setTitleText(getRoot().getResources().getString(R.string.title_package_items));
                // The dark title gets only an icon here; no title text is set for it in this pass.
                // senderInfo and receiverInfo get no values in this pass at all.
                this.packageDetails.setItemSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_shipment_details_package_id));
        }
        // Children are executed after their values are set above, so those values take effect in
        // the same pass. This call runs on every pass, whatever the snapshot held.
        executeBindingsOn(senderInfo);
        executeBindingsOn(receiverInfo);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView9);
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
