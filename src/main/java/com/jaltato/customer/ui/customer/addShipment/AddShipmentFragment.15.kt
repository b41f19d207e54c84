package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.widget.textChanges
import com.jaltato.customer.R
import com.jaltato.customer.api.requests.CreateAddressBookRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.DialogCreateAddressBinding
import com.jaltato.customer.utils.AddressBookType
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.concurrent.TimeUnit

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener, OnDropDownItemClickListener,
    OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener, ThumbnailsListListener {

    private var length: Double? = null

    /**
     * Null means the create dialog adds a new sender address; otherwise it edits this one.
     */
    private var selectedAddressBookForEdit: AddressBook? = null

    /**
     * The dropdown adapter receives this list when a dialog is built. A list assigned here later
     * reaches only dialogs opened afterwards.
     */
    private var addressesList: List<DropdownItem> = emptyList()

    /**
     * Non-null only between showing the create-address dialog and its dismissal.
     */
    private var createAddressBinding: DialogCreateAddressBinding? = null

    //Create Address Dialog
    private fun showCreateAddressDialog() {
        // Theme 0 uses the context's default dialog theme.
        val builder = AlertDialog.Builder(requireContext(), 0)
        val inflater = LayoutInflater.from(context)
        // No parent is passed, because the dialog supplies the root once the view is set on the
        // builder.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.dialog_create_address,
            null,
            false
        ) as DialogCreateAddressBinding
        builder.setView(binding.root)
        val dialog = builder.create()

        //init list
        binding.dropdownAddresses.rvDropdownList.layoutManager = LinearLayoutManager(requireContext())
        binding.dropdownAddresses.rvDropdownList.adapter = DropdownListAdapter(
            list = addressesList,
            dropDownItemClickListener = this,
            tag = DropdownTag.CREATE_ADDRESS_DIALOG)

        //Edit Address
        if (selectedAddressBookForEdit != null) {
            binding.etSenderName.editText.setText(selectedAddressBookForEdit!!.fullName)
            // Business name and email are prefilled only when non-empty. On save, empty fields are
            // sent as null, so null and empty round-trip the same.
            if (selectedAddressBookForEdit!!.businessName != null && selectedAddressBookForEdit!!.businessName?.isNotEmpty()!!)
                binding.etBusinessName.editText.setText(selectedAddressBookForEdit!!.businessName)
            binding.etAddressDescription.editText.setText(selectedAddressBookForEdit!!.address?.addressLine1)
            binding.etMobileNumber.editText.setText(selectedAddressBookForEdit!!.phone1)
            if (selectedAddressBookForEdit!!.email != null && selectedAddressBookForEdit!!.email?.isNotEmpty()!!)
                binding.etEmail.editText.setText(selectedAddressBookForEdit!!.email)

            // village, village id, city, city id, region, region id
            binding.dropdownAddresses.rvDropdownList.setSelectedItem(
                Village(
                    selectedAddressBookForEdit!!.address?.village!!,
                    selectedAddressBookForEdit!!.address?.villageID!!,
                    selectedAddressBookForEdit!!.address?.city!!,
                    selectedAddressBookForEdit!!.address?.cityID!!,
                    selectedAddressBookForEdit!!.address?.region!!,
                    selectedAddressBookForEdit!!.address?.regionID!!
                )
            )
            // textChanges also emits the current text when subscribed below, so a prefilled name
            // of three or more characters opens the dropdown once after the debounce.
            binding.etAddress.editText.setText(binding.dropdownAddresses.rvDropdownList.getSelectedItem().toString())
        }

        //<editor-fold desc="OnClick Listeners">
        binding.buttonCancel.setOnClickListener{
                dialog.dismiss()
                // Cancel returns to the sender address list rather than just closing.
                showSenderAddressesDialog()
        }

        binding.buttonDone.setOnClickListener {
            if (validateInput(binding)) {
                if (selectedAddressBookForEdit != null) {//Edit address
                    // The city, village and region ids all come from the selected Village; the
                    // other address fields are left null.
                    val addressBody = CreateAddressBookRequestBody(
                        addressBook = Address(
                            binding.etAddressDescription.editText.text.toString(),
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).cityID,
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).id,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).regionID,
                            null
                        ),
                        fullName = binding.etSenderName.editText.text.toString(),
                        addressBookType = AddressBookType.SENDER.value,
                        phone1 = binding.etMobileNumber.editText.text.toString(),
                        businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null,
                        email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                    )
                    // The edit request targets the id of the address book opened for editing, not
                    // anything taken from the form.
                    editSenderAddress(addressBody, selectedAddressBookForEdit!!.id, dialog)
                } else {//Create new address
                    val addressBody = CreateAddressBookRequestBody(
                        addressBook = Address(
                            binding.etAddressDescription.editText.text.toString(),
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).cityID,
                            null,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).id,
                            null,
                            (binding.dropdownAddresses.rvDropdownList.getSelectedItem() as Village).regionID,
                            null
                        ),
                        fullName = binding.etSenderName.editText.text.toString(),
                        addressBookType = AddressBookType.SENDER.value,
                        phone1 = binding.etMobileNumber.editText.text.toString(),
                        businessName = if (binding.etBusinessName.editText.text.isNotEmpty()) binding.etBusinessName.editText.text.toString() else null,
                        email = if (binding.etEmail.editText.text.isNotEmpty()) binding.etEmail.editText.text.toString() else null
                    )
                    createSenderAddress(addressBody, dialog)
                }
            }
        }
        //</editor-fold>

        //<editor-fold desc="TextChange Listeners">
        binding.etAddress.editText
            .textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({
                // Filtering starts at three characters. Shorter or emptied input hides the list,
                // and the query is lowercased before filtering.
                if (it.toString().length >= 3) {
                    binding.dropdownAddresses.root.visibility = View.VISIBLE
                    (binding.dropdownAddresses.rvDropdownList.adapter as DropdownListAdapter).filterList(it.toString().lowercase())
                } else {
                    binding.dropdownAddresses.root.visibility = View.GONE
                }
            }, {
                it.printStackTrace()
            })
        //</editor-fold>


        createAddressBinding = binding

        //<editor-fold desc="Dialog Config">
        dialog.setOnDismissListener {
            // Keeps the binding reachable only while this dialog is shown, so nothing holds views
            // of a dismissed dialog.
            createAddressBinding = null
        }
        // Only outside touches are blocked. The back key still dismisses without reopening the
        // sender list.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        //</editor-fold>
    }

}
