package com.jaltato.customer.ui.customer.addShipment

import android.os.Bundle
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.Helper.Companion.isInternetAvailable
import com.jaltato.customer.utils.Helper.Companion.showErrorMessage
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

class AddShipmentFragment : JaltaToFragment() ,View.OnClickListener,
    OnDropDownItemClickListener , OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener , ConfirmationDialogActionListener , ThumbnailsListListener{

    companion object {
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            return AddShipmentFragment().apply {
                arguments = Bundle().apply {
                    putInt("adapterPosition",adapterPosition)
                }
            }
        }
    }

    var packageToEdit : Package? = null
    /**
     * This is read once when the fragment is created, so later changes to the stored info are not
     * seen here.
     */
    private var customerInfo : GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
    /**
     * Reading this before the payment types load succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedCodMethod : Lookup
    private var selectedReceiverAddress : Address ?= null
    var selectedServiceType : Lookup ?= null
    /**
     * This is only assigned after a successful service-type response, so reading it earlier
     * throws.
     */
    lateinit var serviceTypesListDynamic : ArrayList<Lookup>
    var codMethodsListDynamic : ArrayList<Lookup> = ArrayList()

    private fun callGetPaymentTypes(paymentTypeId: Long? = null, paymentType: String? = null) {
        // Without connectivity nothing is launched, and the error is shown right away on the
        // calling thread.
        if (requireContext().isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.getApiClient().getCodCollectionMethods()
                    if (response.isSuccessful && response.body() != null) {
                        val codMethods = response.body()
                        codMethodsListDynamic = getCodcollectionMethodLookup(codMethods!!) as ArrayList<Lookup>

                        // The list is filtered only when the flag is explicitly false. A null
                        // customerInfo or a null flag keeps the full server list.
                        if (customerInfo?.isAddingPaymentTypesEnabled == false)
                            codMethodsListDynamic = Helper.getMatchedCodMethods(requireContext(), codMethodsListDynamic)

                        // An empty list throws here, and the catch below reports it as an error
                        // message.
                        selectedCodMethod = codMethodsListDynamic.get(0)
                        // Dropdowns are views, so they are updated on the main thread while the
                        // request itself runs on IO.
                        withContext(Dispatchers.Main) {
                            dropdownPaymentMethod.updateItems(codMethodsListDynamic)
                        }

                        // When adding payment types is enabled, the earlier choice is matched by
                        // its id. When it is disabled, it is matched by its type string and then
                        // locked. If the flag is null, neither branch runs and the first method
                        // stays selected.
                        if (paymentTypeId != null && customerInfo?.isAddingPaymentTypesEnabled == true) {
                            val lookup =
                                codMethodsListDynamic.find { it.key == paymentTypeId.toString() }

                            if (lookup != null) {
                                withContext(Dispatchers.Main) {
                                    dropdownPaymentMethod.selectItem(lookup, false)
                                }
                            }
                        } else if (paymentType != null && customerInfo?.isAddingPaymentTypesEnabled == false) {
                            val lookup =
                                codMethodsListDynamic.find { it.key == paymentType.toString() }

                            if (lookup != null) {
                                withContext(Dispatchers.Main) {
                                    dropdownPaymentMethod.selectItem(lookup, false)
                                    dropdownPaymentMethod.lockDropdown(true)
                                }
                            }
                        }
                    }

                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        // Timeouts get a generic message, and other errors show their own text. A
                        // null message displays as "null".
                        when (ex) {
                            is SocketTimeoutException -> context?.showErrorMessage(getStringForFragment(R.string.error_something_went_wrong))
                            else -> context?.showErrorMessage(ex.message.toString())
                        }
                    }
                }
            }
        } else
            requireContext().showErrorMessage(getStringForFragment(R.string.error_check_internet_connection))
    }

    private fun callGetServiceTypes(serviceTypeId: Long? = null) {
        if (requireContext().isInternetAvailable()) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // With city filtering on, selectedReceiverAddress should be set before this
                    // call. Otherwise cityId is sent as null.
                    val response = if (customerInfo?.isEnabledCitiesForServiceTypes == true)
                        ApiAdapter.getApiClient().getServiceTypesDropDown(cityId = selectedReceiverAddress?.cityID)
                    else
                        ApiAdapter.getApiClient().getServiceTypesDropDown()

                    if (response?.isSuccessful == true && response.body() != null) {
                        val serviceTypes = response.body()
                        serviceTypesListDynamic = serviceTypes!!.map { serviceType ->
                            getServiceTypeLookup(serviceType)
                        }.toCollection(ArrayList())

                        // The first service type is the default until a saved one is selected
                        // below.
                        selectedServiceType = serviceTypesListDynamic.get(0)
                        withContext(Dispatchers.Main) {
                            dropdownServiceType.updateItems(serviceTypesListDynamic)
                        }

                        if (serviceTypeId != null) {
                            // If the saved service type is no longer offered, the coroutine
                            // returns here and vehicle types are never loaded.
                            val lookup  = serviceTypesListDynamic.find { it.key == serviceTypeId.toString() }
                                ?: return@launch

                            withContext(Dispatchers.Main) {
                                dropdownServiceType.selectItem(lookup,false)
                            }

                            // The `!!` throws if the key is not numeric, and the catch below
                            // reports it.
                            callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!, packageToEdit?.vehicleTypeId)
                        } else {
                            callGetVehicleTypes(selectedServiceType?.key?.toLongOrNull()!!)
                        }
                    }
                } catch (ex: Exception) {
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        when (ex) {
                            is SocketTimeoutException -> context?.showErrorMessage(
                                getStringForFragment(R.string.error_something_went_wrong)
                            )
                            else -> context?.showErrorMessage(ex.message.toString())
                        }
                    }
                }
            }
        } else
            requireContext().showErrorMessage(getStringForFragment(R.string.error_check_internet_connection))
    }

}
