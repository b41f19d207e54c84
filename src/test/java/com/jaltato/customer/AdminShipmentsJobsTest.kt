package com.jaltato.customer

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.User
import com.jaltato.customer.fcm.JaltaToFirebaseMessagingService
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsFragment
import com.jaltato.customer.ui.admin.shipments.AdminShipmentsListAdapter
import com.jaltato.customer.ui.bottomSheets.AdminPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.AdminShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTypesBottomSheet
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import kotlinx.coroutines.runBlocking
import java.net.URL
import java.time.LocalDate
import java.util.Locale

/** The admin shipments tab (§3.3, §3.4 of the jobs): list, filters, selection, status changes, row menu; tracking (SH-07, SH-08). */
class AdminShipmentsJobsTest : AppTest() {

    // ---- helpers ----

    /** Opens the shipments tab of [main] and waits for the server's 14 current shipments. */
    private fun shipments(main: AdminMainActivity = admin()): AdminShipmentsFragment {
        tab(main)
        selectTab(main, "admin_shipments_nav_graph")
        waitUntil { tabName(main) == "AdminShipmentsFragment" }
        val f = tab(main) as AdminShipmentsFragment
        waitFor("14") { count(f) }
        waitUntil { rows(f).size == 14 }
        return f
    }

    private fun count(f: Fragment) = f.text("text_total_shipments_count")
    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(id(f.requireActivity(), "rv_shipments"))
    private fun rows(f: Fragment) = (list(f).adapter as AdminShipmentsListAdapter).list
    private fun barcodes(f: Fragment) = rows(f).map { it.barcode }.toSet()
    private fun pkg(id: Int) = server.state().packageByBarcode(barcode(id))!!
    private fun barcode(id: Int) = "426" + String.format(Locale.ROOT, "%07d", id)
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The card of the shipment with [barcode], scrolled into view. */
    private fun row(f: Fragment, barcode: String): View {
        waitUntil { rows(f).any { it.barcode == barcode } }
        val i = rows(f).indexOfFirst { it.barcode == barcode }
        list(f).scrollToPosition(i)
        var v: View? = null
        waitUntil { v = list(f).findViewHolderForAdapterPosition(i)?.itemView; v != null }
        return v!!
    }

    /** Taps ⋮ on the card of [barcode]: the row menu as the card built it. */
    private fun rowMenu(f: Fragment, barcode: String): PopupMenu {
        row(f, barcode).findViewById<View>(id(f.requireActivity(), "textViewOptions")).performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    private fun PopupMenu.pick(a: Activity, item: String) =
        shadowOf(this).onMenuItemClickListener.onMenuItemClick(menu.findItem(id(a, item)))

    /** Picks [item] in the filter menu, then ticks [selector] in the sheet it opens and applies it. */
    private inline fun <reified T : DialogFragment> filter(f: Fragment, item: String, selector: String) {
        f.click("button_show_status_selector")
        pickInMenu(f.requireActivity(), item)
        val sheet = sheet<T>(f.requireActivity())
        sheet.click(selector)
        sheet.click("button_done")
    }

    private fun PopupMenu.shows(a: Activity, item: String) = menu.findItem(id(a, item)).isVisible

    private fun Dialog.v(name: String): View = findViewById(context.resources.getIdentifier(name, "id", context.packageName))

    private fun Dialog.field(name: String) = v(name) as OutlinedFormEditText

    /** Taps the row of the dropdown [name] whose item matches [which] (scrolling it into the list). */
    private fun Dialog.choose(name: String, which: (DropdownItem) -> Boolean) {
        val rv = v(name).findViewById<RecyclerView>(R.id.rv_dropdown_list)
        var done = false
        waitUntil {
            val items = (rv.adapter as DropdownListAdapter).list
            val i = items.indexOfFirst(which)
            if (i >= 0 && rv.visibility == View.VISIBLE) {
                rv.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idle()
                rv.findViewHolderForAdapterPosition(i)?.itemView?.let { it.performClick(); done = true }
            }
            done
        }
    }

    /** Types [text] into a focused search field and waits out the field's debounce. */
    private fun typeSearch(field: OutlinedFormEditText, text: String) {
        field.editText.requestFocus()
        field.editText.setText(text)
    }

    /** Picks the day [days] ahead of today in the date picker the app opens. */
    private fun pickDate(days: Long): String {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = LocalDate.now().plusDays(days)
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return day.toString()
    }

    /** Lets the app's calls that answer nothing visible finish. */
    private fun settle() {
        val end = System.currentTimeMillis() + 800
        waitUntil { System.currentTimeMillis() > end }
    }

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm).performClick()



    private fun trackSheet(a: FragmentActivity): ShipmentTrackBottomSheet {
        var s: ShipmentTrackBottomSheet? = null
        waitUntil { s = a.supportFragmentManager.findFragmentByTag("exampleBottomSheet") as? ShipmentTrackBottomSheet; s?.view != null }
        return s!!
    }

    private fun shownBarcode(s: ShipmentTrackBottomSheet) =
        s.requireView().findViewById<View>(R.id.item_detail_shipment_id).findViewById<TextView>(R.id.text_item).text.toString()

    // ---- A-05 … A-09: the list, its count, filters and search ----

    /** the list and count come from the server; the archive switch lists the archived shipment instead. */
    @Test
    fun adminBrowsesShipments() {
        val main = admin()
        val f = shipments(main)
        // the dashboard's stored month applies here too; "All" in the date sheet lifts it
        f.click("button_date_filter")
        sheet<DatePickerBottomSheet>(main).click("button_all")
        settle()
        waitFor("14") { count(f) }
        assertTrue(barcodes(f).containsAll(listOf(barcode(1), barcode(14))))
        assertFalse(barcodes(f).contains(barcode(15)))
        f.click("button_switch_archived_shipments")
        waitFor("1") { count(f) }
        waitUntil { barcodes(f) == setOf(barcode(15)) }
        f.click("button_switch_archived_shipments")
        waitFor("14") { count(f) }
        waitUntil { rows(f).size == 14 }
    }

    /** A-05 paging: with 23 current shipments the first page holds 20; scrolling to its end loads the rest. */
    @Test
    fun adminListPages() {
        val main = admin()
        // nine more shipments added through the API, copies of shipment 7
        runBlocking {
            val p = ApiAdapter.adminApiClient.getPackageById(7).body()!!
            repeat(9) { ApiAdapter.adminApiClient.addShipment(AddShipmentRequestBody(p, p.originAddress, p.destinationAddress)) }
        }
        tab(main)
        selectTab(main, "admin_shipments_nav_graph")
        waitUntil { tabName(main) == "AdminShipmentsFragment" }
        val f = tab(main) as AdminShipmentsFragment
        waitFor("23") { count(f) }
        waitUntil { rows(f).size == 20 }
        list(f).scrollToPosition(19)
        waitUntil { rows(f).size == 23 }
    }

    /** a status picked in the status sheet filters the list; "All" lifts it; pull-to-refresh drops it too. */
    @Test
    fun adminFiltersByStatus() {
        val main = admin()
        val f = shipments(main)
        fun pickStatus(selector: String) = filter<AdminShipmentStatusBottomSheet>(f, "action_filter_by_status", selector)
        pickStatus("selector_delivered_to_recipient")
        waitFor("5") { count(f) }
        waitUntil { barcodes(f) == setOf(1, 2, 3, 4, 13).map(::barcode).toSet() }
        pickStatus("selector_all")
        waitFor("14") { count(f) }
        pickStatus("selector_scanned_by_driver_and_in_car")
        waitFor("2") { count(f) }
        // a pull on the list: the layout hands it to its refresh listener
        val pull = f.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout_shipments)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("14") { count(f) }
    }

    /** the type sheet filters by shipment type (the seeded ones are all COD). */
    @Test
    fun adminFiltersByType() {
        val main = admin()
        val f = shipments(main)
        fun pickType(selector: String) = filter<ShipmentTypesBottomSheet>(f, "action_filter_by_shipment_type", selector)
        pickType("selector_prepaid")
        waitFor("0") { count(f) }
        waitUntil { rows(f).isEmpty() }
        pickType("selector_cod")
        waitFor("14") { count(f) }
        waitUntil { rows(f).size == 14 }
    }

    /** a preset range of the date sheet lists the shipments created in it. */
    @Test
    fun adminFiltersByDate() {
        val main = admin()
        val f = shipments(main)
        f.click("button_date_filter")
        val picker = sheet<DatePickerBottomSheet>(main)
        picker.click("preset_two_days_ago")
        picker.click("button_done")
        waitFor("4") { count(f) }
        waitUntil { barcodes(f) == setOf(6, 7, 12, 14).map(::barcode).toSet() }
    }

    /** the search sheet finds by barcode, by invoice number, by receiver phone and by a phrase. */
    @Test
    fun adminSearchesShipments() {
        val main = admin()
        val f = shipments(main)
        fun search(field: String, text: String) {
            f.click("button_show_search_bar")
            val sheet = sheet<AdminPackageSearchBottomSheet>(main)
            for (name in listOf("et_search_barcode", "et_search_invoice_number", "et_receiver_phone", "et_global_search"))
                sheet.requireView().findViewById<EditText>(id(main, name)).setText(if (name == field) text else "")
            sheet.click("button_done")
        }
        search("et_search_barcode", barcode(7))
        waitFor("1") { count(f) }
        waitUntil { barcodes(f) == setOf(barcode(7)) }
        search("et_search_invoice_number", "INV-1001")
        waitUntil { barcodes(f) == setOf(barcode(1)) }
        search("et_receiver_phone", "0795000012")
        waitUntil { barcodes(f) == setOf(barcode(12)) }
        // lina's current shipments (the archived one is not listed)
        search("et_global_search", "Lina")
        waitFor("11") { count(f) }
    }

    /** A-09 scanning: without the camera the app says so; with it, the decoded barcode fills the field and finds the shipment. */
    @Test
    fun adminSearchesByScannedBarcode() {
        val main = admin()
        val f = shipments(main)
        f.click("button_show_search_bar")
        val sheet = sheet<AdminPackageSearchBottomSheet>(main)
        // the camera is asked for; the user refuses
        sheet.click("image_show_scanner_for_barcode")
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        waitForToast(string(R.string.error_camera_permission_is_needed))
        // with the camera allowed (in the settings) the scanner opens
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        sheet.click("image_show_scanner_for_barcode")
        // the permission request went out as an intent too; the scanner is the one started by name
        var scan: Intent? = null
        waitUntil { shadowOf(main).nextStartedActivity?.let { if (it.component != null) scan = it }; scan != null }
        decode(start(scan!!) as BarcodeScanActivity, barcode(9))
        assertEquals(barcode(9), sheet.requireView().findViewById<EditText>(R.id.et_search_barcode).text.toString())
        sheet.click("button_done")
        waitFor("1") { count(f) }
        waitUntil { barcodes(f) == setOf(barcode(9)) }
    }

    // ---- selection and waybills ----

    /** a long press starts selecting, taps add; select-all and cancel; the selected waybills print. */
    @Test
    fun adminSelectsAndPrintsWaybills() {
        val main = admin()
        val f = shipments(main)
        fun selected() = f.text("text_selected_shipments_count")
        // printing with nothing selected asks nothing
        f.click("button_print_selected_awbs")
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing)
        row(f, barcode(12)).performLongClick()
        waitFor("1") { selected() }
        row(f, barcode(5)).performClick()
        waitFor("2") { selected() }
        f.click("button_select_all_shipments")
        waitFor("14") { selected() }
        f.click("button_cancel_selection")
        waitUntil { f.requireView().findViewById<View>(R.id.container_selected_items_controls).visibility == View.GONE }
        row(f, barcode(12)).performLongClick()
        row(f, barcode(5)).performClick()
        waitFor("2") { selected() }
        f.click("button_print_selected_awbs")
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(string(R.string.confirmation_print_awb), ask.findViewById<TextView>(R.id.text_message).text.toString())
        confirm()
        var viewer: Intent? = null
        waitUntil { shadowOf(main).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        val doc = URL(viewer!!.data.toString()).readText()
        assertTrue(doc.contains(barcode(12)) && doc.contains(barcode(5)) && !doc.contains(barcode(7)))
        waitUntil { f.requireView().findViewById<View>(R.id.container_selected_items_controls).visibility == View.GONE }
    }

    // ---- status changes ----

    /** A-12 bulk: two selected shipments are unloaded at a hub; the hub is required first. */
    @Test
    fun adminChangesStatusInBulk() {
        val main = admin()
        val f = shipments(main)
        row(f, barcode(12)).performLongClick()
        row(f, barcode(5)).performClick()
        f.click("button_change_status")
        var d: Dialog? = null
        waitUntil { d = ShadowDialog.getLatestDialog(); d?.findViewById<View>(R.id.status_dropdown_overlay) != null }
        val dialog = d!!
        // no status yet
        dialog.v("button_done").performClick()
        waitForToast(string(R.string.error_select_status))
        dialog.v("status_dropdown_overlay").performClick()
        dialog.choose("dropdown_statuses") { (it as Lookup).key == "SCANNED_BY_HANDLER_AND_UNLOADED" }
        dialog.v("button_done").performClick()
        waitUntil { (latestToast() ?: "").contains(string(R.string.hint_hub)) }
        dialog.v("hub_dropdown_overlay").performClick()
        dialog.choose("dropdown_hubs") { (it as Lookup).key == "1" }
        dialog.v("button_done").performClick()
        waitUntil { !dialog.isShowing }
        for (id in listOf(12, 5)) {
            assertEquals("SCANNED_BY_HANDLER_AND_UNLOADED", pkg(id).get("status").asString)
            assertEquals(1L, pkg(id).get("_hubId").asLong)
        }
        waitFor("14") { count(f) }
    }

    /** A-12 single: "change status" on a card postpones it to a picked date, with a hub and a chosen reason. */
    @Test
    fun adminPostponesThroughChangeStatus() {
        val main = admin()
        waitUntil { SharedPreferenceWrapper.getFailureReasons() != null }
        val f = shipments(main)
        rowMenu(f, barcode(12)).pick(main, "change_shipment_status")
        var d: Dialog? = null
        waitUntil { d = ShadowDialog.getLatestDialog(); d?.findViewById<View>(R.id.status_dropdown_overlay) != null }
        val dialog = d!!
        dialog.v("status_dropdown_overlay").performClick()
        dialog.choose("dropdown_statuses") { (it as Lookup).key == "POSTPONED_DELIVERY" }
        // date, hub and notes are all asked for
        dialog.v("button_done").performClick()
        waitUntil { (latestToast() ?: "").contains(string(R.string.hint_postpone_date)) }
        val reasons = dialog.v("rv_rejection_reasons") as RecyclerView
        waitUntil { reasons.findViewHolderForAdapterPosition(0) != null }
        val reason = (0 until reasons.adapter!!.itemCount).map { reasons.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.radio_button) }
            .first { it.text.toString() == "The receiver asked for another day" }
        reason.performClick()
        dialog.v("date_overlay").performClick()
        val date = pickDate(2)
        // a driver picked and then searched over is no longer chosen: the driver is asked for
        dialog.v("linear_layout_driver").performClick()
        typeSearch(dialog.field("et_driver_radio_group"), "Tariq")
        dialog.choose("dropdown_drivers_radio") { (it as User).id == 9L }
        typeSearch(dialog.field("et_driver_radio_group"), "Bilal")
        val found = dialog.v("dropdown_drivers_radio").findViewById<RecyclerView>(R.id.rv_dropdown_list).adapter as DropdownListAdapter
        waitUntil { found.list.map { (it as User).id } == listOf(10L) }
        dialog.v("button_done").performClick()
        waitUntil { (latestToast() ?: "").contains("*" + string(R.string.text_driver)) }
        assertTrue(dialog.isShowing)
        dialog.v("linear_layout_hub").performClick()
        dialog.v("radio_hub_dropdown_overlay").performClick()
        dialog.choose("dropdown_hubs_radio") { (it as Lookup).key == "2" }
        dialog.v("button_done").performClick()
        waitUntil { !dialog.isShowing }
        val p = pkg(12)
        assertEquals("POSTPONED_DELIVERY", p.get("status").asString)
        assertTrue(p.get("postponedDeliveryDate").asString.startsWith(date))
        assertEquals(2L, p.get("_hubId").asLong)
        assertTrue(p.toString().contains("The receiver asked for another day"))
    }

    /** a driver status needs a driver found by search; a change the server refuses shows the server's message. */
    @Test
    fun adminAssignsDriverAndSeesRefusal() {
        val main = admin()
        val f = shipments(main)
        fun open(barcode: String): Dialog {
            rowMenu(f, barcode).pick(main, "change_shipment_status")
            var d: Dialog? = null
            waitUntil { d = ShadowDialog.getLatestDialog(); d?.isShowing == true && d?.findViewById<View>(R.id.status_dropdown_overlay) != null }
            d!!.v("status_dropdown_overlay").performClick()
            d!!.choose("dropdown_statuses") { (it as Lookup).key == "SCANNED_BY_DRIVER_AND_IN_CAR" }
            typeSearch(d!!.field("et_driver"), "Tariq")
            d!!.choose("dropdown_drivers") { (it as User).id == 9L }
            return d!!
        }
        val dialog = open(barcode(7))
        // "shipment failed" asks for the number of attempts
        (dialog.v("switch_is_shipment_failed") as android.widget.CompoundButton).isChecked = true
        dialog.v("button_done").performClick()
        waitUntil { (latestToast() ?: "").contains(string(R.string.hint_number_of_attempts)) }
        dialog.field("et_number_of_attempts").setText("2")
        dialog.v("button_done").performClick()
        waitUntil { !dialog.isShowing }
        assertEquals("SCANNED_BY_DRIVER_AND_IN_CAR", pkg(7).get("status").asString)
        assertEquals(9L, pkg(7).get("_driverId").asLong)
        assertTrue(pkg(7).get("isFailed").asBoolean)
        assertEquals(2L, pkg(7).get("failuresNumber").asLong)
        // another admin deletes shipment 14 while this one is changing it
        val refused = open(barcode(14))
        runBlocking { ApiAdapter.adminApiClient.deletePackage(IdsListRequestBody(listOf(14L))) }
        refused.v("button_done").performClick()
        waitForToast("Shipment 14 was not found")
        assertTrue(refused.isShowing)
    }

    // ---- A-13 … A-22: the row menu ----

    /** A-13 / SH-08: a tap on a card, the menu's "track" and the toolbar's track field open the tracking sheet; an unknown barcode is named. */
    @Test
    fun adminTracksShipments() {
        val main = admin()
        val summaryField = inTab(main, "et_track_barcode") as EditText
        summaryField.setText(barcode(1))
        summaryField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(barcode(1), shownBarcode(trackSheet(main)))
        trackSheet(main).dismiss()
        waitUntil { main.supportFragmentManager.findFragmentByTag("exampleBottomSheet") == null }
        val f = shipments(main)
        row(f, barcode(5)).performClick()
        assertEquals(barcode(5), shownBarcode(trackSheet(main)))
        trackSheet(main).dismiss()
        waitUntil { main.supportFragmentManager.findFragmentByTag("exampleBottomSheet") == null }
        rowMenu(f, barcode(9)).pick(main, "track_shipment")
        waitUntil { shownBarcode(trackSheet(main)) == barcode(9) }
        trackSheet(main).dismiss()
        waitUntil { main.supportFragmentManager.findFragmentByTag("exampleBottomSheet") == null }
        val field = f.requireView().findViewById<EditText>(R.id.et_track_barcode)
        field.setText(barcode(3))
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { shownBarcode(trackSheet(main)) == barcode(3) }
        for (unknown in listOf("4269999999", "4260000099")) {
            field.setText(unknown)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
            waitForToast("Shipment $unknown was not found")
        }
    }

    /** an empty note is refused; a note is stored on the shipment. */
    @Test
    fun adminAddsPrivateNote() {
        val main = admin()
        val f = shipments(main)
        rowMenu(f, barcode(8)).pick(main, "add_private_note")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.v("button_done").performClick()
        waitForToast(string(R.string.please_insert_note))
        assertTrue(dialog.isShowing)
        (dialog.v("et_note") as EditText).setText("Fragile, call the receiver first")
        dialog.v("button_done").performClick()
        waitForToast(string(R.string.success_note_added))
        assertEquals("Fragile, call the receiver first", pkg(8).get("adminNotes").asString)
    }

    /** pickup and swap copies are offered for delivered shipments only and are stored as new shipments. */
    @Test
    fun adminCreatesPickupAndSwapShipments() {
        val main = admin()
        val f = shipments(main)
        val inCar = rowMenu(f, barcode(12))
        assertFalse(inCar.shows(main, "create_a_pickup_package") || inCar.shows(main, "create_a_swap_package"))
        val delivered = rowMenu(f, barcode(3))
        assertTrue(delivered.shows(main, "create_a_pickup_package") && delivered.shows(main, "create_a_swap_package"))
        val before = server.state().rows("packages").size
        delivered.pick(main, "create_a_pickup_package")
        waitForToast(string(R.string.success_package_added))
        // the tab is opened anew and lists the new shipment
        var g: Fragment? = null
        waitUntil { g = tab(main); g !== f }
        waitFor("15") { count(g!!) }
        waitUntil { rows(g!!).size == 15 }
        rowMenu(g!!, barcode(4)).pick(main, "create_a_swap_package")
        waitUntil { server.state().rows("packages").size == before + 2 }
        val (pickup, swap) = server.state().rows("packages").takeLast(2)
        assertEquals("BRING", pickup.get("shipmentType").asString)
        assertEquals(0.0, pickup.get("cod").asDouble, 0.0)
        assertEquals("Hani Jaber", pickup.get("receiverName").asString)
        assertEquals("SWAP", swap.get("shipmentType").asString)
        assertEquals("Rami Khalil", swap.get("receiverName").asString)
    }

    /** delete is offered to an ADMIN only; after the confirmation the shipment is gone. */
    @Test
    fun adminDeletesShipmentAndDispatcherCannot() {
        val main = admin()
        val f = shipments(main)
        rowMenu(f, barcode(7)).also { assertTrue(it.shows(main, "delete_shipment")) }.pick(main, "delete_shipment")
        confirm()
        waitForToast(string(R.string.success_shipment_deleted))
        assertTrue(pkg(7).get("_deleted").asBoolean)
        waitFor("13") { count(f) }

        val dispatcher = loggedIn("dispatcher@sample.test", "Staff123", admin = true) as AdminMainActivity
        tab(dispatcher)
        selectTab(dispatcher, "admin_shipments_nav_graph")
        waitUntil { tabName(dispatcher) == "AdminShipmentsFragment" }
        val g = tab(dispatcher)
        waitFor("13") { count(g) }
        waitUntil { rows(g).size == 13 }
        val menu = rowMenu(g, barcode(12))
        assertFalse(menu.shows(dispatcher, "delete_shipment"))
        assertTrue(menu.shows(dispatcher, "change_shipment_status") && menu.shows(dispatcher, "edit_shipment"))
    }

    /** postponing asks for a driver, a date and notes; the server stores them. */
    @Test
    fun adminPostponesShipment() {
        val main = admin()
        val f = shipments(main)
        rowMenu(f, barcode(5)).pick(main, "postpone_shipment")
        val dialog = ShadowDialog.getLatestDialog()
        dialog.v("button_done").performClick()
        waitForToast(string(R.string.error_message_fill_all_fields))
        typeSearch(dialog.field("et_driver"), "Bilal")
        dialog.choose("dropdown_drivers") { (it as User).id == 10L }
        dialog.field("et_notes").setText("Receiver travels until Sunday")
        // still no date
        dialog.v("button_done").performClick()
        assertTrue(dialog.isShowing)
        dialog.v("delivery_date_overlay").performClick()
        val date = pickDate(3)
        dialog.v("button_done").performClick()
        waitForToast(string(R.string.package_postponed_successfully))
        val p = pkg(5)
        assertEquals("POSTPONED_DELIVERY", p.get("status").asString)
        assertTrue(p.get("postponedDeliveryDate").asString.startsWith(date))
        assertEquals(10L, p.get("_driverId").asLong)
        assertTrue(p.toString().contains("Receiver travels until Sunday"))
    }

    /** after the confirmation the sender and receiver change places. */
    @Test
    fun adminSwapsSenderAndReceiver() {
        val main = admin()
        val f = shipments(main)
        rowMenu(f, barcode(12)).pick(main, "swap_sender_and_receiver")
        confirm()
        waitForToast(string(R.string.operation_completed_successfully))
        assertEquals("Issa Shami", pkg(12).get("senderName").asString)
        assertEquals("0795000012", pkg(12).get("senderPhone").asString)
        assertEquals("Yousef Mansour", pkg(12).get("receiverName").asString)
    }

    /** the pencil opens the scanner; the decoded text becomes the shipment's invoice number. */
    @Test
    fun adminScansInvoiceNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = admin()
        val f = shipments(main)
        row(f, barcode(12)).findViewById<View>(R.id.edit_invoice).performClick()
        val scanner = next(main) as BarcodeScanActivity
        decode(scanner, "INV-7788")
        assertTrue(scanner.isFinishing)
        waitForToast(string(R.string.operation_completed_successfully))
        assertEquals("INV-7788", pkg(12).get("invoiceNumber").asString)
    }

    // ---- SH-07: a push tap opens the shipment ----

    /** The activity that a tap on the notification of a push about [packageId] opens. */
    private fun tapPush(packageId: Int): Activity {
        val service = Robolectric.buildService(JaltaToFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Shipment update"); putString("body", "Your shipment moved"); putString("packageId", "$packageId")
        }))
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(nm).allNotifications.last()
        return start(shadowOf(notification.contentIntent).savedIntent)
    }

    /** SH-07: with an admin logged in, a tap on a push opens the admin shell with the shipment's tracking sheet. */
    @Test
    fun pushTapOpensShipmentForAdmin() {
        admin()
        val adminMain = tapPush(9) as AdminMainActivity
        assertEquals(barcode(9), shownBarcode(trackSheet(adminMain)))
    }

    /** SH-07: with a customer logged in, the tap opens the customer shell with the tracking sheet (the customer endpoint). */
    @Test
    fun pushTapOpensShipmentForCustomer() {
        customer()
        val main = tapPush(4) as MainActivity
        assertEquals(barcode(4), shownBarcode(trackSheet(main)))
    }
}
