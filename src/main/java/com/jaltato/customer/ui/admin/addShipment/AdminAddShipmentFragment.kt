package com.jaltato.customer.ui.admin.addShipment

import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomersResponseBody
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.DropdownListRecycler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AdminAddShipmentFragment {
    
    /**
     * Loads the verified customers matching the search phrase.
     */
    private suspend fun callGetCustomers(searchPhrase: String? = null) {
        try {
            val response = ApiAdapter.adminApiClient.getCustomers(
                search = searchPhrase,
                status = "VERIFIED"
            )
            if (response.isSuccessful && response.body() != null) {
                val customersResp = response.body()!!
                // UI callbacks switch to the main thread because the request runs on the caller's
                // dispatcher.
                withContext(Dispatchers.Main) {
                    onCustomersLoaded(customersResp)
                }
            } else {
                try {
                    // A null or non-JSON error body throws here and is caught below, so it ends in
                    // onCustomersFailure instead of onCustomersError.
                    val jsonObject = JSONObject(response.errorBody()!!.string())
                    withContext(Dispatchers.Main) {
                        onCustomersError(jsonObject)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        onCustomersFailure()
                    }
                }
            }
        } catch (e: Exception) {
            // The loading state is cleared before the error is logged and shown, so it never stays
            // visible after a failure.
            withContext(Dispatchers.Main) {
                hideCustomersLoading()
            }
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main) {
                showCustomersError(e)
            }
        }
    }
    
    /**
     * Setup Promos dropdown
     */
    private fun setupPromoDropdown(): DropdownListRecycler {
        if (customersPromoList.isNotEmpty()) {
            // The placeholder always has id "-1" and sits at index 0, so real promos start at
            // index 1; selection is cleared to match it.
            customersPromoList.add(0, Lookup("-1", "Select promo"))
            selectedCustomerPromo = null

            val string = SpannableString(customersPromoList[0].value)
            val colorId = ContextCompat.getColor(requireContext(), R.color.inProgressOrange)
            // The span covers the whole placeholder text to colour it apart from a real selection.
            string.setSpan(ForegroundColorSpan(colorId), 0, customersPromoList[0].value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.etPromos.editText!!.setText(string)
            // TYPE_NULL keeps the soft keyboard closed; the value is set only through the
            // dropdown.
            binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
            // Package cost resets to 0.0 whenever the promo selection changes, both here and in
            // onSpecificPromoFound.
            binding.etPackageCost.setText("0.0")
            binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} " + "0.0"
            isPromoSelected = false
        } else {
            binding.etPromos.editText!!.setText("")
            binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
            // An empty list is replaced by a single "-1" entry so the dropdown still shows a row.
            customersPromoList = arrayListOf(Lookup("-1", "No data found"))
        }

        val listView = binding.dropdownPromos.rvDropdownList
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = DropdownListAdapter(
            customersPromoList,
            this@AdminAddShipmentFragment,
            DropdownTag.CUSTOMERS_PROMO
        )
        return listView
    }

    private fun onSpecificPromoFound(specificPromoType: Lookup) {
        binding.etPromos.editText!!.setText(specificPromoType.value)
        binding.etPromos.editText!!.inputType = InputType.TYPE_NULL
        selectedCustomerPromo = specificPromoType
        binding.etPackageCost.setText("0.0")
        binding.tvPackageCost.text = "${getStringForFragment(R.string.delivery_cost)} " + "0.0"
        isPromoSelected = true
    }
    
    /**
     * Handle customers loaded
     */
    private fun onCustomersLoaded(resp: GetCustomersResponseBody) {
    }

    private fun showPromoError(e: Exception) {
        // A null or empty message falls back to the stack trace; showCustomersError falls back
        // only on null.
        if ((e.message?.length ?: 0) > 0) {
            Helper.showErrorMessage(requireActivity(), e.message)
        } else {
            Helper.showErrorMessage(
                requireActivity(),
                e.stackTraceToString()
            )
        }
    }

    private fun onCustomersError(_resJObj: JSONObject) {
        hideCustomersLoading()
    }
    
    private fun onCustomersFailure() {
        hideCustomersLoading()
    }
    
    private fun showCustomersError(e: Exception) {
        Helper.showErrorMessage(requireActivity(), e.message ?: e.stackTraceToString())
    }
    
    private fun hideCustomersLoading() {
    }
    
    /**
     * Update COD Methods field with selected method
     */
    private fun updateCodMethodsField() {
        binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
        binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)
    }
    
    /**
     * Update COD Methods field and dropdown with selected method
     */
    private fun updateCodMethodsDropdown() {
        binding.etCodMethods.editText!!.setText(selectedCodMethod.value)
        binding.etCodMethods.editText!!.inputType = InputType.TYPE_NULL
        (binding.dropdownCodMethods.rvDropdownList.adapter as DropdownListAdapter).update(codMethodsList)
    }

}
