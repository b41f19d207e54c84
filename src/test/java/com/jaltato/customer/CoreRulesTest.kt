/*
 * Runs Robolectric tests, through the AppTest base, on the app's shared rules: version comparison,
 * amount and date display, password and phone checks, the login kept in shared preferences, and
 * how the API client picks its base URL. All tests share the preference store and the fake
 * `server` from AppTest. The client is built only after a server setting is saved, so each test
 * saves its setting first. baseUrlOf reads the base URL back out of the built client.
 */
package com.jaltato.customer

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.MobileNumberValidationResult
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.lang.reflect.Proxy

class CoreRulesTest : AppTest() {

    /** The installed version is the manifest's 2.2.22; parts compare as numbers. */
    @Test
    fun minVersionComparesPartByPart() {
        val app = RuntimeEnvironment.getApplication()
        // The second parts compare as 10 > 2, so "2.10" is higher; compared as text it would sort
        // below "2.2".
        assertTrue(Helper.isMinVersionHigher("2.10", app))
        assertFalse(Helper.isMinVersionHigher("2.2.22", app))
        assertFalse(Helper.isMinVersionHigher("2.2.9", app))
        // With every shared part equal, an extra part makes the minimum higher, while the shorter
        // "2.2" on the next line does not.
        assertTrue(Helper.isMinVersionHigher("2.2.22.1", app))
        assertFalse(Helper.isMinVersionHigher("2.2", app))
    }

    /** Amounts and server dates as the lists show them, with English digits under the default Arabic. */
    @Test
    fun numbersAndDatesAreShownInTheAppsForm() {
        assertEquals("1234.5", Helper.format(1234.5))
        // A whole number loses its ".0", and 2.456 on the next line rounds to two decimals.
        assertEquals("3", Helper.format(3.0))
        assertEquals("2.46", Helper.format(2.456))
        assertEquals(12.35, Helper.round(12.3456, 2), 0.0)
        assertEquals("2026-03-05", Helper.formatServerDate("2026-03-05T10:20:30Z", DateFormats.DEFAULT_FORMAT))
        assertEquals("05/03/2026", Helper.formatServerDate("2026-03-05 10:20:30", DateFormats.DATE_FILTER_FORMAT))
        // Text that is not a date comes back unchanged, and null gives an empty string.
        assertEquals("soon", Helper.formatServerDate("soon", DateFormats.DEFAULT_FORMAT))
        assertEquals("", Helper.formatServerDate(null, DateFormats.DEFAULT_FORMAT))
    }

    @Test
    fun passwordsAndPhoneNumbersAreChecked() {
        assertFalse(Helper.validatePassword("12345"))
        assertTrue(Helper.validatePassword("123456"))
        // the app's own country (JO) by default
        assertTrue(Helper.validateMobileNumber("791234567"))
        assertFalse(Helper.validateMobileNumber("79123"))
        assertFalse(Helper.validateMobileNumber("79123456a"))
        // The result holds the allowed length as text and whether the number passed; "EG" allows
        // 10-11 digits, so nine digits fail.
        assertEquals(MobileNumberValidationResult("8", true), Helper.validateMobileNumber(PhoneType.MOBILE, "51234567", "KW"))
        assertEquals(MobileNumberValidationResult("10-11", false), Helper.validateMobileNumber(PhoneType.MOBILE, "512345678", "EG"))
        assertEquals(MobileNumberValidationResult("7-9", true), Helper.validateMobileNumber(PhoneType.TELEPHONE, "6123456", "JO"))
    }

    /** A stored login survives until logout clears it; the chosen server and device id stay. */
    @Test
    fun loginIsStoredAndClearedButServerSettingStays() {
        SharedPreferenceWrapper.saveUUID("device-1")
        SharedPreferenceWrapper.saveLoginResponse(LoginResponse(null, null, null, 426L, "lina@sample.test", "token-1"))
        SharedPreferenceWrapper.saveIsLoggedIn(true)
        assertEquals("token-1", SharedPreferenceWrapper.getLoginResponse().authToken)
        assertEquals(426L, SharedPreferenceWrapper.getLoginResponse().companyID)

        SharedPreferenceWrapper.clearData()
        assertNull(SharedPreferenceWrapper.getLoginResponse().authToken)
        assertFalse(SharedPreferenceWrapper.getIsLoggedIn())
        // clearData leaves the stored server address and device id, which the UUID check also
        // shows.
        assertEquals(server.baseUrl(), SharedPreferenceWrapper.getSelectedServerIp())
        assertEquals("device-1", SharedPreferenceWrapper.getUUID())
    }

    /** No server chosen: the build's server; a chosen one (typed without the last "/") replaces it. */
    @Test
    fun apiClientFollowsTheServerSetting() {
        SharedPreferenceWrapper.saveSelectedServerIp("")
        assertEquals(BuildConfig.base_url, baseUrlOf(ApiAdapter.getApiClient()))

        // This is saved without its trailing "/", yet the next check expects it back, so the
        // client adds the slash.
        SharedPreferenceWrapper.saveSelectedServerIp(server.baseUrl().removeSuffix("/"))
        val api = ApiAdapter.getApiClient()
        assertEquals(server.baseUrl(), baseUrlOf(api))
        // runBlocking is needed because the call suspends; the fake server answers version
        // "2.2.0".
        val response = runBlocking { api.getLatestVersionCode() }
        assertEquals("2.2.0", response.body()?.version)
    }

    private fun baseUrlOf(api: Any): String {
        // Retrofit's create returns a java.lang.reflect.Proxy, and its handler holds the Retrofit
        // instance.
        val handler = Proxy.getInvocationHandler(api)
        // The field is found by its type, not its name, and first throws if no such field exists.
        val field = handler.javaClass.declaredFields.first { it.type == Retrofit::class.java }
        field.isAccessible = true
        return (field.get(handler) as Retrofit).baseUrl().toString()
    }
}
