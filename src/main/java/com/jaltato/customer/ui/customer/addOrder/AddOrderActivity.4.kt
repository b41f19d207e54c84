package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.PackageValidationResult
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.AppCountryCode
import com.jaltato.customer.utils.AppCurrency
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.data.model.ProductItem

class AddOrderActivity : JaltaToActivity(), View.OnClickListener, ConfirmationDialogActionListener,
    OnDropDownItemClickListener, ProductItemCardListener, ThumbnailsListListener {

    // region private views and variables
    private val customerInfo = SharedPreferenceWrapper.getCustomerInfo()
    internal lateinit var binding: ActivityAddOrderBinding
    private var country: String? = null
    private var selectedWarehouse: Hub? = null
    private var selectedReceiverAddress: Address? = null
    private var isEdit: Boolean = false
    internal val selectedProducts = ArrayList<Product>()
    internal val selectedItems = ArrayList<ProductItem>()
    private lateinit var selectedShipmentType: Lookup
    // endregion

    // region helper methods
    fun showItems() {
        // A new order summarises the picked products, while an edit summarises the existing items.
        // The adapter receives selectedItems in both cases.
        if (!isEdit) {
            val products = selectedProducts.joinToString(", ") {
                ProductTextToShow(it)
            }
            binding.etOrderItems.editText.setText(products)
        } else {
            val items = selectedItems.joinToString(", ") {
                ProductItemTextToShow(it)
            }
            binding.etOrderItems.editText.setText(items)
        }
        binding.rvProducts.visibility = View.VISIBLE
        binding.rvProducts.layoutManager =
            LinearLayoutManager(context);
        binding.rvProducts.adapter = ProductItemAdapter(selectedItems, this@AddOrderActivity, isEdit)

    }

    /**
     * Every field is checked and marked, not just the first bad one, so all invalid inputs are
     * highlighted together. The generic mandatory-fields message is returned unless the phone
     * check replaces it.
     */
    private fun validateInput(): PackageValidationResult {
        var validationMessage = getString(R.string.error_fill_all_mandatory_fields)
        var isValid = true
        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()
        if (binding.etReceiverName.isEmpty()) {
            binding.etReceiverName.makeInvalid()
            isValid = false
        } else
            binding.etReceiverName.makeValid()

        // strip the international prefix before validating the number
        var index: Int? = if (binding.etReceiverPhone1.text.startsWith("+"))        4 else       null
        // A "00" prefix takes over from "+". For example, "+970599..." drops four characters
        // ("+970") and "00970599..." drops five ("00970"). Text with neither prefix is validated
        // unchanged.
        index = if (binding.etReceiverPhone1.text.startsWith("00"))        5 else       index
        val updatedText = index?.let { binding.etReceiverPhone1.text.substring(it) } ?: binding.etReceiverPhone1.text

        // country comes from setSelectedCountry() and stays null if no listed dial code was ever
        // picked.
        val isValidPhone = Helper.validateMobileNumber(PhoneType.MOBILE, updatedText, country)
        if (isValidPhone.isValid != true) {
            // Requires customerInfo to be loaded, because a null throws here. The allowed number
            // range replaces the message only when international numbers are not supported.
            if (!customerInfo?.isSupportInternationalPhoneNumbers()!!) {
                validationMessage = isValidPhone.numberRange.toString()
            }

            binding.etReceiverPhone1.makeInvalid()
            isValid = false
        } else
            binding.etReceiverPhone1.makeValid()

        if (selectedReceiverAddress == null) {
            binding.etReceiverAddress.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddress.makeValid()

        if (binding.etReceiverAddressDescription.isEmpty()) {
            binding.etReceiverAddressDescription.makeInvalid()
            isValid = false
        } else
            binding.etReceiverAddressDescription.makeValid()

        // selectedShipmentType is lateinit and must be assigned before validating. The COD value
        // is required only for COD shipments; for any other type the field is marked valid.
        if (selectedShipmentType.key == ShipmentTypes.COD.value && binding.etCodValue.isEmpty()) {
            binding.etCodValue.makeInvalid()
            isValid = false
        } else
            binding.etCodValue.makeValid()

       // Weight is mandatory only with per-kg pricing. Otherwise the field keeps whatever state it
       // had.
       if(customerInfo?.isEnablePricingPerkg() == true){
            val weight = binding.etOrderWeight.editText.text.toString().trim()
            // matches weights made only of zeros, such as "00" or "0.0"
            val isZero =  weight.matches("^0+\\.?0*$".toRegex())
            if (weight.isEmpty() || weight == "0" || isZero) {
                binding.etOrderWeight.makeInvalid()
                isValid = false
            } else
                binding.etOrderWeight.makeValid()
        }

        if (selectedWarehouse == null) {
            binding.etWarehouse.makeInvalid()
            isValid = false
        } else
            binding.etWarehouse.makeValid()

        // In edit mode the product list is not checked. Each item is validated on its own below
        // instead.
        if (!isEdit) {
            if (selectedProducts.isEmpty()) {
                binding.etOrderItems.makeInvalid()
                isValid = false
            } else
                binding.etOrderItems.makeValid()
        }

        selectedItems.forEach {
            if (!it.isValid())
                isValid = false
        }

        return PackageValidationResult(validationMessage, isValid)
    }

    /**
     * Maps the app currency to an ISO country code so the picker opens on the matching country.
     */
    private fun setDefaultCountryCodeByCurrency() {
        val countryNameCode = mapOf(
            AppCurrency.NIS.value to "PS",
            AppCurrency.JOD.value to "JO",
            AppCurrency.BHD.value to "BH",
            AppCurrency.KWD.value to "KW",
            AppCurrency.IQD.value to "IQ",
            AppCurrency.SAR.value to "SA",
            AppCurrency.LYD.value to "LY",
            AppCurrency.OMR.value to "OM",
            AppCurrency.EGP.value to "EG"
        )[Helper.getAppCurrency()]
        binding.countyCodePicker.setCountryForNameCode(countryNameCode)
    }

    private fun setSelectedCountry() {
        // Both +970 and +972 map to PS. Any unlisted dial code leaves country at its previous
        // value.
        when (binding.countyCodePicker.selectedCountryCodeWithPlus) {
            "+970", "+972" -> country = AppCountryCode.PS.value
            "+962" -> country = AppCountryCode.JO.value
            "+973" -> country = AppCountryCode.BH.value
            "+965" -> country = AppCountryCode.KW.value
            "+964" -> country = AppCountryCode.IQ.value
            "+966" -> country = AppCountryCode.SA.value
            "+218" -> country = AppCountryCode.LY.value
            "+968" -> country = AppCountryCode.OM.value
            "+20" -> country = AppCountryCode.EG.value
            "+971" -> country = AppCountryCode.AE.value
            "+213" -> country = AppCountryCode.DZ.value
            "+974" -> country = AppCountryCode.QA.value
        }
    }
    // endregion
}
