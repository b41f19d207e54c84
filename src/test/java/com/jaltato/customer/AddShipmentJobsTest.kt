package com.jaltato.customer

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.jaltato.customer.ui.customer.addShipment.AddShipmentFragment
import com.jaltato.customer.ui.customer.shipments.ShipmentsListAdapter
import com.jaltato.customer.ui.shared.locationSelectionMap.LocationSelectionMapActivity
import com.jaltato.customer.utils.BarcodeScanActivity
import com.squareup.picasso.Picasso
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** The customer's add-shipment form (C-30 … C-40, SH-18, SH-21) and the edit and clone forms it serves (C-18, C-23). */
class AddShipmentJobsTest : AppTest() {

    // ---- the form ----

    /** Opens the form with the floating button and waits for its lists (service types, COD methods) to load. */
    private fun form(main: MainActivity): AddShipmentFragment {
        thumbnailLoader()
        tab(main)
        view(main, "floatingActionButton").performClick()
        waitUntil { tabName(main) == "AddShipmentFragment" }
        val form = tab(main) as AddShipmentFragment
        waitUntil { form.field("et_vehicle_types").text.isNotEmpty() && form.field("et_cod_methods").text.isNotEmpty() }
        return form
    }

    /** Picasso's own provider is not run here (the manifest is not merged with the libraries'), so it gets its instance as the provider would give it. */
    private fun thumbnailLoader() = try {
        Picasso.setSingletonInstance(Picasso.Builder(RuntimeEnvironment.getApplication()).build())
    } catch (e: IllegalStateException) {
        // set by an earlier test in this sandbox
    }

    private fun Fragment.field(name: String): OutlinedFormEditText = requireView().findViewById(id(requireActivity(), name))
    private fun Fragment.edit(name: String): EditText = requireView().findViewById(id(requireActivity(), name))

    /** Types into a field the way a user does: the field has focus, so the app's search runs. */
    private fun Fragment.type(name: String, value: String) {
        val f = field(name)
        f.editText.requestFocus()
        f.setText(value)
    }

    /** Waits for the dropdown [name] to list a row reading [row], and taps it. */
    private fun Fragment.pick(name: String, row: String) {
        val list = requireView().findViewById<View>(id(requireActivity(), name))
            .findViewById<RecyclerView>(id(requireActivity(), "rv_dropdown_list"))
        var found: View? = null
        waitUntil {
            found = rows(list)
                .firstOrNull { it.findViewById<TextView>(id(requireActivity(), "text_title")).text.toString() == row }
            found != null
        }
        found!!.performClick()
    }

    /** Waits for the dropdown [name] to list [index] + 1 rows, and taps row [index]. */
    private fun Fragment.pickAt(name: String, index: Int) {
        val list = requireView().findViewById<View>(id(requireActivity(), name))
            .findViewById<RecyclerView>(id(requireActivity(), "rv_dropdown_list"))
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    /** The delivery cost line, once it is shown. */
    private fun Fragment.cost(): String {
        val line = requireView().findViewById<TextView>(id(requireActivity(), "tv_package_cost"))
        return if (requireView().findViewById<View>(id(requireActivity(), "container_package_cost")).visibility == View.VISIBLE)
            line.text.toString() else ""
    }

    /** Taps [button] of the form and returns the message the app then shows. */
    private fun Fragment.tapForMessage(button: String): String {
        ShadowToast.reset()
        click(button)
        waitUntil { latestToast() != null }
        return latestToast()!!
    }

    /** Waits for the promos of the receiver's area; their arrival resets the shown cost, so prices are read after it. */
    private fun Fragment.promosLoaded() = waitUntil { field("et_promos").text == "Select promo" }

    private fun costText(main: MainActivity, value: String) = "${main.getString(R.string.delivery_cost)} $value"

    private fun stored(receiver: String) = server.state().rows("packages").lastOrNull { it.get("receiverName")?.asString == receiver }

    /** Waits for the Shipments tab to list a card for [receiver]. */
    private fun listed(main: MainActivity, receiver: String) {
        waitUntil { tabName(main) == "ShipmentsFragment" }
        val list = inTab(main, "rv_shipments") as RecyclerView
        waitUntil { rows(list).any { receiver in texts(it) } }
    }


    // ---- C-30, C-32, C-33, C-37 ----

    /** C-30 / C-32: the receiver picked from the address book fills the form; the COD shipment is stored and listed. */
    @Test
    fun createsShipmentForReceiverFromAddressBook() {
        val main = customer()
        val form = form(main)
        form.type("et_receiver_name", "Sara")
        form.pick("dropdown_address_books", "Sara Qasem")
        assertEquals("0795000002", form.field("et_receiver_phone1").text)
        assertEquals("Street 7, building 4", form.field("et_receiver_address_description").text)
        form.promosLoaded()
        form.field("et_cod_value").setText("30")
        form.edit("et_package_weight").setText("2")
        // Sweifieh (sender) to Abdoun: both in Amman, lina's price list
        waitFor(costText(main, "2.5")) { form.cost() }
        // 0.5 % of the COD, and 1 % more once insured
        waitFor("0.15") { form.text("tv_additional_cod_fees_value") }
        form.requireView().findViewById<View>(id(main, "switch_is_insurence")).performClick()
        waitFor("0.3") { form.text("tv_insurence_value") }
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        listed(main, "Sara Qasem")
        val held = stored("Sara Qasem")!!
        assertEquals("COD", held.get("shipmentType").asString)
        assertEquals(30.0, held.get("cod").asDouble, 0.0)
        assertEquals("0795000002", held.get("receiverPhone").asString)
        assertEquals("Abdoun", held.getAsJsonObject("destinationAddress").get("village").asString)
        assertEquals("Sweifieh", held.getAsJsonObject("originAddress").get("village").asString)
        assertEquals(2.5, held.get("cost").asDouble, 0.0)
        assertTrue(held.get("isInsured").asBoolean)
        assertEquals(0.3, held.get("insuranceFee").asDouble, 0.0)
    }

    /** C-30 / C-33 / C-37: a typed receiver with a village from the search; the price follows weight, service and type. */
    @Test
    fun createsTypedShipmentWithVillageAndItsPrice() {
        val main = customer()
        val form = form(main)
        form.type("et_receiver_name", "Khaled Ameen")
        form.type("et_receiver_phone1", "0790000123")
        form.edit("et_package_weight").setText("8")
        // every cost the line shows, in order (the answers of the form's parallel requests may cross)
        val shown = mutableListOf<String>()
        form.requireView().findViewById<TextView>(id(main, "tv_package_cost")).doAfterTextChanged { shown.add(it.toString()) }
        form.type("et_receiver_address", "Irbid")
        form.pick("dropdown_receiver_address", "Irbid Centre - Irbid - Irbid")
        form.field("et_receiver_address_description").setText("University St 40")
        form.promosLoaded()
        // the Amman–Irbid route of lina's price list (4.5) and 8 kg: 3 kg above the 5 included, at 0.5 each
        waitUntil { costText(main, "6.0") in shown }
        form.click("button_service_types_dropdown")
        // Standard, Express (same day is for Amman only)
        form.pickAt("dropdown_service_type", 1)
        waitFor(costText(main, "7.5")) { shown.last() }
        form.click("button_shipment_types_dropdown")
        form.pick("dropdown_shipment_type", main.getString(R.string.shipment_type_regular))
        waitFor(costText(main, "7.5")) { shown.last() }
        // the Irbid promo makes it a flat price
        form.click("button_promos_dropdown")
        form.pick("dropdown_promos", "Irbid flat 2 JOD")
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        listed(main, "Khaled Ameen")
        val held = stored("Khaled Ameen")!!
        assertEquals("REGULAR", held.get("shipmentType").asString)
        assertEquals("0790000123", held.get("receiverPhone").asString)
        assertEquals("Express", held.get("serviceType").asString)
        assertEquals(8.0, held.get("weight").asDouble, 0.0)
        assertEquals("University St 40", held.getAsJsonObject("destinationAddress").get("addressLine1").asString)
        assertEquals("Irbid Centre", held.getAsJsonObject("destinationAddress").get("village").asString)
        assertEquals("Irbid flat 2 JOD", held.get("promoName").asString)
        assertEquals(2.0, held.get("cost").asDouble, 0.0)
    }

    /** C-33: delivering to a receiving point lists receiving points only and lowers the price; editing the area drops the pick. */
    @Test
    fun receivingPointIsPickedFromItsOwnSearch() {
        val main = customer()
        val form = form(main)
        form.click("switch_is_deliver_to_receiving_point")
        form.type("et_receiver_address", "Irbid")
        // Al-Husn, also in Irbid, is no receiving point
        val found = form.requireView().findViewById<View>(id(main, "dropdown_receiver_address")).findViewById<RecyclerView>(id(main, "rv_dropdown_list"))
        waitUntil { (found.adapter as DropdownListAdapter).list.map { it.toString() } == listOf("Irbid Centre - Irbid - Irbid") }
        form.pick("dropdown_receiver_address", "Irbid Centre - Irbid - Irbid")
        form.promosLoaded()
        form.edit("et_package_weight").setText("1")
        // the Amman–Irbid route less the receiving point discount
        waitFor(costText(main, "4.0")) { form.cost() }
        // typing again searches again (the list opens) and drops the area picked before
        form.type("et_receiver_address", "Irbid C")
        waitUntil { found.visibility == View.VISIBLE }
        form.type("et_receiver_name", "Khaled Ameen")
        form.field("et_receiver_phone1").setText("0790000123")
        form.field("et_receiver_address_description").setText("Gate 2")
        form.field("et_cod_value").setText("5")
        assertEquals(main.getString(R.string.error_fill_all_mandatory_fields), saved(form))
    }

    /** C-30 checks: an empty form, a short phone and a non-numeric COD are refused with the app's messages; nothing is stored. */
    @Test
    fun refusesMissingOrWrongFields() {
        val main = customer()
        val form = form(main)
        val before = server.state().rows("packages").size
        assertEquals(main.getString(R.string.error_fill_all_mandatory_fields), saved(form))
        form.type("et_receiver_name", "Khaled Ameen")
        form.type("et_receiver_phone1", "07900")
        form.type("et_receiver_address", "Zarqa")
        form.pick("dropdown_receiver_address", "Zarqa Centre - Zarqa - Zarqa")
        form.field("et_receiver_address_description").setText("Main St 1")
        form.edit("et_package_weight").setText("1")
        form.field("et_cod_value").setText("12")
        // a mobile number here has 9 or 10 digits
        assertEquals("9-10", saved(form))
        form.field("et_receiver_phone1").setText("0790000123")
        form.field("et_cod_value").setText("12..5")
        assertEquals(main.getString(R.string.please_insert_valid_cod), saved(form))
        form.edit("et_package_weight").setText("0")
        form.field("et_cod_value").setText("12")
        assertEquals(main.getString(R.string.error_fill_all_mandatory_fields), saved(form))
        form.edit("et_package_weight").setText(".")
        assertEquals(main.getString(R.string.error_fill_all_mandatory_fields), saved(form))
        assertEquals(before, server.state().rows("packages").size)
    }

    /** Fills the receiver and package of a COD shipment to Sara Qasem from the address book. */
    private fun AddShipmentFragment.fillForSara(main: MainActivity) {
        type("et_receiver_name", "Sara")
        pick("dropdown_address_books", "Sara Qasem")
        field("et_cod_value").setText("30")
        edit("et_package_weight").setText("2")
    }

    private fun saved(form: Fragment): String = form.tapForMessage("button_create_shipment")

    private fun Dialog.tap(main: MainActivity, name: String) = assertTrue(findViewById<View>(id(main, name)).performClick())

    /** Answers the app's latest permission request as the system does once the user chose. */
    private var answered: ShadowActivity.PermissionsRequest? = null

    private fun answerPermissions(main: MainActivity, grant: Boolean): List<String> {
        var asked: ShadowActivity.PermissionsRequest? = null
        waitUntil { shadowOf(main).lastRequestedPermission?.takeIf { it !== answered }?.also { asked = it } != null }
        answered = asked
        val names = asked!!.requestedPermissions
        if (grant) shadowOf(main.application).grantPermissions(*names)
        // the system closes the request before it hands over the answer
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest").apply { isAccessible = true }.setBoolean(main, false)
        main.onRequestPermissionsResult(asked!!.requestCode, names,
            IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        return names.toList()
    }

    /** The activity the app started for a result. */
    private fun startedForResult(main: MainActivity): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(main).nextStartedActivityForResult?.also { started = it } != null }
        return started!!
    }

    /** The file behind a URI of the app's file provider (its paths: "pictures" in the external files, "cache"). */
    private fun providedFile(main: MainActivity, uri: Uri): File {
        val root = if (uri.pathSegments[0] == "pictures") main.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!! else main.cacheDir
        return File(root, uri.pathSegments.drop(1).joinToString("/"))
    }

    /** The activity of class [cls] the app started (the system's permission screen may come first). */
    private fun started(main: MainActivity, cls: Class<*>): Activity {
        var intent: Intent? = null
        waitUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null
        }
        return start(intent!!)
    }

    /** A small real PNG image, as a camera or gallery app hands over. */
    private fun png(): ByteArray {
        val image = java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val out = ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    private fun thumbnails(form: Fragment) = form.requireView().findViewById<RecyclerView>(id(form.requireActivity(), "rv_thumbnails")).adapter!!.itemCount

    /** Waits for [count] thumbnails whose uploads are done (each shows its progress until the server gave its address). */
    private fun uploaded(form: Fragment, count: Int) {
        val rv = form.requireView().findViewById<RecyclerView>(id(form.requireActivity(), "rv_thumbnails"))
        waitUntil {
            thumbnails(form) == count && (0 until count).all {
                rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(id(form.requireActivity(), "progress_bar_uploading"))?.visibility == View.GONE
            }
        }
    }

    /** C-30 without receiving points: the form has no receiving-point switch; the vehicle list opens before its types came. */
    @Test
    fun formFollowsTheCustomersFeatures() {
        server.state().setCustomerFlag("isReceivingPointEnabled", false)
        val main = customer()
        thumbnailLoader()
        tab(main)
        view(main, "floatingActionButton").performClick()
        waitUntil { tabName(main) == "AddShipmentFragment" }
        val form = tab(main) as AddShipmentFragment
        waitUntil { form.requireView().findViewById<View>(id(main, "container_vehicle_type")).isShown }
        form.click("button_vehicle_types_dropdown")
        assertEquals(View.GONE, form.requireView().findViewById<View>(id(main, "container_switch_is_deliver_to_receiving_point")).visibility)
    }

    /** Sets the fields of the form's last sub-package: width, height, length, weight. */
    private fun AddShipmentFragment.subPackage(vararg values: String) {
        val subs = requireView().findViewById<android.view.ViewGroup>(id(requireActivity(), "container_create_sub_packages"))
        val sub = subs.getChildAt(subs.childCount - 1)
        listOf("et_sub_package_width", "et_sub_package_height", "et_sub_package_length", "et_sub_package_weight").zip(values)
            .forEach { (name, value) -> sub.findViewById<OutlinedFormEditText>(id(requireActivity(), name)).setText(value) }
    }

    /** C-30 / C-18 with sub-packages: one kept through a refused try is sent once; a stored one fixed after a refusal is saved. */
    @Test
    fun subPackagesAreSentOnceAndKept() {
        server.state().setCustomerFlag("isSupportSubPkgs", true)
        val main = customer()
        val form = form(main)
        form.click("button_add_sub_package")
        form.subPackage("10", "20", "30", "2")
        assertEquals(main.getString(R.string.error_fill_all_mandatory_fields), saved(form))
        form.fillForSara(main)
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        listed(main, "Sara Qasem")
        assertEquals(1, stored("Sara Qasem")!!.getAsJsonArray("subPackages").size())
        rowMenu(main, "Sara Qasem", "edit_shipment")
        var edit: AddShipmentFragment? = null
        waitUntil { (main.supportFragmentManager.findFragmentById(R.id.shipments_fragment_container) as? AddShipmentFragment)?.also { edit = it }?.view != null }
        waitUntil { edit!!.field("et_receiver_name").text == "Sara Qasem" }
        edit!!.subPackage("10", "20", "30", "")
        saved(edit!!)
        assertTrue(main.getString(R.string.validation_sub_package_message) in messages(main))
        edit!!.subPackage("10", "20", "30", "3")
        edit!!.click("button_create_shipment")
        waitUntil { stored("Sara Qasem")!!.getAsJsonArray("subPackages").firstOrNull()?.asJsonObject?.get("weight")?.asDouble == 3.0 }
        assertEquals(1, stored("Sara Qasem")!!.getAsJsonArray("subPackages").size())
    }

    // ---- C-31 ----

    /** C-31: a new sender address is added through the dialog, then picked; the shipment leaves from it. */
    @Test
    fun senderAddressIsAddedAndSwitched() {
        val main = customer()
        val form = form(main)
        waitUntil { form.text("text_selected_sender_address_name") == "Lina Khoury - Lina Crafts" }
        form.click("button_switch_sender")
        var list = dialogWith(main, "rv_sender_addresses")
        list.tap(main, "button_add_address")
        val create = dialogWith(main, "et_sender_name")
        // Done with the fields empty keeps the dialog open
        create.tap(main, "button_done")
        assertTrue(create.isShowing)
        create.findViewById<OutlinedFormEditText>(id(main, "et_sender_name")).setText("Lina Workshop")
        create.findViewById<OutlinedFormEditText>(id(main, "et_mobile_number")).setText("0791000077")
        val area = create.findViewById<OutlinedFormEditText>(id(main, "et_address"))
        area.editText.requestFocus()
        area.setText("Russeifa")
        val areas = create.findViewById<View>(id(main, "dropdown_addresses")).findViewById<RecyclerView>(id(main, "rv_dropdown_list"))
        waitUntil { areas.findViewHolderForAdapterPosition(0) != null }
        areas.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        create.findViewById<OutlinedFormEditText>(id(main, "et_address_description")).setText("Industrial area 5")
        ShadowToast.reset()
        create.tap(main, "button_done")
        waitForToast(main.getString(R.string.success_address_created))
        assertEquals("Russeifa", server.state().rows("addressBooks").last().getAsJsonObject("address").get("village").asString)
        // the list opens again with the new address in it
        list = dialogWith(main, "rv_sender_addresses")
        val addresses = list.findViewById<RecyclerView>(id(main, "rv_sender_addresses"))
        var row: View? = null
        waitUntil {
            row = rows(addresses).firstOrNull { "Lina Workshop" in texts(it) }
            row != null
        }
        row!!.findViewById<View>(id(main, "container_sender_address")).performClick()
        list.tap(main, "button_done")
        assertEquals("Lina Workshop", form.text("text_selected_sender_address_name"))
        assertEquals("Russeifa - Zarqa - Zarqa - Industrial area 5", form.text("text_selected_sender_address_address"))
        form.fillForSara(main)
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        val held = stored("Sara Qasem")!!
        assertEquals("Russeifa", held.getAsJsonObject("originAddress").get("village").asString)
        assertEquals("Lina Workshop", held.get("senderName").asString)
    }

    // ---- C-34, SH-18 ----

    /** C-34 / SH-18: a point tapped on the map comes back; then typed coordinates are located and stored with the shipment. */
    @Test
    fun mapPointComesBackIntoTheForm() {
        server.state().setCustomerFlag("hasRouteOptimization", true)
        val main = customer()
        val form = form(main)
        form.fillForSara(main)
        form.click("button_select_location_on_map")
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), answerPermissions(main, true))
        var asked = startedForResult(main)
        var map = start(asked.intent) as LocationSelectionMapActivity
        // a tap on the map marks the point under it
        map.supportFragmentManager.findFragmentById(R.id.map)!!.requireView().performClick()
        view(map, "button_select_location").performClick()
        val tapped = shadowOf(map).resultIntent.getBundleExtra("1")!!.getParcelable<LatLng>("1")!!
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        // the second visit opens at the point picked before
        form.click("button_select_location_on_map")
        asked = startedForResult(main)
        assertEquals(tapped, asked.intent.getBundleExtra("1")!!.getParcelable<LatLng>("1"))
        map = start(asked.intent) as LocationSelectionMapActivity
        ShadowToast.reset()
        view(map, "button_locate").performClick()
        waitForToast(main.getString(R.string.msg_add_lat_lng_values))
        // a lone minus sign is no latitude: the same message, and the map stays open
        (view(map, "et_latitude") as EditText).setText("-")
        (view(map, "et_longitude") as EditText).setText("35.8375")
        ShadowToast.reset()
        view(map, "button_locate").performClick()
        waitForToast(main.getString(R.string.msg_add_lat_lng_values))
        assertFalse(map.isFinishing)
        (view(map, "et_latitude") as EditText).setText("31.9712")
        (view(map, "et_longitude") as EditText).setText("35.8375")
        view(map, "button_locate").performClick()
        view(map, "button_select_location").performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        val to = stored("Sara Qasem")!!.getAsJsonObject("destinationAddress")
        assertEquals(31.9712, to.get("latitude").asDouble, 0.0)
        assertEquals(35.8375, to.get("longitude").asDouble, 0.0)
    }

    // ---- C-35, SH-21 ----

    /** C-35 / SH-21: a photo from the camera and a picture from the gallery are uploaded, one is deleted, the other goes with the shipment. */
    @Test
    fun imagesFromCameraAndGalleryGoWithTheShipment() {
        val main = customer()
        val form = form(main)
        // a camera app is installed
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "CameraActivity" } })
        val filesBefore = server.state().fileCount()
        form.click("button_capture_image")
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), answerPermissions(main, true))
        val camera = startedForResult(main)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // the camera writes its photo where the app asked
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        providedFile(main, photo).writeBytes(png())
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        uploaded(form, 1)
        assertEquals(filesBefore + 1, server.state().fileCount())
        // the gallery hands back the picked picture; the camera permission covers it
        form.click("button_load_image")
        val gallery = startedForResult(main)
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val picked = File(main.cacheDir, "picked.png").apply { writeBytes(png()) }
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        uploaded(form, 2)
        assertEquals(filesBefore + 2, server.state().fileCount())
        // the first thumbnail is deleted on the server too
        val rv = form.requireView().findViewById<RecyclerView>(id(main, "rv_thumbnails"))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id(main, "button_delete_image")).performClick()
        waitUntil { server.state().fileCount() == filesBefore + 1 && thumbnails(form) == 1 }
        form.fillForSara(main)
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        val urls = stored("Sara Qasem")!!.getAsJsonArray("attachmentsUrlList")
        assertEquals(1, urls.size())
        assertTrue(urls[0].asString.startsWith(server.baseUrl() + "files/"))
    }

    // ---- C-36 ----

    /** C-36: the scan asks for the camera; refused, the app says it is needed; granted, the scanned invoice number fills the field. */
    @Test
    fun invoiceNumberIsScanned() {
        val main = customer()
        val form = form(main)
        form.field("et_invoice_number").formButton.performClick()
        ShadowToast.reset()
        answerPermissions(main, false)
        waitForToast(main.getString(R.string.error_camera_permission_is_needed))
        form.field("et_invoice_number").formButton.performClick()
        assertEquals(listOf(Manifest.permission.CAMERA), answerPermissions(main, true))
        val scanner = started(main, BarcodeScanActivity::class.java) as BarcodeScanActivity
        decode(scanner, "INV-7781")
        assertTrue(scanner.isFinishing)
        assertEquals("INV-7781", form.field("et_invoice_number").text)
        form.fillForSara(main)
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        assertEquals("INV-7781", stored("Sara Qasem")!!.get("invoiceNumber").asString)
    }

    // ---- C-38, C-39 ----

    /** C-38 / C-39: the receiver's rating shows their record; a landline phone type changes the phone rule. */
    @Test
    fun ratingAndPhoneTypeDialogs() {
        server.state().setCustomerFlag("isBlackListEnabled", true)
        val main = customer()
        val form = form(main)
        form.fillForSara(main)
        val rate = form.field("et_receiver_name").formButton
        assertEquals(View.VISIBLE, rate.visibility)
        rate.performClick()
        val rating = dialogWith(main, "rating_bar")
        // Sara's one shipment was delivered, none returned
        assertEquals("1", rating.findViewById<TextView>(id(main, "text_delivered_packages_count")).text.toString())
        assertEquals("0", rating.findViewById<TextView>(id(main, "text_returned_packages_count")).text.toString())
        assertEquals(5f, rating.findViewById<RatingBar>(id(main, "rating_bar")).rating, 0f)
        rating.tap(main, "button_done")
        assertTrue(!rating.isShowing)
        form.field("et_receiver_phone1").formButton.performClick()
        val type = dialogWith(main, "radio_telephone")
        type.tap(main, "container_telephone")
        type.tap(main, "button_done")
        // Sara's 10-digit mobile number is too long for a landline
        assertEquals("${main.getString(R.string.telephone_number_must_consist_of)} 7-9 ${main.getString(R.string.numbers)}", saved(form))
        form.field("et_receiver_phone1").setText("065123456")
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        val held = stored("Sara Qasem")!!
        assertEquals("TELEPHONE", held.get("phoneType").asString)
        assertEquals("065123456", held.get("receiverPhone").asString)
    }

    // ---- C-40 ----

    /** C-40: cancel and the back key ask first; declining stays, confirming leaves the form for the dashboard. */
    @Test
    fun leavingTheFormAsksFirst() {
        val main = customer()
        val form = form(main)
        form.click("button_cancel")
        var ask = dialogWith(main, "button_confirm")
        assertEquals(main.getString(R.string.cancel_package_confirmation_message), ask.findViewById<TextView>(id(main, "text_message")).text.toString())
        ask.tap(main, "button_cancel")
        assertEquals("AddShipmentFragment", tabName(main))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ask = dialogWith(main, "button_confirm")
        ask.tap(main, "button_confirm")
        // the form leaves half a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitUntil { tabName(main) == "SummaryFragment" && main.bottomNavigationView.visibility == View.VISIBLE }
        // no other tab opens on the way, so none reports its closed view when its answer comes
        runCatching { waitUntil(2000) { messages(main).isNotEmpty() } }
        assertEquals(emptyList<String>(), messages(main))
    }

    // ---- C-18, C-23 ----

    /** Opens the ⋮ menu of the card for [receiver] in the Shipments tab and picks [item]. */
    private fun rowMenu(main: MainActivity, receiver: String, item: String) {
        selectTab(main, "shipments_nav_graph")
        waitUntil { tabName(main) == "ShipmentsFragment" }
        val list = inTab(main, "rv_shipments") as RecyclerView
        var row: View? = null
        waitUntil {
            row = rows(list).firstOrNull { receiver in texts(it) }
            row != null
        }
        row!!.findViewById<View>(id(main, "textViewOptions")).performClick()
        pickInMenu(main, item)
    }

    /** C-18: edit opens the form with the shipment the menu saved; the change is saved to the same shipment. */
    @Test
    fun editSavesTheSameShipment() {
        val main = customer()
        tab(main)
        val before = server.state().rows("packages").size
        rowMenu(main, "Mona Tamimi", "edit_shipment")
        var form: AddShipmentFragment? = null
        waitUntil { (main.supportFragmentManager.findFragmentById(R.id.shipments_fragment_container) as? AddShipmentFragment)?.also { form = it }?.view != null }
        waitUntil { form!!.field("et_cod_value").text == "18" }
        assertEquals(main.getString(R.string.title_edit_shipment), form!!.text("text_header"))
        assertEquals("Mona Tamimi", form!!.field("et_receiver_name").text)
        assertEquals("0795000007", form!!.field("et_receiver_phone1").text)
        assertEquals("Marka - Amman - Amman - Marka airport road", form!!.field("et_receiver_address").text)
        form!!.field("et_cod_value").setText(".")
        assertEquals(main.getString(R.string.please_insert_valid_cod), saved(form!!))
        form!!.field("et_cod_value").setText("21.5")
        form!!.edit("et_package_weight").setText("3")
        form!!.click("button_create_shipment")
        waitUntil { server.state().packageByBarcode("4260000007")!!.get("cod").asDouble == 21.5 }
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.shipments_fragment_container) !is AddShipmentFragment }
        // the list's row shows the change at once, with no refresh
        val shown = (inTab(main, "rv_shipments") as RecyclerView).adapter as ShipmentsListAdapter
        waitUntil { shown.list.first { it.barcode == "4260000007" }.cod == 21.5 }
        val held = server.state().packageByBarcode("4260000007")!!
        assertEquals(3.0, held.get("weight").asDouble, 0.0)
        assertEquals("Marka", held.getAsJsonObject("destinationAddress").get("village").asString)
        assertEquals(before, server.state().rows("packages").size)
    }

    /** C-23: clone opens the Add-shipment tab filled from the shipment; saving creates a new shipment and keeps the old one. */
    @Test
    fun cloneCreatesANewShipment() {
        val main = customer()
        tab(main)
        val before = server.state().rows("packages").size
        rowMenu(main, "Mona Tamimi", "action_clone_package")
        waitUntil { tabName(main) == "AddShipmentFragment" }
        val form = tab(main) as AddShipmentFragment
        // the form is filled, and its vehicle list loaded for the shipment's service type
        waitUntil { form.field("et_receiver_name").text == "Mona Tamimi" && form.field("et_vehicle_types").text.isNotEmpty() }
        assertEquals(main.getString(R.string.title_clone_package), form.text("text_header"))
        form.field("et_cod_value").setText("9")
        form.edit("et_package_weight").setText("1")
        assertEquals(main.getString(R.string.success_package_added), saved(form))
        assertEquals(before + 1, server.state().rows("packages").size)
        val copy = server.state().rows("packages").last()
        assertEquals("Mona Tamimi", copy.get("receiverName").asString)
        assertEquals("0795000007", copy.get("receiverPhone").asString)
        assertEquals(9.0, copy.get("cod").asDouble, 0.0)
        assertEquals("Marka", copy.getAsJsonObject("destinationAddress").get("village").asString)
        assertEquals(18.0, server.state().packageByBarcode("4260000007")!!.get("cod").asDouble, 0.0)
    }
}
