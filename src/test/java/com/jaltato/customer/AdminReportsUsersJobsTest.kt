package com.jaltato.customer

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.User
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.CreateCustomerBottomSheet
import com.jaltato.customer.ui.bottomSheets.CreateUserBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.utils.AdminReportType
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The admin's COD reports by stage (§3.6) and the users tab: employees and customers (§3.7). A tall screen shows whole lists. */
@Config(qualifiers = "h1400dp")
class AdminReportsUsersJobsTest : AppTest() {

    // ---- finding rows and tapping their menus ----



    /** Waits until the list shows exactly the rows whose texts contain [names], in order. */
    private fun waitForRows(list: RecyclerView, vararg names: String) = waitFor(names.joinToString()) {
        rows(list).map { r -> names.firstOrNull { it in texts(r) } ?: texts(r).joinToString("/") }.joinToString()
    }

    /** The row showing [name]; the list is scrolled down to it as a user would. */
    private fun row(list: RecyclerView, name: String): View {
        var found: View? = null
        waitUntil {
            found = rows(list).firstOrNull { name in texts(it) }
            if (found == null) list.scrollBy(0, 200)
            found != null
        }
        return found!!
    }


    /** Taps the row's ⋮ and picks the item titled [title] (the menu's own listener and the item's both run). */
    private fun pickRowOption(a: FragmentActivity, row: View, title: Int) {
        row.findViewById<View>(id(a, "textViewOptions")).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val item: MenuItem = (0 until popup.menu.size()).map { popup.menu.getItem(it) }
            .first { it.isVisible && it.title == a.getString(title) }
        item.javaClass.getMethod("invoke").invoke(item)
    }

    private fun confirm(a: FragmentActivity) =
        ShadowDialog.getLatestDialog().findViewById<View>(id(a, "button_confirm")).performClick()

    // ---- COD reports (§3.6) ----

    private fun reports(main: AdminMainActivity): RecyclerView {
        selectTab(main, "admin_reports_nav_graph")
        waitUntil { tabName(main) == "AdminReportsFragment" }
        return inTab(main, "rv_report_packages") as RecyclerView
    }

    private fun header(main: AdminMainActivity) = (inTab(main, "text_report_type_header") as TextView).text.toString()

    private fun report(barcode: String) = server.state().rows("massCodReports").first { it.get("barcode").asString == barcode }

    /** each stage lists what the server computes: received COD per customer, then the reports by status. */
    @Test
    fun adminBrowsesCodByStage() {
        val main = admin()
        val list = reports(main)
        assertEquals(AdminReportType.RECEIVED.arabicValue, header(main))
        // delivered COD not yet in a report: lina 15.5 + 60, yousef 50
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
        assertTrue(row(list, "Lina Khoury").findViewById<TextView>(id(main, "text_total_received_cod")).text.startsWith("75.5"))
        inTab(main, "button_right_arrow").performClick()
        assertEquals(AdminReportType.SORTED_BY_ACCOUNTANT.arabicValue, header(main))
        waitForRows(list, "Lina Khoury")
        inTab(main, "button_right_arrow").performClick()
        assertEquals(AdminReportType.EXPORTED_BY_ACCOUNTANT.arabicValue, header(main))
        waitFor("0") { (inTab(main, "text_total_reports_count") as TextView).text.toString() }
        inTab(main, "button_right_arrow").performClick()
        assertEquals(AdminReportType.DELIVERED.arabicValue, header(main))
        waitForRows(list, "Lina Khoury", "Lina Khoury")  // MR1 and MR3
        assertEquals(View.INVISIBLE, inTab(main, "button_right_arrow").visibility)
        assertEquals(View.GONE, row(list, "Lina Khoury").findViewById<View>(id(main, "textViewOptions")).visibility)
    }

    /** the search and the date range narrow the received COD the server computes; cancelling the search brings all back. */
    @Test
    fun adminSearchesAndFiltersCod() {
        val main = admin()
        val list = reports(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
        inTab(main, "button_show_search_bar").performClick()
        val search = inTab(main, "et_search_reports") as TextView
        search.text = "yousef"
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForRows(list, "Yousef Mansour")
        inTab(main, "button_cancel_search").performClick()
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
        // delivered in the last two days: lina's shipment 4 (COD 60) alone
        inTab(main, "button_date_filter").performClick()
        val picker = sheet<DatePickerBottomSheet>(main)
        picker.click("preset_two_days_ago")
        picker.click("button_done")
        waitForRows(list, "Lina Khoury")
        assertTrue(row(list, "Lina Khoury").findViewById<TextView>(id(main, "text_total_received_cod")).text.startsWith("60"))
    }

    /** the accountant's "sort" on a RECEIVED customer makes a sorted report of that customer's collected COD. */
    @Test
    fun accountantSortsReceivedCod() {
        val main = loggedIn("accountant@sample.test", "Staff123", admin = true) as AdminMainActivity
        val list = reports(main)
        pickRowOption(main, row(list, "Yousef Mansour"), R.string.menu_sort)
        waitForRows(list, "Lina Khoury")
        waitForToast(main.getString(R.string.cod_packages_sorted_sucessfully))
        val sorted = server.state().rows("massCodReports").single { it.get("customerId").asLong == 2L }
        assertEquals("SORTED_BY_ACCOUNTANT", sorted.get("status").asString)
        inTab(main, "button_right_arrow").performClick()
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
    }

    /** "export" on a sorted report moves it to the exported stage. */
    @Test
    fun adminExportsSortedReport() {
        val main = admin()
        val list = reports(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
        inTab(main, "button_right_arrow").performClick()
        waitForRows(list, "Lina Khoury")
        pickRowOption(main, row(list, "Lina Khoury"), R.string.menu_export)
        waitForToast(main.getString(R.string.mass_cod_report_exported_successfully))
        waitFor("0") { (inTab(main, "text_total_reports_count") as TextView).text.toString() }
        assertEquals("EXPORTED_BY_ACCOUNTANT", report("MR2").get("status").asString)
        inTab(main, "button_right_arrow").performClick()
        waitForRows(list, "Lina Khoury")
    }

    /** Steps to the exported stage (MR2, exported by the test) as a person would, each stage seen loaded before the next. */
    private fun toExported(main: AdminMainActivity, list: RecyclerView) {
        waitForRows(list, "Lina Khoury", "Yousef Mansour")
        inTab(main, "button_right_arrow").performClick()
        waitFor(AdminReportType.SORTED_BY_ACCOUNTANT.arabicValue + " 0") { header(main) + " " + (inTab(main, "text_total_reports_count") as TextView).text }
        inTab(main, "button_right_arrow").performClick()
        waitForRows(list, "Lina Khoury")
    }

    /** "deliver" on an exported report asks how it was paid; an incomplete form is refused; the report is delivered and printed. */
    @Test
    fun adminDeliversExportedReport() {
        val main = admin()
        runBlocking { ApiAdapter.adminApiClient.exportMassReport(IdsListRequestBody(listOf(2L))) }
        val list = reports(main)
        toExported(main, list)
        pickRowOption(main, row(list, "Lina Khoury"), R.string.menu_deliver)
        val dialog = ShadowDialog.getLatestDialog()
        fun v(name: String) = dialog.findViewById<View>(id(main, name))
        v("button_done").performClick()
        waitForToast(main.getString(R.string.error_message_fill_all_fields))
        assertTrue(dialog.isShowing)
        v("payment_type_dropdown_overlay").performClick()
        pickDropdown(v("dropdown_payment_types"), Helper.getPaymentMethodLookupByPaymentMethodKey("CHEQUE")!!.value)
        (v("et_document_number") as OutlinedFormEditText).setText("CHQ-77")
        v("delivery_date_overlay").performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 2, 14)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("2026-03-14") { (v("et_delivery_date") as OutlinedFormEditText).text }
        // "print after" is off until the user turns it on
        assertFalse((v("switch_print_report") as CompoundButton).isChecked)
        v("switch_print_report").performClick()
        v("button_done").performClick()
        // delivered, the exported stage reloads empty and the report's document is opened
        val shown = viewedDocument(main)
        assertEquals("PENDING_CUSTOMER_RECEIVING_CONFIRMATION", report("MR2").get("status").asString)
        assertEquals("CHEQUE", report("MR2").get("paymentType").asString)
        assertEquals("CHQ-77", report("MR2").get("documentNumber").asString)
        assertTrue(shown.contains("COD report MR2"))
        waitFor("0") { (inTab(main, "text_total_reports_count") as TextView).text.toString() }
        inTab(main, "button_right_arrow").performClick()
        // MR1, MR2 and MR3, all lina's
        waitForRows(list, "Lina Khoury", "Lina Khoury", "Lina Khoury")
    }

    /** the print button of an exported report asks first, then opens the server's COD document. */
    @Test
    fun adminPrintsExportedReport() {
        val main = admin()
        runBlocking { ApiAdapter.adminApiClient.exportMassReport(IdsListRequestBody(listOf(2L))) }
        val list = reports(main)
        toExported(main, list)
        row(list, "Lina Khoury").findViewById<View>(id(main, "button_print_pdf")).performClick()
        assertEquals(main.getString(R.string.confirmation_cod_report),
            ShadowDialog.getLatestDialog().findViewById<TextView>(id(main, "text_message")).text.toString())
        confirm(main)
        val doc = viewedDocument(main)
        // MR2 holds lina's shipment 2 (COD 40)
        assertTrue(doc.contains("COD report MR2 — Lina Khoury"))
        assertTrue(doc.contains("4260000002"))
    }

    /** Opens the dropdown's row that starts with [text] (scrolled to, as a user would) and taps it. */
    private fun pickDropdown(dropdown: View, text: String) {
        val rv = dropdown as? RecyclerView
            ?: dropdown.findViewById(dropdown.resources.getIdentifier("rv_dropdown_list", "id", dropdown.context.packageName))
        val adapter = rv.adapter as DropdownListAdapter
        waitUntil { rv.visibility == View.VISIBLE && adapter.list.any { it.toString().startsWith(text) } }
        rv.scrollToPosition(adapter.list.indexOfFirst { it.toString().startsWith(text) })
        var item: View? = null
        waitUntil { item = rows(rv).firstOrNull { r -> texts(r).any { it.startsWith(text) } }; item != null }
        item!!.performClick()
    }

    /** Opens a sheet's dropdown by its [overlay] and picks the row of [dropdown] that starts with [text]. */
    private fun Fragment.choose(overlay: String, dropdown: String, text: String) {
        click(overlay)
        pickDropdown(requireView().findViewById(id(requireActivity(), dropdown)), text)
    }

    // ---- users (§3.7) ----

    private fun users(main: AdminMainActivity): RecyclerView {
        selectTab(main, "admin_users_nav_graph")
        waitUntil { tabName(main) == "AdminUsersFragment" }
        return inTab(main, "rv_users") as RecyclerView
    }

    private fun count(main: AdminMainActivity) = (inTab(main, "text_count") as TextView).text.toString()

    private fun customers(main: AdminMainActivity) = users(main).also { toCustomers(main) }

    private fun toCustomers(main: AdminMainActivity) = toType(main, "radio_button_customer")

    private fun toType(main: AdminMainActivity, radio: String) {
        inTab(main, "button_user_type").performClick()
        val type = sheet<UserTypeBottomSheet>(main)
        type.click(radio)
        type.click("button_done")
    }

    private fun Fragment.field(name: String) = requireView().findViewById<OutlinedFormEditText>(id(requireActivity(), name))

    private fun Fragment.fill(vararg values: Pair<String, String>) = values.forEach { (name, text) -> field(name).setText(text) }

    /** Types into the address field as a user does, and picks the village the server finds. */
    private fun pickVillage(sheet: Fragment, typed: String, village: String) {
        val address = sheet.field("et_address")
        address.editText.requestFocus()
        address.editText.setText(typed)
        pickDropdown(sheet.requireView().findViewById<View>(id(sheet.requireActivity(), "dropdown_villages")), village)
        // a person takes longer than the field's 500 ms search delay before the sheet closes
        val until = System.currentTimeMillis() + 700
        waitUntil { System.currentTimeMillis() > until }
    }

    /** the employees are listed 20 a page (the next page comes on scrolling) and searched. */
    @Test
    fun adminBrowsesEmployees() {
        val main = admin()
        // 15 more drivers make 25 employees: two pages
        runBlocking {
            for (i in 1..15) ApiAdapter.adminApiClient.createUser(User(firstName = "Driver", lastName = "No$i", email = "d$i@sample.test",
                password = "Staff123", phone = "07800000$i", role = "DRIVER", hubID = 2))
        }
        val list = users(main)
        waitFor("25") { count(main) }
        assertEquals(main.getString(R.string.employees), (inTab(main, "text_header") as TextView).text.toString())
        waitFor("20") { "${list.adapter!!.itemCount}" }
        list.scrollToPosition(19)
        waitUntil { list.adapter!!.itemCount > 20 }
        list.scrollBy(0, 100)
        waitFor("25") { "${list.adapter!!.itemCount}" }
        inTab(main, "button_show_search_bar").performClick()
        val search = inTab(main, "et_search_shipments") as TextView
        search.text = "hamdan"
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForRows(list, "Noor Hamdan")
        assertEquals("1", count(main))
    }

    /** the type sheet switches to customers (verified ones); the switch lists the new sign-up requests. */
    @Test
    fun adminSwitchesToCustomersAndRequests() {
        val main = admin()
        val list = users(main)
        waitUntil { count(main) == "10" }
        toCustomers(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour", "Rami Nabulsi")
        assertEquals(main.getString(R.string.customers), (inTab(main, "text_header") as TextView).text.toString())
        inTab(main, "switch_new_requests").performClick()
        waitForRows(list, "Dana Fakhoury")
        assertEquals(View.VISIBLE, row(list, "Dana Fakhoury").findViewById<View>(id(main, "button_verify_customer")).visibility)
        assertEquals(View.GONE, row(list, "Dana Fakhoury").findViewById<View>(id(main, "textViewOptions")).visibility)
        waitUntil { inTab(main, "fab_add_user").visibility != View.VISIBLE }
        // employees can be added whatever the switch; back on customers, the switch still on hides the button again
        toType(main, "radio_button_user")
        waitUntil { inTab(main, "fab_add_user").visibility == View.VISIBLE }
        toCustomers(main)
        waitUntil { inTab(main, "fab_add_user").visibility != View.VISIBLE }
    }

    /** an empty form is refused; an employee added with a village, role and hub is stored and listed. */
    @Test
    fun adminAddsEmployee() {
        val main = admin()
        val list = users(main)
        waitUntil { count(main) == "10" }
        inTab(main, "fab_add_user").performClick()
        val add = sheet<CreateUserBottomSheet>(main)
        add.click("button_done")
        waitForToast(main.getString(R.string.error_message_fill_all_fields))
        add.fill("et_first_name" to "Hani", "et_last_name" to "Jaber", "et_email" to "hani@sample.test", "et_password" to "Start123", "et_phone" to "0781000011")
        pickVillage(add, "Khal", "Khalda")
        add.field("et_address_description").setText("Street 5")
        add.choose("role_dropdown_overlay", "dropdown_roles", Helper.getUserRoleLookupByRoleKey("DISPATCHER")!!.value)
        add.choose("hub_dropdown_overlay", "dropdown_hubs", "Irbid Hub")
        add.click("button_done")
        waitFor("11") { count(main) }
        val stored = server.state().userByEmail("hani@sample.test")!!
        assertEquals("DISPATCHER", stored.get("role").asString)
        assertEquals(2L, stored.get("hubId").asLong)
        assertEquals("Start123", stored.get("password").asString)
        assertEquals("Khalda", stored.getAsJsonObject("address").get("village").asString)
        assertTrue(texts(row(list, "Hani Jaber")).contains("Irbid Hub"))
        assertFalse(add.isAdded)
    }

    /** editing an employee (a clerk) keeps what it is not given and stores the changes; the seeded admin and accountant show their hub and address and save. */
    @Test
    fun adminEditsEmployee() {
        val main = admin()
        val list = users(main)
        pickRowOption(main, row(list, "Noor Hamdan"), R.string.title_edit_user)
        val edit = sheet<CreateUserBottomSheet>(main)
        assertEquals("clerk@sample.test", edit.field("et_email").text)
        assertEquals(View.GONE, edit.field("et_password").visibility)
        assertEquals("كاتب", edit.field("et_role").text)
        edit.field("et_last_name").setText("Hamdan-Saleh")
        pickVillage(edit, "Swei", "Sweifieh")
        edit.field("et_address_description").setText("Office 2")
        edit.choose("hub_dropdown_overlay", "dropdown_hubs", "Amman Main Hub")
        edit.click("button_done")
        row(list, "Noor Hamdan-Saleh")
        val stored = server.state().userByEmail("clerk@sample.test")!!
        assertEquals("CLERK", stored.get("role").asString)
        assertEquals(1L, stored.get("hubId").asLong)
        assertEquals("Staff123", stored.get("password").asString)
        for (name in listOf("Sami Haddad", "Khaled Nasser")) {
            list.scrollToPosition(0)
            pickRowOption(main, row(list, name), R.string.title_edit_user)
            val seeded = sheet<CreateUserBottomSheet>(main)
            assertEquals("Amman Main Hub", seeded.field("et_hub").text)
            assertEquals("King Abdullah II St 100", seeded.field("et_address_description").text)
            assertEquals("Sweifieh - Amman - Amman - King Abdullah II St 100", seeded.field("et_address").text)
            seeded.click("button_done")
            waitUntil { !seeded.isAdded }
        }
    }

    /** delete asks first; the employee is gone on the server and from the list. */
    @Test
    fun adminDeletesEmployee() {
        val main = admin()
        val list = users(main)
        pickRowOption(main, row(list, "Noor Hamdan"), R.string.menu_delete_user)
        confirm(main)
        waitFor("9") { count(main) }
        waitForToast(main.getString(R.string.success_user_deleted))
        assertTrue(server.state().userByEmail("clerk@sample.test")!!.get("_deleted").asBoolean)
        assertTrue(rows(list).none { "Noor Hamdan" in texts(it) })
    }

    /** Fills the password dialog and taps save. */
    private fun setPassword(a: FragmentActivity, dialog: Dialog, first: String, second: String) {
        dialog.findViewById<OutlinedFormEditText>(id(a, "et_new_password")).setText(first)
        dialog.findViewById<OutlinedFormEditText>(id(a, "et_repeated_password")).setText(second)
        dialog.findViewById<View>(id(a, "button_save")).performClick()
    }

    private fun logsIn(email: String, password: String, admin: Boolean): Boolean {
        val body = LoginRequestBody(email, password, Device("uuid-2", "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
            clientType = "MOBILE", companyID = Helper.getCompanyId())
        return runBlocking { if (admin) ApiAdapter.adminApiClient.adminLogin(body).isSuccessful else ApiAdapter.apiClient.login(body).isSuccessful }
    }

    /** a short or mismatched new password is refused; a good one is stored and logs the employee in. */
    @Test
    fun adminResetsEmployeePassword() {
        val main = admin()
        val list = users(main)
        pickRowOption(main, row(list, "Noor Hamdan"), R.string.menu_change_password)
        val dialog = ShadowDialog.getLatestDialog()
        setPassword(main, dialog, "abc", "abc")
        waitForToast(main.getString(R.string.error_insert_valid_password))
        setPassword(main, dialog, "Secret77", "Secret78")
        waitForToast(main.getString(R.string.inserted_passwords_do_not_match))
        assertTrue(dialog.isShowing)
        setPassword(main, dialog, "Secret77", "Secret77")
        assertFalse(dialog.isShowing)
        waitUntil { server.state().userByEmail("clerk@sample.test")!!.get("password").asString == "Secret77" }
        assertTrue(logsIn("clerk@sample.test", "Secret77", admin = true))
        assertFalse(logsIn("clerk@sample.test", "Staff123", admin = true))
    }

    /**
     * a short password and a bad mobile are refused; a customer added with a pricing list is stored verified and
     * listed; once the admin logs out, the new customer logs in through the login screen and the policy dialog.
     */
    @Test
    fun adminAddsCustomer() {
        val main = admin()
        val list = customers(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour", "Rami Nabulsi")
        inTab(main, "fab_add_user").performClick()
        val add = sheet<CreateCustomerBottomSheet>(main)
        add.fill("et_first_name" to "Sara", "et_last_name" to "Qasem", "et_email" to "sara@sample.test", "et_password" to "abc", "et_phone" to "07912")
        pickVillage(add, "Abd", "Abdoun")
        add.field("et_address_description").setText("Villa 3")
        add.click("button_done")
        waitUntil { latestToast() != null }
        val refused = latestToast()!!
        assertTrue(refused, refused.contains(main.getString(R.string.error_insert_valid_password)))
        assertTrue(refused, refused.contains(main.getString(R.string.mobile_number_must_consist_of) + " 9-10"))
        assertNull(server.state().customerByEmail("sara@sample.test"))
        add.fill("et_password" to "Sara1234", "et_phone" to "0791000044")
        add.choose("pricing_list_dropdown_overlay", "dropdown_pricing_lists", "Wholesale")
        add.click("button_done")
        row(list, "Sara Qasem")
        val stored = server.state().customerByEmail("sara@sample.test")!!
        assertEquals(2L, stored.get("pricingListId").asLong)
        assertNotNull(stored.get("verificationDate"))
        assertFalse(stored.get("isCompanyPolicyApproved").asBoolean)
        pickOption(main, "action_logout")
        assertTrue(logInThroughScreen(next(main), "sara@sample.test", "Sara1234", policy = true) is MainActivity)
        assertTrue(server.state().customerByEmail("sara@sample.test")!!.get("isCompanyPolicyApproved").asBoolean)
    }

    /** the edit sheet shows the customer's data and pricing list; changes are stored and listed. */
    @Test
    fun adminEditsCustomer() {
        val main = admin()
        val list = customers(main)
        pickRowOption(main, row(list, "Yousef Mansour"), R.string.option_edit_customer_information)
        val edit = sheet<CreateCustomerBottomSheet>(main)
        assertEquals("Wholesale", edit.field("et_pricing_list").text)
        assertEquals("University St 5", edit.field("et_address_description").text)
        assertEquals("Irbid Centre - Irbid - Irbid - University St 5", edit.field("et_address").text)
        edit.field("et_business_name").setText("Mansour Phones")
        edit.choose("pricing_list_dropdown_overlay", "dropdown_pricing_lists", "Standard")
        edit.click("button_done")
        row(list, "Mansour Phones")
        val stored = server.state().customerByEmail("yousef@sample.test")!!
        assertEquals(1L, stored.get("pricingListId").asLong)
        assertEquals("Customer123", stored.get("password").asString)
    }

    /** the admin deletes a customer after the confirmation. */
    @Test
    fun adminDeletesCustomer() {
        val main = admin()
        val list = customers(main)
        pickRowOption(main, row(list, "Yousef Mansour"), R.string.menu_delete_customer)
        confirm(main)
        waitForRows(list, "Lina Khoury", "Rami Nabulsi")
        waitForToast(main.getString(R.string.success_customer_deleted))
        assertTrue(server.state().customerByEmail("yousef@sample.test")!!.get("_deleted").asBoolean)
        assertFalse(logsIn("yousef@sample.test", "Customer123", admin = false))
    }

    /** a new password for a customer is refused when mismatched, then stored and logs the customer in. */
    @Test
    fun adminResetsCustomerPassword() {
        val main = admin()
        val list = customers(main)
        pickRowOption(main, row(list, "Yousef Mansour"), R.string.menu_change_password)
        val dialog = ShadowDialog.getLatestDialog()
        setPassword(main, dialog, "Yousef99", "yousef99")
        waitForToast(main.getString(R.string.inserted_passwords_do_not_match))
        setPassword(main, dialog, "Yousef99", "Yousef99")
        waitUntil { server.state().customerByEmail("yousef@sample.test")!!.get("password").asString == "Yousef99" }
        assertTrue(logsIn("yousef@sample.test", "Yousef99", admin = false))
    }

    /** the admin verifies a new sign-up request; it leaves the requests and is listed with the verified customers. */
    @Test
    fun adminVerifiesNewCustomer() {
        val main = admin()
        val list = customers(main)
        inTab(main, "switch_new_requests").performClick()
        row(list, "Dana Fakhoury").findViewById<View>(id(main, "button_verify_customer")).performClick()
        confirm(main)
        waitFor("0") { count(main) }
        waitForToast(main.getString(R.string.success_user_verified))
        assertNotNull(server.state().customerByEmail("dana@sample.test")!!.get("verificationDate"))
        inTab(main, "switch_new_requests").performClick()
        waitForRows(list, "Lina Khoury", "Yousef Mansour", "Dana Fakhoury", "Rami Nabulsi")
    }

    /** role rules: an accountant sees customers only, without the type switch, and may verify; a verified row's menu has edit alone. */
    @Test
    fun accountantManagesCustomersOnly() {
        val main = loggedIn("accountant@sample.test", "Staff123", admin = true) as AdminMainActivity
        val list = users(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour", "Rami Nabulsi")
        assertEquals(View.GONE, inTab(main, "button_user_type").visibility)
        row(list, "Lina Khoury").findViewById<View>(id(main, "textViewOptions")).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf(main.getString(R.string.option_edit_customer_information)),
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
        inTab(main, "switch_new_requests").performClick()
        row(list, "Dana Fakhoury").findViewById<View>(id(main, "button_verify_customer")).performClick()
        confirm(main)
        waitFor("0") { count(main) }
        assertNotNull(server.state().customerByEmail("dana@sample.test")!!.get("verificationDate"))
    }

    /** role rules: a dispatcher browses employees and customers but adds nothing, and verified customers have no menu. */
    @Test
    fun dispatcherOnlyBrowsesUsers() {
        val main = loggedIn("dispatcher@sample.test", "Staff123", admin = true) as AdminMainActivity
        val list = users(main)
        waitFor("10") { count(main) }
        assertEquals(View.GONE, inTab(main, "fab_add_user").visibility)
        toCustomers(main)
        waitForRows(list, "Lina Khoury", "Yousef Mansour", "Rami Nabulsi")
        assertEquals(View.GONE, inTab(main, "container_new_customers_switch").visibility)
        assertEquals(View.GONE, row(list, "Lina Khoury").findViewById<View>(id(main, "textViewOptions")).visibility)
    }
}
