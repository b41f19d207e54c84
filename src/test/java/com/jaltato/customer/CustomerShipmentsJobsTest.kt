/*
 * Robolectric tests that drive the customer Shipments tab through its views and check the results
 * in the adapter's list, toasts, the clipboard, started intents and the rows the test server
 * stores. Most tests start from the same path: shipmentsTab selects the tab and returns its
 * RecyclerView, and waitForNames blocks until the adapter holds an expected set of receiver names.
 * Row actions go through row, which scrolls a card into view so that its view holder exists.
 * menuOf and pick then open that card's popup menu and fire its listener through the Robolectric
 * shadow. Checks sit behind waitUntil or waitForToast so that they run only after the awaited list
 * or server state has appeared.
 */
package com.jaltato.customer

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaltato.customer.ui.bottomSheets.CustomerPackageSearchBottomSheet
import com.jaltato.customer.ui.bottomSheets.DatePickerBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentStatusBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTypesBottomSheet
import com.jaltato.customer.ui.customer.shipments.ShipmentsListAdapter
import com.jaltato.customer.utils.BarcodeScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.net.URL

/** The customer's Shipments tab (§2.3, §2.4): the list, its filters, selection, the row menu and tracking. */
class CustomerShipmentsJobsTest : AppTest() {

    // ---- helpers private to these tests ----

    private fun shipmentsTab(main: FragmentActivity): RecyclerView {
        // The wait on the fragment name comes before inTab so that the RecyclerView returned
        // belongs to ShipmentsFragment and not to the tab shown before the switch.
        selectTab(main, "shipments_nav_graph")
        waitUntil { tabName(main) == "ShipmentsFragment" }
        return inTab(main, "rv_shipments") as RecyclerView
    }

    /**
     * Tests read the adapter's own list instead of the laid-out children, so rows that are loaded
     * but scrolled off screen still count.
     */
    private fun adapter(list: RecyclerView) = list.adapter as ShipmentsListAdapter

    /** The receiver names the list holds, in its order, once the wait dialog is gone. */
    private fun names(list: RecyclerView): List<String> = adapter(list).list.map { it.receiverName.toString() }

    /**
     * Order is ignored, but duplicates are not: the set comparison alone would accept extra
     * copies, and the size check rejects them.
     */
    private fun waitForNames(list: RecyclerView, expected: Collection<String>) {
        try {
            // Example: expected [A, B] while the list shows [A, B, B] gives equal sets, but size 3
            // is not 2, so waiting goes on until the timeout.
            waitUntil { names(list).toSet() == expected.toSet() && names(list).size == expected.size }
        } catch (e: AssertionError) {
            // waitUntil signals a timeout with an AssertionError, which is caught here and
            // rethrown carrying the expected and listed names and the latest toast, so a refusal
            // the app showed as a toast appears in the failure message.
            throw AssertionError("expected $expected, listed ${names(list)} (message: ${latestToast()})")
        }
    }

    /** The card of the (oldest) shipment sent to [receiver], scrolled into view. */
    private fun row(list: RecyclerView, receiver: String): View {
        // Set inside the polled block, because the card's view holder may only exist after a later
        // layout pass.
        var card: View? = null
        waitUntil {
            // lastIndexOf takes the highest position holding that name, so when a receiver appears
            // twice, as after a pickup copy is created, the later row is used.
            val i = names(list).lastIndexOf(receiver)
            if (i >= 0) {
                // findViewHolderForAdapterPosition returns null until the scrolled-to row is
                // bound, so the block returns false and is polled again.
                list.scrollToPosition(i)
                card = list.findViewHolderForAdapterPosition(i)?.itemView
            }
            card != null
        }
        // waitUntil returns only after the block has seen a non-null card, so the non-null
        // assertion holds whenever this line is reached.
        return card!!
    }

    /**
     * Resolves the id from its resource entry name through id, so tests can name views as strings.
     */
    private fun View.find(a: Activity, name: String): View = findViewById(id(a, name))

    /** Opens the ⋮ menu of a card. */
    private fun menuOf(main: FragmentActivity, list: RecyclerView, receiver: String): PopupMenu {
        // The click must show the popup before the next line runs, because getLatestPopupMenu
        // returns whichever PopupMenu was shown last.
        row(list, receiver).find(main, "textViewOptions").performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    /**
     * Hidden items are filtered out and ids are mapped back to entry names, so comparing against a
     * set of names checks exactly which items a user could see.
     */
    private fun visibleItems(main: FragmentActivity, menu: PopupMenu): Set<String> =
        (0 until menu.menu.size()).map { menu.menu.getItem(it) }.filter { it.isVisible }
            .map { main.resources.getResourceEntryName(it.itemId) }.toSet()

    /** Picks [item] in the ⋮ menu of the card sent to [receiver]. */
    private fun pick(main: FragmentActivity, list: RecyclerView, receiver: String, item: String) {
        val menu = menuOf(main, list, receiver)
        val entry = menu.menu.findItem(id(main, item))
        // Asserting visibility first keeps the test from firing an action that the menu hides for
        // this status.
        assertTrue("$item shown for $receiver", entry.isVisible)
        // The shadow exposes the menu's click listener, and calling it does what tapping the entry
        // would do.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(entry)
    }

    /** Picks an entry of the filter popup (status / shipment type). */
    private fun filterBy(main: FragmentActivity, item: String) {
        // The button opens a popup of filter kinds, and the chosen item then opens the matching
        // bottom sheet that the caller fetches.
        inTab(main, "button_show_status_selector").performClick()
        pickInMenu(main, item)
    }

    /**
     * Reads the stored status straight from the server state; the non-null assertion fails the
     * test if no package has that barcode.
     */
    private fun status(barcode: String) = server.state().packageByBarcode(barcode)!!.get("status").asString

    /**
     * Robolectric keeps the most recently shown dialog, so callers must open their dialog
     * immediately before calling this.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.view(a: Activity, name: String): View = findViewById(id(a, name))

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * subtree has none; used when an id names a container rather than the input itself.
     */
    private fun firstEditText(v: View): EditText? = when (v) {
        is EditText -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { firstEditText(v.getChildAt(it)) }
        else -> null
    }

    /** The document behind the URL the app asked a viewer to open. */
    private fun openedDocument(main: Activity): String {
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so a second call would not
        // see the same intent again.
        waitUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // Fetches the body at the intent's data URI, so checks run on what the server produced
        // rather than only on the link.
        return URL(intent!!.data.toString()).readText()
    }

    /**
     * The eleven receiver names of lina's shipments; callers compare them as a set, so their order
     * here does not matter.
     */
    private val lina = listOf("Omar Haddad", "Sara Qasem", "Hani Jaber", "Rami Khalil", "Layla Said", "Ahmad Nabulsi",
        "Mona Tamimi", "Zaid Rifai", "Nadia Issa", "Tamer Hijazi", "Ruba Azzam")

    /** lina on the Shipments tab with her 11 shipments listed. */
    private fun linasList(): Pair<MainActivity, RecyclerView> {
        val main = customer()
        val list = shipmentsTab(main)
        waitForNames(list, lina)
        return main to list
    }

    // ---- the list (§2.3) ----

    /** C-07: archived on/off; 56 shipments come in pages of 50, scrolling loads the rest; pull-to-refresh drops a filter. */
    @Test
    fun browsesArchivePagesAndRefreshes() {
        val main = customer()
        // These 45 shipments plus lina's 11 make the 56 the test counts, so the first page of 50
        // leaves 6 for the next page.
        repeat(45) { addShipment("Bulk receiver $it", 5.0) }
        val list = shipmentsTab(main)
        waitUntil { adapter(list).itemCount == 50 }
        // the archived one is 60 days old: outside the dashboard's default month until "All" drops the range
        inTab(main, "button_switch_archived_shipments_customer").performClick()
        // itemCount 0 alone can be seen while the list is cleared before loading, so the wait also
        // requires the refresh indicator to have stopped.
        waitUntil { adapter(list).itemCount == 0 && !(inTab(main, "refresh_layout_shipments") as SwipeRefreshLayout).isRefreshing }
        inTab(main, "button_date_filter").performClick()
        sheet<DatePickerBottomSheet>(main).click("button_all")
        // The one archived shipment appears only once the date range is dropped.
        waitForNames(list, listOf("Fatima Odeh"))
        inTab(main, "button_switch_archived_shipments_customer").performClick()
        // Switching archived off reloads from the first page, so the count is back to 50 and not
        // 56.
        waitUntil { adapter(list).itemCount == 50 }

        // Scrolling to the last loaded position, 49, triggers the next page: 50 + 6 = 56.
        list.scrollToPosition(49)
        waitUntil { adapter(list).itemCount == 56 }
        assertTrue(names(list).containsAll(lina))

        filterBy(main, "action_filter_by_status")
        sheet<ShipmentStatusBottomSheet>(main).apply { click("selector_delivered"); click("button_done") }
        // The delivered filter leaves four of lina's shipments.
        waitForNames(list, listOf("Omar Haddad", "Sara Qasem", "Hani Jaber", "Rami Khalil"))
        val refresh = inTab(main, "refresh_layout_shipments") as SwipeRefreshLayout
        // Reads SwipeRefreshLayout's private listener by reflection so that the refresh can be
        // started directly, as a finished pull gesture would start it, without touch events.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh drops the status filter, so the list returns to a first page of 50.
        waitUntil { adapter(list).itemCount == 50 }
    }

    /** C-08: the status sheet filters on one or more statuses; "failed" lists unresolved failures; nothing chosen is All. */
    @Test
    fun filtersByStatus() {
        val (main, list) = linasList()
        filterBy(main, "action_filter_by_status")
        // Selections add up: four delivered plus one pending gives the five names expected next.
        sheet<ShipmentStatusBottomSheet>(main).apply { click("selector_delivered"); click("selector_pending"); click("button_done") }
        waitForNames(list, listOf("Omar Haddad", "Sara Qasem", "Hani Jaber", "Rami Khalil", "Mona Tamimi"))

        filterBy(main, "action_filter_by_status")
        // Reset clears the earlier delivered and pending choices before failed and returned are
        // chosen, leaving one name of each.
        sheet<ShipmentStatusBottomSheet>(main).apply { click("button_reset"); click("selector_failed"); click("selector_returned"); click("button_done") }
        waitForNames(list, listOf("Ruba Azzam", "Nadia Issa"))

        filterBy(main, "action_filter_by_status")
        // Clicking the same two selectors again turns them off, so nothing is chosen and the list
        // falls back to all eleven.
        sheet<ShipmentStatusBottomSheet>(main).apply { click("selector_failed"); click("selector_returned"); click("button_done") }
        waitForNames(list, lina)
    }

    /** C-09: the shipment-type sheet lists prepaid (REGULAR) or COD shipments only. */
    @Test
    fun filtersByShipmentType() {
        val main = customer()
        // Both are added with 0.0 as the second argument, and the prepaid filter later expects
        // exactly these two.
        addShipment("Prepaid One", 0.0)
        addShipment("Prepaid Two", 0.0)
        val list = shipmentsTab(main)
        waitForNames(list, lina + listOf("Prepaid One", "Prepaid Two"))
        filterBy(main, "action_filter_by_shipment_type")
        sheet<ShipmentTypesBottomSheet>(main).apply { click("selector_prepaid"); click("button_done") }
        waitForNames(list, listOf("Prepaid One", "Prepaid Two"))
        filterBy(main, "action_filter_by_shipment_type")
        sheet<ShipmentTypesBottomSheet>(main).apply { click("selector_cod"); click("button_done") }
        // Choosing COD replaces the prepaid choice instead of adding to it, since only lina's
        // eleven remain.
        waitForNames(list, lina)
    }

    /** C-10: a preset range lists the shipments created in it; "Yesterday" lists yesterday's alone, not one sent today. */
    @Test
    fun filtersByDate() {
        val main = customer()
        addShipment("Sent Today", 5.0)
        val list = shipmentsTab(main)
        waitForNames(list, lina + "Sent Today")
        // The two-days-ago preset reaches up to now, so the shipment added today is included along
        // with the older two.
        for ((preset, expected) in listOf("preset_two_days_ago" to listOf("Ahmad Nabulsi", "Mona Tamimi", "Sent Today"),
                "preset_yesterday" to linasYesterday().map { it.get("receiverName").asString })) {
            inTab(main, "button_date_filter").performClick()
            sheet<DatePickerBottomSheet>(main).apply { click(preset); click("button_done") }
            waitForNames(list, expected)
        }
    }

    /** C-11: search by barcode, by receiver name (phrase) and by receiver phone; empty fields are left out. */
    @Test
    fun searchesByBarcodeAndReceiver() {
        val (main, list) = linasList()
        // Every field is written on each search, and all but the chosen one are blanked, so
        // earlier criteria do not carry over.
        fun search(field: String, value: String) {
            inTab(main, "button_show_search_bar").performClick()
            val s = sheet<CustomerPackageSearchBottomSheet>(main)
            for (f in listOf("et_search_barcode", "et_global_search", "et_receiver_phone", "et_search_invoice_number"))
                (s.requireView().findViewById<View>(id(main, f)) as TextView).text = if (f == field) value else ""
            s.click("button_done")
        }
        search("et_search_barcode", "4260000003")
        waitForNames(list, listOf("Hani Jaber"))
        search("et_search_barcode", "4260000011")
        waitForNames(list, listOf("Ruba Azzam"))
        search("et_global_search", "sa")
        // Matching ignores case and word position: "sa" finds a name starting with "Sa" and one
        // with "sa" in the middle of a word.
        waitForNames(list, listOf("Sara Qasem", "Layla Said", "Nadia Issa"))
        search("et_receiver_phone", "0795000007")
        waitForNames(list, listOf("Mona Tamimi"))
        search("et_global_search", "")
        // With every field empty no criterion applies, and the full list returns.
        waitForNames(list, lina)
    }

    // ---- selection and bulk jobs ----

    /** C-12 / C-13: long-press selects, taps toggle, select-all and cancel; printing opens the server's waybills of exactly the selected shipments. */
    @Test
    fun selectsAndPrintsWaybills() {
        val (main, list) = linasList()
        fun count() = (inTab(main, "text_selected_shipments_count") as TextView).text.toString()
        val controls = inTab(main, "container_selected_items_controls")
        assertEquals(View.GONE, controls.visibility)
        row(list, "Omar Haddad").performLongClick()
        assertEquals("1", count())
        assertEquals(View.VISIBLE, controls.visibility)
        // A plain tap selects other cards only because a long-press has already started selection
        // mode.
        row(list, "Hani Jaber").performClick()
        row(list, "Ruba Azzam").performClick()
        // A second tap on the same card deselects it, so the count stays at 2.
        row(list, "Ruba Azzam").performClick()
        assertEquals("2", count())
        inTab(main, "button_select_all_shipments").performClick()
        // Select-all counts the loaded rows, which here are all eleven.
        assertEquals("11", count())
        inTab(main, "button_cancel_selection").performClick()
        assertEquals("0", count())
        assertEquals(View.GONE, controls.visibility)

        row(list, "Omar Haddad").performLongClick()
        row(list, "Hani Jaber").performClick()
        inTab(main, "button_print_selected_awbs").performClick()
        val doc = openedDocument(main)
        // The document holds exactly the two selected barcodes and none of the unselected ones
        // checked next.
        assertTrue(doc.contains("4260000001") && doc.contains("4260000003"))
        assertFalse(doc.contains("4260000002") || doc.contains("4260000011"))
        // Printing ends selection, so the counter drops back to 0.
        waitFor("0") { count() }
    }

    /** C-15: dana (drafts allowed) approves one draft from its menu and two in bulk; lina has no approve button or item. */
    @Test
    fun approvesDrafts() {
        val linaMain = customer()
        val linaList = shipmentsTab(linaMain)
        waitForNames(linaList, lina)
        assertEquals(View.GONE, inTab(linaMain, "button_approve_draft_packages").visibility)
        // For the pending shipment the approve item is hidden along with the bulk button, so the
        // account offers no way to approve.
        assertFalse("approve_draft" in visibleItems(linaMain, menuOf(linaMain, linaList, "Mona Tamimi")))

        val main = loggedIn("dana@sample.test", "Customer123") as MainActivity
        addShipment("Draft Two", 3.0)
        addShipment("Draft Three", 4.0)
        val list = shipmentsTab(main)
        // The account starts with one draft, and the two just added make three.
        waitForNames(list, listOf("Samer Daher", "Draft Two", "Draft Three"))
        pick(main, list, "Samer Daher", "approve_draft")
        waitForToast(main.getString(R.string.operation_completed_successfully))
        // Approving moves the draft on the server to the customer-care approval status.
        assertEquals("PENDING_CUSTOMER_CARE_APPROVAL", status("4260000014"))

        waitForNames(list, listOf("Samer Daher", "Draft Two", "Draft Three"))
        row(list, "Draft Two").performLongClick()
        row(list, "Draft Three").performClick()
        inTab(main, "button_approve_draft_packages").performClick()
        // Counts the server's remaining DRAFT rows for customerId 3; the bulk call has finished
        // once it reaches zero.
        waitUntil { server.state().rows("packages").count { it.get("customerId").asLong == 3L && it.get("status").asString == "DRAFT" } == 0 }
        // The reloaded list also holds no draft while keeping its three rows, so approval changed
        // their statuses without removing any.
        waitUntil { adapter(list).list.none { it.customerStatusType == "DRAFT" } && adapter(list).itemCount == 3 }
    }

    // ---- tracking ----

    /**
     * C-07 / C-16 / SH-05 / SH-10: cards name their status in the app's language; a card tap, the menu's "track" and the
     * toolbar field open the tracking sheet with the shipment's own names, status and history.
     */
    @Test
    fun tracksFromCardMenuAndToolbar() {
        val (main, list) = linasList()
        val delivered = local("Delivered", "تم التسليم")
        val failed = local("Delivery failed", "فشل التوصيل")
        for ((receiver, status) in listOf("Hani Jaber" to delivered, "Ruba Azzam" to failed))
            // The status label on each card must equal the localized text obtained through local
            // for that status.
            assertEquals(status, (row(list, receiver).find(main, "text_package_status") as TextView).text.toString())
        row(list, "Hani Jaber").performClick()
        var track = sheet<ShipmentTrackBottomSheet>(main)
        fun detail(sheet: ShipmentTrackBottomSheet, name: String) =
            sheet.requireView().findViewById<View>(id(main, name)).find(main, "text_item").let { (it as TextView).text.toString() }
        assertEquals("4260000003", detail(track, "item_detail_shipment_id"))
        assertEquals("Hani Jaber", detail(track, "item_detail_receiver_name"))
        assertEquals("Lina Khoury", detail(track, "item_detail_sender_name"))
        assertEquals(delivered, detail(track, "item_package_status"))
        val nodes = track.requireView().findViewById<RecyclerView>(id(main, "rv_track_nodes"))
        // Three history nodes are expected for this delivered shipment.
        assertEquals(3, nodes.adapter!!.itemCount)
        track.dismiss()

        pick(main, list, "Ruba Azzam", "track_shipment")
        track = sheet<ShipmentTrackBottomSheet>(main)
        // A sheet opened from the menu fills in after its data arrives, so the barcode field is
        // polled.
        waitUntil { detail(track, "item_detail_shipment_id") == "4260000011" }
        assertEquals("Ruba Azzam", detail(track, "item_detail_receiver_name"))
        assertEquals(failed, detail(track, "item_package_status"))
        track.dismiss()

        val field = inTab(main, "et_track_barcode") as EditText
        field.setText("4260000009")
        // onEditorAction with IME_ACTION_DONE fires the field's action the way the keyboard's Done
        // key would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        track = sheet<ShipmentTrackBottomSheet>(main)
        waitUntil { detail(track, "item_detail_shipment_id") == "4260000009" }
        assertEquals("Nadia Issa", detail(track, "item_detail_receiver_name"))
        // This shipment's history holds five nodes.
        assertEquals(5, track.requireView().findViewById<RecyclerView>(id(main, "rv_track_nodes")).adapter!!.itemCount)
    }

    /** SH-05 checks: an unknown barcode shows the server's refusal; an empty field opens nothing. */
    @Test
    fun trackingRefusesUnknownBarcode() {
        val main = customer()
        shipmentsTab(main)
        val field = inTab(main, "et_track_barcode") as EditText
        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Nothing is awaited after an empty submit, so the main looper is idled to run any posted
        // work before checking that no sheet was added.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is ShipmentTrackBottomSheet })
        field.setText("4269999999")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The server's refusal reaches the user as a toast, and still no tracking sheet is added.
        waitUntil { latestToast()?.contains("was not found") == true }
        assertTrue(main.supportFragmentManager.fragments.none { it is ShipmentTrackBottomSheet })
    }

    /** SH-10 / SH-16: "show attachments" in the tracking sheet shows the delivery proofs with who added them; a shipment without any says so. */
    @Test
    fun showsAttachments() {
        val (main, list) = linasList()
        // Attachments are reached only through the tracking sheet's context menu, so each call
        // opens a fresh sheet first.
        fun attachments(receiver: String) {
            row(list, receiver).performClick()
            val track = sheet<ShipmentTrackBottomSheet>(main)
            track.click("button_context_menu")
            pickInMenu(main, "show_attachments")
        }
        attachments("Hani Jaber")
        var dialog: Dialog? = null
        // Polls the latest dialog until it is the attachments dialog, which is recognised by its
        // added_by view.
        waitUntil { latestDialog().also { dialog = it }.findViewById<View>(id(main, "added_by")) != null }
        val addedBy = dialog!!.view(main, "added_by") as TextView
        assertEquals("${main.getString(R.string.added_by)} Tariq Said", addedBy.text.toString())
        dialog!!.view(main, "button_right_arrow").performClick()
        // The right arrow moves to the second attachment, which another person added.
        assertEquals("${main.getString(R.string.added_by)} Omar Zaid", addedBy.text.toString())
        dialog!!.view(main, "button_right_arrow").performClick()
        // Pressing again wraps back to the first attachment, so this shipment has exactly two.
        assertEquals("${main.getString(R.string.added_by)} Tariq Said", addedBy.text.toString())
        dialog!!.view(main, "button_done").performClick()

        // Closes the tracking sheets left open so that the next sheet lookup finds the one opened
        // for the new shipment.
        main.supportFragmentManager.fragments.filterIsInstance<ShipmentTrackBottomSheet>().forEach { it.dismiss() }
        attachments("Omar Haddad")
        waitForToast(main.getString(R.string.error_package_has_no_attachments))
    }

    private fun main(): Context = org.robolectric.RuntimeEnvironment.getApplication()

    /** C-17: the copy buttons put the barcode and the receiver phone on the clipboard. */
    @Test
    fun copiesBarcodeAndPhone() {
        val (main, list) = linasList()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each detail row has its own copy button, found inside that row's view.
        row(list, "Sara Qasem").find(main, "item_detail_shipment_id").find(main, "button_copy").performClick()
        assertEquals("4260000002", clipboard.primaryClip!!.getItemAt(0).text.toString())
        row(list, "Sara Qasem").find(main, "item_detail_receiver_phone").find(main, "button_copy").performClick()
        assertEquals("0795000002", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    // ---- the row menu (§2.4) ----

    /** The ⋮ items offered per status; CANCELLED has no menu; the invoice pencil only before pickup. */
    @Test
    fun rowMenuFollowsStatus() {
        val (main, list) = linasList()
        // Items that every listed status shows on top of the items for its own status.
        val always = setOf("track_shipment", "action_clone_package", "action_add_note")
        val expected = mapOf(
            "Mona Tamimi" to setOf("edit_shipment", "edit_cod", "print_awb", "delete_shipment"),          // PENDING
            "Hani Jaber" to setOf("create_a_pickup_package", "create_a_swap_package", "print_awb"),       // DELIVERED
            "Ahmad Nabulsi" to setOf("edit_cod", "print_awb"),                                            // IN_PROGRESS
            "Zaid Rifai" to setOf("edit_cod", "print_awb"),                                               // POSTPONED
            "Ruba Azzam" to setOf("edit_cod", "print_awb", "show_messages", "resolve_failure"),           // FAILED
            "Nadia Issa" to setOf("edit_cod", "print_awb", "action_confirm_returned_package"))            // RETURNED
        for ((receiver, items) in expected)
            // Sets must be equal, so an extra visible item fails as surely as a missing one, and
            // the message names the receiver.
            assertEquals(receiver, always + items, visibleItems(main, menuOf(main, list, receiver)))
        // The cancelled card hides its whole options container, so no menu can be opened.
        assertEquals(View.GONE, row(list, "Tamer Hijazi").find(main, "textViewOptions_container").visibility)
        // The invoice pencil shows on the pending card but not on the in-progress one.
        assertEquals(View.VISIBLE, row(list, "Mona Tamimi").find(main, "edit_invoice").visibility)
        assertEquals(View.GONE, row(list, "Ahmad Nabulsi").find(main, "edit_invoice").visibility)
    }

    /** C-19: the COD request refuses an empty or non-numeric amount and stays open; a number is stored as a request. */
    @Test
    fun requestsCodChange() {
        val (main, list) = linasList()
        pick(main, list, "Zaid Rifai", "edit_cod")
        val dialog = latestDialog()
        // et_cod_value wraps the input, so the EditText inside it is searched for.
        val amount = firstEditText(dialog.view(main, "et_cod_value"))!!
        for (bad in listOf("", "abc")) {
            amount.setText(bad)
            dialog.view(main, "button_send_edit_cod_request").performClick()
            waitForToast(main.getString(R.string.error_insert_cod_amount))
            // After a refused amount the dialog stays open for another try.
            assertTrue(dialog.isShowing)
            // Runs posted work from this attempt before the next value is tried.
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Neither refused amount reached the server.
        assertTrue(server.state().rows("codChangeRequests").isEmpty())
        amount.setText("30.5")
        dialog.view(main, "button_send_edit_cod_request").performClick()
        // A valid amount closes the dialog at once, before the server row is confirmed.
        assertFalse(dialog.isShowing)
        waitUntil { server.state().rows("codChangeRequests").size == 1 }
        val req = server.state().rows("codChangeRequests")[0]
        assertEquals(8L, req.get("packageId").asLong)
        // The amount is stored exactly as typed, with its decimal part.
        assertEquals(30.5, req.get("newCod").asDouble, 0.0)
        waitForToast(main.getString(R.string.operation_completed_successfully))
    }

    /** C-20 / C-21: a delivered shipment gives a pickup (BRING, COD 0) and a swap shipment to the same receiver. */
    @Test
    fun createsPickupAndSwapFromDelivered() {
        val (main, list) = linasList()
        // Server copies sent to this receiver with the given shipment type, so the new pickup or
        // swap shows up apart from the original.
        fun copies(type: String) = server.state().rows("packages").filter { it.get("receiverName").asString == "Hani Jaber" && it.get("shipmentType").asString == type }
        pick(main, list, "Hani Jaber", "create_a_pickup_package")
        waitUntil { copies("BRING").size == 1 }
        assertEquals(0.0, copies("BRING")[0].get("cod").asDouble, 0.0)
        waitForToast(main.getString(R.string.success_package_added))
        // Creating the pickup leads back to the Shipments tab, and the RecyclerView is fetched
        // anew instead of reusing list.
        waitUntil { tabName(main) == "ShipmentsFragment" }
        val again = inTab(main, "rv_shipments") as RecyclerView
        // Twelve names: lina's eleven plus the new pickup copy.
        waitUntil { names(again).size == 12 }
        // row takes the last matching position, so with two cards for this receiver the menu
        // belongs to the later one.
        pick(main, again, "Hani Jaber", "create_a_swap_package")
        waitUntil { copies("SWAP").size == 1 }
        // Unlike the pickup with its COD of 0, the swap keeps a COD of 15.5 and the receiver's
        // phone.
        assertEquals(15.5, copies("SWAP")[0].get("cod").asDouble, 0.0)
        assertEquals("0795000003", copies("SWAP")[0].get("receiverPhone").asString)
    }

    /** C-22 / C-25: an empty note is refused; a note is stored and shows among the failure messages. */
    @Test
    fun addsNoteAndReadsFailureMessages() {
        val (main, list) = linasList()
        pick(main, list, "Ruba Azzam", "action_add_note")
        val dialog = latestDialog()
        dialog.view(main, "button_done").performClick()
        waitForToast(main.getString(R.string.please_insert_note))
        // A submit with an empty note leaves the dialog open.
        assertTrue(dialog.isShowing)
        (dialog.view(main, "et_note") as TextView).text = "Leave it with the neighbour"
        dialog.view(main, "button_done").performClick()
        assertFalse(dialog.isShowing)
        waitForToast(main.getString(R.string.success_note_added))
        // Notes are kept in the package's _notes field, and the check looks for the text in it.
        assertTrue(server.state().packageByBarcode("4260000011")!!.get("_notes").toString().contains("Leave it with the neighbour"))

        // Waits for the list to settle again before opening a menu on it.
        waitForNames(list, lina)
        pick(main, list, "Ruba Azzam", "show_messages")
        var messages: RecyclerView? = null
        waitUntil { latestDialog().findViewById<RecyclerView>(id(main, "rv_shipment_items"))?.also { messages = it } != null }
        // Two messages are expected: the existing failure reason and the note just added.
        waitUntil { messages!!.childCount == 2 }
        val texts = (0 until 2).map { (messages!!.getChildAt(it).find(main, "text_note") as TextView).text.toString() }
        // The failure reason comes first and the new note second.
        assertEquals(listOf("Receiver phone switched off", "Leave it with the neighbour"), texts)
    }

    /** C-24: a confirmed cancel cancels the pending shipment and the list reloads with its new status. */
    @Test
    fun cancelsPendingShipment() {
        val (main, list) = linasList()
        pick(main, list, "Mona Tamimi", "delete_shipment")
        // Cancelling asks for confirmation in a dialog before anything is sent.
        latestDialog().view(main, "button_confirm").performClick()
        waitForToast(main.getString(R.string.success_shipment_deleted))
        assertEquals("CANCELLED", status("4260000007"))
        // The list reloads, and the same card now carries CANCELLED.
        waitUntil { adapter(list).list.any { it.receiverName == "Mona Tamimi" && it.customerStatusType == "CANCELLED" } }
        // With the new status the card hides its menu, as in rowMenuFollowsStatus.
        assertEquals(View.GONE, row(list, "Mona Tamimi").find(main, "textViewOptions_container").visibility)
    }

    /** C-26: an empty resolution is refused; a note resolves the failure; resolving again is refused before any dialog. */
    @Test
    fun resolvesFailure() {
        val (main, list) = linasList()
        pick(main, list, "Ruba Azzam", "resolve_failure")
        val dialog = latestDialog()
        dialog.view(main, "button_done").performClick()
        // The string resource name is spelled as it stands in the app's resources.
        waitForToast(main.getString(R.string.erroe_please_insert_resolve_message))
        assertTrue(dialog.isShowing)
        (dialog.view(main, "et_notes") as TextView).text = "Please deliver tomorrow after 5"
        dialog.view(main, "button_done").performClick()
        waitForToast(main.getString(R.string.success_failure_resolve_request))
        // The server marks the failure as resolved.
        assertTrue(server.state().packageByBarcode("4260000011")!!.get("isFailureResolved").asBoolean)

        // Waits until the list shows the resolved flag, because the second attempt is judged on
        // it.
        waitUntil { adapter(list).list.any { it.receiverName == "Ruba Azzam" && it.isFailureResolved == true } }
        val before = latestDialog()
        pick(main, list, "Ruba Azzam", "resolve_failure")
        waitForToast(main.getString(R.string.error_failure_already_resolved))
        // Identity with the earlier dialog proves that no new dialog opened for the second
        // attempt.
        assertTrue(latestDialog() === before)
    }

    /** C-27: "print AWB" opens the server's waybill of that one shipment. */
    @Test
    fun printsOneWaybill() {
        val (main, list) = linasList()
        pick(main, list, "Layla Said", "print_awb")
        val doc = openedDocument(main)
        // The waybill holds this shipment's barcode and receiver.
        assertTrue(doc.contains("4260000005") && doc.contains("Layla Said"))
        // Another shipment's barcode is absent, so the waybill covers this one shipment only.
        assertFalse(doc.contains("4260000001"))
    }

    /** C-28: confirming a returned shipment stores the confirmation; the reloaded card offers it no more. */
    @Test
    fun confirmsReturnedShipment() {
        val (main, list) = linasList()
        pick(main, list, "Nadia Issa", "action_confirm_returned_package")
        waitForToast(main.getString(R.string.operation_completed_successfully))
        // Confirmation sets the server's customer status to RETURNED_AND_RECEIVED.
        assertEquals("RETURNED_AND_RECEIVED", server.state().packageByBarcode("4260000009")!!.get("customerStatusType").asString)
        waitUntil { adapter(list).list.any { it.receiverName == "Nadia Issa" && it.customerStatusType == "RETURNED_AND_RECEIVED" } }
        // Once reloaded, the card no longer offers the confirm item.
        assertFalse("action_confirm_returned_package" in visibleItems(main, menuOf(main, list, "Nadia Issa")))
    }

    /** C-11 / SH-17: the search sheet's scan button: a refused camera says so; once allowed, the scanned barcode fills the field and finds the shipment. */
    @Test
    fun searchesByScannedBarcode() {
        val (main, list) = linasList()
        inTab(main, "button_show_search_bar").performClick()
        val search = sheet<CustomerPackageSearchBottomSheet>(main)
        search.click("image_show_scanner_for_barcode")
        // The scan button asks for the camera permission before any scanner starts.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        // the system's answer to the permission request
        search.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        waitForToast(main.getString(R.string.error_camera_permission_is_needed))
        // Granting through the same callback starts the scanner activity fetched next.
        search.onRequestPermissionsResult(2, arrayOf(Manifest.permission.CAMERA), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val scanner = next(main) as BarcodeScanActivity
        decode(scanner, "4260000005")
        waitUntil { scanner.isFinishing }
        // The decoded text is written into the barcode field of the sheet that asked for it.
        assertEquals("4260000005", search.text("et_search_barcode"))
        search.click("button_done")
        waitForNames(list, listOf("Layla Said"))
    }

    /** C-29 / SH-17: the pencil opens the scanner; the decoded text becomes the invoice number on the server. */
    @Test
    fun changesInvoiceNumberByScan() {
        val (main, list) = linasList()
        // Granting the camera first lets the pencil open the scanner without a permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        row(list, "Mona Tamimi").find(main, "edit_invoice").performClick()
        val scanner = next(main) as BarcodeScanActivity
        decode(scanner, "INV-7788")
        waitUntil { scanner.isFinishing }
        // The scanned text is stored on the server as this package's invoice number.
        waitUntil { server.state().packageByBarcode("4260000007")!!.get("invoiceNumber")?.asString == "INV-7788" }
        waitForToast(main.getString(R.string.operation_completed_successfully))
        // After the scanner finishes, the main screen's bottom navigation is visible again.
        assertEquals(View.VISIBLE, main.bottomNavigationView.visibility)
    }
}
