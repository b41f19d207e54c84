package com.jaltato.customer

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.ui.shared.companySelection.CompanySelectionActivity
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.ui.shared.serverSelection.ServerSelectionActivity
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.ui.shared.webViewActivity.WebViewActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.stubserver.ApiStubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screens that this build (one company, not a debug build) reaches only in its multi-company and
 * debug forms, each started with the intent that the splash or the login screen gives it (S-15, S-16),
 * and the in-app web view (SH-22).
 */
class SelectionScreensTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** S-15: the company screen as the login screen starts it: a name the server lacks gives its message; the server's company is listed, and a tap stores it and opens the login. */
    @Test
    fun companySelectionFindsAndStoresCompany() {
        val screen = start(Intent(app, CompanySelectionActivity::class.java).putExtra("IS_LOGIN", true))
        val search = view(screen, "et_search") as EditText
        val list = view(screen, "rv_companies") as RecyclerView
        search.setText("Nowhere Express")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForToast("Company was not found")
        assertEquals(0, list.adapter!!.itemCount)

        search.setText("sample courier")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { list.childCount == 1 }
        val row = list.getChildAt(0).findViewById<TextView>(android.R.id.text1)
        assertEquals("Sample Courier", row.text.toString())
        list.getChildAt(0).performClick()
        assertEquals(426L, SharedPreferenceWrapper.getSelectedCompany()?.id)
        val login = next(screen) as LoginActivity
        assertEquals("Sample Courier", text(login, "text_company_name"))
        assertNotNull((view(login, "image_view_company_logo") as ImageView).drawable)
    }

    /** S-16: an address typed on the server screen is stored, and the app started again from the splash logs in at that server. */
    @Test
    fun serverSelectionPointsAppAtNewServer() {
        val other = ApiStubServer.start(0)
        try {
            val screen = start(Intent(app, ServerSelectionActivity::class.java))
            val address = view(screen, "et_server_ip") as EditText
            assertEquals(server.baseUrl(), address.text.toString())
            address.setText(other.baseUrl())
            view(screen, "button_save").performClick()
            assertEquals(other.baseUrl(), SharedPreferenceWrapper.getSelectedServerIp())
            val splash = next(screen)
            assertTrue(splash is SplashActivity)
            assertTrue(logInThroughScreen(next(splash), "lina@sample.test", "Customer123") is MainActivity)
            // the login reached the new server only
            assertTrue(other.state().customerByEmail("lina@sample.test")!!.has("_device"))
            assertFalse(server.state().customerByEmail("lina@sample.test")!!.has("_device"))
        } finally {
            other.stop()
        }
    }

    /** S-16: an empty address goes back to the built-in server (the address is read, not called). */
    @Test
    fun emptyServerAddressFallsBackToBuiltIn() {
        val screen = start(Intent(app, ServerSelectionActivity::class.java))
        (view(screen, "et_server_ip") as EditText).setText("  ")
        view(screen, "button_save").performClick()
        assertEquals("", SharedPreferenceWrapper.getSelectedServerIp())
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        ApiAdapter.getApiClient()
        val used = ApiAdapter::class.java.getDeclaredField("baseUrl").apply { isAccessible = true }.get(ApiAdapter)
        assertEquals(BuildConfig.base_url, used)
    }

    /** SH-22: the web view loads the page it is given, and its loading indicator goes when the page has loaded. */
    @Test
    fun webViewLoadsGivenUrl() {
        val url = server.baseUrl() + "sign-up"
        val screen = start(Intent(app, WebViewActivity::class.java).putExtra("WEB_VIEW_URL", url))
        val web = view(screen, "web_view") as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, view(screen, "progress_bar").visibility)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertEquals(View.GONE, view(screen, "progress_bar").visibility)
    }
}
