package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.CustomersPromo
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.databinding.DialogPhoneTypeBinding
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.PhoneType
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// This file is an excerpt of the AddShipmentFragment class. It holds the code that loads
// customer promos, the phone type dialog, address validation and the shipment item counter
// and item list handling. Members used here but declared in other parts of the class:
//   var adapterPosition: Int
//   val binding: FragmentAddShipmentBinding
//   private fun makeMobileTypeSelected()
//   private fun makeTelephoneTypeSelected()
//   private fun getAdditionalFees()
class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {

    /**
     * Built from customersPromoListOrg, so the two lists hold the same promos in the same order.
     */
    private lateinit var customersPromoList: ArrayList<Lookup>
    private lateinit var customersPromoListOrg: ArrayList<CustomersPromo?>
    private var addedItems: ArrayList<Item> = arrayListOf()


    private var isCompanyReceiver: Boolean = false
    private var selectedReceiverAddress: Address? = null
    private var selectedPhoneType: PhoneType = PhoneType.MOBILE

    private var customerInfo: GetCustomerInfoResponse? =
        SharedPreferenceWrapper.getCustomerInfo()

    private val newItemViews = mutableListOf<View>()
    private var isAdditionalFeesIncludesInPromo: Boolean = false

    companion object {
        /**
         * The position is passed through the fragment arguments under the key "adapterPosition".
         */
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val fragment = AddShipmentFragment()
            val bundle = Bundle()
            bundle.putInt("adapterPosition", adapterPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

 private fun callGetCustomersPromo(promoId: Int?) {
    if(Helper.isInternetAvailable(requireContext())) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = ApiAdapter.getApiClient().getCustomersPromoList(
                    selectedReceiverAddress?.regionID,
                    selectedReceiverAddress?.cityID
                )

                if (response.isSuccessful && response.body() != null) {
                    // Each lookup's key is the promo id as a string, which is why the selection
                    // lookup below compares against promoId.toString().
                    customersPromoList = ArrayList(response.body()!!.mapNotNull { getCustomersPromoLookup(it!!) })
                    customersPromoListOrg = arrayListOf()
                    customersPromoListOrg.addAll(response.body()!!)
                    // Dropdown updates are posted to the main thread because this block runs on
                    // the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        binding.dropdownPromo.setData(customersPromoList)
                    }

                    // Without a preselected promo id, only the dropdown data is refreshed; the
                    // selection and the additional fees stay untouched.
                    if (promoId != null) {
                        val selectedPromo = customersPromoListOrg.find { it?.id == promoId }
                        val selectedLookup = customersPromoList.find { it.key == promoId.toString() }
                        if (selectedLookup != null) {
                            withContext(Dispatchers.Main) {
                                binding.dropdownPromo.setSelectedItem(selectedLookup)
                            }
                        }
                        // If the promo already includes additional fees in its cost, fees are
                        // fetched only for customers that support them. Otherwise they are always
                        // fetched.
                        if (selectedPromo != null && selectedPromo.isAdditionalFeesIncludedInCost == true) {
                            isAdditionalFeesIncludesInPromo = true
                            if (customerInfo?.isSupportAdditionalFees!!) {
                                getAdditionalFees()
                            }
                        } else {
                            isAdditionalFeesIncludesInPromo = false
                            getAdditionalFees()
                        }
                    }
                }
            } catch (ex: Exception) {
                // The new Throwable records the stack of this logging call, not the stack of ex.
                Helper.logException(ex, Throwable().stackTraceToString())
                withContext(Dispatchers.Main) {
                    Helper.showErrorMessage(requireContext(), ex.message ?: ex.toString())
                }
            }
        }
    } else {
        Helper.showErrorMessage(requireContext(),getStringForFragment(R.string.error_check_internet_connection))
    }
}

    private fun getCustomersPromoLookup(customersPromo: CustomersPromo): Lookup {
        return Lookup(
            customersPromo.id.toString(),
            customersPromo.name ?: ""
        )
    }

    private fun showPhoneTypeDialog() {

        // A theme id of 0 makes the builder use the context's default alert dialog theme.
        val dialogBuilder = AlertDialog.Builder(requireContext(), 0)
        val binding: DialogPhoneTypeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_phone_type, null, false
        )

        dialogBuilder.setView(binding.root)

        val dialog = dialogBuilder.create()

        // The radios start from the current selectedPhoneType, so reopening the dialog shows the
        // last choice.
        when (selectedPhoneType) {
            PhoneType.MOBILE -> {
                binding.radioMobile.isChecked = true
                binding.radioTelephone.isChecked = false
            }
            PhoneType.TELEPHONE -> {
                binding.radioMobile.isChecked = false
                binding.radioTelephone.isChecked = true
            }
            else -> {}
        }


        binding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        // If neither radio is checked, Done only dismisses, and the phone type stays as it was.
        binding.buttonDone.setOnClickListener {
            if (binding.radioMobile.isChecked) {
                makeMobileTypeSelected()
            } else if (binding.radioTelephone.isChecked) {
                makeTelephoneTypeSelected()
            }

            dialog.dismiss()
        }

        binding.containerMobile.setOnClickListener {
            binding.radioMobile.isChecked = true
        }

        binding.containerTelephone.setOnClickListener {
            binding.radioTelephone.isChecked = true
        }

        // These two listeners keep the radios mutually exclusive: checking one unchecks the other.
        binding.radioMobile.setOnCheckedChangeListener { compoundButton, b ->
            if (b)
                binding.radioTelephone.isChecked = false
        }

        binding.radioTelephone.setOnCheckedChangeListener { compoundButton, b ->
            if (b)
                binding.radioMobile.isChecked = false
        }

        // Touches outside the dialog do not dismiss it, so the choice is closed through Cancel or
        // Done.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Every field is checked without stopping at the first failure, so all invalid fields are
     * marked in one pass.
     */
    private fun validateInput(binding: DialogCreateAddressBinding): Boolean {
        var isValid = true

        if (binding.etSenderName.editText.text.isEmpty()) {
            binding.etSenderName.makeInvalid()
            isValid = false
        } else {
            binding.etSenderName.makeValid()
        }

        // Validity depends on a dropdown selection, not on typed text, but the error is shown on
        // etAddress.
        if (binding.dropdownAddresses.rvDropdownList.selectedItem == null) {
            binding.etAddress.makeInvalid()
            isValid = false
        } else {
            binding.etAddress.makeValid()
        }

        if (binding.etMobileNumber.editText.text.isEmpty()) {
            binding.etMobileNumber.makeInvalid()
            isValid = false
        } else {
            binding.etMobileNumber.makeValid()
        }

        if (binding.etAddressDescription.editText.text.isEmpty()) {
            binding.etAddressDescription.makeInvalid()
            isValid = false
        } else {
            binding.etAddressDescription.makeValid()
        }

        return isValid
    }

    /**
     * The count is parsed from the text view itself, so that text must always hold an integer.
     */
    private fun incrementShipmentItems() {
        binding.textShipmentItemsCount.text =
            (binding.textShipmentItemsCount.text.toString().toInt() + 1).toString()
    }

    private fun decrementShipmentItems(isDialogClose: Boolean = false) {
        // The count never drops below 1. For example, 3 becomes 2, but 1 stays 1.
        if ((binding.textShipmentItemsCount.text.toString().toInt() - 1) > 0)
            binding.textShipmentItemsCount.text =
                (binding.textShipmentItemsCount.text.toString().toInt() - 1).toString()
    }

    private fun showBackupMobileField() {
        // The icon swap happens only the first time the container becomes visible.
        if (binding.linearLayoutBackupMobileContainer.visibility != View.VISIBLE) {
            binding.linearLayoutBackupMobileContainer.visibility = View.VISIBLE
            binding.buttonShowBackupMobile.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_add_phone_disabled
                )
        }
    }

    private fun handleOnCompanySelectorClick() {
        binding.selectorCompany.setBackgroundResource(R.drawable.ic_company_left_selected)

        binding.selectorUser.setBackgroundResource(
            R.drawable.ic_user_right_unselected
        )

        binding.linearLayoutContainerCompanyInformation.visibility = View.VISIBLE

        isCompanyReceiver = true
    }

    private fun fillDataInComponent(barcodePackage: Package) {
        // Items are matched to rows by position. If there are 3 items but only 2 rows, the third
        // item is skipped.
        barcodePackage.packageItemsToDeliverList!!.forEachIndexed { index, item ->
            if (index < newItemViews.size) {
                val itemView = newItemViews[index] // Get the correct item view
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name).setText(item?.itemName)
                itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price).setText(item?.itemCOD.toString())
            }
        }
    }

    private fun addNewItem(){
        val newItemView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_new_item, null)
        // prevent alphabet input characters
        newItemView.findViewById<OutlinedFormEditText>(R.id.et_item_price).editText.setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        )
        // The generated id is unique, and the remove handler uses it to find the matching Item
        // through viewId.
        newItemView.id = View.generateViewId()
        binding.iconAddItem.addView(newItemView)
        // Set delete listener after inflation
        newItemView.findViewById<View>(R.id.button_remove_item).setOnClickListener {
            // Find the index of the Item with the matching viewId
            val index = addedItems.indexOfFirst { it.viewId == newItemView.id }

            // If the item is found, remove it from items
            if (index != -1) {
                // The Item is removed only if one carries this view's id; the row itself is
                // removed either way.
                addedItems.removeAt(index)
            }

            // Remove the inflated view from the layout
            binding.iconAddItem.removeView(newItemView)

            // Remove the view from the list of added views
            newItemViews.remove(newItemView)


            // Control the visibility of the itemsTitle based on whether there are added views
            if (newItemViews.isEmpty()) {
                // The items title is shown again once the last added row is gone.
                binding.itemsTitle.visibility = View.VISIBLE
            }
        }

        newItemViews.add(newItemView)
        addedItems.clear()
    }

}
