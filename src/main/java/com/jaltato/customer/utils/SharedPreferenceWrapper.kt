/*
 * Stores and reads persistent values through static companion functions. The class holds no state
 * of its own. Objects go through saveObject and getObject as a Gson JSON round trip, while flags,
 * strings and ints are pushed and pulled directly. The property getters call the matching get
 * functions, so each access reads storage again and nothing is cached. Date-picker values are kept
 * as strings and ints through the Android SharedPreferences editor. clearData wipes
 * JaltaToApp.prefs but puts the server and UUID back.
 */
package com.jaltato.customer.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jaltato.customer.api.responses.GetAdminInfoResponse
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.api.responses.GetFailureReasonsResponse
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.Package
import java.time.LocalDate

/**
 * Everything the app keeps between launches. Objects are stored as Gson JSON in JaltaToApp.prefs;
 * the date-picker state lives in its own "DatePickerPrefs" file, which MainActivity and
 * Helper.clearSavedPrefState read and clear directly.
 */
class SharedPreferenceWrapper {

    /**
     * All keys and helpers live here, so callers use the class name and never build an instance.
     */
    companion object {
        private const val LOGIN_RESPONSE = "LOGIN_RESPONSE"
        private const val CUSTOMER_INFO = "CUSTOMER_INFO"
        private const val ADMIN_INFO = "ADMIN_INFO"
        private const val COMPANY_INFO = "COMPANY_INFO"
        private const val SELECTED_COMPANY = "SELECTED_COMPANY"
        private const val IS_LOGGED_IN = "IS_LOGGED_IN"
        private const val OTP_IS_REQUIRED = "OTP_IS_REQUIRED"
        private const val OTP_IS_VERIFIED = "OTP_IS_VERIFIED"
        private const val SELECTED_SERVER_IP = "SELECTED_SERVER_IP"
        private const val UUID = "UUID"
        private const val PACKAGE_FOR_EDIT = "PACKAGE_FOR_EDIT"
        private const val PACKAGE_FOR_CLONE = "PACKAGE_FOR_CLONE"
        private const val FILTER_STATUS = "FILTER_STATUS"
        private const val REPORTS_INDEX = "REPORTS_INDEX"
        private const val FAILURE_REASONS = "FAILURE_REASONS"

        /**
         * Unlike the keys above, these are public, so outside code can open the same file and use
         * the same key names.
         */
        const val DATE_PICKER_PREFS = "DatePickerPrefs"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val SELECTED_PRESET = "selectedPreset"

        /**
         * One Gson instance serves every object read and write.
         */
        private val gson = Gson()

        /**
         * The file is looked up again on each call instead of holding a handle, in private mode
         * under DATE_PICKER_PREFS.
         */
        private fun datePickerPrefs(): SharedPreferences =
            JaltaToApp.instance.getSharedPreferences(DATE_PICKER_PREFS, Context.MODE_PRIVATE)

        /**
         * A null value removes the key instead of storing JSON "null", so getObject then finds the
         * "" default and returns null. For example, saveCustomerInfo(null) clears CUSTOMER_INFO.
         */
        private fun saveObject(key: String, value: Any?) {
            if (value == null) JaltaToApp.prefs.remove(key) else JaltaToApp.prefs.push(key, gson.toJson(value))
        }

        /**
         * A missing key yields the "" default, which maps to null. Anything else is decoded into
         * the given class, and Gson throws if the stored text is not valid JSON for it.
         */
        private fun <T> getObject(key: String, type: Class<T>): T? {
            val json = JaltaToApp.prefs.pull(key, "")
            return if (json.isEmpty()) null else gson.fromJson(json, type)
        }

        // login response
        val loginResponse: LoginResponse
            /**
             * The JvmName is needed because this property's default JVM getter would be named
             * getLoginResponse and clash with the function below.
             */
            @JvmName("loginResponseValue") get() = getLoginResponse()

        /**
         * With nothing stored, a response with every field null.
         */
        fun getLoginResponse(): LoginResponse =
            getObject(LOGIN_RESPONSE, LoginResponse::class.java) ?: LoginResponse(null, null, null, null, null, null)

        /**
         * A non-null response is always written as JSON under LOGIN_RESPONSE.
         */
        fun saveLoginResponse(loginResponse: LoginResponse) = saveObject(LOGIN_RESPONSE, loginResponse)

        /**
         * Removes the key directly, which has the same effect as saveObject with null.
         */
        fun deleteLoginResponse() = JaltaToApp.prefs.remove(LOGIN_RESPONSE)

        // customer, admin and company info
        val customerInfo: GetCustomerInfoResponse?
            @JvmName("customerInfoValue") get() = getCustomerInfo()

        /**
         * Returns null when nothing is stored, unlike getLoginResponse, which substitutes an empty
         * response.
         */
        fun getCustomerInfo(): GetCustomerInfoResponse? = getObject(CUSTOMER_INFO, GetCustomerInfoResponse::class.java)

        /**
         * Takes a nullable value, so passing null clears the stored customer info, which the admin
         * and company saves cannot do.
         */
        fun saveCustomerInfo(customerInfo: GetCustomerInfoResponse?) = saveObject(CUSTOMER_INFO, customerInfo)

        val adminInfo: GetAdminInfoResponse?
            @JvmName("adminInfoValue") get() = getAdminInfo()

        fun getAdminInfo(): GetAdminInfoResponse? = getObject(ADMIN_INFO, GetAdminInfoResponse::class.java)

        fun saveAdminInfo(adminInfo: GetAdminInfoResponse) = saveObject(ADMIN_INFO, adminInfo)

        val companyInfo: CompanyInfo?
            @JvmName("companyInfoValue") get() = getCompanyInfo()

        fun getCompanyInfo(): CompanyInfo? = getObject(COMPANY_INFO, CompanyInfo::class.java)

        fun saveCompanyInfo(companyInfo: CompanyInfo) = saveObject(COMPANY_INFO, companyInfo)

        /**
         * Only hasRouteOptimization is taken from the given info; the rest of the stored info stays.
         */
        fun updateCompanyInfo(companyInfo: CompanyInfo) {
            // Read first so the merge keeps every stored field except the one being updated.
            val stored = getCompanyInfo()
            // Example: stored info has hasRouteOptimization false and the given info has true, so
            // the stored info is saved again with only that flag changed. With nothing stored, the
            // given info is saved whole.
            saveCompanyInfo(stored?.copy(hasRouteOptimization = companyInfo.hasRouteOptimization) ?: companyInfo)
        }

        /**
         * Kept under its own key, so saving, updating or deleting COMPANY_INFO leaves it
         * untouched, and the reverse also holds.
         */
        fun getSelectedCompany(): CompanyInfo? = getObject(SELECTED_COMPANY, CompanyInfo::class.java)

        fun saveSelectedCompany(companyInfo: CompanyInfo) = saveObject(SELECTED_COMPANY, companyInfo)

        fun deleteSelectedCompany() = JaltaToApp.prefs.remove(SELECTED_COMPANY)

        // flags
        val isLoggedIn: Boolean
            get() = getIsLoggedIn()

        /**
         * False until saveIsLoggedIn has stored a value.
         */
        fun getIsLoggedIn(): Boolean = JaltaToApp.prefs.pull(IS_LOGGED_IN, false)

        fun saveIsLoggedIn(isLoggedIn: Boolean) = JaltaToApp.prefs.push(IS_LOGGED_IN, isLoggedIn)

        /**
         * Both OTP flags default to false when never saved.
         */
        fun getOtpIsRequired(): Boolean = JaltaToApp.prefs.pull(OTP_IS_REQUIRED, false)

        fun saveOtpIsRequired(isRequired: Boolean) = JaltaToApp.prefs.push(OTP_IS_REQUIRED, isRequired)

        fun getOtpIsVerified(): Boolean = JaltaToApp.prefs.pull(OTP_IS_VERIFIED, false)

        fun saveOtpIsVerified(isVerified: Boolean) = JaltaToApp.prefs.push(OTP_IS_VERIFIED, isVerified)

        // server and device
        /**
         * Base URL of the server chosen in the app; empty means the build's own server.
         */
        fun getSelectedServerIp(): String = JaltaToApp.prefs.pull(SELECTED_SERVER_IP, "")

        fun saveSelectedServerIp(serverIp: String) = JaltaToApp.prefs.push(SELECTED_SERVER_IP, serverIp)

        /**
         * Only reads and writes. No UUID is generated here, so it stays empty until saveUUID is
         * called.
         */
        fun getUUID(): String = JaltaToApp.prefs.pull(UUID, "")

        fun saveUUID(uuid: String) = JaltaToApp.prefs.push(UUID, uuid)

        // packages handed to the add-shipment screen
        fun saveShipmentForEdit(pkg: Package) = saveObject(PACKAGE_FOR_EDIT, pkg)

        fun getPackageForEdit(): Package? = getObject(PACKAGE_FOR_EDIT, Package::class.java)

        /**
         * Checks that the key is present without decoding the package.
         */
        fun doesPackageForEditExist(): Boolean = JaltaToApp.prefs.exists(PACKAGE_FOR_EDIT)

        fun deletePackageForEdit() = JaltaToApp.prefs.remove(PACKAGE_FOR_EDIT)

        fun saveShipmentForClone(pkg: Package) = saveObject(PACKAGE_FOR_CLONE, pkg)

        fun getPackageForClone(): Package? = getObject(PACKAGE_FOR_CLONE, Package::class.java)

        fun doesPackageForCloneExist(): Boolean = JaltaToApp.prefs.exists(PACKAGE_FOR_CLONE)

        fun deletePackageForClone() = JaltaToApp.prefs.remove(PACKAGE_FOR_CLONE)

        // date picker
        /**
         * A null date removes its key, so "All" (both null) leaves no range stored.
         */
        fun savePickedDate(startDate: LocalDate?, endDate: LocalDate?) {
            // Both changes go into one editor and are written together by apply(), which returns
            // before the write reaches disk.
            datePickerPrefs().edit().apply {
                // LocalDate.toString gives the ISO yyyy-MM-dd form, which LocalDate.parse reads
                // back.
                if (startDate == null) remove(START_DATE) else putString(START_DATE, startDate.toString())
                if (endDate == null) remove(END_DATE) else putString(END_DATE, endDate.toString())
            }.apply()
        }

        val pickedStartDate: LocalDate?
            @JvmName("pickedStartDateValue") get() = getPickedStartDate()

        /**
         * A missing key gives null before parsing. A stored string that is not ISO would make
         * LocalDate.parse throw.
         */
        fun getPickedStartDate(): LocalDate? = datePickerPrefs().getString(START_DATE, null)?.let { LocalDate.parse(it) }

        val pickedEndDate: LocalDate?
            @JvmName("pickedEndDateValue") get() = getPickedEndDate()

        fun getPickedEndDate(): LocalDate? = datePickerPrefs().getString(END_DATE, null)?.let { LocalDate.parse(it) }

        fun savePresetState(presetId: Int) = datePickerPrefs().edit().putInt(SELECTED_PRESET, presetId).apply()

        /**
         * The contains check keeps "no preset" apart from a saved 0: getInt alone would return the
         * 0 default in both cases. The file is looked up twice, once for each call.
         */
        fun getPresetState(): Int? =
            if (datePickerPrefs().contains(SELECTED_PRESET)) datePickerPrefs().getInt(SELECTED_PRESET, 0) else null

        // filters handed from the dashboards to the lists
        fun saveFilterStatus(status: String) = JaltaToApp.prefs.push(FILTER_STATUS, status)

        val filterStatus: String
            @JvmName("filterStatusValue") get() = getFilterStatus()

        /**
         * Empty when no filter has been handed over.
         */
        fun getFilterStatus(): String = JaltaToApp.prefs.pull(FILTER_STATUS, "")

        /**
         * The index is written as an Int and read back with a 0 default.
         */
        fun saveReportsIndex(index: Int) = JaltaToApp.prefs.push(REPORTS_INDEX, index)

        /**
         * Unlike the other properties, this one reads prefs inline instead of through a get
         * function.
         */
        val reportsIndex: Int
            get() = JaltaToApp.prefs.pull(REPORTS_INDEX, 0)

        // failure reasons cached by the admin dashboard
        fun getFailureReasons(): GetFailureReasonsResponse? = getObject(FAILURE_REASONS, GetFailureReasonsResponse::class.java)

        /**
         * Stored as JSON like the other objects and read back through getFailureReasons, which
         * returns null when nothing is cached.
         */
        fun saveFailureReasons(failureReasons: GetFailureReasonsResponse) = saveObject(FAILURE_REASONS, failureReasons)

        /**
         * Forgets the signed-in session and everything cached with it. The chosen server and the
         * device UUID are kept.
         */
        fun clearData() {
            // Both values are read before the clear, because reading them afterwards would only
            // return the "" defaults.
            val serverIp = getSelectedServerIp()
            val uuid = getUUID()
            // Only JaltaToApp.prefs is cleared here; datePickerPrefs is not touched by this
            // method.
            JaltaToApp.prefs.clear()
            // Written back even when empty, so a "" value is stored explicitly after the clear.
            saveSelectedServerIp(serverIp)
            saveUUID(uuid)
        }
    }
}
