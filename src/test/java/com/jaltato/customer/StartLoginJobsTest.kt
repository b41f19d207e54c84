package com.jaltato.customer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.ui.admin.mainActivity.AdminMainActivity
import com.jaltato.customer.ui.bottomSheets.CompanyPolicyBottomSheet
import com.jaltato.customer.ui.bottomSheets.ShipmentTrackBottomSheet
import com.jaltato.customer.ui.bottomSheets.UserTypeBottomSheet
import com.jaltato.customer.ui.customer.signUp.SignUpActivity
import com.jaltato.customer.ui.shared.login.LoginActivity
import com.jaltato.customer.ui.shared.webViewActivity.WebViewActivity
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.jaltato.stubserver.ApiStubServer
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Start and login jobs (S-01 … S-18, SH-20), each from the launcher as a user goes. */
class StartLoginJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun rid(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** The login screen the first start lands on, once the company's info has loaded. */
    private fun loginScreen(): LoginActivity {
        val login = next(launch()) as LoginActivity
        waitUntil { view(login, "button_whatsapp").visibility == View.VISIBLE }
        return login
    }

    private fun type(activity: Activity, id: String, value: String) = (view(activity, id) as OutlinedFormEditText).setText(value)

    private fun click(activity: Activity, id: String) = assertTrue(view(activity, id).performClick())

    private fun logIn(login: Activity, email: String, password: String) {
        type(login, "et_email", email)
        type(login, "et_password", password)
        click(login, "button_login")
    }

    private fun nextIntent(from: Activity): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun assertOpens(cls: Class<*>, intent: Intent) = assertEquals(cls.name, intent.component?.className)

    private fun chooseEmployee(login: LoginActivity) {
        click(login, "image_view_company_logo")
        var sheet: View? = null
        waitUntil { login.supportFragmentManager.findFragmentByTag(UserTypeBottomSheet::class.qualifiedName)?.view?.also { sheet = it } != null }
        assertTrue(sheet!!.findViewById<View>(rid("linear_layout_user")).performClick())
        assertTrue(sheet!!.findViewById<View>(rid("button_done")).performClick())
    }

    /** S-01, S-17, S-18: the first start loads the company, shows its WhatsApp contact, and a tap opens the chat. */
    @Test
    fun firstStartShowsTheCompanyAndWhatsAppOpensTheChat() {
        val login = loginScreen()
        assertEquals("Sample Courier", text(login, "text_company_name"))
        assertEquals("Sample Courier", SharedPreferenceWrapper.getSelectedCompany()?.name)
        val chat = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+962790000000"))
        shadowOf(app.packageManager).addResolveInfoForIntent(chat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Conversation" }
        })
        click(login, "button_whatsapp")
        assertEquals(chat.data, nextIntent(login).data)
    }

    /** S-02: offline, the splash offers Retry; once online, Retry goes on to the login screen. */
    @Test
    fun offlineStartRetriesOnceOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        val dialog = dialogWith(splash, "button_confirm")
        assertEquals(splash.getString(R.string.message_not_connected_to_internet_retry),
            dialog.findViewById<TextView>(rid("text_message")).text.toString())
        shadowOf(connectivity).setActiveNetworkInfo(online)
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        assertTrue(next(splash) is LoginActivity)
    }

    /** S-02: a server that does not answer gets the same Retry; once it answers again, Retry goes on to the login screen. */
    @Test
    fun unreachableServerRetriesOnceItAnswers() {
        val port = URL(server.baseUrl()).port
        server.stop()
        val splash = launch()
        val dialog = dialogWith(splash, "button_confirm")
        assertEquals(splash.getString(R.string.message_not_connected_to_internet_retry),
            dialog.findViewById<TextView>(rid("text_message")).text.toString())
        server = ApiStubServer.start(port)
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        assertTrue(next(splash) is LoginActivity)
    }

    /** S-03: an app older than the server's minimum version is held on the splash by the update dialog. */
    @Test
    fun outdatedAppMustUpdate() {
        server.state().setMinVersion("customer", "9.0.0")
        val splash = launch()
        val dialog = dialogWith(splash, "button_confirm")
        assertEquals(splash.getString(R.string.message_update_app),
            dialog.findViewById<TextView>(rid("text_message")).text.toString())
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.example/apps/sample-courier", store.dataString)
        assertTrue(dialog.isShowing)
    }

    /** S-05: a customer logs in and lands on the customer shell. */
    @Test
    fun customerLogsInToTheCustomerShell() {
        val login = loginScreen()
        logIn(login, "lina@sample.test", "Customer123")
        val shell = nextIntent(login)
        assertOpens(MainActivity::class.java, shell)
        assertTrue(shell.getBooleanExtra("IS_LOGIN", false))
        assertTrue(SharedPreferenceWrapper.getIsLoggedIn())
    }

    /** S-05 checks: the app's own messages for empty or short input, the server's for a wrong password. */
    @Test
    fun badLoginInputShowsItsMessage() {
        val login = loginScreen()
        fun message(email: String, password: String): String? {
            ShadowToast.reset()
            logIn(login, email, password)
            waitUntil { latestToast() != null }
            return latestToast()
        }
        assertEquals(login.getString(R.string.error_insert_email_and_password), message(" ", "Customer123"))
        assertEquals(login.getString(R.string.error_insert_valid_email), message("a@b", "Customer123"))
        assertEquals(login.getString(R.string.error_insert_valid_password), message("lina@sample.test", "123"))
        assertEquals("Wrong email or password", message("lina@sample.test", "Wrong12345"))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** S-06: a customer who has not approved the policy opens it, confirms it and gets in. */
    @Test
    fun customerConfirmsThePolicyAndGetsIn() {
        val login = loginScreen()
        logIn(login, "yousef@sample.test", "Customer123")
        val dialog = dialogWith(login, "button_confirm")
        val message = dialog.findViewById<TextView>(rid("text_message"))
        assertEquals(login.getString(R.string.agree_to_policy_text), message.text.toString())
        message.performClick()
        waitUntil { login.supportFragmentManager.findFragmentByTag("exampleBottomSheet") is CompanyPolicyBottomSheet }
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        assertOpens(MainActivity::class.java, nextIntent(login))
        assertTrue(server.state().customerByEmail("yousef@sample.test")!!.get("isCompanyPolicyApproved").asBoolean)
    }

    /** S-07, S-08: an employee chooses "user" and lands on the admin shell. */
    @Test
    fun employeeLogsInToTheAdminShell() {
        val login = loginScreen()
        chooseEmployee(login)
        assertEquals(View.GONE, view(login, "textView_create_new_user").visibility)
        logIn(login, "admin@sample.test", "Staff123")
        assertOpens(AdminMainActivity::class.java, nextIntent(login))
    }

    /** S-09: an employee whose OTP is required enters the code and gets in. */
    @Test
    fun employeeEntersTheOtpAndGetsIn() {
        val login = loginScreen()
        chooseEmployee(login)
        logIn(login, "otp.admin@sample.test", "Staff123")
        val dialog = dialogWith(login, "et_otp")
        dialog.findViewById<View>(rid("button_resend")).performClick()
        waitUntil { latestToast() == login.getString(R.string.success_resend_code) }
        dialog.findViewById<EditText>(rid("et_otp")).setText("111111")
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        waitUntil { latestToast() == "The code is wrong" }
        dialog.findViewById<EditText>(rid("et_otp")).setText("482913")
        dialog.findViewById<View>(rid("button_confirm")).performClick()
        assertOpens(AdminMainActivity::class.java, nextIntent(login))
        assertTrue(SharedPreferenceWrapper.getOtpIsVerified())
        assertFalse(dialog.isShowing)
    }

    /** S-09: cancelling the OTP logs the employee out and reopens the login screen. */
    @Test
    fun employeeCancelsTheOtpAndIsLoggedOut() {
        val login = loginScreen()
        chooseEmployee(login)
        logIn(login, "otp.admin@sample.test", "Staff123")
        dialogWith(login, "et_otp").findViewById<View>(rid("button_cancel")).performClick()
        assertOpens(LoginActivity::class.java, nextIntent(login))
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
    }

    /** S-01: a restart with a stored customer login goes straight to the customer shell. */
    @Test
    fun restartWithStoredCustomerLoginOpensTheCustomerShell() {
        val login = loginScreen()
        logIn(login, "lina@sample.test", "Customer123")
        nextIntent(login)
        assertOpens(MainActivity::class.java, nextIntent(launch()))
        // S-04: the splash registers this device's push token with the server
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil { server.state().customerByEmail("lina@sample.test")!!.getAsJsonObject("_device").get("notificationToken")?.asString == token }
    }

    /** S-01: a stored customer login the server no longer knows goes back to the login screen. */
    @Test
    fun restartWithExpiredCustomerLoginOpensLogin() {
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse(null, null, null, 426L, "lina@sample.test", "expired-token"))
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        assertOpens(LoginActivity::class.java, nextIntent(launch()))
    }

    /** S-01: a push tap with a stored employee login passes the admin version check to the admin shell, with the package. */
    @Test
    fun pushTapWithStoredEmployeeLoginOpensTheAdminShell() {
        val login = loginScreen()
        chooseEmployee(login)
        logIn(login, "admin@sample.test", "Staff123")
        nextIntent(login)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("packageId", "7")
        val shell = nextIntent(start(launcher))
        assertOpens(AdminMainActivity::class.java, shell)
        assertEquals(7L, shell.getSerializableExtra("NOTIFICATION_TRACK_PKG_BARCODE_KEY"))
    }

    /** S-10: in this company's build "create new account" opens its sign-up page in the app. */
    @Test
    fun createAccountOpensTheSignUpPage() {
        val login = loginScreen()
        click(login, "textView_create_new_user")
        val page = start(nextIntent(login))
        assertTrue(page is WebViewActivity)
        assertEquals("https://registration.example/sign-up/", shadowOf(view(page, "web_view") as WebView).lastLoadedUrl)
    }

    /**
     * S-12: a new customer fills the sign-up form (missing fields and an unticked policy are refused), picks a village
     * and agrees; the server holds them. Started with the extras the login form hands on (S-11), whose register mode
     * this company's build replaces with its sign-up page (S-10).
     */
    @Test
    fun newCustomerSignsUp() {
        loginScreen()
        val signUp = start(Intent(app, SignUpActivity::class.java).putExtra("USER_EMAIL", "sami@sample.test")
            .putExtra("USER_PASSWORD", "Secret123").putExtra("FIRST_NAME", "Sami").putExtra("LAST_NAME", "Haddad"))
        click(signUp, "button_done")
        waitUntil { latestToast() == "Please fill required fields" }
        type(signUp, "et_mobile_number", "0791234999")
        type(signUp, "et_business_name", "Sami Shop")
        type(signUp, "et_registration_number", "55501")
        val address = view(signUp, "et_address") as OutlinedFormEditText
        address.editText.requestFocus()
        address.setText("Zarqa")
        val villages = view(signUp, "dropdown_villages").findViewById<RecyclerView>(rid("rv_dropdown_list"))
        waitUntil { villages.findViewHolderForAdapterPosition(0) != null }
        villages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        type(signUp, "et_address_description", "Near the park")
        click(signUp, "button_done")
        waitUntil { latestToast() == "Please agree the company policy" }
        click(signUp, "check_box_agree_policy")
        click(signUp, "button_done")
        waitUntil { signUp.isFinishing }
        val held = server.state().customerByEmail("sami@sample.test")!!
        assertEquals("Sami Shop", held.get("businessName").asString)
        assertTrue(held.get("isCompanyPolicyApproved").asBoolean)
    }

    /** S-13: a guest enters a barcode in the track field and sees its tracking sheet. */
    @Test
    fun guestTracksABarcode() {
        val login = loginScreen()
        val field = view(login, "et_track_barcode") as EditText
        field.setText("4260000001")
        field.onEditorAction(field.imeOptions)
        waitUntil { login.supportFragmentManager.findFragmentByTag("exampleBottomSheet") is ShipmentTrackBottomSheet }
    }

    /** S-14, SH-20: the language toggle switches Arabic to English and restarts the login screen in it. */
    @Test
    fun languageToggleRestartsInEnglish() {
        val login = loginScreen()
        click(login, "imageView_language")
        val restart = nextIntent(login)
        assertOpens(LoginActivity::class.java, restart)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(login.isFinishing)
        assertEquals("en", start(restart).resources.configuration.locales[0].language)
    }
}
