package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    /**
     * If this is set with a non-zero parcelTypeID, getParcelTypes preselects the matching parcel
     * type.
     */
    var packageToEdit: Package? = null

    companion object {
        fun newInstance(
            adapterPosition: Int
        ): AddShipmentFragment {
            val fragment = AddShipmentFragment()
            val args = Bundle()
            // The position is stored under the key "adapterPosition", and any reader of the
            // arguments must use the same key.
            args.putInt("adapterPosition", adapterPosition)
            fragment.arguments = args
            return fragment
        }
    }


    private fun getParcelTypes() {
        // The dialog is shown before the connectivity check, so the offline branch has to hide it
        // again.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getParcelTypes()
                    // The wait dialog is hidden before the result is checked, so it closes on both
                    // the success path and the error-body path. The catch block hides it again.
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    if (response.isSuccessful && response.body() != null) {
                        val parcelTypes = response.body()!!.parcelTypes

                        // When a package is being edited, its parcel type is marked selected
                        // before the list is shown, so the list opens with that type already
                        // chosen. A parcelTypeID of 0 skips this step.
                        if(packageToEdit != null){
                            if(packageToEdit!!.parcelTypeID != 0L) {
                                // Every matching id is marked and passed to setSelectedItem. If
                                // ids repeat, the last match ends up as the adapter's selected
                                // item.
                                for (i in parcelTypes.indices) {
                                    if (parcelTypes[i].id == packageToEdit!!.parcelTypeID) {
                                        parcelTypes[i].isSelected = true
                                        (binding.rvParcelTypes.adapter as ParcelTypeListAdapter).setSelectedItem(
                                            parcelTypes[i]
                                        )
                                    }
                                }
                            }
                        }

                        withContext(Dispatchers.Main) {
                            showParcelTypes(parcelTypes)
                        }
                    } else {
                        try {
                            // If the error body is missing or is not JSON, the exception falls
                            // through to the general error message below.
                            val obj = JSONObject(response.errorBody()!!.string())
                            withContext(Dispatchers.Main) {
                                showParcelTypesError(obj)
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                Helper.showErrorMessage(
                                    requireContext(),
                                    getStringForFragment(R.string.error_general)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        hideWaitDialog()
                    }
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        showParcelTypesFailure(e)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * No wait dialog is shown for this search. When offline, only an error message is shown.
     */
    private fun searchReceiverBooks(phrase: String, dropdownTag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                loadReceiverBooks(phrase, dropdownTag)
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    fun searchVillages(phrase: String, dropdownTag: DropdownTag) {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                loadVillages(phrase, this@AddShipmentFragment, dropdownTag)
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private fun createSenderAddress(
        apiRequest: CreateAddressBookRequestBody,
        addAddressDialog: AlertDialog
    ) {
        // The offline branch hides the dialog again. Otherwise it stays open, because no request
        // runs.
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                saveNewSenderAddress(apiRequest, this@AddShipmentFragment, addAddressDialog)
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private fun editSenderAddress(
        apiRequest: CreateAddressBookRequestBody,
        addressBookId: Long,
        editAddressDialog: AlertDialog
    ) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                saveEditedSenderAddress(
                    apiRequest,
                    addressBookId,
                    this@AddShipmentFragment,
                    editAddressDialog
                )
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    /**
     * Loads the default address book and copies its details into the saved login response.
     */
    private fun getDefaultAddressBook() {
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getDefaultAddressBook()
                    if (response.isSuccessful && response.body() != null) {
                        val addressBook = response.body()!!
                        // The UI is updated first, and then the login response is saved. If the
                        // response is not successful, neither the UI nor the stored login response
                        // changes.
                        withContext(Dispatchers.Main) { applyDefaultAddressBook(addressBook) }
                        val customerOrganization = SharedPreferenceWrapper.getLoginResponse()
                        // If customer is null, these assignments are all skipped, but the
                        // unchanged login response is still saved.
                        customerOrganization.customer?.address = addressBook.address
                        customerOrganization.customer?.fullName = addressBook.fullName
                        // A null businessName is saved as an empty string.
                        customerOrganization.customer?.businessName = addressBook.businessName ?: ""
                        customerOrganization.customer?.phone = addressBook.phone1
                        SharedPreferenceWrapper.saveLoginResponse(customerOrganization)
                    }
                } catch (e: java.lang.Exception) {
                    Helper.logException(e, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) { showDefaultAddressBookFailure(e) }
                }
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

}
