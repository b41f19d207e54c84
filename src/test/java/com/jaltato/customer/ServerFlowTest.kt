package com.jaltato.customer

import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

/** The app's own API client against the stand-in server, as the login and add-shipment screens use it. */
class ServerFlowTest : AppTest() {

    private fun login(password: String) = runBlocking {
        ApiAdapter.apiClient.login(
            LoginRequestBody("lina@sample.test", password, Device("uuid-1", "ANDROID", device_version_code = Helper.isMultiCustomerApp()),
                clientType = "MOBILE", companyID = Helper.getCompanyId())
        )
    }

    @Test
    fun customerLogsInAddsAShipmentAndFindsItInTheList() {
        val login = login("Customer123")
        assertTrue(login.isSuccessful)
        SharedPreferenceWrapper.saveLoginResponse(login.body()!!)

        val customer = SharedPreferenceWrapper.getLoginResponse().customer!!
        val village = runBlocking { ApiAdapter.apiClient.getVillages(search = "Zarqa") }.body()!!.data.first()
        val receiverAddress = Address(
            countryName = "", countryCode = "", cityName = village.cityName, cityID = village.cityID, addressLine1 = null,
            villageName = village.name, villageID = village.id, regionName = village.regionName, regionID = village.regionID,
            addressLine2 = null
        )
        val pkg = Package(cod = 25.0, shipmentType = "COD", receiverName = "Omar Receiver", receiverPhone = "0791234567",
            quantity = 1, customerId = customer.id, phoneType = "MOBILE")
        val added = runBlocking { ApiAdapter.apiClient.addShipment(AddShipmentRequestBody(pkg, customer.address!!, receiverAddress)) }
        assertTrue(added.isSuccessful)
        val barcode = JSONObject(added.body()!!.string()).getString("barcode")

        val listed = runBlocking { ApiAdapter.apiClient.getPackages(GetPackagesRequestBody(), isArchived = false, isDeleted = false) }
        val shown = listed.body()!!.pkgs.single { it.barcode == barcode }
        assertEquals("Omar Receiver", shown.receiverName)
        assertEquals(village.name, shown.destinationAddress?.village)
        assertEquals(25.0, shown.cod!!, 0.0)
    }

    /** Refused calls carry {"error": ...}, which the app shows as its error message. */
    @Test
    fun refusedCallsShowTheServersError() {
        val wrong = login("wrong-password")
        assertEquals(400, wrong.code())
        assertEquals("Wrong email or password", shownError(wrong))

        val noToken = runBlocking { ApiAdapter.apiClient.getCustomerInfo() }
        assertEquals(401, noToken.code())
        assertEquals("Authentication token is missing", shownError(noToken))
    }

    private fun shownError(response: Response<*>): String? {
        ShadowToast.reset()
        Helper.showErrorFromJSON(RuntimeEnvironment.getApplication(), JSONObject(response.errorBody()!!.string()))
        waitUntil { latestToast() != null }
        return latestToast()
    }
}
