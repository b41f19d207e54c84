package com.jaltato.customer

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.customer.calculator.CalculatorActivity
import com.jaltato.customer.ui.customer.payments.CustomerPaymentsActivity
import com.jaltato.customer.ui.customer.wallet.CustomerWalletActivity
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking

/** The customer's Reports and Profile tabs and the screens of the ⋮ menu: payments, wallet, calculator, driver request. */
class CustomerAccountJobsTest : AppTest() {

    // ---- helpers private to these jobs ----


    /** The texts of every view with the id [id] in [v] (rows repeat included layouts). */
    private fun texts(v: View, id: Int): List<String> =
        (if (v.id == id && v is TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it), id) } else emptyList())

    /** Waits for a row of [list] whose view [name] reads [text]. */
    private fun row(list: RecyclerView, name: String, text: String): View {
        var found: View? = null
        waitUntil {
            found = rows(list).firstOrNull { texts(it, idOf(name)).any { t -> t.startsWith(text) } }
            val count = list.adapter?.itemCount ?: 0
            if (found == null && count > 0) {
                // rows below the screen are laid out once scrolled to
                val next = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
                list.scrollToPosition(if (next >= count) 0 else next)
            }
            found != null
        }
        return found!!
    }

    /** The text of a row's detail line [name] (an included item with its text_item). */
    private fun detail(row: View, name: String) = row.findViewById<View>(idOf(name)).findViewById<TextView>(idOf("text_item")).text.toString()

    /** Takes every intent [a] started for a result so far. */
    private fun startedForResult(a: Activity): List<Intent> = generateSequence { shadowOf(a).nextStartedActivityForResult?.intent }.toList()

    private fun idOf(name: String) = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    private fun shownDialog(): AlertDialog {
        var d: AlertDialog? = null
        waitUntil { d = ShadowAlertDialog.getLatestAlertDialog(); d?.isShowing == true }
        return d!!
    }


    private fun <T : View> AlertDialog.v(name: String): T = findViewById(idOf(name))

    private fun field(d: AlertDialog, name: String, text: String) = d.v<OutlinedFormEditText>(name).setText(text)

    /** Whether the app marked the form field red. */
    private fun isRed(f: OutlinedFormEditText) =
        shadowOf((f.editText.parent as View).background).createdFromResId == R.drawable.border_outlined_edittext_red

    private fun submitSearch(field: EditText, phrase: String) {
        field.setText(phrase)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun reportsTab(): MainActivity {
        val main = customer()
        selectTab(main, "reports_nav_graph")
        waitUntil { tabName(main) == "ReportsFragment" }
        return main
    }

    private fun header(a: FragmentActivity) = (inTab(a, "text_report_type_header") as TextView).text.toString()
    private fun codSum(a: FragmentActivity) = (inTab(a, "text_cod_sum") as TextView).text.toString()
    private fun costSum(a: FragmentActivity) = (inTab(a, "text_cost_sum") as TextView).text.toString()
    private fun reportRows(a: FragmentActivity) = inTab(a, "rv_report_packages") as RecyclerView

    private fun cost(vararg barcodes: String) = Helper.format(barcodes.sumOf { server.state().packageByBarcode(it)!!.get("cost").asDouble })

    private fun barcodeOf(receiver: String) =
        server.state().rows("packages").first { it.get("receiverName").asString == receiver }.get("barcode").asString

    /** Opens a ⋮ menu screen from the Summary tab. */
    private inline fun <reified T : Activity> openFromMenu(item: String): T {
        val main = customer()
        tab(main)
        pickOption(main, item)
        return next(main) as T
    }

    private fun pickPreset(a: FragmentActivity, preset: String) {
        val picker = sheet<DatePickerBottomSheet>(a)
        picker.click(preset)
        picker.click("button_done")
    }

    // ---- reports (§2.6) ----

    /**
     * C-41: the five report types list lina's COD shipments with the server's totals for each type (in the
     * dashboard's default range of the last month: her archived shipment of 60 days ago is out); a row names its destination and its status.
     */
    @Test
    fun customerBrowsesReportTypes() {
        val main = reportsTab()
        val list = reportRows(main)
        // type, number of rows, COD sum, the receivers whose costs make the cost sum
        val expected = listOf(
            Triple(R.string.cod_type_all, 9, "249.5"),
            Triple(R.string.cod_type_ready_to_deliver, 1, "40"),
            Triple(R.string.cod_type_at_hand, 2, "75.5"),
            Triple(R.string.cod_type_future, 5, "109"),
            Triple(R.string.cod_type_with_customer, 1, "25"))
        val receivers = listOf(
            listOf("Omar Haddad", "Sara Qasem", "Hani Jaber", "Rami Khalil", "Layla Said", "Ahmad Nabulsi", "Mona Tamimi", "Zaid Rifai", "Ruba Azzam"),
            listOf("Sara Qasem"), listOf("Hani Jaber", "Rami Khalil"),
            listOf("Layla Said", "Ahmad Nabulsi", "Mona Tamimi", "Zaid Rifai", "Ruba Azzam"), listOf("Omar Haddad"))
        expected.forEachIndexed { i, (type, count, cod) ->
            if (i > 0) inTab(main, "button_right_arrow").performClick()
            assertEquals(main.getString(type), header(main))
            waitFor("$count") { "${list.adapter?.itemCount}" }
            waitFor(cod) { codSum(main) }
            assertEquals(cost(*receivers[i].map { barcodeOf(it) }.toTypedArray()), costSum(main))
        }
        assertEquals(View.INVISIBLE, inTab(main, "button_right_arrow").visibility)
        val omar = row(list, "text_item", barcodeOf("Omar Haddad"))
        assertEquals("Irbid Centre - Irbid - Irbid - Al-Hashmi St 3", detail(omar, "item_detail_location"))
        assertEquals(local("Delivered", "تم التسليم"), omar.findViewById<TextView>(idOf("text_package_status")).text.toString())
    }

    /** Steps to the at-hand report (two shipments), each report seen loaded, its sums too (the arrows wait for them), before the next. */
    private fun atHand(main: MainActivity): RecyclerView {
        val list = reportRows(main)
        for (shown in listOf("9 249.5", "1 40", "2 75.5")) {
            if (shown != "9 249.5") inTab(main, "button_right_arrow").performClick()
            waitFor(shown) { "${list.adapter?.itemCount} ${codSum(main)}" }
        }
        return list
    }

    /**
     * C-42: a search narrows the at-hand report to one receiver; cancelling it or pulling to refresh brings both
     * back; a range narrows by delivery date; "Yesterday" leaves out a shipment sent today.
     */
    @Test
    fun customerSearchesAndFiltersReports() {
        val main = reportsTab()
        val list = atHand(main)
        inTab(main, "button_show_search_bar").performClick()
        val search = inTab(main, "et_search_reports") as EditText
        submitSearch(search, "Rami")
        waitFor("1") { "${list.adapter?.itemCount}" }
        waitFor("60") { codSum(main) }
        // an empty phrase is ignored: the search stays
        submitSearch(search, "")
        waitUntil { list.adapter?.itemCount == 1 }
        inTab(main, "button_cancel_search").performClick()
        waitFor("2") { "${list.adapter?.itemCount}" }
        // pull-to-refresh drops the search too
        submitSearch(search, "Rami")
        waitFor("1") { "${list.adapter?.itemCount}" }
        val refresh = inTab(main, "refresh_layout_reports") as SwipeRefreshLayout
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        waitFor("2") { "${list.adapter?.itemCount}" }
        assertEquals("", search.text.toString())
        // Rami Khalil's shipment was delivered two days ago, Hani Jaber's four
        inTab(main, "button_date_filter").performClick()
        pickPreset(main, "preset_two_days_ago")
        waitFor("1") { "${list.adapter?.itemCount}" }
        assertEquals("Russeifa - Zarqa - Zarqa - Market St 9", detail(row(list, "text_item", barcodeOf("Rami Khalil")), "item_detail_location"))
        waitFor("60") { codSum(main) }
        // the future COD of the last two days: Ahmad Nabulsi's, Mona Tamimi's and one sent today
        addShipment("Sent Today", 5.0)
        inTab(main, "button_right_arrow").performClick()
        waitFor("3") { "${list.adapter?.itemCount}" }
        inTab(main, "button_date_filter").performClick()
        pickPreset(main, "preset_yesterday")
        val yesterday = linasYesterday()
        waitFor("${yesterday.size} ${Helper.format(yesterday.sumOf { it.get("cod").asDouble })}") { "${list.adapter?.itemCount} ${codSum(main)}" }
    }

    /** C-43: PDF and Excel open the server's document for the shown type and range in a viewer. */
    @Test
    fun customerExportsReports() {
        val main = reportsTab()
        val list = atHand(main)
        inTab(main, "button_date_filter").performClick()
        pickPreset(main, "preset_two_days_ago")
        waitFor("1") { "${list.adapter?.itemCount}" }
        fun viewed(button: String): String {
            inTab(main, button).performClick()
            return viewedDocument(main)
        }
        val pdf = viewed("button_print_pdf")
        assertTrue(pdf.contains("AT_HAND") && pdf.contains("Rami Khalil"))
        assertFalse(pdf.contains("Hani Jaber"))
        val excel = viewed("button_print_excel")
        assertTrue(excel.lines().any { it.contains(barcodeOf("Rami Khalil")) && it.contains("\"60.0\"") })
        assertEquals(2, excel.trim().lines().size)
    }

    // ---- profile (§2.7) ----

    private fun profileTab(): MainActivity {
        val main = customer()
        selectTab(main, "profile_nav_graph")
        waitUntil { tabName(main) == "ProfileFragment" }
        return main
    }

    private fun shown(a: FragmentActivity, name: String) = (inTab(a, name) as TextView).text.toString()

    /** C-44 / C-45: the profile comes from the server; an invalid mobile keeps the dialog open; a saved edit is stored and shown. */
    @Test
    fun customerEditsProfile() {
        val main = profileTab()
        waitFor("Lina Crafts - Lina Khoury") { shown(main, "text_business_name") }
        assertEquals("lina@sample.test", shown(main, "text_email"))
        assertEquals("0791000001", shown(main, "text_phone"))
        assertTrue(shown(main, "text_customer_address").contains("Sweifieh"))

        inTab(main, "button_edit_profile").performClick()
        val dialog = shownDialog()
        assertEquals("Lina Crafts", dialog.v<OutlinedFormEditText>("et_business_name").text)
        field(dialog, "et_mobile_number", "07910")
        dialog.v<View>("button_save").performClick()
        assertTrue(dialog.isShowing && isRed(dialog.v("et_mobile_number")))
        field(dialog, "et_mobile_number", "0791000099")
        field(dialog, "et_business_name", "Lina Crafts & Gifts")
        dialog.v<View>("button_save").performClick()
        waitFor("Lina Crafts & Gifts - Lina Khoury") { shown(main, "text_business_name") }
        assertEquals("0791000099", shown(main, "text_phone"))
        assertEquals(main.getString(R.string.operation_completed_successfully), latestToast())
        val stored = server.state().customerByEmail("lina@sample.test")!!
        assertEquals("0791000099", stored.get("phone").asString)
        assertEquals("Lina Crafts & Gifts", stored.get("businessName").asString)
    }

    private fun changePassword(main: MainActivity, old: String, new: String, repeat: String = new): AlertDialog {
        inTab(main, "button_edit_password").performClick()
        val dialog = shownDialog()
        field(dialog, "et_old_password", old)
        field(dialog, "et_new_password", new)
        field(dialog, "et_repeated_password", repeat)
        dialog.v<View>("button_save").performClick()
        return dialog
    }

    /**
     * C-46: short or unmatched passwords stay in the dialog; a wrong current one is refused; after a change the
     * login screen refuses the old password and lets the new one in.
     */
    @Test
    fun customerChangesPassword() {
        val main = profileTab()
        waitFor("Lina Crafts - Lina Khoury") { shown(main, "text_business_name") }
        val short = changePassword(main, "Customer123", "abc")
        assertTrue(short.isShowing)
        waitForToast(main.getString(R.string.error_insert_valid_password))
        short.dismiss()
        val unmatched = changePassword(main, "Customer123", "Secret456", "Secret457")
        assertTrue(unmatched.isShowing && isRed(unmatched.v("et_repeated_password")))
        unmatched.dismiss()

        changePassword(main, "Wrong123", "Secret456")
        waitForToast("The old password is wrong")
        assertEquals("Customer123", server.state().customerByEmail("lina@sample.test")!!.get("password").asString)

        changePassword(main, "Customer123", "Secret456")
        waitForToast(main.getString(R.string.operation_completed_successfully))
        pickOption(main, "action_logout")
        val login = next(main)
        (view(login, "et_email") as OutlinedFormEditText).setText("lina@sample.test")
        (view(login, "et_password") as OutlinedFormEditText).setText("Customer123")
        view(login, "button_login").performClick()
        waitForToast("Wrong email or password")
        assertTrue(logInThroughScreen(login, "lina@sample.test", "Secret456") is MainActivity)
    }

    /**
     * C-47: location services off or the permission refused stop it; with both, the map opens and the point
     * tapped there is stored as the business location.
     */
    @Test
    fun customerSetsBusinessLocation() {
        val main = profileTab()
        waitFor("Lina Crafts - Lina Khoury") { shown(main, "text_business_name") }
        val locations = main.getSystemService(LocationManager::class.java)
        shadowOf(locations).setLocationEnabled(false)
        inTab(main, "button_select_location_on_map").performClick()
        waitForToast(main.getString(R.string.msg_enable_location_services))

        shadowOf(locations).setLocationEnabled(true)
        inTab(main, "button_select_location_on_map").performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // the user refuses: the system hands the answer to the activity
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForToast(main.getString(R.string.msg_grant_location_permission))
        assertTrue(startedForResult(main).none { it.component?.className == LocationSelectionMapActivity::class.java.name })

        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        inTab(main, "button_select_location_on_map").performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(LocationSelectionMapActivity::class.java.name, request.intent.component!!.className)
        val map = start(request.intent) as LocationSelectionMapActivity
        // the map reports the user's tap to the screen's click listener
        map.onMapClick(LatLng(31.9539, 35.9106))
        view(map, "button_select_location").performClick()
        assertTrue(map.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        waitForToast(main.getString(R.string.operation_completed_successfully))
        val address = server.state().customerByEmail("lina@sample.test")!!.getAsJsonObject("address")
        assertEquals(31.9539, address.get("latitude").asDouble, 1e-9)
        assertEquals(35.9106, address.get("longitude").asDouble, 1e-9)
    }

    /** C-48: the policy button opens the company's policy. */
    @Test
    fun customerReadsPolicyFromProfile() {
        val main = profileTab()
        inTab(main, "button_company_policy").performClick()
        val policy = sheet<CompanyPolicyBottomSheet>(main)
        assertTrue(policy.text("text_company_policy").contains("COD collected from receivers is paid to the sender weekly"))
    }

    // ---- COD payments (§2.8) ----

    /** C-49: lina's COD payment reports with the server's sums; a date range, a search and the archived switch narrow them. */
    @Test
    fun customerBrowsesPayments() {
        // the accountant sorts lina's collected COD into a report of today
        signIn("accountant@sample.test", "Staff123", admin = true)
        runBlocking { ApiAdapter.adminApiClient.sortMassReport(IdsListRequestBody(listOf(1L))) }
        val payments = openFromMenu<CustomerPaymentsActivity>("action_payments")
        val list = view(payments, "rv_report_packages") as RecyclerView
        waitFor("4") { text(payments, "text_total_payments") }
        val mr1 = row(list, "text_barcode", "MR1")
        // MR1 holds Omar Haddad's 25 and Fatima Odeh's 19, less their delivery costs
        val net = 44.0 - server.state().rows("packages").filter { it.get("id").asLong in listOf(1L, 15L) }.sumOf { it.get("cost").asDouble }
        assertEquals("${Helper.format(net)} JOD", mr1.findViewById<TextView>(idOf("text_net_sum")).text.toString())
        assertEquals("2", mr1.findViewById<TextView>(idOf("text_packages_number")).text.toString())
        view(payments, "button_date_filter").performClick()
        pickPreset(payments as FragmentActivity, "preset_two_days_ago")
        waitFor("2") { text(payments, "text_total_payments") }
        // MR3 is of yesterday
        view(payments, "button_date_filter").performClick()
        pickPreset(payments, "preset_yesterday")
        waitFor("1") { text(payments, "text_total_payments") }
        row(list, "text_barcode", "MR3")
        view(payments, "button_show_search_bar").performClick()
        submitSearch(view(payments, "et_search_reports") as EditText, "MR1")
        waitFor("0") { text(payments, "text_total_payments") }
        view(payments, "button_cancel_search").performClick()
        waitFor("1") { text(payments, "text_total_payments") }
        // lina has no archived reports
        view(payments, "button_switch_archived").performClick()
        waitFor("0") { text(payments, "text_total_payments") }
    }

    /** C-50 / C-51: only a report waiting for lina shows "confirm"; confirming stores it as delivered; printing opens the server's document of that report. */
    @Test
    fun customerConfirmsAndPrintsPayment() {
        val payments = openFromMenu<CustomerPaymentsActivity>("action_payments")
        val list = view(payments, "rv_report_packages") as RecyclerView
        waitFor("3") { text(payments, "text_total_payments") }
        assertEquals(View.GONE, row(list, "text_barcode", "MR1").findViewById<View>(idOf("button_confirm")).visibility)
        row(list, "text_barcode", "MR3").findViewById<View>(idOf("button_confirm")).performClick()
        waitUntil { server.state().rows("massCodReports").first { it.get("barcode").asString == "MR3" }.get("status").asString == "DELIVERED" }
        waitForToast(payments.getString(R.string.operation_completed_successfully))
        waitUntil { row(list, "text_barcode", "MR3").findViewById<View>(idOf("button_confirm")).visibility == View.GONE }

        ShadowToast.reset()
        row(list, "text_barcode", "MR1").findViewById<View>(idOf("button_print_pdf")).performClick()
        waitForToast(payments.getString(R.string.operation_completed_successfully))
        val doc = viewedDocument(payments)
        assertTrue(listOf("MR1", "Omar Haddad", "Fatima Odeh").all { it in doc })
        assertFalse("Sara Qasem" in doc)
    }

    /** C-52: the ⋮ of the payments screen asks the company to deliver the collected COD; the accountants are notified. */
    @Test
    fun customerAsksToDeliverCod() {
        val payments = openFromMenu<CustomerPaymentsActivity>("action_payments")
        waitFor("3") { text(payments, "text_total_payments") }
        val button = view(payments, "button_context_menu")
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.notify_admin_to_deliver_cod))
        waitForToast(payments.getString(R.string.operation_completed_successfully))
        val asked = server.state().rows("notifications").filter { it.get("title").asString == "COD delivery request" }
        // the two admins, the accountant and the accounting manager
        assertEquals(4, asked.size)
        assertTrue(asked[0].get("body").asString.startsWith("Lina Khoury asks to receive"))
    }

    // ---- wallet (§2.8) ----

    /**
     * C-53 / C-55: the wallet shows the server's balances and receipts, a search narrows them; redeeming more
     * points than held is refused, fewer lowers the balance.
     */
    @Test
    fun customerRedeemsPoints() {
        val wallet = openFromMenu<CustomerWalletActivity>("action_wallet")
        waitFor("3") { text(wallet, "text_points_value") }
        assertEquals("12.5 JOD", text(wallet, "text_receipts_value"))
        waitFor("2") { text(wallet, "text_total_receipts") }
        val list = view(wallet, "rv_receipts") as RecyclerView
        row(list, "text_item", "Paid at the hub")
        view(wallet, "button_show_search_bar").performClick()
        submitSearch(view(wallet, "et_search_reports") as EditText, "top-up")
        waitFor("1") { text(wallet, "text_total_receipts") }

        view(wallet, "button_redeem").performClick()
        val dialog = shownDialog()
        field(dialog, "et_amount", "5")
        dialog.v<View>("button_done").performClick()
        assertTrue(dialog.isShowing && isRed(dialog.v("et_amount")))
        field(dialog, "et_amount", "2")
        dialog.v<View>("button_done").performClick()
        assertFalse(dialog.isShowing)
        waitFor("1") { text(wallet, "text_points_value") }
        assertEquals("14.5 JOD", text(wallet, "text_receipts_value"))
        assertEquals(1.0, server.state().customerByEmail("lina@sample.test")!!.get("cashbackAmount").asDouble, 0.0)
    }

    /** C-54: a receipt is added with the server's payment method and a gallery image uploaded to the server; its card names the method. */
    @Test
    fun customerAddsReceipt() {
        val wallet = openFromMenu<CustomerWalletActivity>("action_wallet")
        waitFor("2") { text(wallet, "text_total_receipts") }
        view(wallet, "button_add_receipt").performClick()
        val dialog = shownDialog()
        assertEquals(local("Cash", "نقدا"), dialog.v<OutlinedFormEditText>("et_cod_methods").text)
        dialog.v<View>("button_cod_methods_dropdown").performClick()
        row(dialog.v("rv_dropdown_list"), "text_title", local("Bank transfer", "حوالة بنكية")).performClick()
        dialog.v<View>("button_load_image").performClick()
        val pick = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File.createTempFile("receipt", ".png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(wallet).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitUntil { wallet.loadedImagesList.firstOrNull()?.imageUrl != null }
        field(dialog, "et_amount", "0")
        dialog.v<View>("button_done").performClick()
        assertTrue(dialog.isShowing && isRed(dialog.v("et_amount")))
        field(dialog, "et_amount", "7.5")
        field(dialog, "et_notes", "Transfer of May")
        dialog.v<View>("button_done").performClick()
        waitFor("3") { text(wallet, "text_total_receipts") }
        val stored = server.state().rows("receipts").last()
        assertEquals(7.5, stored.get("amount").asDouble, 0.0)
        assertEquals(3, stored.get("paymentTypeId").asInt)
        val image = stored.getAsJsonArray("urls")[0].asString
        assertTrue(URL(image).openStream().use { it.readBytes() }.size > 100)
        assertEquals("Bank transfer", detail(row(view(wallet, "rv_receipts") as RecyclerView, "text_item", "Transfer of May"), "item_payment_method"))
    }

    private fun chargeOption(wallet: CustomerWalletActivity, index: Int) {
        val list = view(wallet, "rv_receipts") as RecyclerView
        row(list, "text_item", "Paid at the hub").findViewById<View>(idOf("textViewOptions")).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        ReflectionHelpers.callInstanceMethod<Boolean>(popup.menu.getItem(index), "invoke")
    }

    private fun receipt2() = server.state().rows("receipts").first { it.get("id").asLong == 2L }

    /**
     * C-56: without the SoftPOS app the user is told so; with it, the app gets the receipt's amount, a cancel
     * changes nothing, and its paid answer (given here, as that app would) is sent to the server and stored.
     */
    @Test
    fun customerPaysReceiptWithSoftpos() {
        val softpos = ComponentName("com.interpaymea.softpos", "com.interpaymea.softpos.MainActivity")
        val wallet = openFromMenu<CustomerWalletActivity>("action_wallet")
        waitFor("2") { text(wallet, "text_total_receipts") }
        chargeOption(wallet, 0)
        waitForToast(wallet.getString(R.string.error_app_is_not_installed))
        assertTrue(startedForResult(wallet).none { it.component == softpos })

        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = softpos.packageName })
            addOrUpdateActivity(ActivityInfo().apply { packageName = softpos.packageName; name = softpos.className })
        }
        chargeOption(wallet, 0)
        val sent = shadowOf(wallet).nextStartedActivityForResult
        assertEquals(softpos, sent.intent.component)
        assertEquals("5.00", sent.intent.getBundleExtra("data")!!.getString("amount"))
        assertEquals("Sale", sent.intent.getBundleExtra("data")!!.getString("transaction_type"))
        // a cancellation changes nothing
        shadowOf(wallet).receiveResult(sent.intent, Activity.RESULT_CANCELED, null)
        assertEquals("PENDING", receipt2().get("status").asString)

        chargeOption(wallet, 0)
        val again = shadowOf(wallet).nextStartedActivityForResult
        val paid = Bundle().apply { putString("rrNumber", "RRN-000123") }
        shadowOf(wallet).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("data", paid))
        waitUntil { receipt2().get("status").asString == "PAID" }
        assertEquals("RRN-000123", receipt2().get("ePaymentTransactionId").asString)
        val list = view(wallet, "rv_receipts") as RecyclerView
        waitUntil { row(list, "text_item", "Paid at the hub").findViewById<View>(idOf("textViewOptions")).visibility == View.GONE }
    }

    /** C-57: the card payment service stand-in never completes; the receipt stays unpaid and nothing is charged. */
    @Test
    fun customerCardPaymentDoesNotComplete() {
        val wallet = openFromMenu<CustomerWalletActivity>("action_wallet")
        waitFor("2") { text(wallet, "text_total_receipts") }
        chargeOption(wallet, 1)
        // the service posts its answer (the session failed to start) to the main thread
        waitUntil { true }
        assertEquals("PENDING", receipt2().get("status").asString)
        assertNull(latestToast())
        assertTrue(server.state().rows("receipts").none { it.has("ePaymentTransactionId") })
    }

    // ---- calculator and driver request (§2.8) ----

    private fun typeArea(calc: CalculatorActivity, field: String, dropdown: String, phrase: String, pick: String) {
        val f = view(calc, field) as OutlinedFormEditText
        f.editText.requestFocus()
        f.setText(phrase)
        val list = view(calc, dropdown).findViewById<RecyclerView>(idOf("rv_dropdown_list"))
        row(list, "text_title", pick).performClick()
    }

    /** C-58: both areas are needed; then the cost is the server's price for the route, service, vehicle and weight. */
    @Test
    fun customerEstimatesCost() {
        val calc = openFromMenu<CalculatorActivity>("action_calculator")
        waitUntil { (view(calc, "et_vehicle_type") as OutlinedFormEditText).text == local("Motorcycle", "دراجة نارية") }
        typeArea(calc, "et_from", "dropdown_from", "Sweif", "Sweifieh")
        view(calc, "button_calculate").performClick()
        waitForToast(calc.getString(R.string.error_fill_all_mandatory_fields))
        assertTrue(isRed(view(calc, "et_to") as OutlinedFormEditText))

        typeArea(calc, "et_to", "dropdown_to", "Irbid C", "Irbid Centre")
        (view(calc, "et_weight") as OutlinedFormEditText).setText("8")
        view(calc, "button_calculate").performClick()
        // Amman → Irbid 4.5, 3 kg above the 5 included at 0.5
        waitFor("6.0") { text(calc, "et_value") }

        view(calc, "button_service_type_dropdown").performClick()
        row(view(calc, "dropdown_service_type").findViewById(idOf("rv_dropdown_list")), "text_title", local("Express", "سريع")).performClick()
        view(calc, "button_calculate").performClick()
        // Express adds 1.5
        waitFor("7.5") { text(calc, "et_value") }
    }

    /** C-64: the dialog lists the server's vehicle types, each once; a missing type or note is refused; the request is stored. */
    @Test
    fun customerAsksForDriver() {
        val main = customer()
        tab(main)
        pickOption(main, "action_ask_for_driver")
        val dialog = shownDialog()
        dialog.v<View>("button_done").performClick()
        assertTrue(isRed(dialog.v("et_vehicle_type")))
        waitForToast(main.getString(R.string.please_insert_note))
        dialog.v<View>("button_vehicle_types_dropdown").performClick()
        val vehicles = dialog.v<View>("dropdown_vehicle_type").findViewById<RecyclerView>(idOf("rv_dropdown_list"))
        assertEquals(listOf(local("Motorcycle", "دراجة نارية"), local("Van", "فان"), local("Car", "سيارة")),
            (vehicles.adapter as DropdownListAdapter).list.map { it.toString() })
        row(vehicles, "text_title", local("Van", "فان")).performClick()
        dialog.v<EditText>("et_notes").setText("Three boxes at the shop")
        dialog.v<View>("button_done").performClick()
        waitForToast(main.getString(R.string.successful_request))
        assertFalse(dialog.isShowing)
        val stored = server.state().rows("pickupRequests").single()
        assertEquals(2, stored.get("vehicleTypeId").asInt)
        assertEquals("Three boxes at the shop", stored.get("notes").asString)
    }
}
