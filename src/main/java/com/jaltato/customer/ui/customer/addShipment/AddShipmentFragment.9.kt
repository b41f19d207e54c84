package com.jaltato.customer.ui.customer.addShipment

import android.os.Bundle
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.GetPackageAdditionalFeesRequsetBody
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddShipmentFragment : JaltaToFragment(),
    View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick,
    OnShipmentItemDeleteClick, BarcodeScanListener,ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    private var cost: Double? = null
    private var isAdditionalFeesIncludesInPromo: Boolean = false
    var selectedCustomerPromo: Lookup? = null
    private var selectedPaymentTypeId: Long? = null
    /**
     * Read once when the fragment is created, so later changes to the stored customer info are not
     * seen.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()


    companion object {
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val addShipmentFragment = AddShipmentFragment()
            val bundle = Bundle()
            bundle.putInt("adapterPosition", adapterPosition)
            addShipmentFragment.arguments = bundle
            return addShipmentFragment
        }
    }


    private fun getAdditionalFees() {
        val context = requireContext()
        if (Helper.isInternetAvailable(context)) {
            val promoId =
                if (isAdditionalFeesIncludesInPromo) selectedCustomerPromo?.key else null
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val response = ApiAdapter.apiClient.getAdditionalFees(
                        GetPackageAdditionalFeesRequsetBody(
                            customerInfo?.id,
                            binding.etCodValue.getText().toDoubleOrNull(),
                            binding.switchIsInsurence.isChecked,
                            selectedPaymentTypeId,
                            "COD",
                            promoId?.toLong()
                        )
                    )
                    // A null body makes this line throw, so that case reaches
                    // onAdditionalFeesException through the catch block, not
                    // onAdditionalFeesFailed.
                    val res = response?.body()!!
                    if (response.isSuccessful && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            onAdditionalFeesLoaded(res)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            onAdditionalFeesFailed()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onAdditionalFeesException(e)
                    }
                }
            }
        } else {
            // Hides any cost shown earlier so it is not taken as current while offline.
            binding.containerPackageCost.visibility = View.GONE
            Helper.showErrorMessage(
                context,
                getStringForFragment(R.string.error_check_internet_connection)
            )
        }
    }

    private fun getPackageCost(body: GetPackageCostRequestBody) {
        val context = requireContext()
        if (Helper.isInternetAvailable(context)) {
            GlobalScope.launch(Dispatchers.IO) {
                try {

                    // Keep the shipment type only when the customer has pricing enabled for it
                    if (!(customerInfo?.isEnableBringPrice!! || customerInfo?.isEnableSwapPrice!!)) {
                        body.shipmentType = null
                    } else {
                        // When both bring and swap pricing are enabled, neither branch matches and
                        // the shipment type is sent unchanged. With only bring enabled, a SWAP
                        // type is cleared to null.
                        if (customerInfo?.isEnableBringPrice!! && !customerInfo?.isEnableSwapPrice!!) {
                            if (body.shipmentType != ShipmentTypes.BRING.value) {
                                body.shipmentType = null
                            }
                        } else if (!customerInfo?.isEnableBringPrice!! && customerInfo?.isEnableSwapPrice!!) {
                            if (body.shipmentType != ShipmentTypes.SWAP.value) {
                                body.shipmentType = null
                            }
                        }
                    }

                    val response = ApiAdapter.apiClient.getPackageCost(body)
                    val result = response?.body()
                    // The request runs on the IO dispatcher, and binding may be touched only on
                    // the main thread.
                    requireActivity().runOnUiThread {


                        if (response!!.isSuccessful && result != null) {
                            binding.containerPackageCost.visibility = View.VISIBLE
                            binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} ${result.cost}"
                            // cost changes only on success. A failed or thrown request hides the
                            // box but leaves the last cost in place.
                            cost = result.cost
                        } else {
                            binding.containerPackageCost.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    requireActivity().runOnUiThread {
                        binding.containerPackageCost.visibility = View.GONE
                        // Errors are only logged here. Unlike the offline case, the user sees no
                        // message.
                        Helper.logException(e, Throwable().stackTraceToString())
                    }
                }
            }
        } else {
            requireActivity().runOnUiThread {
                binding.containerPackageCost.visibility = View.GONE
                Helper.showErrorMessage(
                    requireContext(),
                    getStringForFragment(R.string.error_check_internet_connection)
                )
            }
        }
    }
}
