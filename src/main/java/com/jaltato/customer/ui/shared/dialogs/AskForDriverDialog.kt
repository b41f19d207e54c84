/*
 * Asks the user to pick a vehicle type and write a note, then sends a driver request to the API.
 * showDialog first fetches vehicle types on a GlobalScope IO coroutine, and the dialog is built
 * and shown only when that call returns a non-empty list. The Done button validates the dropdown
 * choice and the notes before posting the request, and a success closes the dialog. Each network
 * path shows the host activity's wait dialog, does the call on Dispatchers.IO, and switches to
 * Dispatchers.Main for every view or message update.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.RequestDriverRequestBody
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.VehicleType
import com.jaltato.customer.databinding.DialogAskForDriverBinding
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToApp
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class AskForDriverDialog(var context : Context) : OnDropDownItemClickListener{

    /**
     * Null until a row is picked in onItemClick; it is reset each time the dialog is built, and
     * validateInput rejects a null value.
     */
    private var selectedVehicleType: Lookup? = null
    /**
     * First set from Helper.getVehicleTypes() once the API call returns, then replaced by the
     * response body on success; it feeds the dropdown adapter and the row count used to expand it.
     */
    var vehicleTypesList: ArrayList<VehicleType>? = arrayListOf()

    /**
     * binding and alertDialog are only assigned in constructAndShowDialog, so onItemClick and the
     * request callbacks rely on the dialog having been built first.
     */
    lateinit var binding: DialogAskForDriverBinding
    lateinit var alertDialog: AlertDialog

    /**
     * No dialog appears right away; it is shown later from handleVehicleTypesResponse, and only if
     * types were returned.
     */
    fun showDialog() {
        callGetVehicleTypes()
    }

    private fun constructAndShowDialog() {
        val builder = AlertDialog.Builder(context, 0)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_ask_for_driver,
            null,
            false
        )
        builder.setView(binding.root)
        alertDialog = builder.create()
        //// InitViews
        if(Helper.getCompanyId() == 279L){
            // A company id of 279 swaps in a different hint string; every other id uses the
            // default hint.
            binding.etVehicleType.setHintText(getStringForFragment(R.string.hint_vehicle_type_yaqout))
        }else{
            binding.etVehicleType.setHintText(getStringForFragment(R.string.hint_vehicle_type))
        }

        this.selectedVehicleType = null
        with(binding) {
            dropdownVehicleType.rvDropdownList.run {
                layoutManager = LinearLayoutManager(context)
                // Vehicle types are converted to lookup items for the adapter, which reports
                // clicks back to this class under the VEHICLE_TYPES tag.
                adapter = DropdownListAdapter(Helper.getVehicleTypesLookup(vehicleTypesList ?: arrayListOf()), this@AskForDriverDialog, DropdownTag.VEHICLE_TYPES)
            }
        }

        binding.buttonVehicleTypesDropdown.setOnClickListener {
            with(binding) {
                // The dropdown grows by the number of loaded types, so a null list expands by 0
                // rows.
                dropdownVehicleType.rvDropdownList.expand(vehicleTypesList?.size ?: 0)
            }
        }

        binding.buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.buttonDone.setOnClickListener {
            if (validateInput()) {
                // The selected lookup's key, converted to Long, is sent together with the notes
                // text.
                val requestBody = RequestDriverRequestBody(selectedVehicleType?.key?.toLong(), binding.etNotes.text.toString())
                callRequestDriver(requestBody)
            }
        }

        // Touching outside does not close the dialog, so it can only be closed with Cancel or by a
        // successful request.
        alertDialog.setCanceledOnTouchOutside(false)

        alertDialog.show()
    }

    private fun validateInput(): Boolean {
        var isValid = true
        // Both checks always run, so a missing vehicle type and empty notes are both flagged in
        // one pass.
        if(selectedVehicleType == null){
            isValid = false
            binding.etVehicleType.makeInvalid()
        }else{
            binding.etVehicleType.makeValid()
        }
        if(binding.etNotes.text.toString().isEmpty()){
            isValid = false
            Helper.showErrorMessage(
                context,
                getStringForFragment(R.string.please_insert_note)
            )
        }
        return isValid
    }

    fun getStringForFragment(resource: Int) : String {
        // Strings come from the application's resources rather than the dialog's context, so this
        // works whatever context was passed in.
        return JaltaToApp.instance.resources.getString(resource)
    }

    fun showWaitDialog() {
        // The wait dialog is a no-op unless the context is a JaltaToActivity.
        if(context is JaltaToActivity){
            val activity = (context as JaltaToActivity)
            activity.showWaitDialog()
        }
    }

    /**
     * Like showWaitDialog, this does nothing when the context is not a JaltaToActivity.
     */
    fun hideWaitDialog() {
        if(context is JaltaToActivity){
            val activity = (context as JaltaToActivity)
            activity.hideWaitDialog()
        }
    }

    private fun callRequestDriver(requestDriverRequestBody: RequestDriverRequestBody) {
        showWaitDialog()
        // With no connection, the wait dialog opened above is closed again and nothing is sent.
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                sendRequestDriver(requestDriverRequestBody)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                context,
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private suspend fun sendRequestDriver(requestDriverRequestBody: RequestDriverRequestBody) {
        try {
            val response =
                ApiAdapter.getApiClient().requestDriver(requestDriverRequestBody)

            // The wait dialog is closed on the main thread as soon as a response arrives, whatever
            // its result.
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            // A response counts as a success only if it exists, has a 2xx status and has a
            // non-null body.
            if (response != null && response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.Main) {
                    hideWaitDialog()
                    alertDialog.dismiss()
                    Helper.showSuccessMessage(
                        context,
                        getStringForFragment(R.string.successful_request)
                    )
                }
            } else {
                try {
                    val errorBody = response?.errorBody()?.string().orEmpty()
                    // An empty or non-JSON error body makes JSONObject throw, which falls through
                    // to the generic error message below; a JSON body without an "error" field
                    // shows an empty string.
                    val jObjError = JSONObject(errorBody)
                    withContext(Dispatchers.Main) {
                        Helper.showErrorMessage(context, jObjError.optString("error"))
                    }
                } catch (error: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                        Helper.showErrorMessage(context, getStringForFragment(R.string.error_msg))
                    }
                }
            }
        } catch (error: Exception) {
            withContext(Dispatchers.Main) {
                hideWaitDialog()
            }
            Helper.logException(error, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showRequestDriverError(error)
            }
        }
    }


    private fun showRequestDriverError(e : Exception) {
        // The exception's message is preferred; a null or empty message falls back to the full
        // stack trace.
        val errorMessage =
            if (e.message != null && e.message!!.isNotEmpty())
                e.message!!
            else
                e.stackTraceToString()
        Helper.showErrorMessage(context, errorMessage)
    }


    private fun callGetVehicleTypes() {
        showWaitDialog()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response =
                        ApiAdapter.getApiClient().getVehicleTypes()
                    // This runs before the response is checked, so the list holds Helper's cached
                    // types even when the request fails; in that case the dialog is never built.
                    withContext(Dispatchers.Main) {
                        updateVehicleTypes()
                    }

                    if (response != null && response.isSuccessful && response.body() != null) {
                        // Request Success
                        withContext(Dispatchers.Main) {
                            handleVehicleTypesResponse(response)
                        }
                    } else {
                        // Error handling mirrors sendRequestDriver, except that the parsed JSON
                        // goes to handleVehicleTypesError.
                        try {
                            // Request failed, show error
                            val errorBody = response?.errorBody()?.string().orEmpty()
                            val jObjError = JSONObject(errorBody)
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                                handleVehicleTypesError(jObjError)
                            }
                        } catch (error: Exception) {
                            withContext(Dispatchers.Main) {
                                hideWaitDialog()
                                Helper.showErrorMessage(context, getStringForFragment(R.string.error_msg))
                            }
                        }
                    }
                } catch (error: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(error, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        val errorMessage =
                            if (error.message != null && error.message!!.isNotEmpty())
                                error.message!!
                            else
                                error.stackTraceToString()
                        Helper.showErrorMessage(
                            context,
                            errorMessage
                        )
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                context,
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Nothing here suspends; it runs on the main thread because it hides the wait dialog and may
     * build views.
     */
    private suspend fun handleVehicleTypesResponse(
        response: Response<ArrayList<VehicleType>>
    ) {
        val getVehicleTypesResponse = response.body()
        hideWaitDialog()
        vehicleTypesList = getVehicleTypesResponse
        // A null or empty body leaves the user with no dialog; the wait dialog has already been
        // hidden.
        if(!vehicleTypesList.isNullOrEmpty()){
            constructAndShowDialog()
        }
    }

    private fun updateVehicleTypes() {
        vehicleTypesList = Helper.getVehicleTypes()
    }

    private fun handleVehicleTypesError(jObjError: JSONObject) {
        try {
            // The "message" field is tried first; if it is missing, getString throws and the
            // "code" field decides the text.
            Helper.showErrorMessage(this.context, jObjError.getString("message"))
        } catch (e: Exception) {
            try {
                Helper.showErrorMessage(
                    this.context,
                    getStringForFragment(if (jObjError.getInt("code") === 404) R.string.error_404 else R.string.error_msg)
                )
            } catch (jsonException: JSONException) {
                Helper.logException(jsonException, Throwable().stackTraceToString())
            }
        }
    }

    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        with(binding) {
            when(tag) {
                DropdownTag.VEHICLE_TYPES -> {
                    // The list is collapsed before the choice is shown, so picking a row closes
                    // the dropdown.
                    dropdownVehicleType.rvDropdownList.collapse()
                    (item as Lookup).let {
                        etVehicleType.setText(it.value)
                        selectedVehicleType = it
                    }
                }
                else -> {

                }
            }
        }
    }
}
