/*
 * Calls the app's API client directly and checks that a refused call's error body, passed through
 * the app's JSON error helper, becomes the toast a user sees. shownError does that conversion for
 * any failed Response.
 */
package com.jaltato.customer

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/** The app's own API client against the stand-in server: how a refused call's message reaches the user. */
class ServerFlowTest : AppTest() {

    /**
     * runBlocking waits for the suspend call, so the Response is in hand before the asserts run.
     */
    private fun login(password: String) = runBlocking {
        ApiAdapter.apiClient.login(
            LoginRequestBody("lina@sample.test", password, Device("uuid-1", "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
                clientType = "MOBILE", companyID = Helper.getCompanyId())
        )
    }

    /** Refused calls carry {"error": ...}, which the app shows as its error message. */
    @Test
    fun refusedCallsShowTheServersError() {
        val wrong = login("wrong-password")
        assertEquals(400, wrong.code())
        assertEquals("Wrong email or password", shownError(wrong))

        // Asserted to be refused with 401, as a call made without a token.
        val noToken = runBlocking { ApiAdapter.apiClient.getCustomerInfo() }
        assertEquals(401, noToken.code())
        assertEquals("Authentication token is missing", shownError(noToken))
    }

    private fun shownError(response: Response<*>): String? {
        // Clearing earlier toasts first means the wait below ends only on the toast this error
        // makes.
        ShadowToast.reset()
        Helper.showErrorFromJSON(RuntimeEnvironment.getApplication(), JSONObject(response.errorBody()!!.string()))
        waitUntil { latestToast() != null }
        return latestToast()
    }
}
