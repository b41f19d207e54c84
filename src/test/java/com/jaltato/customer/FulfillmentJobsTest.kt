package com.jaltato.customer

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.tabs.TabLayout
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.ui.bottomSheets.FulfillmentOrderTrackBottomSheet
import com.jaltato.customer.ui.customer.addOrder.AddOrderActivity
import com.jaltato.customer.ui.customer.fulfillmentCenter.FulfillmentCenterActivity
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The fulfilment center of rami, a customer whose fulfilment type is FULFILLMENT: his orders and
 * sorted stock items, tracking an order, deleting one, and the add/edit order screen (C-59…C-63,
 * SH-09, SH-11).
 */
class FulfillmentJobsTest : AppTest() {

    /** Rami's dashboard, then "fulfillment center" in its ⋮ menu. */
    private fun center(before: () -> Unit = {}): FulfillmentCenterActivity {
        val main = loggedIn("rami@sample.test", "Customer123") as MainActivity
        tab(main)
        before()
        pickOption(main, "action_fulfillment_center")
        return next(main) as FulfillmentCenterActivity
    }

    private fun list(a: Activity, name: String) = view(a, name) as RecyclerView

    private fun count(a: Activity, name: String) = "${list(a, name).adapter?.itemCount}"


    /** The row of [rv] that holds [text], scrolling through the list as a user would until it shows. */
    private fun row(rv: RecyclerView, text: String): View {
        var found: View? = null
        var next = 0
        waitUntil {
            found = rows(rv).firstOrNull { text in texts(it) }
            val size = rv.adapter?.itemCount ?: 0
            if (found == null && size > 0) rv.scrollToPosition(next++ % size)
            found != null
        }
        return found!!
    }

    /** Picks [item] in the ⋮ menu of the order card that shows [barcode]. */
    private fun cardOption(a: FulfillmentCenterActivity, barcode: String, item: String) {
        row(list(a, "rv_orders"), barcode).findViewById<View>(id(a, "textViewOptions")).performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        val menuItem = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title.toString() == item }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(menuItem)
    }

    private fun field(a: Activity, name: String) = view(a, name) as OutlinedFormEditText

    private fun dropdown(a: Activity, name: String): RecyclerView = view(a, name).findViewById(id(a, "rv_dropdown_list"))

    /** Taps [button] once its list has come from the server. */
    private fun open(a: Activity, button: String, list: String) {
        waitUntil { dropdown(a, list).adapter != null }
        view(a, button).performClick()
    }

    /** Taps the row showing [text] in the dropdown list [name]. */
    private fun choose(a: Activity, name: String, text: String) = row(dropdown(a, name), text).performClick()

    /** Types part of an area's name in the receiver's area field and picks [village] among the server's matches. */
    private fun area(a: Activity, typed: String, village: String) {
        val area = field(a, "et_receiver_address").editText
        area.requestFocus()
        area.setText(typed)
        choose(a, "dropdown_receiver_address", village)
    }

    /** The add-order screen from the center's add button, its warehouse picked. */
    private fun newOrder(center: FulfillmentCenterActivity): AddOrderActivity {
        waitFor("2") { count(center, "rv_orders") }
        view(center, "button_add_order").performClick()
        val add = next(center) as AddOrderActivity
        open(add, "button_warehouse_dropdow", "dropdown_warehouse")
        choose(add, "dropdown_warehouse", "Amman Warehouse")
        return add
    }

    /** The receiver, the area found by searching "Abd", the [weight] and a COD of 30. */
    private fun fillReceiver(add: AddOrderActivity, weight: String = "2") {
        field(add, "et_receiver_name").setText("Nadia Qasem")
        field(add, "et_receiver_phone1").setText("0795000031")
        area(add, "Abd", "Abdoun - Amman - Amman")
        field(add, "et_receiver_address_description").setText("Street 12, flat 3")
        field(add, "et_order_weight").setText(weight)
        field(add, "et_cod_value").setText("30")
    }

    /** The quantity field of the product row that shows [product]. */
    private fun quantity(a: Activity, product: String) =
        row(list(a, "rv_products"), product).findViewById<View>(id(a, "et_quantity")) as OutlinedFormEditText

    /** The add-order screen in edit mode, from "edit" on the card of the created order FO3. */
    private fun editFO3(): AddOrderActivity {
        val center = center()
        waitFor("2") { count(center, "rv_orders") }
        cardOption(center, "FO3", center.getString(R.string.title_edit_order))
        return next(center) as AddOrderActivity
    }

    private fun orders() = server.state().rows("fulfillmentOrders")

    private fun order(barcode: String) = orders().first { it.get("barcode").asString == barcode }

    private fun stock(productId: Long) = server.state().rows("products").first { it.get("id").asLong == productId }.get("onHandQuantity").asDouble

    // ---- C-59 / C-60: the two lists ----

    /** C-59: rami's orders, newest first, in pages of 20: the end of the first page loads the rest. */
    @Test
    fun ordersListPagesThroughServerOrders() {
        val center = center {
            // 20 more orders through the API, so that rami has 22
            runBlocking {
                repeat(20) {
                    val body = FulfillmentOrder(warehouseId = 3, receiverName = "Receiver $it", receiverPhone = "0795000100",
                        receiverAddress = Address(villageID = 101, addressLine1 = "Street $it"), shipmentType = "COD", cod = 5.0,
                        items = listOf(ProductItem(productId = 4, quantity = 1)))
                    assertTrue(ApiAdapter.apiClient.createFulfillmentOrder(body).isSuccessful)
                }
            }
        }
        waitFor("22") { text(center, "text_total_payments") }
        waitFor("20") { count(center, "rv_orders") }
        val orders = list(center, "rv_orders")
        orders.scrollToPosition(19)
        waitFor("22") { count(center, "rv_orders") }
        orders.scrollToPosition(21)
        // the oldest of rami's orders is last; nothing is listed twice
        waitUntil { orders.findViewHolderForAdapterPosition(21)?.itemView?.let { "FO2" in texts(it) } == true }
    }

    /** C-60: the second tab lists rami's stock items with what his orders take of them. */
    @Test
    fun sortedItemsTabListsStock() {
        val center = center()
        waitFor("2") { count(center, "rv_orders") }
        (view(center, "tab_layout_returned") as TabLayout).getTabAt(1)!!.select()
        val items = list(center, "rv_sorted_items")
        waitFor("3") { count(center, "rv_sorted_items") }
        assertEquals(View.VISIBLE, items.visibility)
        assertEquals(View.GONE, view(center, "button_add_order").visibility)
        // olive oil: 3 in the packed order FO2 and 2 in the created order FO3, which still holds its 2
        val oil = row(items, "Olive oil 1L")
        assertEquals("5", oil.findViewById<TextView>(id(center, "text_quantity")).text.toString())
        assertEquals("2", oil.findViewById<TextView>(id(center, "text_committed_quantity")).text.toString())
        assertEquals("60", oil.findViewById<TextView>(id(center, "text_quantity_in_location")).text.toString())
    }

    // ---- C-61 / SH-09 / SH-11: tracking ----

    /** SH-09 / SH-11: a barcode typed in the toolbar opens the order's history and items; an unknown one gives the server's message. */
    @Test
    fun trackOrderByBarcode() {
        val center = center()
        waitFor("2") { count(center, "rv_orders") }
        val field = view(center, "et_track_barcode") as EditText
        field.setText("FO2")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val sheet = sheet<FulfillmentOrderTrackBottomSheet>(center)
        val shown = texts(sheet.requireView())
        assertTrue(shown.containsAll(listOf("FO2", "Salma Nimri", "0795000021", "Amman Warehouse")))
        sheet.click("selector_history")
        val history = sheet.requireView().findViewById<RecyclerView>(id(center, "rv_track_history"))
        waitUntil { history.childCount == 2 }
        assertEquals(listOf("CREATED", "PACKED"), (0 until 2).map {
            history.getChildAt(it).findViewById<TextView>(id(center, "text_package_status")).text.toString() })
        sheet.click("selector_items")
        val items = sheet.requireView().findViewById<RecyclerView>(id(center, "rv_track_items"))
        assertEquals(View.VISIBLE, items.visibility)
        val thyme = row(items, "Thyme mix 250g")
        assertEquals("1", thyme.findViewById<TextView>(id(center, "text_item_quantity")).text.toString())
        sheet.dismiss()

        field.setText("FO999")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitForToast("Order was not found")
    }

    /** C-61: "track" on an order card opens the same sheet for that order. */
    @Test
    fun trackOrderFromCard() {
        val center = center()
        waitFor("2") { count(center, "rv_orders") }
        cardOption(center, "FO3", center.getString(R.string.track_order))
        val sheet = sheet<FulfillmentOrderTrackBottomSheet>(center)
        assertTrue(texts(sheet.requireView()).containsAll(listOf("FO3", "Karim Tamimi")))
    }

    // ---- C-62: delete ----

    /** C-62: "delete" asks first; on confirm the server drops the order, its stock comes back and the list reloads. */
    @Test
    fun deleteOrderAfterConfirmation() {
        val center = center()
        waitFor("2") { count(center, "rv_orders") }
        // a packed order offers tracking only
        row(list(center, "rv_orders"), "FO2").findViewById<View>(id(center, "textViewOptions")).performClick()
        assertEquals(1, ShadowPopupMenu.getLatestPopupMenu().menu.size())

        cardOption(center, "FO3", center.getString(R.string.delete_order))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(id(center, "button_confirm")).performClick()
        waitFor("1") { count(center, "rv_orders") }
        assertEquals("1", text(center, "text_total_payments"))
        assertTrue(order("FO3").get("_deleted").asBoolean)
        assertEquals(62.0, stock(4), 0.0)
    }

    // ---- C-63: the add/edit order screen ----

    /** C-63: a new order with two products and a receiver is stored and then listed. */
    @Test
    fun createOrderWithTwoItems() {
        val center = center()
        val add = newOrder(center)
        assertEquals(add.getString(R.string.title_create_new_order), text(add, "text_header"))
        view(add, "button_order_items_dropdown").performClick()
        choose(add, "dropdown_order_items", "Olive oil 1L")
        view(add, "button_order_items_dropdown").performClick()
        choose(add, "dropdown_order_items", "Thyme mix 250g")
        // the product out of stock is not offered
        assertFalse("Date syrup" in texts(view(add, "dropdown_order_items")))
        quantity(add, "Olive oil 1L").setText("4")
        quantity(add, "Thyme mix 250g").setText("2")
        fillReceiver(add)
        view(add, "button_create_order").performClick()

        waitForToast(add.getString(R.string.success_order_added))
        assertTrue(add.isFinishing)
        val stored = orders().first { it.get("receiverName")?.asString == "Nadia Qasem" }
        assertEquals("0795000031", stored.get("receiverPhone").asString)
        assertEquals("Abdoun", stored.getAsJsonObject("receiverAddress").get("village").asString)
        assertEquals(30.0, stored.get("cod").asDouble, 0.0)
        assertEquals(listOf(4L to 4.0, 5L to 2.0), stored.getAsJsonArray("items").map {
            it.asJsonObject.get("productId").asLong to it.asJsonObject.get("quantity").asDouble })

        // back on the center, the new order is listed
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(center)
        waitFor("3") { text(center, "text_total_payments") }
        row(list(center, "rv_orders"), stored.get("barcode").asString)
    }

    /** C-63: "edit" on a card opens the order in the form; a changed receiver and quantity are stored. */
    @Test
    fun editOrderStoresChange() {
        val edit = editFO3()
        assertEquals(edit.getString(R.string.title_edit_fulfillment_order), text(edit, "text_header"))
        assertEquals("Karim Tamimi", field(edit, "et_receiver_name").text)
        assertEquals("Army St 7", field(edit, "et_receiver_address_description").text)
        val oil = quantity(edit, "Olive oil 1L")
        assertEquals("2", oil.text)

        field(edit, "et_receiver_name").setText("Karim Tamimi Jr")
        oil.setText("5")
        view(edit, "button_create_order").performClick()

        waitForToast(edit.getString(R.string.success_order_edited))
        val stored = order("FO3")
        assertEquals("Karim Tamimi Jr", stored.get("receiverName").asString)
        assertEquals("Zarqa Centre", stored.getAsJsonObject("receiverAddress").get("village").asString)
        assertEquals(5.0, stored.getAsJsonArray("items")[0].asJsonObject.get("quantity").asDouble, 0.0)
        // 3 more units of olive oil are taken from stock
        assertEquals(57.0, stock(4), 0.0)
    }

    /** C-63: where no weight is asked for, a new order left without one is stored without one. */
    @Test
    fun orderWithoutWeightIsStoredWithoutOne() {
        server.state().setCustomerFlag("isEnablePricingPerkg", false)
        val add = newOrder(center())
        view(add, "button_order_items_dropdown").performClick()
        choose(add, "dropdown_order_items", "Olive oil 1L")
        quantity(add, "Olive oil 1L").setText("1")
        fillReceiver(add, weight = "")
        view(add, "button_create_order").performClick()
        waitForToast(add.getString(R.string.success_order_added))
        assertTrue(orders().first { it.get("receiverName")?.asString == "Nadia Qasem" }.get("weight")?.isJsonNull ?: true)
    }

    /** C-63: an order placed elsewhere, packed by the customer and paid by cheque, keeps both through an unchanged edit. */
    @Test
    fun unchangedEditKeepsPackingAndPayment() {
        val center = center {
            runBlocking {
                ApiAdapter.apiClient.createFulfillmentOrder(FulfillmentOrder(warehouseId = 3, receiverName = "Huda Saleh", receiverPhone = "0795000101",
                    receiverAddress = Address(villageID = 101, addressLine1 = "Street 4"), shipmentType = "COD", cod = 9.0, weight = 1.0,
                    paymentType = "CHEQUE", packagingType = "BY_CUSTOMER", items = listOf(ProductItem(productId = 4, quantity = 1))))
            }
        }
        fun stored() = orders().first { it.get("receiverName")?.asString == "Huda Saleh" }
        cardOption(center, stored().get("barcode").asString, center.getString(R.string.title_edit_order))
        val edit = next(center) as AddOrderActivity
        assertEquals("1", quantity(edit, "Olive oil 1L").text)
        view(edit, "button_create_order").performClick()
        waitForToast(edit.getString(R.string.success_order_edited))
        assertEquals("BY_CUSTOMER" to "CHEQUE", stored().let { it.get("packagingType").asString to it.get("paymentType").asString })
    }

    /** C-63 checks: no item, or a missing receiver field, is refused with the app's message and nothing is sent. */
    @Test
    fun incompleteOrderIsRefused() {
        val add = newOrder(center())
        fillReceiver(add)
        // no item
        view(add, "button_create_order").performClick()
        waitForToast(add.getString(R.string.error_fill_all_mandatory_fields))
        ShadowToast.reset()

        // an item, but the receiver's name is left out
        view(add, "button_order_items_dropdown").performClick()
        choose(add, "dropdown_order_items", "Olive oil 1L")
        quantity(add, "Olive oil 1L").setText("1")
        field(add, "et_receiver_name").setText("")
        view(add, "button_create_order").performClick()
        waitForToast(add.getString(R.string.error_fill_all_mandatory_fields))
        assertFalse(add.isFinishing)
        assertTrue(orders().none { it.get("receiverName")?.asString == "Nadia Qasem" })
    }

    /** C-63: more than the stock is refused with the server's message; the screen stays open. */
    @Test
    fun orderBeyondStockGivesServerMessage() {
        val edit = editFO3()
        val oil = quantity(edit, "Olive oil 1L")
        oil.setText("80")
        view(edit, "button_create_order").performClick()
        waitForToast("Not enough stock of Olive oil 1L")
        assertFalse(edit.isFinishing)
        assertEquals(2.0, order("FO3").getAsJsonArray("items")[0].asJsonObject.get("quantity").asDouble, 0.0)
    }
}
