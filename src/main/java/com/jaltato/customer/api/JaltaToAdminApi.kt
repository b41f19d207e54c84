/*
 * Declares the Retrofit endpoints for the admin, accountant, driver, users and guests paths of one
 * backend. They cover login and OTP, users, customers, hubs, packages and shipments, address
 * books, attachments, COD mass reports, exception logging and the minimum app version. Retrofit
 * builds the implementation from the annotations, and the interface itself holds no state. Every
 * call is a suspend function, so it must run inside a coroutine. Each returns a Response that the
 * caller inspects, because an HTTP error status arrives as an unsuccessful Response rather than as
 * an exception. Paths are relative and resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.ChangePackageStatusRequestBody
import com.jaltato.customer.api.requests.ChangeUserPasswordRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.DeliverMassCodReportRequestBody
import com.jaltato.customer.api.requests.EditInvoiceNumberRequestBody
import com.jaltato.customer.api.requests.GetAdminPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetAdminPackageCostRequestBody
import com.jaltato.customer.api.requests.GetAdminPackagesRequestBody
import com.jaltato.customer.api.requests.IdsListRequestBody
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.requests.PostponePackageRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.requests.VerifyOtpRequestBody
import com.jaltato.customer.api.responses.GetAdditionalFeesResponse
import com.jaltato.customer.api.responses.GetAdminDashboardInfoResponse
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.GetAdminPackagesResponse
import com.jaltato.customer.api.responses.GetCodCustomersResponse
import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.GetHubsResponse
import com.jaltato.customer.api.responses.GetLatestVersionCodeResponse
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse
import com.jaltato.customer.api.responses.GetPackageContentResponse
import com.jaltato.customer.api.responses.GetPackageCostResponse
import com.jaltato.customer.api.responses.GetParcelTypesResponse
import com.jaltato.customer.api.responses.GetPaymentTypeResponse
import com.jaltato.customer.api.responses.GetPricingListsResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.api.responses.GetShelvesResponse
import com.jaltato.customer.api.responses.GetUsersResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CodCollectionMethod
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.CustomersPromo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.Notification
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.User
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.Helper

import java.util.ArrayList
import java.util.TimeZone

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin default arguments below are filled in on the caller's side at each call. Values such as
 * Helper.getUtcOffset() and the default time zone are therefore read fresh for every request, and
 * Retrofit only sees the final values.
 */
interface JaltaToAdminApi {

    /**
     * The credentials go as the JSON body, and the converter parses a successful reply into
     * LoginResponse.
     */
    @POST("auth/user/login")
    suspend fun adminLogin(@Body loginRequestBody: LoginRequestBody): Response<LoginResponse>

    /**
     * Takes no arguments, so which account the code is issued for is not chosen on this side.
     * verifyOtp then submits the code the user received.
     */
    @POST("admin/otp")
    suspend fun sendOtp(): Response<ResponseBody>

    @POST("admin/otp/verification")
    suspend fun verifyOtp(@Body body: VerifyOtpRequestBody): Response<ResponseBody>

    @DELETE("auth/user/logout")
    suspend fun logout(): Response<ResponseBody>

    /**
     * With the defaults this fetches page 1 at 20 items per page. Callers load more by raising
     * page.
     */
    @GET("users/notifications")
    suspend fun getNotifications(@Query("pageSize") pageSize: Int = 20, @Query("page") page: Int = 1): Response<ArrayList<Notification>>

    @GET("admin/admin-info")
    suspend fun getAdminInfo(): Response<GetAdminInfoResponse>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so omitting both
     * dates sends no date range at all. The timezone is the device's current default zone ID, read
     * at call time.
     */
    @GET("admin/dashboard/v2")
    suspend fun getAdminDashboardInfo(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<GetAdminDashboardInfoResponse>

    /**
     * pageSize is nullable: passing null drops it from the URL and leaves the page size to the
     * server, while the default asks for 20.
     */
    @GET("admin/users")
    suspend fun getUsers(
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("search") searchPhrase: String = ""): Response<GetUsersResponse>

    /**
     * status has no default, so every caller must pass it. Passing null leaves the status filter
     * out of the request.
     */
    @GET("admin/customers")
    suspend fun getCustomers(@Query("pageSize") pageSize: Int? = 20,
                           @Query("page") page: Int = 1,
                           @Query("search") search: String = "",
                             @Query("status") status: String?): Response<GetCustomersResponseBody>

    /**
     * With the defaults, one request asks for the first 1000 hubs. Callers needing more must
     * request later pages.
     */
    @GET("admin/hubs")
    suspend fun getHubs(
        @Query("pageSize") pageSize: Int? = 1000,
        @Query("page") page: Int = 1): Response<GetHubsResponse>

    /**
     * Uses the same User model as createUser. The target account is chosen by the path id, not by
     * any id inside the body.
     */
    @PUT("admin/users/{userId}/modify")
    suspend fun editUser(@Path("userId") userId: Long, @Body body: User): Response<ResponseBody>

    @POST("admin/users/new")
    suspend fun createUser(@Body body: User): Response<ResponseBody>

    @DELETE("admin/users/{userId}/delete")
    suspend fun deleteUser(@Path("userId") userId: Long): Response<ResponseBody>

    @POST("admin/customers/new")
    suspend fun createCustomer(@Body body: Customer): Response<ResponseBody>

    @DELETE("admin/customers/{customerId}/delete")
    suspend fun deleteCustomer(@Path("customerId") customerId: Long): Response<ResponseBody>

    /**
     * Both parameters are nullable in the signature, but Retrofit throws IllegalArgumentException
     * for a null body or null path value. Callers must therefore pass non-null values.
     */
    @PUT("admin/customers/{customerId}/modify")
    suspend fun editCustomer(@Body body: Customer?, @Path("customerId") customerId: Long?): Response<ResponseBody>

    /**
     * Shares ChangeUserPasswordRequestBody with changeCustomerPassword. Only the path segment
     * decides whether a staff user or a customer is changed.
     */
    @PUT("admin/users/{userId}/changePassword")
    suspend fun changeUserPassword(@Path("userId") userId: Long, @Body body: ChangeUserPasswordRequestBody): Response<ResponseBody>

    @PUT("admin/customers/{customerId}/changePassword")
    suspend fun changeCustomerPassword(@Path("customerId") customerId: Long, @Body body: ChangeUserPasswordRequestBody): Response<ResponseBody>

    @PUT("admin/customers/{customerId}/verify")
    suspend fun verifyCustomer(@Path("customerId") customerId: Long): Response<ResponseBody>

    /**
     * The path id is nullable in the signature, but Retrofit rejects a null path value at call
     * time, so a real id is required.
     */
    @GET("admin/packages/{packageId}/signature")
    suspend fun getPackageAttachments(@Path("packageId") packageId: Long?): Response<GetPackageAttachmentsResponse>

    /**
     * Filters travel both in the JSON body and as query parameters. status and isArchived have no
     * defaults and must be passed, with null omitting them. utcOffset defaults to
     * Helper.getUtcOffset(), evaluated per call.
     */
    @POST("admin/packages/v2")
    suspend fun getAdminPackages(@Body body: GetAdminPackagesRequestBody,
                               @Query("fromDate") fromDate: String? = null,
                               @Query("toDate") toDate: String? = null,
                               @Query("search") search: String = "",
                               @Query("status") status: String?,
                               @Query("pageSize") pageSize: Int? = 20,
                               @Query("page") page: Int = 1,
                               @Query("isMobile") isMobile: Boolean = true,
                               @Query("utcOffset") utcOffset: Int = Helper.getUtcOffset(),
                               @Query("isArchived") isArchived: Boolean?): Response<GetAdminPackagesResponse>

    /**
     * Takes exactly the same parameters as getAdminPackages, so the same arguments can be passed
     * to both and the total matches the listed filter. The converter parses the reply body as a
     * bare integer.
     */
    @POST("admin/packages/v2/count")
    suspend fun getAdminPackagesCount(@Body body: GetAdminPackagesRequestBody,
                                @Query("fromDate") fromDate: String? = null,
                                @Query("toDate") toDate: String? = null,
                                @Query("search") search: String = "",
                                @Query("status") status: String?,
                                @Query("pageSize") pageSize: Int? = 20,
                                @Query("page") page: Int = 1,
                                @Query("isMobile") isMobile: Boolean = true,
                                @Query("utcOffset") utcOffset: Int = Helper.getUtcOffset(),
                                @Query("isArchived") isArchived: Boolean?): Response<Int>

    /**
     * Only the invoice number is sent. The package is chosen by the path id.
     */
    @PUT("admin/packages/{packageId}/invoice-number")
    suspend fun editInvoiceNumber(@Path("packageId") packageId: Long, @Body body: EditInvoiceNumberRequestBody): Response<ResponseBody>

    @PUT("admin/packages/change")
    suspend fun changePackageStatus(@Body body: ChangePackageStatusRequestBody): Response<ResponseBody>

    /**
     * The defaults ask the server to include the customer and to shape the reply for mobile.
     */
    @GET("admin/packages/{packageId}")
    suspend fun getPackageById(
        @Path("packageId") packageId: Long,
        @Query("is-get-customer") isGetCustomer: Boolean = true,
        @Query("isMobile") isMobile: Boolean = true): Response<Package>

    /**
     * Hits the same URL as trackPackage but looks the package up by numeric id instead of by
     * barcode.
     */
    @GET("admin/packages/tracking")
    suspend fun trackPackageForNotifications(@Query("id") id: Long,
                            @Query("utcOffset") utcOffset: Int = Helper.getUtcOffset()): Response<Package>

    /**
     * barcode is nullable. If it is null, only utcOffset is sent and no barcode filter reaches the
     * server.
     */
    @GET("admin/packages/tracking")
    suspend fun trackPackage(@Query("barcode") barcode: String?,
                            @Query("utcOffset") utcOffset: Int = Helper.getUtcOffset()): Response<Package>

    @POST("admin/ship/request")
     suspend fun addShipment(@Body body: AddShipmentRequestBody): Response<ResponseBody>

    /**
     * With the defaults, one request asks for the first 100 content items.
     */
    @GET("admin/contents/item")
    suspend fun getPackageContent(@Query("pageSize") pageSize: Int? = 100,
                              @Query("page") page: Int = 1): Response<GetPackageContentResponse>

    @POST("admin/packages/cost")
    suspend fun getPackageCost(@Body body: GetAdminPackageCostRequestBody): Response<GetPackageCostResponse>

    @POST("admin/packages/additional-fees")
    suspend fun getAdditionalFees(@Body body: GetAdminPackageAdditionalFeesRequsetBody): Response<GetAdditionalFeesResponse>

    /**
     * The hub is chosen by the path id. The defaults ask for up to 1000 shelves on page 1.
     */
    @GET("admin/hubs/{hubId}/shelves")
    suspend fun getHubShelves(@Path("hubId") hubId: Long,@Query("pageSize") pageSize: Int? = 1000,
                           @Query("page") page: Int = 1): Response<GetShelvesResponse>

    @PUT("admin/packages/{packageId}/postpone")
    suspend fun postponePackage(@Path("packageId") packageId: Long, @Body body: PostponePackageRequestBody): Response<ResponseBody>

    @GET("driver/all-failure-reasons")
    suspend fun getFailureReasons(): Response<GetFailureReasonsResponse>

    /**
     * Sits under the driver path although it lives in the admin interface. The note text travels
     * in ResolveFailedShipmentRequestBody.
     */
    @PUT("driver/packages/{packageId}/notes")
    suspend fun addNote(@Path("packageId") packageId: Long,@Body body: ResolveFailedShipmentRequestBody): Response<ResponseBody>

    /**
     * Sends the whole Package model as the body, so any field the caller leaves unset is still
     * serialized as part of the edit.
     */
    @PUT("admin/packages/{packageId}/modify")
    suspend fun editShipment(@Path("packageId") packageId: Long, @Body pkg: Package): Response<ResponseBody>

    /**
     * The customer is passed as a query parameter rather than in the path, and the reply is parsed
     * as a plain JSON array.
     */
    @GET("admin/customers/payment-types")
    suspend fun getCustomerCodCollectionMethods(@Query("customerId") customerId: Long): Response<ArrayList<CodCollectionMethod>>

    @GET("admin/companies/address")
    suspend fun getCompanyAddress(): Response<Address>

    /**
     * type has no default and must be passed. Null drops the type filter from the URL.
     */
    @GET("admin/ship/address-books")
    suspend fun getSenderAddressBooks(@Query("pageSize") pageSize: Int = 50,
                                   @Query("page") page: Int = 1,
                                   @Query("type") type: String?): Response<List<AddressBook>>

    /**
     * Unlike the other endpoints here, utcOffset defaults to the fixed value 180 rather than
     * Helper.getUtcOffset(), so callers relying on the default send 180 whatever the device's
     * zone. cityId is left out when null.
     */
    @GET("admin/service-types/dropdown")
    suspend fun getServiceTypesDropDown(
            @Query("customerId") customerId: Long,
                                 @Query("pageSize") pageSize: Int = 50,
                                 @Query("page") page: Int = 1,
                                 @Query("utcOffset") utcOffset: Int = 180,
                                 @Query("cityId") cityId: Long? = null): Response<List<GetServiceTypesResponse>>

    /**
     * The vehicle types are chosen by the service type in the path and returned as a plain JSON
     * array.
     */
    @GET("admin/service-types/{serviceTypeId}/vehicle-types")
    suspend fun getVehicleWithServiceType(@Path("serviceTypeId") serviceTypeId: Long): Response<ArrayList<VehicleType>>

    /**
     * Only pageSize is sent. The page parameter never reaches the server, so paging is left to its
     * default.
     */
    @GET("admin/packages/parcels")
    suspend fun getParcelTypes(@Query("pageSize") pageSize: Int = 20): Response<GetParcelTypesResponse>

    @GET("admin/payment-type")
    suspend fun getPaymentMethods(): Response<GetPaymentTypeResponse>

    /**
     * Shares CreateAddressBookRequestBody with editAddressBook. Creation posts to the collection
     * URL, and an edit puts to the item URL.
     */
    @POST("admin/ship/address-books")
    suspend fun createAddressBook(@Body body: CreateAddressBookRequestBody): Response<ResponseBody>

    /**
     * Receiver books are scoped by the customer in the path, while sender books come from the
     * separate admin/ship/address-books endpoint filtered by type.
     */
    @GET("admin/customers/{customerId}/receiver-address-books")
    suspend fun getReceiverAddressBooks(@Path("customerId") customerId: Long,
                                     @Query("pageSize") pageSize: Int? = 20,
                                     @Query("page") page: Int = 1,
                                     @Query("search") search: String = ""): Response<List<AddressBook>>

    @PUT("admin/ship/address-books/{addressBookId}")
    suspend fun editAddressBook(@Body body: CreateAddressBookRequestBody,
                                @Path("addressBookId") addressBookId: Long): Response<ResponseBody>

    @DELETE("admin/ship/address-books/{addressBookId}")
    suspend fun deleteAddressBook(@Path("addressBookId") addressBookId: Long): Response<ResponseBody>

    @Multipart
    @POST("admin/attachment")
    suspend fun uploadAttachmentImage(@Part file: MultipartBody.Part): Response<UploadImageResponse>

    @HTTP(method = "DELETE", path = "admin/packages/image", hasBody = true)
    suspend fun deleteAttachmentImage(@Body body: DeleteImageRequestBody): Response<ResponseBody>

    /**
     * Deletion is a POST whose body lists the ids, so several packages can be removed in one
     * request.
     */
    @POST("admin/packages/delete")
    suspend fun deletePackage(@Body body: IdsListRequestBody): Response<ResponseBody>

    /**
     * utcOffset has no default here and must be supplied. The selected packages are sent in the
     * body.
     */
    @POST("admin/packages/reports")
    suspend fun printAwbs(@Query("utcOffset") utcOffset: Int, @Body body: PrintMultipleAWBsRequestBody): Response<PrintAwbResponse>

    /**
     * Takes only the package id. Which fields move is decided by the server.
     */
    @POST("admin/packages/{packageId}/swap-sender-receiver")
    suspend fun swapSenderAndReceiver(@Path("packageId") packageId: Long): Response<ResponseBody>

    /**
     * The search defaults to an empty phrase, which is still sent. The reply is a plain JSON array
     * of users.
     */
    @GET("admin/drivers")
    suspend fun getDrivers(@Query("search") search: String = ""): Response<List<User>>

    /**
     * regionId and cityId have no defaults and are omitted when null. isActiveOnly defaults to
     * true, and passing null drops that filter.
     */
    @GET("admin/customers/promo/customer/{customerId}")
    suspend fun getAdminCustomersPromoList(@Path("customerId") customerId: Long,
                                   @Query("regionId") regionId: Long?,
                                   @Query("cityId") cityId: Long?,
                                   @Query("isActiveOnly") isActiveOnly: Boolean? = true): Response<ArrayList<CustomersPromo>>

    @GET("accountant/pricing/pricing-lists")
    suspend fun getPricingLists(): Response<GetPricingListsResponse>

    /**
     * Returns the same PrintAwbResponse type as printAwbs. The report is chosen by the path id,
     * and utcOffset must be supplied.
     */
    @GET("accountant/sorted/mass-packages/{reportId}/cod-packages/pdf")
    suspend fun printMassCodReport(@Path("reportId") reportId: Long, @Query("utcOffset") utcOffset: Int): Response<PrintAwbResponse>

    /**
     * The report is chosen by the path id, and the delivery details travel in the body.
     */
    @PUT("accountant/mass-packages/{reportId}/deliver")
    suspend fun deliverMassReport(@Path("reportId") reportId: Long, @Body body: DeliverMassCodReportRequestBody): Response<ResponseBody>

    /**
     * Exports every report id in the body with one request. sortMassReport takes the same
     * IdsListRequestBody.
     */
    @PUT("accountant/mass-packages/export")
    suspend fun exportMassReport(@Body body: IdsListRequestBody): Response<ResponseBody>

    /**
     * type has no default and must be passed, with null omitting it. The dates are optional, and
     * utcOffset defaults to Helper.getUtcOffset().
     */
    @GET("accountant/cod-customers/by-type")
    suspend fun getCodCustomers(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("pageSize") pageSize: Int? = 20,
        @Query("page") page: Int = 1,
        @Query("search") search: String = "",
        @Query("type") type: String?,
        @Query("utcOffset") utcOffset: Int = Helper.getUtcOffset()) : Response<GetCodCustomersResponse>

    @PUT("accountant/customers/sort")
    suspend fun sortMassReport(@Body body: IdsListRequestBody): Response<ResponseBody>

    /**
     * Sends client-side exception details to the server in the body.
     */
    @POST("admin/api-exception")
    suspend fun logException(@Body body: LogExceptionRequestBody): Response<ResponseBody>

    /**
     * Sends a Device model as the body of a PUT under users/devices.
     */
    @PUT("users/devices/reset-notification-token")
    suspend fun resetNotificationToken(@Body device: Device): Response<ResponseBody>

    /**
     * Sits under the guests path, and its reply is parsed into GetLatestVersionCodeResponse.
     */
    @GET("guests/admin/android/min-version")
    suspend fun getMinVersion(): Response<GetLatestVersionCodeResponse>

}
