/*
 * Maps Android layout resource ids and view tags to data binding classes for the 89 layouts of
 * this module. A static table turns each R.layout id into a dense local number from 1 to 89.
 * getDataBinder switches on that number, checks the root view's tag against one expected string,
 * and builds the matching binding implementation. Two nested holder tables answer the reverse
 * questions: which layout id a tag string names, and which property name a binding id stands for.
 * The tag strings in the switch and in the tag table must stay identical, or views for that layout
 * are rejected or cannot be resolved.
 */
package com.jaltato.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaltato.customer.databinding.ActivityAddOrderBindingImpl;
import com.jaltato.customer.databinding.ActivityCalculatorBindingImpl;
import com.jaltato.customer.databinding.ActivityCompanySelectionBindingImpl;
import com.jaltato.customer.databinding.ActivityCustomerPaymentsBindingImpl;
import com.jaltato.customer.databinding.ActivityCustomerWalletBindingImpl;
import com.jaltato.customer.databinding.ActivityFulfillmentCenterBindingImpl;
import com.jaltato.customer.databinding.ActivityLocationSelectionMapBindingImpl;
import com.jaltato.customer.databinding.ActivityLoginBindingImpl;
import com.jaltato.customer.databinding.ActivityServerSelectionBindingImpl;
import com.jaltato.customer.databinding.ActivitySignUpBindingImpl;
import com.jaltato.customer.databinding.ActivityWebViewBindingImpl;
import com.jaltato.customer.databinding.BottomSheetAdminPackageSearchBindingImpl;
import com.jaltato.customer.databinding.BottomSheetAdminShipmentStatusBindingImpl;
import com.jaltato.customer.databinding.BottomSheetCompanyPolicyBindingImpl;
import com.jaltato.customer.databinding.BottomSheetCreateCustomerBindingImpl;
import com.jaltato.customer.databinding.BottomSheetCreateUserBindingImpl;
import com.jaltato.customer.databinding.BottomSheetDatePickerBindingImpl;
import com.jaltato.customer.databinding.BottomSheetDateTypesBindingImpl;
import com.jaltato.customer.databinding.BottomSheetFulfillmentOrderTrackBindingImpl;
import com.jaltato.customer.databinding.BottomSheetNotificationsBindingImpl;
import com.jaltato.customer.databinding.BottomSheetProfileBindingImpl;
import com.jaltato.customer.databinding.BottomSheetShipmentStatusBindingImpl;
import com.jaltato.customer.databinding.BottomSheetShipmentTrackBindingImpl;
import com.jaltato.customer.databinding.BottomSheetShipmentTypesBindingImpl;
import com.jaltato.customer.databinding.BottomSheetUserTypeBindingImpl;
import com.jaltato.customer.databinding.BottomSheetWasilniExpressProfileBindingImpl;
import com.jaltato.customer.databinding.DialogAddNoteBindingImpl;
import com.jaltato.customer.databinding.DialogAddReceiptBindingImpl;
import com.jaltato.customer.databinding.DialogAdminChangePackageStatusBindingImpl;
import com.jaltato.customer.databinding.DialogAdminEditPasswordBindingImpl;
import com.jaltato.customer.databinding.DialogAdminPostponePackageBindingImpl;
import com.jaltato.customer.databinding.DialogAskForDriverBindingImpl;
import com.jaltato.customer.databinding.DialogConfirmActionBindingImpl;
import com.jaltato.customer.databinding.DialogCreateAddressBindingImpl;
import com.jaltato.customer.databinding.DialogDeliverMassReportBindingImpl;
import com.jaltato.customer.databinding.DialogEditCodBindingImpl;
import com.jaltato.customer.databinding.DialogEditPackageContentBindingImpl;
import com.jaltato.customer.databinding.DialogEditPasswordBindingImpl;
import com.jaltato.customer.databinding.DialogEditProfileBindingImpl;
import com.jaltato.customer.databinding.DialogForceUpdateBindingImpl;
import com.jaltato.customer.databinding.DialogOtpBindingImpl;
import com.jaltato.customer.databinding.DialogPackageAttachmentsBindingImpl;
import com.jaltato.customer.databinding.DialogPhoneTypeBindingImpl;
import com.jaltato.customer.databinding.DialogReceiverAddressBookRatingBindingImpl;
import com.jaltato.customer.databinding.DialogRedeemBindingImpl;
import com.jaltato.customer.databinding.DialogResolveFailedMessagesBindingImpl;
import com.jaltato.customer.databinding.DialogResolveFailedShipmentBindingImpl;
import com.jaltato.customer.databinding.DialogSenderAddressesBindingImpl;
import com.jaltato.customer.databinding.EditTextJaltatoBindingImpl;
import com.jaltato.customer.databinding.FragmentAddShipmentBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminAddShipmentBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminReportsBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminShipmentsBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminSummaryBindingImpl;
import com.jaltato.customer.databinding.FragmentAdminUsersBindingImpl;
import com.jaltato.customer.databinding.FragmentDistributorAdminAddShipmentBindingImpl;
import com.jaltato.customer.databinding.FragmentProfileBindingImpl;
import com.jaltato.customer.databinding.FragmentReportsBindingImpl;
import com.jaltato.customer.databinding.FragmentShipmentsBindingImpl;
import com.jaltato.customer.databinding.FragmentSummaryBindingImpl;
import com.jaltato.customer.databinding.IconCircularPackageBindingImpl;
import com.jaltato.customer.databinding.ItemAddShipmentSectionTitleBindingImpl;
import com.jaltato.customer.databinding.ItemAddShipmentSectionTitleDarkBindingImpl;
import com.jaltato.customer.databinding.ItemAdminShipmentBindingImpl;
import com.jaltato.customer.databinding.ItemCodCustomerBindingImpl;
import com.jaltato.customer.databinding.ItemCustomerBindingImpl;
import com.jaltato.customer.databinding.ItemDashboardEntryBindingImpl;
import com.jaltato.customer.databinding.ItemDashboardLargeSubentryBindingImpl;
import com.jaltato.customer.databinding.ItemDashboardSubentryBindingImpl;
import com.jaltato.customer.databinding.ItemDropdownBindingImpl;
import com.jaltato.customer.databinding.ItemFulfillmentOrderBindingImpl;
import com.jaltato.customer.databinding.ItemFulfillmentSortedItemBindingImpl;
import com.jaltato.customer.databinding.ItemMassCodReportBindingImpl;
import com.jaltato.customer.databinding.ItemPackageContentBindingImpl;
import com.jaltato.customer.databinding.ItemPackagePropertyBindingImpl;
import com.jaltato.customer.databinding.ItemParcelTypeBindingImpl;
import com.jaltato.customer.databinding.ItemProductItemBindingImpl;
import com.jaltato.customer.databinding.ItemRadioButtonBindingImpl;
import com.jaltato.customer.databinding.ItemReceiptBindingImpl;
import com.jaltato.customer.databinding.ItemReportPackageBindingImpl;
import com.jaltato.customer.databinding.ItemSenderAddressBindingImpl;
import com.jaltato.customer.databinding.ItemShipmentBindingImpl;
import com.jaltato.customer.databinding.ItemShipmentFailureNoteBindingImpl;
import com.jaltato.customer.databinding.ItemThumbnailBindingImpl;
import com.jaltato.customer.databinding.ItemTrackSubpackageBindingImpl;
import com.jaltato.customer.databinding.ItemUserBindingImpl;
import com.jaltato.customer.databinding.LayoutNewItemBindingImpl;
import com.jaltato.customer.databinding.LayoutSubPackageBindingImpl;
import com.jaltato.customer.databinding.ShapeLocationBubbleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module's layouts. For a layout id it does not know, it returns
 * null. For a known layout, it either returns a new binding over the given root view or throws
 * when the view's tag is absent or differs from the one expected. Adding a layout means keeping
 * four places in step: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder, and an entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. getDataBinder treats only values above 0 as known layouts, so a constant of 0 would make
   * its layout unreachable. Constants 1 to 11 cover the activity_ layouts.
   */
  private static final int LAYOUT_ACTIVITYADDORDER = 1;

  /**
   * Each constant must be unique. The switch in getDataBinder uses these values as case labels, so
   * two equal constants would not compile, and a reused number under a different name would send
   * one layout to another layout's branch.
   */
  private static final int LAYOUT_ACTIVITYCALCULATOR = 2;

  private static final int LAYOUT_ACTIVITYCOMPANYSELECTION = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERPAYMENTS = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERWALLET = 5;

  private static final int LAYOUT_ACTIVITYFULFILLMENTCENTER = 6;

  private static final int LAYOUT_ACTIVITYLOCATIONSELECTIONMAP = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYSERVERSELECTION = 9;

  private static final int LAYOUT_ACTIVITYSIGNUP = 10;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 11;

  /**
   * Constants 12 to 26 cover the bottom_sheet_ layouts. The numbers follow the alphabetical order
   * of the layout names, and the switch cases appear in the same order, which makes a missing or
   * misplaced entry easy to spot.
   */
  private static final int LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH = 12;

  private static final int LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS = 13;

  private static final int LAYOUT_BOTTOMSHEETCOMPANYPOLICY = 14;

  private static final int LAYOUT_BOTTOMSHEETCREATECUSTOMER = 15;

  private static final int LAYOUT_BOTTOMSHEETCREATEUSER = 16;

  private static final int LAYOUT_BOTTOMSHEETDATEPICKER = 17;

  private static final int LAYOUT_BOTTOMSHEETDATETYPES = 18;

  private static final int LAYOUT_BOTTOMSHEETFULFILLMENTORDERTRACK = 19;

  private static final int LAYOUT_BOTTOMSHEETNOTIFICATIONS = 20;

  private static final int LAYOUT_BOTTOMSHEETPROFILE = 21;

  private static final int LAYOUT_BOTTOMSHEETSHIPMENTSTATUS = 22;

  private static final int LAYOUT_BOTTOMSHEETSHIPMENTTRACK = 23;

  private static final int LAYOUT_BOTTOMSHEETSHIPMENTTYPES = 24;

  private static final int LAYOUT_BOTTOMSHEETUSERTYPE = 25;

  /**
   * Last bottom sheet number. The next group, dialog_ layouts, starts at 27, so inserting a layout
   * here would mean renumbering every later constant; appending a new number after 89 avoids that.
   */
  private static final int LAYOUT_BOTTOMSHEETWASILNIEXPRESSPROFILE = 26;

  /**
   * Constants 27 to 48 cover the dialog_ layouts, the largest group in the mapper.
   */
  private static final int LAYOUT_DIALOGADDNOTE = 27;

  private static final int LAYOUT_DIALOGADDRECEIPT = 28;

  private static final int LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS = 29;

  private static final int LAYOUT_DIALOGADMINEDITPASSWORD = 30;

  private static final int LAYOUT_DIALOGADMINPOSTPONEPACKAGE = 31;

  private static final int LAYOUT_DIALOGASKFORDRIVER = 32;

  private static final int LAYOUT_DIALOGCONFIRMACTION = 33;

  private static final int LAYOUT_DIALOGCREATEADDRESS = 34;

  private static final int LAYOUT_DIALOGDELIVERMASSREPORT = 35;

  private static final int LAYOUT_DIALOGEDITCOD = 36;

  private static final int LAYOUT_DIALOGEDITPACKAGECONTENT = 37;

  private static final int LAYOUT_DIALOGEDITPASSWORD = 38;

  private static final int LAYOUT_DIALOGEDITPROFILE = 39;

  private static final int LAYOUT_DIALOGFORCEUPDATE = 40;

  private static final int LAYOUT_DIALOGOTP = 41;

  private static final int LAYOUT_DIALOGPACKAGEATTACHMENTS = 42;

  private static final int LAYOUT_DIALOGPHONETYPE = 43;

  private static final int LAYOUT_DIALOGRECEIVERADDRESSBOOKRATING = 44;

  private static final int LAYOUT_DIALOGREDEEM = 45;

  private static final int LAYOUT_DIALOGRESOLVEFAILEDMESSAGES = 46;

  private static final int LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT = 47;

  private static final int LAYOUT_DIALOGSENDERADDRESSES = 48;

  /**
   * This constant is paired with the edit_text_jaltato layout in the lookup table, the switch and
   * the tag table. Its name does not spell that layout, so when tracing it, search by the value 49
   * or by the tag string "layout/edit_text_jaltato_0" rather than by the constant's name.
   */
  private static final int LAYOUT_EDITTEXTLOGESTECHS = 49;

  /**
   * Constants 50 to 60 cover the fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTADDSHIPMENT = 50;

  private static final int LAYOUT_FRAGMENTADMINADDSHIPMENT = 51;

  private static final int LAYOUT_FRAGMENTADMINREPORTS = 52;

  private static final int LAYOUT_FRAGMENTADMINSHIPMENTS = 53;

  private static final int LAYOUT_FRAGMENTADMINSUMMARY = 54;

  private static final int LAYOUT_FRAGMENTADMINUSERS = 55;

  private static final int LAYOUT_FRAGMENTDISTRIBUTORADMINADDSHIPMENT = 56;

  private static final int LAYOUT_FRAGMENTPROFILE = 57;

  private static final int LAYOUT_FRAGMENTREPORTS = 58;

  private static final int LAYOUT_FRAGMENTSHIPMENTS = 59;

  private static final int LAYOUT_FRAGMENTSUMMARY = 60;

  /**
   * Number 61 is the single icon_ layout. It sits between the fragment_ and item_ groups only
   * because of the alphabetical order.
   */
  private static final int LAYOUT_ICONCIRCULARPACKAGE = 61;

  /**
   * Constants 62 to 86 cover the item_ layouts used as list rows and small reusable views.
   */
  private static final int LAYOUT_ITEMADDSHIPMENTSECTIONTITLE = 62;

  private static final int LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK = 63;

  private static final int LAYOUT_ITEMADMINSHIPMENT = 64;

  private static final int LAYOUT_ITEMCODCUSTOMER = 65;

  private static final int LAYOUT_ITEMCUSTOMER = 66;

  private static final int LAYOUT_ITEMDASHBOARDENTRY = 67;

  private static final int LAYOUT_ITEMDASHBOARDLARGESUBENTRY = 68;

  private static final int LAYOUT_ITEMDASHBOARDSUBENTRY = 69;

  private static final int LAYOUT_ITEMDROPDOWN = 70;

  private static final int LAYOUT_ITEMFULFILLMENTORDER = 71;

  private static final int LAYOUT_ITEMFULFILLMENTSORTEDITEM = 72;

  private static final int LAYOUT_ITEMMASSCODREPORT = 73;

  private static final int LAYOUT_ITEMPACKAGECONTENT = 74;

  private static final int LAYOUT_ITEMPACKAGEPROPERTY = 75;

  private static final int LAYOUT_ITEMPARCELTYPE = 76;

  private static final int LAYOUT_ITEMPRODUCTITEM = 77;

  private static final int LAYOUT_ITEMRADIOBUTTON = 78;

  private static final int LAYOUT_ITEMRECEIPT = 79;

  private static final int LAYOUT_ITEMREPORTPACKAGE = 80;

  private static final int LAYOUT_ITEMSENDERADDRESS = 81;

  private static final int LAYOUT_ITEMSHIPMENT = 82;

  private static final int LAYOUT_ITEMSHIPMENTFAILURENOTE = 83;

  private static final int LAYOUT_ITEMTHUMBNAIL = 84;

  private static final int LAYOUT_ITEMTRACKSUBPACKAGE = 85;

  private static final int LAYOUT_ITEMUSER = 86;

  /**
   * Numbers 87 and 88 cover the two layout_ layouts.
   */
  private static final int LAYOUT_LAYOUTNEWITEM = 87;

  private static final int LAYOUT_LAYOUTSUBPACKAGE = 88;

  /**
   * Highest local number. It equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys, so those tables are sized for exactly one entry per constant. A new
   * layout would take 90; the capacities are only hints and would grow on their own.
   */
  private static final int LAYOUT_SHAPELOCATIONBUBBLE = 89;

  /**
   * Table from R.layout resource id (key) to local layout number (value). SparseIntArray keeps its
   * keys sorted and finds them by binary search. A miss yields 0, which is why local numbers begin
   * at 1. The table is filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Static initializer that runs once, when the class is first loaded, before any getDataBinder
    // call can use the table. Each put ties one resource id to its local number. A layout left out
    // here makes getDataBinder return null for it, even though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_order, LAYOUT_ACTIVITYADDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculator, LAYOUT_ACTIVITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_selection, LAYOUT_ACTIVITYCOMPANYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_payments, LAYOUT_ACTIVITYCUSTOMERPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_wallet, LAYOUT_ACTIVITYCUSTOMERWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fulfillment_center, LAYOUT_ACTIVITYFULFILLMENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_selection_map, LAYOUT_ACTIVITYLOCATIONSELECTIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_selection, LAYOUT_ACTIVITYSERVERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Bottom sheet entries, local numbers 12 to 26. Each value is the constant of the same name,
    // so a typo in the constant argument would route a layout to the wrong case and then fail on
    // the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_admin_package_search, LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_admin_shipment_status, LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_company_policy, LAYOUT_BOTTOMSHEETCOMPANYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_create_customer, LAYOUT_BOTTOMSHEETCREATECUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_create_user, LAYOUT_BOTTOMSHEETCREATEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_date_picker, LAYOUT_BOTTOMSHEETDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_date_types, LAYOUT_BOTTOMSHEETDATETYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_fulfillment_order_track, LAYOUT_BOTTOMSHEETFULFILLMENTORDERTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_notifications, LAYOUT_BOTTOMSHEETNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_profile, LAYOUT_BOTTOMSHEETPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shipment_status, LAYOUT_BOTTOMSHEETSHIPMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shipment_track, LAYOUT_BOTTOMSHEETSHIPMENTTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_shipment_types, LAYOUT_BOTTOMSHEETSHIPMENTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_user_type, LAYOUT_BOTTOMSHEETUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_wasilni_express_profile, LAYOUT_BOTTOMSHEETWASILNIEXPRESSPROFILE);
    // Dialog entries, local numbers 27 to 48.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_receipt, LAYOUT_DIALOGADDRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_admin_change_package_status, LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_admin_edit_password, LAYOUT_DIALOGADMINEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_admin_postpone_package, LAYOUT_DIALOGADMINPOSTPONEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_for_driver, LAYOUT_DIALOGASKFORDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_action, LAYOUT_DIALOGCONFIRMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_address, LAYOUT_DIALOGCREATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deliver_mass_report, LAYOUT_DIALOGDELIVERMASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_cod, LAYOUT_DIALOGEDITCOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_package_content, LAYOUT_DIALOGEDITPACKAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_password, LAYOUT_DIALOGEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_profile, LAYOUT_DIALOGEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_force_update, LAYOUT_DIALOGFORCEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_otp, LAYOUT_DIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_package_attachments, LAYOUT_DIALOGPACKAGEATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_phone_type, LAYOUT_DIALOGPHONETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receiver_address_book_rating, LAYOUT_DIALOGRECEIVERADDRESSBOOKRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem, LAYOUT_DIALOGREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolve_failed_messages, LAYOUT_DIALOGRESOLVEFAILEDMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolve_failed_shipment, LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sender_addresses, LAYOUT_DIALOGSENDERADDRESSES);
    // The edit_text_jaltato resource is mapped to LAYOUT_EDITTEXTLOGESTECHS (49), and case 49 in
    // getDataBinder expects the tag "layout/edit_text_jaltato_0", so the three stay consistent
    // despite the differing names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_text_jaltato, LAYOUT_EDITTEXTLOGESTECHS);
    // Fragment entries, local numbers 50 to 60.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_shipment, LAYOUT_FRAGMENTADDSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_add_shipment, LAYOUT_FRAGMENTADMINADDSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_reports, LAYOUT_FRAGMENTADMINREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_shipments, LAYOUT_FRAGMENTADMINSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_summary, LAYOUT_FRAGMENTADMINSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin_users, LAYOUT_FRAGMENTADMINUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_distributor_admin_add_shipment, LAYOUT_FRAGMENTDISTRIBUTORADMINADDSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shipments, LAYOUT_FRAGMENTSHIPMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_circular_package, LAYOUT_ICONCIRCULARPACKAGE);
    // Item entries, local numbers 62 to 86.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_shipment_section_title, LAYOUT_ITEMADDSHIPMENTSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_shipment_section_title_dark, LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_admin_shipment, LAYOUT_ITEMADMINSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cod_customer, LAYOUT_ITEMCODCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer, LAYOUT_ITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_entry, LAYOUT_ITEMDASHBOARDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_large_subentry, LAYOUT_ITEMDASHBOARDLARGESUBENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_subentry, LAYOUT_ITEMDASHBOARDSUBENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fulfillment_order, LAYOUT_ITEMFULFILLMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fulfillment_sorted_item, LAYOUT_ITEMFULFILLMENTSORTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mass_cod_report, LAYOUT_ITEMMASSCODREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_content, LAYOUT_ITEMPACKAGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_package_property, LAYOUT_ITEMPACKAGEPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parcel_type, LAYOUT_ITEMPARCELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_item, LAYOUT_ITEMPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receipt, LAYOUT_ITEMRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_package, LAYOUT_ITEMREPORTPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sender_address, LAYOUT_ITEMSENDERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment, LAYOUT_ITEMSHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shipment_failure_note, LAYOUT_ITEMSHIPMENTFAILURENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail, LAYOUT_ITEMTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_subpackage, LAYOUT_ITEMTRACKSUBPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_item, LAYOUT_LAYOUTNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_package, LAYOUT_LAYOUTSUBPACKAGE);
    // Last entry, 89. After this block the table holds 89 keys, assuming the R.layout ids are
    // distinct; a repeated key would overwrite the earlier value and leave one local number
    // without a path to its case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shape_location_bubble, LAYOUT_SHAPELOCATIONBUBBLE);
  }

  /**
   * Builds the binding for a single inflated root view. It resolves the resource id to a local
   * number, then requires the view's tag to equal the string expected for that layout. Results: a
   * new binding object on a match, null for a layout id outside the table, RuntimeException for a
   * missing tag, and IllegalArgumentException for a tag that does not match. Each call constructs
   * a new binding; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense local number used by the switch. For example,
    // R.layout.dialog_otp yields 41 (LAYOUT_DIALOGOTP), and an id that is not in the table yields
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means this mapper has no binding for the layout, so the whole block is skipped
    // and the method returns null. The view is not touched on that path, so a null view passed
    // with an unknown layout id causes no exception here.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. With a known layout id and a null view, this call
      // throws NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected string,
      // so this is reported as an error rather than as null. That keeps it distinct from the
      // unknown-layout case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Dispatches on the local number. Every value from 1 to 89 has a case, and each case either
      // returns or throws, so no case falls through to the next. A value outside that range cannot
      // come from the table, so control would reach the final return null.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The literal tag is compared with the view's tag; on
        // a match the binding implementation for that layout is built from the component and the
        // view, and otherwise an IllegalArgumentException names the layout and the tag received.
        case  LAYOUT_ACTIVITYADDORDER: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with different text, simply fails the test and falls to the throw below. Only an
          // exact, case-sensitive match such as "layout/activity_add_order_0" builds the binding.
          if ("layout/activity_add_order_0".equals(tag)) {
            return new ActivityAddOrderBindingImpl(component, view);
          }
          // The message includes the offending tag. For example, a view tagged
          // "layout/activity_login_0" passed with R.layout.activity_add_order produces "The tag
          // for activity_add_order is invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_add_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULATOR: {
          if ("layout/activity_calculator_0".equals(tag)) {
            return new ActivityCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYSELECTION: {
          if ("layout/activity_company_selection_0".equals(tag)) {
            return new ActivityCompanySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERPAYMENTS: {
          if ("layout/activity_customer_payments_0".equals(tag)) {
            return new ActivityCustomerPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERWALLET: {
          if ("layout/activity_customer_wallet_0".equals(tag)) {
            return new ActivityCustomerWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULFILLMENTCENTER: {
          if ("layout/activity_fulfillment_center_0".equals(tag)) {
            return new ActivityFulfillmentCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fulfillment_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONSELECTIONMAP: {
          if ("layout/activity_location_selection_map_0".equals(tag)) {
            return new ActivityLocationSelectionMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_selection_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERSELECTION: {
          if ("layout/activity_server_selection_0".equals(tag)) {
            return new ActivityServerSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // First bottom sheet case (12). From here to case 26 the branches differ only in the tag
        // literal, the binding class and the layout name in the message; a copied branch must have
        // all three changed together.
        case  LAYOUT_BOTTOMSHEETADMINPACKAGESEARCH: {
          if ("layout/bottom_sheet_admin_package_search_0".equals(tag)) {
            return new BottomSheetAdminPackageSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_admin_package_search is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADMINSHIPMENTSTATUS: {
          if ("layout/bottom_sheet_admin_shipment_status_0".equals(tag)) {
            return new BottomSheetAdminShipmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_admin_shipment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCOMPANYPOLICY: {
          if ("layout/bottom_sheet_company_policy_0".equals(tag)) {
            return new BottomSheetCompanyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_company_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATECUSTOMER: {
          if ("layout/bottom_sheet_create_customer_0".equals(tag)) {
            return new BottomSheetCreateCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCREATEUSER: {
          if ("layout/bottom_sheet_create_user_0".equals(tag)) {
            return new BottomSheetCreateUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_user is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATEPICKER: {
          if ("layout/bottom_sheet_date_picker_0".equals(tag)) {
            return new BottomSheetDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDATETYPES: {
          if ("layout/bottom_sheet_date_types_0".equals(tag)) {
            return new BottomSheetDateTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_date_types is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFULFILLMENTORDERTRACK: {
          if ("layout/bottom_sheet_fulfillment_order_track_0".equals(tag)) {
            return new BottomSheetFulfillmentOrderTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_fulfillment_order_track is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETNOTIFICATIONS: {
          if ("layout/bottom_sheet_notifications_0".equals(tag)) {
            return new BottomSheetNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPROFILE: {
          if ("layout/bottom_sheet_profile_0".equals(tag)) {
            return new BottomSheetProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHIPMENTSTATUS: {
          if ("layout/bottom_sheet_shipment_status_0".equals(tag)) {
            return new BottomSheetShipmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shipment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHIPMENTTRACK: {
          if ("layout/bottom_sheet_shipment_track_0".equals(tag)) {
            return new BottomSheetShipmentTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shipment_track is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHIPMENTTYPES: {
          if ("layout/bottom_sheet_shipment_types_0".equals(tag)) {
            return new BottomSheetShipmentTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_shipment_types is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETUSERTYPE: {
          if ("layout/bottom_sheet_user_type_0".equals(tag)) {
            return new BottomSheetUserTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_user_type is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETWASILNIEXPRESSPROFILE: {
          if ("layout/bottom_sheet_wasilni_express_profile_0".equals(tag)) {
            return new BottomSheetWasilniExpressProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_wasilni_express_profile is invalid. Received: " + tag);
        }
        // First dialog case (27). The tag string here must equal the key used for dialog_add_note
        // in InnerLayoutIdLookup, so that getLayoutId and this check agree on the same text.
        case  LAYOUT_DIALOGADDNOTE: {
          if ("layout/dialog_add_note_0".equals(tag)) {
            return new DialogAddNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRECEIPT: {
          if ("layout/dialog_add_receipt_0".equals(tag)) {
            return new DialogAddReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINCHANGEPACKAGESTATUS: {
          if ("layout/dialog_admin_change_package_status_0".equals(tag)) {
            return new DialogAdminChangePackageStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_change_package_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINEDITPASSWORD: {
          if ("layout/dialog_admin_edit_password_0".equals(tag)) {
            return new DialogAdminEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMINPOSTPONEPACKAGE: {
          if ("layout/dialog_admin_postpone_package_0".equals(tag)) {
            return new DialogAdminPostponePackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_admin_postpone_package is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASKFORDRIVER: {
          if ("layout/dialog_ask_for_driver_0".equals(tag)) {
            return new DialogAskForDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ask_for_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMACTION: {
          if ("layout/dialog_confirm_action_0".equals(tag)) {
            return new DialogConfirmActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEADDRESS: {
          if ("layout/dialog_create_address_0".equals(tag)) {
            return new DialogCreateAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERMASSREPORT: {
          if ("layout/dialog_deliver_mass_report_0".equals(tag)) {
            return new DialogDeliverMassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deliver_mass_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCOD: {
          if ("layout/dialog_edit_cod_0".equals(tag)) {
            return new DialogEditCodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_cod is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPACKAGECONTENT: {
          if ("layout/dialog_edit_package_content_0".equals(tag)) {
            return new DialogEditPackageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_package_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPASSWORD: {
          if ("layout/dialog_edit_password_0".equals(tag)) {
            return new DialogEditPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPROFILE: {
          if ("layout/dialog_edit_profile_0".equals(tag)) {
            return new DialogEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFORCEUPDATE: {
          if ("layout/dialog_force_update_0".equals(tag)) {
            return new DialogForceUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_force_update is invalid. Received: " + tag);
        }
        // Worked case: with layoutId R.layout.dialog_otp, the lookup gives 41. If the view's tag
        // is "layout/dialog_otp_0", a DialogOtpBindingImpl is returned; any other non-null tag
        // throws with "The tag for dialog_otp is invalid."
        case  LAYOUT_DIALOGOTP: {
          if ("layout/dialog_otp_0".equals(tag)) {
            return new DialogOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPACKAGEATTACHMENTS: {
          if ("layout/dialog_package_attachments_0".equals(tag)) {
            return new DialogPackageAttachmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_package_attachments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONETYPE: {
          if ("layout/dialog_phone_type_0".equals(tag)) {
            return new DialogPhoneTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIVERADDRESSBOOKRATING: {
          if ("layout/dialog_receiver_address_book_rating_0".equals(tag)) {
            return new DialogReceiverAddressBookRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receiver_address_book_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDEEM: {
          if ("layout/dialog_redeem_0".equals(tag)) {
            return new DialogRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_redeem is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLVEFAILEDMESSAGES: {
          if ("layout/dialog_resolve_failed_messages_0".equals(tag)) {
            return new DialogResolveFailedMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolve_failed_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESOLVEFAILEDSHIPMENT: {
          if ("layout/dialog_resolve_failed_shipment_0".equals(tag)) {
            return new DialogResolveFailedShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolve_failed_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDERADDRESSES: {
          if ("layout/dialog_sender_addresses_0".equals(tag)) {
            return new DialogSenderAddressesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sender_addresses is invalid. Received: " + tag);
        }
        // Case 49 expects the edit_text_jaltato tag and builds EditTextJaltatoBindingImpl, even
        // though its case label carries a different name.
        case  LAYOUT_EDITTEXTLOGESTECHS: {
          if ("layout/edit_text_jaltato_0".equals(tag)) {
            return new EditTextJaltatoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_text_jaltato is invalid. Received: " + tag);
        }
        // First fragment case (50).
        case  LAYOUT_FRAGMENTADDSHIPMENT: {
          if ("layout/fragment_add_shipment_0".equals(tag)) {
            return new FragmentAddShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINADDSHIPMENT: {
          if ("layout/fragment_admin_add_shipment_0".equals(tag)) {
            return new FragmentAdminAddShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_add_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINREPORTS: {
          if ("layout/fragment_admin_reports_0".equals(tag)) {
            return new FragmentAdminReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINSHIPMENTS: {
          if ("layout/fragment_admin_shipments_0".equals(tag)) {
            return new FragmentAdminShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_shipments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINSUMMARY: {
          if ("layout/fragment_admin_summary_0".equals(tag)) {
            return new FragmentAdminSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMINUSERS: {
          if ("layout/fragment_admin_users_0".equals(tag)) {
            return new FragmentAdminUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISTRIBUTORADMINADDSHIPMENT: {
          if ("layout/fragment_distributor_admin_add_shipment_0".equals(tag)) {
            return new FragmentDistributorAdminAddShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_distributor_admin_add_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return new FragmentReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHIPMENTS: {
          if ("layout/fragment_shipments_0".equals(tag)) {
            return new FragmentShipmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shipments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ICONCIRCULARPACKAGE: {
          if ("layout/icon_circular_package_0".equals(tag)) {
            return new IconCircularPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_circular_package is invalid. Received: " + tag);
        }
        // First item case (62). The item layouts run through case 86, followed by the two layout_
        // cases and the shape case.
        case  LAYOUT_ITEMADDSHIPMENTSECTIONTITLE: {
          if ("layout/item_add_shipment_section_title_0".equals(tag)) {
            return new ItemAddShipmentSectionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_shipment_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDSHIPMENTSECTIONTITLEDARK: {
          if ("layout/item_add_shipment_section_title_dark_0".equals(tag)) {
            return new ItemAddShipmentSectionTitleDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_shipment_section_title_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADMINSHIPMENT: {
          if ("layout/item_admin_shipment_0".equals(tag)) {
            return new ItemAdminShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_admin_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCODCUSTOMER: {
          if ("layout/item_cod_customer_0".equals(tag)) {
            return new ItemCodCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cod_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMER: {
          if ("layout/item_customer_0".equals(tag)) {
            return new ItemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDENTRY: {
          if ("layout/item_dashboard_entry_0".equals(tag)) {
            return new ItemDashboardEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDLARGESUBENTRY: {
          if ("layout/item_dashboard_large_subentry_0".equals(tag)) {
            return new ItemDashboardLargeSubentryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_large_subentry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDASHBOARDSUBENTRY: {
          if ("layout/item_dashboard_subentry_0".equals(tag)) {
            return new ItemDashboardSubentryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_subentry is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWN: {
          if ("layout/item_dropdown_0".equals(tag)) {
            return new ItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULFILLMENTORDER: {
          if ("layout/item_fulfillment_order_0".equals(tag)) {
            return new ItemFulfillmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fulfillment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULFILLMENTSORTEDITEM: {
          if ("layout/item_fulfillment_sorted_item_0".equals(tag)) {
            return new ItemFulfillmentSortedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fulfillment_sorted_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMASSCODREPORT: {
          if ("layout/item_mass_cod_report_0".equals(tag)) {
            return new ItemMassCodReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mass_cod_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGECONTENT: {
          if ("layout/item_package_content_0".equals(tag)) {
            return new ItemPackageContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKAGEPROPERTY: {
          if ("layout/item_package_property_0".equals(tag)) {
            return new ItemPackagePropertyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_package_property is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARCELTYPE: {
          if ("layout/item_parcel_type_0".equals(tag)) {
            return new ItemParcelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parcel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTITEM: {
          if ("layout/item_product_item_0".equals(tag)) {
            return new ItemProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIOBUTTON: {
          if ("layout/item_radio_button_0".equals(tag)) {
            return new ItemRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIPT: {
          if ("layout/item_receipt_0".equals(tag)) {
            return new ItemReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORTPACKAGE: {
          if ("layout/item_report_package_0".equals(tag)) {
            return new ItemReportPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDERADDRESS: {
          if ("layout/item_sender_address_0".equals(tag)) {
            return new ItemSenderAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sender_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPMENT: {
          if ("layout/item_shipment_0".equals(tag)) {
            return new ItemShipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIPMENTFAILURENOTE: {
          if ("layout/item_shipment_failure_note_0".equals(tag)) {
            return new ItemShipmentFailureNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shipment_failure_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHUMBNAIL: {
          if ("layout/item_thumbnail_0".equals(tag)) {
            return new ItemThumbnailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thumbnail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKSUBPACKAGE: {
          if ("layout/item_track_subpackage_0".equals(tag)) {
            return new ItemTrackSubpackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_subpackage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWITEM: {
          if ("layout/layout_new_item_0".equals(tag)) {
            return new LayoutNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBPACKAGE: {
          if ("layout/layout_sub_package_0".equals(tag)) {
            return new LayoutSubPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_package is invalid. Received: " + tag);
        }
        // Last case (89). A new layout would need a case added after it, with its own tag literal,
        // binding class and message.
        case  LAYOUT_SHAPELOCATIONBUBBLE: {
          if ("layout/shape_location_bubble_0".equals(tag)) {
            return new ShapeLocationBubbleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shape_location_bubble is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // has either returned a binding or thrown above.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. The checks run in a fixed
   * order: a null or empty array returns null, an unknown layout returns null, and a null tag on
   * the first view throws. After those checks, no layout id receives a binding from this method;
   * it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null before any lookup means an empty array never reaches views[0], so no
    // ArrayIndexOutOfBoundsException can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-missing rule as the single-view overload. Any layout id outside the 89
    // entries returns null before any view is read.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. A null element at index 0 would throw
    // NullPointerException here, while null elements after it are never read.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw ends with null. A known layout with a tagged first view
    // therefore still gets no binding from this overload.
    return null;
  }

  /**
   * Maps a root view tag string back to its R.layout resource id, the reverse of the tag check in
   * getDataBinder. It returns 0 for a null or unknown tag. For example, "layout/item_user_0"
   * yields R.layout.item_user, while "layout/item_user_1" yields 0 because only the _0 form is
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is used, so a null tag never reaches InnerLayoutIdLookup and never
    // triggers that class's loading.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup loads the nested class and runs its static block, so the
    // 89-entry map is built only if getLayoutId is ever called with a non-null tag. A miss returns
    // null from the HashMap.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly on a miss would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name using InnerBrLookup. Known ids are 0 to 11; for
   * example, 4 gives "isAdmin". Any other id returns null, because SparseArray.get yields null for
   * a missing key and no default is substituted here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First call loads InnerBrLookup and fills its 12 entries. Later calls read the same static
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that bindings in this module may depend on. Each call builds a new
   * one-element list holding a fresh instance of the base adapters mapper from the data binding
   * library, so callers can modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for property-id names. Because it is a static nested class, its table is created on
   * first access from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve ids 0 to 11 put below. Keys are dense and ascending, so the
     * sorted SparseArray holds them in insertion order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all". The other names are sorted alphabetically and numbered consecutively from
      // 1, so adding a property name in the middle would shift every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundSrc");
      sKeys.put(2, "hintText");
      sKeys.put(3, "iconSrc");
      sKeys.put(4, "isAdmin");
      sKeys.put(5, "isCopyVisible");
      sKeys.put(6, "isWhatsappVisible");
      sKeys.put(7, "itemSrc");
      sKeys.put(8, "leadingDrawableSrc");
      sKeys.put(9, "textColor");
      sKeys.put(10, "titleText");
      // Highest id, 11. convertBrIdToString returns null for 12 and above, and for any negative
      // id.
      sKeys.put(11, "trailingDrawableSrc");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId. Like InnerBrLookup, it is built on
   * first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap from exact tag text to R.layout id, sized for the 89 tags. Lookups are
     * case-sensitive and match the whole string, so a tag with extra whitespace or a different
     * suffix misses and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key must equal, character for character, the literal checked in the matching
      // getDataBinder case. Here "layout/activity_add_order_0" matches case 1, so a view that
      // getLayoutId resolves to activity_add_order also passes that case's tag check.
      sKeys.put("layout/activity_add_order_0", R.layout.activity_add_order);
      sKeys.put("layout/activity_calculator_0", R.layout.activity_calculator);
      sKeys.put("layout/activity_company_selection_0", R.layout.activity_company_selection);
      sKeys.put("layout/activity_customer_payments_0", R.layout.activity_customer_payments);
      sKeys.put("layout/activity_customer_wallet_0", R.layout.activity_customer_wallet);
      sKeys.put("layout/activity_fulfillment_center_0", R.layout.activity_fulfillment_center);
      sKeys.put("layout/activity_location_selection_map_0", R.layout.activity_location_selection_map);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_server_selection_0", R.layout.activity_server_selection);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/bottom_sheet_admin_package_search_0", R.layout.bottom_sheet_admin_package_search);
      sKeys.put("layout/bottom_sheet_admin_shipment_status_0", R.layout.bottom_sheet_admin_shipment_status);
      sKeys.put("layout/bottom_sheet_company_policy_0", R.layout.bottom_sheet_company_policy);
      sKeys.put("layout/bottom_sheet_create_customer_0", R.layout.bottom_sheet_create_customer);
      sKeys.put("layout/bottom_sheet_create_user_0", R.layout.bottom_sheet_create_user);
      sKeys.put("layout/bottom_sheet_date_picker_0", R.layout.bottom_sheet_date_picker);
      sKeys.put("layout/bottom_sheet_date_types_0", R.layout.bottom_sheet_date_types);
      sKeys.put("layout/bottom_sheet_fulfillment_order_track_0", R.layout.bottom_sheet_fulfillment_order_track);
      sKeys.put("layout/bottom_sheet_notifications_0", R.layout.bottom_sheet_notifications);
      sKeys.put("layout/bottom_sheet_profile_0", R.layout.bottom_sheet_profile);
      sKeys.put("layout/bottom_sheet_shipment_status_0", R.layout.bottom_sheet_shipment_status);
      sKeys.put("layout/bottom_sheet_shipment_track_0", R.layout.bottom_sheet_shipment_track);
      sKeys.put("layout/bottom_sheet_shipment_types_0", R.layout.bottom_sheet_shipment_types);
      sKeys.put("layout/bottom_sheet_user_type_0", R.layout.bottom_sheet_user_type);
      // The key and the resource name are written separately on each line, so renaming a layout
      // requires editing both parts here as well as the switch case and the put in the static
      // block.
      sKeys.put("layout/bottom_sheet_wasilni_express_profile_0", R.layout.bottom_sheet_wasilni_express_profile);
      sKeys.put("layout/dialog_add_note_0", R.layout.dialog_add_note);
      sKeys.put("layout/dialog_add_receipt_0", R.layout.dialog_add_receipt);
      sKeys.put("layout/dialog_admin_change_package_status_0", R.layout.dialog_admin_change_package_status);
      sKeys.put("layout/dialog_admin_edit_password_0", R.layout.dialog_admin_edit_password);
      sKeys.put("layout/dialog_admin_postpone_package_0", R.layout.dialog_admin_postpone_package);
      sKeys.put("layout/dialog_ask_for_driver_0", R.layout.dialog_ask_for_driver);
      sKeys.put("layout/dialog_confirm_action_0", R.layout.dialog_confirm_action);
      sKeys.put("layout/dialog_create_address_0", R.layout.dialog_create_address);
      sKeys.put("layout/dialog_deliver_mass_report_0", R.layout.dialog_deliver_mass_report);
      sKeys.put("layout/dialog_edit_cod_0", R.layout.dialog_edit_cod);
      sKeys.put("layout/dialog_edit_package_content_0", R.layout.dialog_edit_package_content);
      sKeys.put("layout/dialog_edit_password_0", R.layout.dialog_edit_password);
      sKeys.put("layout/dialog_edit_profile_0", R.layout.dialog_edit_profile);
      sKeys.put("layout/dialog_force_update_0", R.layout.dialog_force_update);
      sKeys.put("layout/dialog_otp_0", R.layout.dialog_otp);
      sKeys.put("layout/dialog_package_attachments_0", R.layout.dialog_package_attachments);
      sKeys.put("layout/dialog_phone_type_0", R.layout.dialog_phone_type);
      sKeys.put("layout/dialog_receiver_address_book_rating_0", R.layout.dialog_receiver_address_book_rating);
      sKeys.put("layout/dialog_redeem_0", R.layout.dialog_redeem);
      sKeys.put("layout/dialog_resolve_failed_messages_0", R.layout.dialog_resolve_failed_messages);
      sKeys.put("layout/dialog_resolve_failed_shipment_0", R.layout.dialog_resolve_failed_shipment);
      sKeys.put("layout/dialog_sender_addresses_0", R.layout.dialog_sender_addresses);
      // Key for edit_text_jaltato, the same string that case 49 of getDataBinder expects.
      sKeys.put("layout/edit_text_jaltato_0", R.layout.edit_text_jaltato);
      sKeys.put("layout/fragment_add_shipment_0", R.layout.fragment_add_shipment);
      sKeys.put("layout/fragment_admin_add_shipment_0", R.layout.fragment_admin_add_shipment);
      sKeys.put("layout/fragment_admin_reports_0", R.layout.fragment_admin_reports);
      sKeys.put("layout/fragment_admin_shipments_0", R.layout.fragment_admin_shipments);
      sKeys.put("layout/fragment_admin_summary_0", R.layout.fragment_admin_summary);
      sKeys.put("layout/fragment_admin_users_0", R.layout.fragment_admin_users);
      sKeys.put("layout/fragment_distributor_admin_add_shipment_0", R.layout.fragment_distributor_admin_add_shipment);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_shipments_0", R.layout.fragment_shipments);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/icon_circular_package_0", R.layout.icon_circular_package);
      sKeys.put("layout/item_add_shipment_section_title_0", R.layout.item_add_shipment_section_title);
      sKeys.put("layout/item_add_shipment_section_title_dark_0", R.layout.item_add_shipment_section_title_dark);
      sKeys.put("layout/item_admin_shipment_0", R.layout.item_admin_shipment);
      sKeys.put("layout/item_cod_customer_0", R.layout.item_cod_customer);
      sKeys.put("layout/item_customer_0", R.layout.item_customer);
      sKeys.put("layout/item_dashboard_entry_0", R.layout.item_dashboard_entry);
      sKeys.put("layout/item_dashboard_large_subentry_0", R.layout.item_dashboard_large_subentry);
      sKeys.put("layout/item_dashboard_subentry_0", R.layout.item_dashboard_subentry);
      sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
      sKeys.put("layout/item_fulfillment_order_0", R.layout.item_fulfillment_order);
      sKeys.put("layout/item_fulfillment_sorted_item_0", R.layout.item_fulfillment_sorted_item);
      sKeys.put("layout/item_mass_cod_report_0", R.layout.item_mass_cod_report);
      sKeys.put("layout/item_package_content_0", R.layout.item_package_content);
      sKeys.put("layout/item_package_property_0", R.layout.item_package_property);
      sKeys.put("layout/item_parcel_type_0", R.layout.item_parcel_type);
      sKeys.put("layout/item_product_item_0", R.layout.item_product_item);
      sKeys.put("layout/item_radio_button_0", R.layout.item_radio_button);
      sKeys.put("layout/item_receipt_0", R.layout.item_receipt);
      sKeys.put("layout/item_report_package_0", R.layout.item_report_package);
      sKeys.put("layout/item_sender_address_0", R.layout.item_sender_address);
      sKeys.put("layout/item_shipment_0", R.layout.item_shipment);
      sKeys.put("layout/item_shipment_failure_note_0", R.layout.item_shipment_failure_note);
      sKeys.put("layout/item_thumbnail_0", R.layout.item_thumbnail);
      sKeys.put("layout/item_track_subpackage_0", R.layout.item_track_subpackage);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/layout_new_item_0", R.layout.layout_new_item);
      sKeys.put("layout/layout_sub_package_0", R.layout.layout_sub_package);
      // Last of the 89 entries. A missing entry here would not affect getDataBinder, but
      // getLayoutId would return 0 for that layout's tag.
      sKeys.put("layout/shape_location_bubble_0", R.layout.shape_location_bubble);
    }
  }
}
