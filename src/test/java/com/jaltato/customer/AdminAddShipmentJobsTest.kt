package com.jaltato.customer

import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jaltato.customer.ui.admin.addShipment.AdminAddShipmentFragment
import com.jaltato.customer.ui.admin.addShipment.DistributorAdminAddShipmentFragment
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The admin add-shipment form with its edit and clone forms, and the distributor order form (A-25…A-27). */
class AdminAddShipmentJobsTest : AppTest() {

    private fun addForm(a: AdminMainActivity): AdminAddShipmentFragment {
        selectTab(a, "admin_add_shipment_nav_graph")
        waitUntil { tabName(a) == "AdminAddShipmentFragment" }
        return tab(a) as AdminAddShipmentFragment
    }

    /** Types into a field as a user does: the field takes the focus, then the text. */
    private fun Fragment.type(field: String, value: String) {
        val v = requireView().findViewById<View>(id(requireActivity(), field))
        val edit = if (v is OutlinedFormEditText) v.editText else v as EditText
        edit.requestFocus()
        edit.setText(value)
    }

    /** The rows' titles of the dropdown list under [dropdown] (an included list) in [root]. */
    private fun rows(a: AdminMainActivity, root: View, dropdown: String): List<View> {
        return rows(root.findViewById<View>(id(a, dropdown)).findViewById<RecyclerView>(id(a, "rv_dropdown_list")))
    }

    private fun titles(a: AdminMainActivity, root: View, dropdown: String) =
        rows(a, root, dropdown).map { it.findViewById<TextView>(id(a, "text_title")).text.toString() }

    /** Taps [v] as a finger does: the touch goes through the activity first (a touch outside the focused field clears its focus). */
    private fun tap(a: AdminMainActivity, v: View) {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
        // a finger's touch puts the window in touch mode, where a cleared focus stays cleared (also
        // when the window gets its focus back from a dialog)
        ReflectionHelpers.setField(a.window.decorView.parent, "mAddedTouchMode", true)
        ReflectionHelpers.callInstanceMethod<Boolean>(a.window.decorView.parent, "ensureTouchModeLocally",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        if (v.rootView === a.window.decorView) a.dispatchTouchEvent(down)
        v.performClick()
    }

    private fun Fragment.tap(name: String) = tap(requireActivity() as AdminMainActivity, requireView().findViewById(id(requireActivity(), name)))

    /** Waits for a row reading [title] in a dropdown and taps it. */
    private fun pick(a: AdminMainActivity, root: View, dropdown: String, title: String) {
        waitUntil { title in titles(a, root, dropdown) }
        tap(a, rows(a, root, dropdown).first { it.findViewById<TextView>(id(a, "text_title")).text.toString() == title })
    }

    private fun field(f: Fragment, name: String) = f.requireView().findViewById<OutlinedFormEditText>(id(f.requireActivity(), name)).text

    private fun stored(receiver: String): JsonObject = server.state().rows("packages").last { it.get("receiverName")?.asString == receiver }

    /** The shipments tab's rows from the top, as far as [barcode] (scrolled to as a user scrolls); null when it is not listed. */
    private fun listed(a: AdminMainActivity, barcode: String): Pair<Int, View>? {
        val list = inTab(a, "rv_shipments") as RecyclerView
        return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            list.scrollToPosition(i)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf {
                it.findViewById<View>(id(a, "item_detail_shipment_id")).findViewById<TextView>(id(a, "text_item")).text.toString() == barcode
            }?.let { i to it }
        }
    }

    /** Opens the ⋮ menu of the shipments list row with [barcode] and picks [item]. */
    private fun rowMenu(a: AdminMainActivity, barcode: String, item: String) {
        selectTab(a, "admin_shipments_nav_graph")
        waitUntil { tabName(a) == "AdminShipmentsFragment" }
        var row: View? = null
        waitUntil { row = listed(a, barcode)?.second; row != null }
        row!!.findViewById<View>(id(a, "textViewOptions")).performClick()
        pickInMenu(a, item)
    }

    // ---- A-24 ----

    /**
     * the admin adds a shipment for lina (form kept open with "add another") and one for yousef;
     * dana, not verified, is not offered. The server prices each from the customer's list and the
     * areas, and the admin shipments tab lists both.
     */
    @Test
    fun adminAddsShipmentsForTwoCustomers() {
        val main = admin()
        val form = addForm(main)
        val root = { form.requireView() }
        form.type("et_customer", "a")
        waitUntil { titles(main, root(), "dropdown_customers").isNotEmpty() }
        assertEquals(listOf("Lina Khoury", "Yousef Mansour", "Rami Nabulsi"), titles(main, root(), "dropdown_customers"))
        pick(main, root(), "dropdown_customers", "Lina Khoury")
        form.type("et_receiver_name", "Ali Hassan")
        form.type("et_receiver_phone1", "0795111222")
        form.type("et_backup_mobile", "0795111333")
        form.type("et_receiver_business_name", "Hassan Shop")
        form.type("et_receiver_address_description", "Near the park")
        form.type("et_cod_value", "30")
        form.type("et_notes", "Ring twice")
        form.type("et_receiver_address", "Khalda")
        pick(main, root(), "dropdown_receiver_address", "Khalda - Amman - Amman")
        // lina's list: same region 2.5
        waitFor("Delivery cost: 2.5") { form.text("tv_package_cost") }
        form.click("switch_add_other_package")
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.success_package_added))
        val first = stored("Ali Hassan")
        assertEquals(1L, first["customerId"].asLong)
        assertEquals(listOf("0795111222", "0795111333", "Hassan Shop", "Ring twice"),
            listOf("receiverPhone", "receiverPhone2", "businessReceiverName", "notes").map { first[it].asString })
        assertEquals(30.0, first["cod"].asDouble, 0.0)
        assertEquals(103L, first.getAsJsonObject("destinationAddress")["villageId"].asLong)
        assertEquals("Near the park", first.getAsJsonObject("destinationAddress")["addressLine1"].asString)
        assertEquals(2.5, first["cost"].asDouble, 0.0)
        // "add another": the form is built again, empty, on the same tab
        waitUntil { form.view != null && field(form, "et_receiver_name").isEmpty() }
        assertEquals("AdminAddShipmentFragment", tabName(main))

        form.type("et_customer", "Yousef")
        pick(main, root(), "dropdown_customers", "Yousef Mansour")
        form.type("et_receiver_name", "Huda Karim")
        form.type("et_receiver_phone1", "0795222333")
        // the last shipment's area went with it
        ShadowToast.reset()
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.error_fill_all_mandatory_fields))
        form.type("et_receiver_address", "Sweif")
        pick(main, root(), "dropdown_receiver_address", "Sweifieh - Amman - Amman")
        form.click("button_service_types_dropdown")
        pick(main, root(), "dropdown_service_type", "Express")
        // yousef's list: Irbid to Amman 3.5, Express 1.5
        waitFor("Delivery cost: 5.0") { form.text("tv_package_cost") }
        // "add another" stays on in the rebuilt form; switched off, the app goes to the list
        val again = form.requireView().findViewById<android.widget.CompoundButton>(id(main, "switch_add_other_package"))
        assertTrue(again.isChecked)
        again.performClick()
        form.tap("button_create_shipment")
        waitFor("AdminShipmentsFragment") { tabName(main) }
        val second = stored("Huda Karim")
        assertEquals(2L, second["customerId"].asLong)
        assertEquals(2L, second["serviceTypeId"].asLong)
        assertEquals(5.0, second["cost"].asDouble, 0.0)
        // the newest first: both at the top of the list
        waitFor("[0, 1]") { listOf(first, second).map { listed(main, it["barcode"].asString)?.first }.sortedBy { it }.toString() }
    }

    /** A-24 checks: an empty form, then one with no receiver area, is refused with the app's message and nothing is stored. */
    @Test
    fun adminFormRefusesMissingFields() {
        val main = admin()
        val form = addForm(main)
        val before = server.state().rows("packages").size
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.error_fill_all_mandatory_fields))
        form.type("et_customer", "Lina")
        pick(main, form.requireView(), "dropdown_customers", "Lina Khoury")
        form.type("et_receiver_name", "Ali Hassan")
        form.type("et_receiver_phone1", "0795111222")
        ShadowToast.reset()
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.error_fill_all_mandatory_fields))
        assertEquals(before, server.state().rows("packages").size)
    }

    // ---- A-14, A-15 ----

    /** "edit" in a row's menu opens the form filled with the shipment; the changes are saved to the same record. */
    @Test
    fun adminEditsShipmentFromRowMenu() {
        val main = admin()
        val count = server.state().rows("packages").size
        rowMenu(main, "4260000007", "edit_shipment")
        var form: AdminAddShipmentFragment? = null
        waitUntil {
            form = main.supportFragmentManager.fragments.filterIsInstance<AdminAddShipmentFragment>().firstOrNull()
            form?.view != null && field(form!!, "et_receiver_name") == "Mona Tamimi"
        }
        assertEquals("Lina Khoury", field(form!!, "et_customer"))
        assertEquals(View.GONE, main.bottomNavigationView.visibility)
        form!!.type("et_receiver_name", "Mona Saleh")
        form!!.type("et_cod_value", "21")
        form!!.type("et_receiver_address_description", "Airport road 5")
        form!!.tap("button_create_shipment")
        waitForToast(main.getString(R.string.success_package_edited))
        val saved = server.state().rows("packages").first { it["id"].asLong == 7L }
        assertEquals("Mona Saleh", saved["receiverName"].asString)
        assertEquals(21.0, saved["cod"].asDouble, 0.0)
        assertEquals(104L, saved.getAsJsonObject("destinationAddress")["villageId"].asLong)
        assertEquals("Airport road 5", saved.getAsJsonObject("destinationAddress")["addressLine1"].asString)
        assertEquals(count, server.state().rows("packages").size)
        // back on the list, the bar shown again
        waitUntil { main.supportFragmentManager.fragments.none { it is AdminAddShipmentFragment } && main.bottomNavigationView.visibility == View.VISIBLE }
    }

    /** "clone" in a row's menu opens the add tab filled with the shipment; saving makes a new record, the original kept. */
    @Test
    fun adminClonesShipmentFromRowMenu() {
        val main = admin()
        rowMenu(main, "4260000007", "action_clone_package")
        waitUntil { tabName(main) == "AdminAddShipmentFragment" }
        val form = tab(main)
        waitUntil { field(form, "et_receiver_name") == "Mona Tamimi" }
        form.type("et_notes", "Second parcel")
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.success_package_added))
        val clone = server.state().rows("packages").last()
        assertNotEquals(7L, clone["id"].asLong)
        assertEquals(listOf("Mona Tamimi", "0795000007", "Second parcel"), listOf("receiverName", "receiverPhone", "notes").map { clone[it].asString })
        assertEquals(1L, clone["customerId"].asLong)
        assertEquals(104L, clone.getAsJsonObject("destinationAddress")["villageId"].asLong)
        assertEquals("Call before delivery", server.state().rows("packages").first { it["id"].asLong == 7L }["notes"].asString)
        waitUntil { tabName(main) == "AdminShipmentsFragment" }
    }

    // ---- A-25…A-27 ----

    private fun distributorForm(a: AdminMainActivity): DistributorAdminAddShipmentFragment {
        selectTab(a, "admin_add_shipment_nav_graph")
        waitUntil { tabName(a) == "DistributorAdminAddShipmentFragment" }
        return tab(a) as DistributorAdminAddShipmentFragment
    }

    private fun Dialog.type(a: AdminMainActivity, field: String, value: String) {
        val v = findViewById<View>(id(a, field))
        val edit = if (v is OutlinedFormEditText) v.editText else v as EditText
        edit.requestFocus()
        edit.setText(value)
    }

    /** Waits for the latest showing dialog (not [after], nor a wait dialog) holding the view [name]. */
    private fun latestDialog(a: AdminMainActivity, after: Dialog?, name: String): Dialog {
        var d: Dialog? = null
        waitUntil { d = ShadowDialog.getLatestDialog(); d != null && d !== after && d!!.isShowing && d!!.findViewById<View>(id(a, name)) != null }
        return d!!
    }

    private fun contentRow(f: Fragment, name: String): View {
        val list = f.requireView().findViewById<RecyclerView>(id(f.requireActivity(), "rv_package_content"))
        return rows(list).first { it.findViewById<TextView>(id(f.requireActivity(), "text_content_name")).text.toString() == name }
    }

    /**
     * for a distributor company the add tab opens the order form. The admin ticks
     * two content lines (the app's default language names them), edits one's quantities (an empty
     * number is kept as 0), adds a sender address from the sender dialog, enters cost and notes and
     * picks yousef; the server stores the order from that sender's area to yousef's with both lines.
     */
    @Test
    fun distributorAddsOrder() {
        server.state().setDistributor(true)
        val main = admin()
        val form = distributorForm(main)
        val (documents, clothes) = "وثائق" to "ملابس"
        waitUntil { runCatching { contentRow(form, clothes) }.isSuccess }
        contentRow(form, documents).findViewById<View>(id(main, "check_box_selected")).performClick()
        contentRow(form, clothes).findViewById<View>(id(main, "check_box_selected")).performClick()
        contentRow(form, clothes).findViewById<View>(id(main, "button_edit_content_info")).performClick()
        val quantities = latestDialog(main, null, "et_unit")
        quantities.type(main, "et_unit", "carton")
        quantities.type(main, "et_boxes", "3")
        quantities.type(main, "et_weight", "12.5")
        quantities.type(main, "et_packages", "")
        quantities.findViewById<View>(id(main, "button_edit_content_info")).performClick()
        waitFor("الوحدة: carton, الوزن: 12.5, الصناديق: 3, الاكياس: 0") {
            contentRow(form, clothes).findViewById<TextView>(id(main, "text_content_info")).text.toString()
        }
        form.click("button_switch_sender")
        val senders = latestDialog(main, quantities, "button_add_address")
        senders.findViewById<View>(id(main, "button_add_address")).performClick()
        val address = latestDialog(main, senders, "et_sender_name")
        address.type(main, "et_sender_name", "Marka Depot")
        address.type(main, "et_mobile_number", "0799000111")
        address.type(main, "et_address_description", "Industrial area 4")
        address.type(main, "et_address", "Marka")
        pick(main, address.window!!.decorView, "dropdown_addresses", "Marka - Amman - Amman")
        address.findViewById<View>(id(main, "button_done")).performClick()
        waitFor("Marka Depot") { form.text("text_selected_sender_address_name") }
        assertEquals("Marka - Amman - Amman - Industrial area 4", form.text("text_selected_sender_address_address"))
        form.type("et_package_cost", "7.5")
        form.type("et_notes", "Deliver before noon")
        // the customer is picked last: a dialog coming and going gives the first field the focus
        // again, and the form drops a customer whose field has the focus when its text settles
        form.type("et_customer", "Yousef")
        pick(main, form.requireView(), "dropdown_customers", "Yousef Mansour")
        form.tap("button_create_shipment")
        // stored by the server (a late answer of another tab may show its own message over the success toast)
        waitUntil { server.state().rows("packages").any { it.get("notes")?.asString == "Deliver before noon" } }
        val order = stored("Yousef Mansour")
        assertEquals(listOf("2", "7.5", "Deliver before noon", "Marka Depot"), listOf("customerId", "cost", "notes", "senderName").map { order[it]?.asString })
        assertEquals(104L, order.getAsJsonObject("originAddress")["villageId"].asLong)
        assertEquals(301L, order.getAsJsonObject("destinationAddress")["villageId"].asLong)
        val lines = order.getAsJsonArray("packageContent").map { it.asJsonObject }
        assertEquals(listOf(1L, 2L), lines.map { it["contentItemId"].asLong })
        assertEquals(listOf(3.0, 12.5, 0.0), listOf("boxes", "weight", "packages").map { lines[1][it].asDouble })
        // the Orders tab with the new order, and no message but the app's two
        waitFor("AdminShipmentsFragment") { tabName(main) }
        waitUntil { listed(main, order["barcode"].asString) != null }
        assertEquals(listOf(R.string.success_address_created, R.string.success_package_created).map(main::getString), messages(main))
    }

    /** for a distributor, "edit order" in a row's menu opens the add tab's order form filled with the order; the changes are saved to the same record. */
    @Test
    fun distributorEditsOrderFromRowMenu() {
        server.state().setDistributor(true)
        val main = admin()
        val count = server.state().rows("packages").size
        rowMenu(main, "4260000007", "edit_shipment")
        waitUntil { tabName(main) == "DistributorAdminAddShipmentFragment" }
        val form = tab(main) as DistributorAdminAddShipmentFragment
        assertEquals(main.getString(R.string.title_edit_order), form.text("text_header"))
        waitUntil { form.text("et_notes") == "Call before delivery" && runCatching { contentRow(form, "وثائق") }.isSuccess }
        assertEquals("Lina Khoury - Lina Crafts", field(form, "et_customer"))
        contentRow(form, "وثائق").findViewById<View>(id(main, "check_box_selected")).performClick()
        form.type("et_package_cost", "9")
        form.type("et_notes", "Second floor")
        form.tap("button_create_shipment")
        waitFor("AdminShipmentsFragment") { tabName(main) }
        val saved = server.state().rows("packages").first { it["id"].asLong == 7L }
        assertEquals(listOf("9.0", "Second floor"), listOf("cost", "notes").map { saved[it].asString })
        assertEquals(listOf(1L), saved.getAsJsonArray("packageContent").map { it.asJsonObject["contentItemId"].asLong })
        assertEquals(count, server.state().rows("packages").size)
    }

    /** A-25 checks: no customer marks the customer field red; a pickup area without its description marks that red; nothing is stored. */
    @Test
    fun distributorFormRefusesMissingFields() {
        server.state().setDistributor(true)
        val main = admin()
        val form = distributorForm(main)
        val before = server.state().rows("packages").size
        fun red(name: String): Boolean {
            val box = form.requireView().findViewById<OutlinedFormEditText>(id(main, name)).editText.parent as View
            return shadowOf(box.background).createdFromResId == R.drawable.border_outlined_edittext_red
        }
        form.type("et_pickup_point", "Marka")
        pick(main, form.requireView(), "dropdown_receiver_address", "Marka - Amman - Amman")
        form.tap("button_create_shipment")
        waitForToast(main.getString(R.string.error_fill_all_mandatory_fields))
        assertTrue(red("et_customer") && red("et_address_description"))
        form.type("et_customer", "Lina")
        pick(main, form.requireView(), "dropdown_customers", "Lina Khoury")
        form.tap("button_create_shipment")
        assertTrue(!red("et_customer") && red("et_address_description"))
        assertEquals(before, server.state().rows("packages").size)
    }
}
