package com.jaltato.customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jaltato.customer.utils.BarcodeScanActivity
import com.jaltato.customer.utils.Helper
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.stubserver.ApiStubServer
import com.squareup.picasso.PicassoProvider
import com.yariksoffice.lingver.Lingver
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as its host does: the stand-in API server on a free loopback port, the app's server
 * setting pointed at it, activities started from the manifest and the main looper run while the
 * app's background calls reach the server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer.start(0)
        SharedPreferenceWrapper.clearData()
        SharedPreferenceWrapper.saveSelectedServerIp(server.baseUrl())
        // the host does not start the manifest's content providers as a device does: start Picasso's
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the launcher activity of the manifest, as a tap on the app's icon does. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    /** Runs the looper until [done] holds (the app's calls to the server run on other threads). */
    fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Waits for [from] to start another activity, and starts it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return start(intent!!)
    }

    fun view(activity: Activity, id: String): View =
        activity.window.decorView.findViewById(activity.resources.getIdentifier(id, "id", activity.packageName))

    fun text(activity: Activity, id: String): String = (view(activity, id) as TextView).text.toString()

    /** The text of the app's latest message (its toasts carry their own view with a `text` field). */
    fun latestToast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        val view = toast.view ?: return ShadowToast.getTextOfLatestToast()?.toString()
        val id = view.resources.getIdentifier("text", "id", view.context.packageName)
        return (view.findViewById<View>(id) as? TextView)?.text?.toString()
    }

    /** Waits for [a] to hand a document to a viewer, and reads the document from the server. */
    fun viewedDocument(a: Activity): String {
        var intent: Intent? = null
        waitUntil { shadowOf(a).nextStartedActivity?.also { intent = it } != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertTrue(intent!!.dataString!!.startsWith(server.baseUrl()))
        return URL(intent!!.dataString).readText()
    }

    /** The texts of every message that the app has shown, in order. */
    fun messages(a: Activity): List<String> = shadowOf(a.application).shownToasts.map { t -> t.view?.let { texts(it).joinToString() } ?: "" }

    /** Waits for the app's latest message to read [expected]. */
    fun waitForToast(expected: String) = waitFor(expected) { latestToast() ?: "" }

    /** The rows a list shows now. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The texts of every TextView under [v], in order. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Hands [text] to the scanner's decode callback, as the camera's decoder does on a read. */
    fun decode(scanner: BarcodeScanActivity, text: String) {
        val view = scanner.findViewById<DecoratedBarcodeView>(id(scanner, "barcode_scanner")).barcodeView
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.CODE_128), null))
    }

    // ---- getting in ----

    /** Stores the login the way the app's login does, then starts the app: the splash routes to the shell. */
    fun loggedIn(email: String, password: String, admin: Boolean = false): FragmentActivity {
        signIn(email, password, admin)
        return next(launch()) as FragmentActivity
    }

    /** Stores the login the way the app's login does; the app's calls then carry its token. */
    fun signIn(email: String, password: String, admin: Boolean = false) {
        val body = LoginRequestBody(email, password, Device("uuid-1", "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
            clientType = "MOBILE", companyID = Helper.getCompanyId())
        val response = runBlocking {
            if (admin) ApiAdapter.adminApiClient.adminLogin(body) else ApiAdapter.apiClient.login(body)
        }
        SharedPreferenceWrapper.saveLoginResponse(response.body()!!)
        SharedPreferenceWrapper.saveIsLoggedIn(true)
    }

    fun customer() = loggedIn("lina@sample.test", "Customer123") as MainActivity

    /** A server name as the app shows it in its language (Arabic by default). */
    fun local(english: String, arabic: String) = if (Lingver.getInstance().getLocale().language == "ar") arabic else english

    /** Stores a shipment as the app's add-shipment call does, with lina's (or the logged-in customer's) token. */
    fun addShipment(receiver: String, cod: Double) = runBlocking {
        val pkg = Package(receiverName = receiver, receiverPhone = "0796000000", cod = cod)
        ApiAdapter.apiClient.addShipment(AddShipmentRequestBody(pkg, null, Address(addressLine1 = "Test St 1", villageID = 102)))
    }.also { assertTrue(it.isSuccessful) }

    /** lina's shipments created yesterday (the server's days are UTC, as this host's clock is). */
    fun linasYesterday() = server.state().rows("packages").filter { it.get("customerId").asLong == 1L &&
        it.get("createdDate").asString.startsWith("${LocalDate.now().minusDays(1)}") }
    fun admin() = loggedIn("admin@sample.test", "Staff123", admin = true) as AdminMainActivity

    /** Types the credentials into the login screen and taps the login button; with [policy], confirms the policy dialog. */
    fun logInThroughScreen(login: Activity, email: String, password: String, policy: Boolean = false): Activity {
        (view(login, "et_email") as OutlinedFormEditText).setText(email)
        (view(login, "et_password") as OutlinedFormEditText).setText(password)
        view(login, "button_login").performClick()
        if (policy) dialogWith(login, "button_confirm").findViewById<View>(id(login, "button_confirm")).performClick()
        return next(login)
    }

    /** Waits for a dialog showing the view [name]. */
    fun dialogWith(a: Activity, name: String): Dialog {
        var dialog: Dialog? = null
        waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id(a, name)) != null }?.also { dialog = it } != null }
        return dialog!!
    }

    // ---- finding what is shown ----

    fun id(a: Activity, name: String) = a.resources.getIdentifier(name, "id", a.packageName)

    /** The fragment of the selected tab, once its view is up. */
    fun tab(a: FragmentActivity): Fragment {
        var shown: Fragment? = null
        waitUntil {
            val host = a.supportFragmentManager.primaryNavigationFragment as? NavHostFragment
            shown = host?.childFragmentManager?.primaryNavigationFragment ?: host?.childFragmentManager?.fragments?.firstOrNull()
            shown?.view != null
        }
        return shown!!
    }

    fun tabName(a: FragmentActivity) = tab(a).javaClass.simpleName

    fun inTab(a: FragmentActivity, name: String): View = tab(a).requireView().findViewById(id(a, name))

    /** Waits until [shown] reads [expected]; a timeout names what was shown instead. */
    fun waitFor(expected: String, shown: () -> String) {
        try {
            waitUntil { shown() == expected }
        } catch (e: AssertionError) {
            throw AssertionError("expected \"$expected\", shown \"${shown()}\" (message: ${latestToast()})")
        }
    }

    /** Waits for a sheet of type [T] to be shown and its view to be up. */
    inline fun <reified T : DialogFragment> sheet(a: FragmentActivity): T {
        var found: T? = null
        waitUntil {
            found = a.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
            found?.view != null && found?.dialog?.isShowing == true
        }
        return found!!
    }

    fun Fragment.click(name: String) = requireView().findViewById<View>(id(requireActivity(), name)).performClick()
    fun Fragment.text(name: String) = requireView().findViewById<TextView>(id(requireActivity(), name)).text.toString()

    fun selectTab(a: Activity, name: String) {
        a.findViewById<BottomNavigationView>(id(a, "bottom_nav")).selectedItemId = id(a, name)
    }

    /** Taps the ⋮ button of the selected tab and picks [item] in the menu it opens. */
    fun pickOption(a: FragmentActivity, item: String) {
        inTab(a, "button_options").performClick()
        pickInMenu(a, item)
    }

    /** Picks [item] in the menu that a tap has just opened. */
    fun pickInMenu(a: Activity, item: String) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id(a, item)))
    }
}
