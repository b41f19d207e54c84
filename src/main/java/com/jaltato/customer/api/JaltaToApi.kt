/*
 * Declares the customer app's HTTP calls as a Retrofit service interface. Each suspend method
 * becomes one request, built from its annotations (verb, path, query keys, JSON body) and its
 * arguments. Paths have no leading slash, so Retrofit resolves them against the base URL of
 * whatever Retrofit instance implements the interface. Every method returns Response<T>, so an
 * HTTP error status comes back as a value with isSuccessful false, while network failures still
 * throw from the suspended call. Kotlin default arguments are evaluated at each call, so the
 * device time zone and Helper.companyId are read when each request is built, and any query
 * argument left null is dropped from the URL.
 */
package com.jaltato.customer.api

import com.jaltato.customer.api.requests.AddCodChangeRequestBody
import com.jaltato.customer.api.requests.AddReceiptRequestBody
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.api.requests.ApproveDraftPackageRequestBody
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.api.requests.CustomerLocationRequestBody
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.api.requests.EditCustomerPasswordRequestBody
import com.jaltato.customer.api.requests.EditCustomerProfileRequestBody
import com.jaltato.customer.api.requests.EditInvoiceNumberRequestBody
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.requests.GetPackagesRequestBody
import com.jaltato.customer.api.requests.LogExceptionRequestBody
import com.jaltato.customer.api.requests.LoginRequestBody
import com.jaltato.customer.api.requests.PrintMultipleAWBsRequestBody
import com.jaltato.customer.api.requests.RedeemRequestBody
import com.jaltato.customer.api.requests.RequestDriverRequestBody
import com.jaltato.customer.api.requests.ResolveFailedShipmentRequestBody
import com.jaltato.customer.api.requests.SignUpRequestBody
import com.jaltato.customer.api.requests.TapChargeRequestBody
import com.jaltato.customer.api.responses.GetAdditionalFeesResponse
import com.jaltato.customer.api.responses.GetCODReportsResponse
import com.jaltato.customer.api.responses.GetCategoriesResponse
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetCustomerMassCodReportsResponse
import com.jaltato.customer.api.responses.GetCustomerReceiptResponse
import com.jaltato.customer.api.responses.GetCustomerWalletResponse
import com.jaltato.customer.api.responses.GetDashboardInfoResponse
import com.jaltato.customer.api.responses.GetFinancialCardsResponse
import com.jaltato.customer.api.responses.GetFulfillmentHistoryResponse
import com.jaltato.customer.api.responses.GetFulfillmentOrdersResponse
import com.jaltato.customer.api.responses.GetFulfillmentSortedItemsResponse
import com.jaltato.customer.api.responses.GetLatestVersionCodeResponse
import com.jaltato.customer.api.responses.GetNotificationsResponse
import com.jaltato.customer.api.responses.GetPackageAttachmentsResponse
import com.jaltato.customer.api.responses.GetPackageCostResponse
import com.jaltato.customer.api.responses.GetPackagesResponse
import com.jaltato.customer.api.responses.GetParcelTypesResponse
import com.jaltato.customer.api.responses.GetPaymentTypeResponse
import com.jaltato.customer.api.responses.GetProductsResponse
import com.jaltato.customer.api.responses.GetReportsHeaderValuesResponse
import com.jaltato.customer.api.responses.GetSenderAddressBooksResponse
import com.jaltato.customer.api.responses.GetServiceTypesResponse
import com.jaltato.customer.api.responses.GetUnreadNotificationsCountResponse
import com.jaltato.customer.api.responses.GetVillagesResponse
import com.jaltato.customer.api.responses.GetWarehousesResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.api.responses.PrintAwbResponse
import com.jaltato.customer.api.responses.UploadImageResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.CodCollectionMethod
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.CustomersPromo
import com.jaltato.customer.data.model.Device
import com.jaltato.customer.data.model.FailureResolveMessage
import com.jaltato.customer.data.model.FulfillmentOrder
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.utils.Helper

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
 * Retrofit implements this interface with a dynamic proxy, so it must contain only annotated
 * request methods. Method and parameter names matter only to Kotlin callers; the server sees only
 * the annotation values.
 */
interface JaltaToApi {

    /**
     * The default is Helper.companyId as text, sent under the id key even though the parameter is
     * named domain. Passing null drops the key, so the request goes out with no filter.
     */
    @GET("guests/companies/info-by-domain")
    suspend fun getCompanyInfo(
        @Query("id") domain: String? = Helper.companyId.toString()
    ): Response<CompanyInfo>

    /**
     * Calls the same endpoint as getCompanyInfo but uses the name key instead of id. The server
     * can tell the two lookups apart only by which key is present.
     */
    @GET("guests/companies/info-by-domain")
    suspend fun getCompanyInfoByName(
        @Query("name") name: String?
    ): Response<CompanyInfo>

    /**
     * Shares the guests prefix with the two company lookups and has no parameters, so every call
     * sends an identical request.
     */
    @GET("guests/customer/android/min-version")
    suspend fun getLatestVersionCode(): Response<GetLatestVersionCodeResponse>

    //region Authentication

    @POST("auth/customer/login")
    suspend fun login(@Body loginRequestBody: LoginRequestBody): Response<LoginResponse>

    /**
     * A DELETE with no body or parameters. The nullable ResponseBody type only widens the generic,
     * because Response.body() can already be null for error statuses.
     */
    @DELETE("auth/customer/logout")
    suspend fun logout(): Response<ResponseBody?>

    /**
     * isPolicyApproved has no default, so every caller must pass it. The form data goes as the
     * JSON body, while both flags go in the query string, so the server receives them separately.
     */
    @POST("auth/customer/signup")
    suspend fun signUp(
        @Body signUpRequestBody: SignUpRequestBody,
        @Query("verify-url") verifyUrl: String? = "aa",
        @Query("is-policy-approved") isPolicyApproved: Boolean
    ): Response<ResponseBody>

    /**
     * Returns the raw ResponseBody, as most write calls here do. A caller that reads it owns the
     * stream and must close it, as OkHttp requires for every response body.
     */
    @PUT("auth/customer/changePassword")
    suspend fun editCustomerPassword(
        @Body editPasswordBody: EditCustomerPasswordRequestBody
    ): Response<ResponseBody>

    /**
     * Follows the same PUT-with-JSON-body pattern as editCustomerPassword; only the path and the
     * request model differ.
     */
    @PUT("auth/customer/edit")
    suspend fun editCustomerProfile(
        @Body editRequestBody: EditCustomerProfileRequestBody
    ): Response<ResponseBody>

    /**
     * Takes no customer id, so no argument here chooses whose info comes back. The same is true of
     * the other parameterless customers/ reads below.
     */
    @GET("customers/info")
    suspend fun getCustomerInfo(): Response<GetCustomerInfoResponse>

    //endregion

    //region Device
    @PUT("customers/devices/reset-notification-token")
    suspend fun resetNotificationToken(@Body updatedDevice: Device): Response<ResponseBody>
    //endregion

    //region Customer Wallet
    @GET("customers/wallet")
    suspend fun getCustomerWallet(): Response<GetCustomerWalletResponse>

    //endregion

    //region Promos
    @GET("customers/promos")
    suspend fun getCustomersPromoList(
        @Query("regionId") regionId: Long?,
        @Query("cityId") cityId: Long?,
        @Query("isActiveOnly") isActiveOnly: Boolean? = true
    ): Response<ArrayList<CustomersPromo>>

    /**
     * The result is untyped, so callers can judge success only from the status code.
     */
    @POST("customers/cashback/redeem")
    suspend fun redeem(@Body redeemRequestBody: RedeemRequestBody): Response<ResponseBody>
    //endregion

    //region Cod Reports

    @GET("customers/cod")
    suspend fun getCODReports(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("type") type: String,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id.toString()
    ): Response<GetCODReportsResponse>

    /**
     * Called with only type and search, the query holds type, search and timezone, and omits both
     * date keys because they are null. Unlike the list call, timezone is non-null here, so the
     * zone id is always sent.
     */
    @GET("customers/cod/excel")
    suspend fun getCodReportExcel(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<PrintAwbResponse>

    /**
     * The PDF counterpart of getCodReportExcel, with the same parameters in the same order. One
     * set of filter inputs can therefore feed either export, and both parse into the shared
     * PrintAwbResponse type.
     */
    @GET("customers/cod/pdf")
    suspend fun getCodReportPdf(
        @Query("type") type: String,
        @Query("search") search: String,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<PrintAwbResponse>

    /**
     * Takes the date range and search but no type or paging keys, so one call covers the whole
     * filtered range. Its timezone is nullable, so an explicit null drops that key.
     */
    @GET("customers/cod/values")
    suspend fun getReportsHeaderValues(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("search") search: String,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id.toString()
    ): Response<GetReportsHeaderValuesResponse>


    //endregion

    //region Mass Adjustments

    @GET("customers/mass-packages")
    suspend fun getCustomerPayments(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
        @Query("isArchived") isArchived: Boolean?
    ): Response<GetCustomerMassCodReportsResponse>

    /**
     * Sends a PUT with no body; the report id in the path is the only input.
     */
    @PUT("customers/mass-packages/{massCodReportId}/confirm")
    suspend fun confirmMassCodReport(
        @Path("massCodReportId") massCodReportId: Long?
    ): Response<ResponseBody>

    /**
     * Retrofit fills the URL from the annotation key massPkgId, not from the Kotlin name
     * packageId. The query sends utcOffset and timezone together, and type defaults to PDF.
     */
    @GET("customers/packages/mass-packages/{massPkgId}")
    suspend fun printMassCodReport(
        @Path("massPkgId") packageId: Long,
        @Query("utcOffset") utcOffset: Int,
        @Query("type") type: String = "PDF",
        @Query("isArchived") isArchived: Boolean,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<PrintAwbResponse>

    /**
     * Takes no inputs and returns an untyped body, so callers can read the outcome only from the
     * status code.
     */
    @GET("customers/notify-to-deliver-mass-cod")
    suspend fun notifyAdminToDeliverMassCodReport(): Response<ResponseBody>
    //endregion

    //region Packages

    @POST("customers/packages/v2")
    suspend fun getPackages(
        @Body getPackagesRequestBody: GetPackagesRequestBody,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
        @Query("search") search: String? = "",
        @Query("pageSize") pageSize: Int? = 50,
        @Query("page") page: Int = 1,
        @Query("isArchived") isArchived: Boolean?,
        @Query("isDeleted") isDeleted: Boolean?,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<GetPackagesResponse>

    /**
     * Shares its endpoint with trackPackageCustomerNotification. This call sends barcode and the
     * other sends id, and both parse a single Package.
     */
    @GET("customers/packages/tracking")
    suspend fun trackPackageCustomer(@Query("barcode") barcode: String): Response<Package>

    /**
     * Looks up by numeric package id under the id key, on the same endpoint that barcode tracking
     * uses.
     */
    @GET("customers/packages/tracking")
    suspend fun trackPackageCustomerNotification(@Query("id") packageId: Long): Response<Package>

    /**
     * companyId is the first parameter and has a default. A Kotlin caller that omits it must name
     * the second argument, as barcode = value.
     */
    @GET("guests/{companyId}/packages/tracking")
    suspend fun trackPackageGuest(
        @Path("companyId") companyId: Long = Helper.companyId,
        @Query("barcode") barcode: String
    ): Response<Package>

    /**
     * The response is a bare JSON array parsed into a list, not the wrapper models the paged calls
     * use.
     */
    @GET("customers/packages/{packageId}/failure-notes")
    suspend fun getFailureNotes(@Path("packageId") packageId: Long): Response<List<FailureResolveMessage>>

    /**
     * All cost inputs travel as the JSON body. Nothing goes in the path or query, so the two
     * models are the whole contract.
     */
    @POST("customers/package/cost")
    suspend fun getPackageCost(@Body getCostBody: GetPackageCostRequestBody): Response<GetPackageCostResponse>

    /**
     * Works like getPackageCost, with its own request model and its own fees response.
     */
    @POST("customers/packages/additional-fees")
    suspend fun getAdditionalFees(@Body getFeesRequestBody: GetPackageAdditionalFeesRequsetBody): Response<GetAdditionalFeesResponse>

    @POST("customers/tap/charge")
    suspend fun chargeTap(@Body chargeTapRequestBody: TapChargeRequestBody?): Response<ResponseBody>

    /**
     * Shares ResolveFailedShipmentRequestBody with addNote; the two differ only in the final path
     * segment.
     */
    @PUT("customers/packages/{packageId}/resolve")
    suspend fun resolveFailedShipment(
        @Path("packageId") packageId: Long,
        @Body resolvePackageRequestBody: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * Reuses the resolve request model, so a note is sent in the same body shape as a resolution.
     */
    @PUT("customers/packages/{packageId}/notes")
    suspend fun addNote(
        @Path("packageId") packageId: Long,
        @Body addNoteRequestBody: ResolveFailedShipmentRequestBody
    ): Response<ResponseBody>

    /**
     * Sends a whole Package as the body. Whatever fields the caller's instance holds are
     * serialized along with the edit.
     */
    @PUT("customers/packages/{packageId}/modify")
    suspend fun editShipment(
        @Path("packageId") packageId: Long,
        @Body pkg: Package
    ): Response<ResponseBody>

    /**
     * The package id in the path is the only input; the PUT carries no body.
     */
    @PUT("customers/packages/{packageId}/cancel")
    suspend fun cancelShipment(@Path("packageId") packageId: Long): Response<ResponseBody>

    /**
     * The new invoice number travels in its own small body model, while the package is chosen by
     * the path.
     */
    @PUT("customers/packages/{packageId}/invoice-number")
    suspend fun editInvoiceNumber(
        @Path("packageId") packageId: Long,
        @Body editInvoiceNumberRequestBody: EditInvoiceNumberRequestBody
    ): Response<ResponseBody>

    /**
     * The path ends in signature, but the result parses into the same attachments model that
     * getGuestPackageAttachments returns.
     */
    @GET("customers/packages/{packageId}/signature")
    suspend fun getPackageAttachments(
        @Path("packageId") packageId: Long?
    ): Response<GetPackageAttachmentsResponse>

    /**
     * isMobile defaults to true and is never null, so every call sends it.
     */
    @GET("customers/packages/{packageId}")
    suspend fun getShipmentById(
        @Path("packageId") packageId: Long,
        @Query("isMobile") isMobile: Boolean = true
    ): Response<Package>

    /**
     * Paged with the same defaults as the other lists here: 50 per page, page 1.
     */
    @GET("customers/notifications")
    suspend fun getNotifications(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1
    ): Response<GetNotificationsResponse>

    /**
     * Has no parameters; only the count model comes back.
     */
    @GET("customers/notifications/unread")
    suspend fun getUnreadNotificationsCount(): Response<GetUnreadNotificationsCountResponse>

    /**
     * packageId and barcode both default to null, and Retrofit drops null keys. Passing only a
     * barcode therefore sends just the barcode, and passing neither sends only the companyId path.
     */
    @GET("guests/{companyId}/packages/attachments")
    suspend fun getGuestPackageAttachments(
        @Path("companyId") companyId: Long = Helper.companyId,
        @Query("packageId") packageId: Long? = null,
        @Query("barcode") barcode: String? = null
    ): Response<GetPackageAttachmentsResponse>

    //endregion

    //region AddShipment
    @POST("ship/customer/request")
    suspend fun addShipment(@Body addShipmentRequestBody: AddShipmentRequestBody): Response<ResponseBody>

    /**
     * Sits under the guests prefix, unlike its neighbours in this group, and takes no parameters.
     */
    @GET("guests/customer/category")
    suspend fun getCategories(): Response<GetCategoriesResponse>

    /**
     * Posts the pickup request as JSON and returns an untyped body.
     */
    @POST("customers/draft-pickup")
    suspend fun requestDriver(@Body requestDriverRequestBody: RequestDriverRequestBody): Response<ResponseBody>

    /**
     * Shares ApproveDraftPackageRequestBody with confirmReturnedPackage, but uses POST here and
     * PUT there.
     */
    @POST("customers/packages/approve")
    suspend fun approveDraftPackage(
        @Body approveDraftPackageRequestBody: ApproveDraftPackageRequestBody
    ): Response<ResponseBody>

    /**
     * Reuses the approval body model for a different path and verb, so the same body shape
     * confirms returned packages.
     */
    @PUT("customers/packages/returned/confirm")
    suspend fun confirmReturnedPackage(
        @Body confirmReturnPackageBody: ApproveDraftPackageRequestBody
    ): Response<ResponseBody>

    /**
     * Takes one package id in the path and parses the result into PrintAwbResponse, the type the
     * report exports also use.
     */
    @GET("customers/packages/{packageId}/pdf-report")
    suspend fun printAwb(@Path("packageId") packageId: Long): Response<PrintAwbResponse>

    /**
     * Takes the same body model as printMultipleExternalAWBs. Only the path decides which server
     * route builds the document.
     */
    @POST("customers/packages/reports")
    suspend fun printMultipleAWBs(@Body body: PrintMultipleAWBsRequestBody): Response<PrintAwbResponse>

    /**
     * Same request and response types as printMultipleAWBs, posted to the 3pl route.
     */
    @POST("customers/3pl/awb/pdf")
    suspend fun printMultipleExternalAWBs(@Body body: PrintMultipleAWBsRequestBody): Response<PrintAwbResponse>

    /**
     * Returns a bare JSON array of vehicle types for one service type, picked by the path id.
     */
    @GET("customers/service-types/{serviceTypeId}/vehicle-types")
    suspend fun getVehicleWithServiceType(@Path("serviceTypeId") serviceTypeId: Long): Response<ArrayList<VehicleType>>

    /**
     * cityId defaults to null, so it is left out unless a caller passes one. The paging and
     * utcOffset defaults are always sent, and the reply is a list with one response object per
     * service type.
     */
    @GET("customers/service-types/dropdown")
    suspend fun getServiceTypesDropDown(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("utcOffset") utcOffset: Int = 180,
        @Query("cityId") cityId: Long? = null
    ): Response<List<GetServiceTypesResponse>>

    /**
     * Returns every vehicle type with no service-type filter, unlike getVehicleWithServiceType.
     */
    @GET("customers/vehicle-types")
    suspend fun getVehicleTypes(): Response<ArrayList<VehicleType>>

    /**
     * Returns a single payment-type model, whereas getCodCollectionMethods returns a list.
     */
    @GET("customers/payment-type")
    suspend fun getPaymentMethods(): Response<GetPaymentTypeResponse>

    /**
     * Returns a bare JSON array, parsed into a mutable ArrayList.
     */
    @GET("customers/payment-types")
    suspend fun getCodCollectionMethods(): Response<ArrayList<CodCollectionMethod>>

    //endregion

    //region Fulfillment

    @GET("customers/fulfillment/order/history")
    suspend fun trackOrder(
        @Query("fulfillmentOrderId") orderId: Long? = null,
        @Query("barcode") barcode: String? = null
    ): Response<GetFulfillmentHistoryResponse>

    /**
     * Posts the whole FulfillmentOrder model as the body, the same model editFulfillmentOrder
     * sends.
     */
    @POST("customers/fulfillment/order")
    suspend fun createFulfillmentOrder(@Body body: FulfillmentOrder): Response<ResponseBody>

    /**
     * The response type is nullable, so callers must handle a successful status with no parsed
     * order.
     */
    @GET("customers/fulfillment/order/{orderId}")
    suspend fun getOrderById(@Path("orderId") orderId: Long): Response<FulfillmentOrder?>

    /**
     * warehouseId has no default, so each product page is scoped to one warehouse. The default
     * page size is 20 here, not the 50 most lists use.
     */
    @GET("customers/fulfillment/products")
    suspend fun getProducts(
        @Query("pageSize") pageSize: Int = 20,
        @Query("page") page: Int = 1,
        @Query("warehouseId") warehouseId: Long,
        @Query("isForOrders") isForOrders: Boolean = true
    ): Response<GetProductsResponse>

    /**
     * Defaults to 100 per page, so one call usually returns a full dropdown. isForOrders is sent
     * as true unless the caller overrides it.
     */
    @GET("customers/warehouses")
    suspend fun getWarehouses(
        @Query("pageSize") pageSize: Int = 100,
        @Query("page") page: Int = 1,
        @Query("isForOrders") isForOrders: Boolean = true
    ): Response<GetWarehousesResponse>

    /**
     * Sends the full order as the body, and the path id chooses which order is replaced.
     */
    @PUT("customers/fulfillment/order/{orderId}")
    suspend fun editFulfillmentOrder(
        @Path("orderId") orderId: Long,
        @Body body: FulfillmentOrder
    ): Response<ResponseBody>

    /**
     * The path key is id here, while the other order routes use orderId. Only the annotation value
     * has to match the path.
     */
    @DELETE("customers/fulfillment/order/{id}")
    suspend fun deleteFulfillmentOrder(
        @Path("id") id: Long
    ): Response<ResponseBody>

    /**
     * isHideStats defaults to true, so list requests ask for no statistics unless a caller
     * overrides it. search has no default.
     */
    @GET("customers/fulfillment/orders")
    suspend fun getFulfillmentOrders(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
        @Query("isHideStats") isHideStats: Boolean = true
    ): Response<GetFulfillmentOrdersResponse>

    /**
     * productName is required and non-null. Passing an empty string still sends the key with an
     * empty value.
     */
    @GET("customers/fulfillment/items")
    suspend fun getSortedItems(
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("productName") productName: String,
        @Query("timezone") timezone: String? = TimeZone.getDefault().id.toString()
    ): Response<GetFulfillmentSortedItemsResponse>

    //endregion

    //region AddressBook

    @GET("customers/sender-address-book/default")
    suspend fun getDefaultAddressBook(): Response<AddressBook?>

    /**
     * Returns a bare list, while getSenderAddressBooks returns a wrapper model. search is required
     * here, but optional there.
     */
    @GET("customers/receiver-address-books")
    suspend fun getReceiverAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
    ): Response<List<AddressBook>>

    /**
     * search defaults to null, so a plain call omits it and sends only the paging keys.
     */
    @GET("customers/sender-address-books")
    suspend fun getSenderAddressBooks(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String? = null,
    ): Response<GetSenderAddressBooksResponse>

    /**
     * Creation and editAddressBook share CreateAddressBookRequestBody as their body.
     */
    @POST("customers/address-books")
    suspend fun createAddressBook(@Body body: CreateAddressBookRequestBody): Response<ResponseBody>

    /**
     * The address-book id in the path is the only input.
     */
    @DELETE("customers/address-books/{addressBookId}")
    suspend fun deleteAddressBook(@Path("addressBookId") addressBookId: Long): Response<ResponseBody>

    /**
     * The body comes before the path in the signature. Retrofit binds arguments by annotation, not
     * by position, so the order has no effect on the request.
     */
    @PUT("customers/address-books/{addressBookId}")
    suspend fun editAddressBook(
        @Body body: CreateAddressBookRequestBody,
        @Path("addressBookId") addressBookId: Long
    ): Response<ResponseBody>

    /**
     * isReceivingPoint defaults to null and is omitted unless set. Its key uses dashes, unlike the
     * camel-case keys elsewhere.
     */
    @GET("addresses/villages")
    suspend fun getVillages(
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
        @Query("is-receiving-point") isReceivingPoint: Boolean? = null
    ): Response<GetVillagesResponse>

    //endregion

    //region Home

    @GET("customer/dashboard/v2/info")
    suspend fun getDashboardInfo(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("dateFilter") dateFilter: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<GetDashboardInfoResponse>

    /**
     * Same parameters and response model as getDashboardInfo; only the v3 path segment differs.
     */
    @GET("customer/dashboard/v3/info")
    suspend fun getDashboardInfoV3(
        @Query("from") fromDate: String? = null,
        @Query("to") toDate: String? = null,
        @Query("dateFilter") dateFilter: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<GetDashboardInfoResponse>

    /**
     * Takes the same from, to, dateFilter and timezone filters as the dashboard calls, so one
     * filter state can drive all three.
     */
    @GET("customer/dashboard/financial-cards")
    suspend fun getFinancialCards(
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
        @Query("dateFilter") dateFilter: String? = null,
        @Query("timezone") timezone: String = TimeZone.getDefault().id.toString()
    ): Response<GetFinancialCardsResponse>

    //endregion

    //region Logs

    @GET("customers/receipt")
    suspend fun getCustomerReceipts(
        @Query("createdDateFrom") fromDate: String? = null,
        @Query("createdDateTo") toDate: String? = null,
        @Query("pageSize") pageSize: Int = 50,
        @Query("page") page: Int = 1,
        @Query("search") search: String,
    ): Response<GetCustomerReceiptResponse>

    /**
     * A POST with no body. The receipt id goes in the path, the transaction id and source go in
     * the query, and source is INTER_PAY unless overridden.
     */
    @POST("customers/receipt-status/{receiptId}")
    suspend fun paymentGateway(
        @Path("receiptId") receiptId: Long?,
        @Query("ePaymentTransactionId") ePaymentTransactionId: String,
        @Query("source") source: String? = "INTER_PAY"
    ): Response<ResponseBody>

    /**
     * Posts the receipt model as JSON and returns an untyped body.
     */
    @POST("customers/receipt")
    suspend fun addReceipt(@Body addReceiptRequestBody: AddReceiptRequestBody): Response<ResponseBody>

    @POST("customers/packages/attachment/upload-multipart")
    @Multipart
    suspend fun uploadAttachmentImage(
        @Part upload_form: MultipartBody.Part
    ): Response<UploadImageResponse>

    @HTTP(method = "DELETE", path = "customers/image", hasBody = true)
    suspend fun deleteAttachmentImage(
        @Body deleteImageRequestBody: DeleteImageRequestBody
    ): Response<ResponseBody>

    //endregion

    //region Customers
    @GET("customers/parcels")
    suspend fun getParcelTypes(@Query("pageSize") pageSize: Int = 50): Response<GetParcelTypesResponse>

    /**
     * The URL uses addressId from the annotation, even though the Kotlin parameter is named
     * orderId.
     */
    @PUT("customers/addresses/{addressId}/location")
    suspend fun selectCustomerLocation(
        @Path("addressId") orderId: Long,
        @Body body: CustomerLocationRequestBody
    ): Response<ResponseBody>

    /**
     * Posts the exception model as JSON; callers get back only a status and an untyped body.
     */
    @POST("customers/api-exception")
    suspend fun logException(@Body body: LogExceptionRequestBody): Response<ResponseBody>

    /**
     * A PUT with no body or parameters, so every call sends an identical request.
     */
    @PUT("customers/company-policy/approve")
    suspend fun approveCompanyPolicy(): Response<ResponseBody>

    //endregion

    // region COD Change Request

    @POST("customers/cod/request/new")
    suspend fun sendCodChangeRequest(@Body body: AddCodChangeRequestBody): Response<ResponseBody>

    //endregion
}
