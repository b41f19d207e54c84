package com.jaltato.customer.ui.customer.addShipment

import android.content.Context
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.ParcelType
import com.jaltato.customer.ui.adapters.ThumbnailsAdapter
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.DropdownListAdapter
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {

  private var selectedPaymentType: String? = null
  private var selectedPaymentTypeId: Long? = null
  var selectedServiceType: Lookup? = null
  var selectedAddressBook: AddressBook? = null
  private var selectedReceiverAddressBook: AddressBook? = null
  private lateinit var selectedShipmentType: Lookup
  private lateinit var serviceTypesList: ArrayList<Lookup>
  private lateinit var shipmentTypesList: ArrayList<Lookup>
  private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()
  var loadedImagesList: ArrayList<LoadedImage> = arrayListOf()
  private var volumetricWeight: Double? = null
  private var parcelTypesList: List<ParcelType> = emptyList()
  private var codMethodsList: ArrayList<Lookup> = ArrayList()
  private var weight: String = ""

  private fun initializeRecyclers(context: Context) {
    //Initialize dropdown recycler
    binding.dropdownAddressBooks.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(
          emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS_BOOK
      )
    }

    //Initialize images recycler

    binding.rvThumbnails.layoutManager =
        LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
    binding.rvThumbnails.adapter =
        ThumbnailsAdapter(loadedImagesList, this@AddShipmentFragment)

    binding.dropdownReceiverAddress.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS)
    }

    binding.dropdownPhoneAddressBooks.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = DropdownListAdapter(emptyList(), this@AddShipmentFragment,
          DropdownTag.ADD_SHIPMENT_RECEIVER_PHONE_ADDRESS_BOOK)
    }

    binding.dropdownCodMethods.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter =
          DropdownListAdapter(codMethodsList, this@AddShipmentFragment, DropdownTag.COD_METHODS)
    }
//Pick COD as default, otherwise the first shipment type
    if(customerInfo!!.shipmentTypes != null && customerInfo?.shipmentTypes!!.isNotEmpty()) {
      getShipmentTypesFromResponse()
    } else shipmentTypesList=Helper.getShipmentTypes(requireContext())
    var index = shipmentTypesList.indexOfFirst { it.key == ShipmentTypes.COD.value }

    // shipmentTypesList[0] throws if both sources yield an empty list.
    this.selectedShipmentType =
        if (index != -1) shipmentTypesList[index] else shipmentTypesList[0]
    // selectedShipmentType is lateinit, so it must be assigned before this call reads it.
    handleSelectedShipmentType()
    binding.etShipmentTypes.editText.setText(selectedShipmentType.value)
    // TYPE_NULL keeps the soft keyboard away, so the value changes only through the dropdown.
    binding.etShipmentTypes.editText.inputType = InputType.TYPE_NULL

    binding.dropdownShipmentType.rvDropdownList.apply {
      layoutManager = LinearLayoutManager(context)
      adapter =
          DropdownListAdapter(shipmentTypesList, this@AddShipmentFragment, DropdownTag.SHIPMENT_TYPES)
    }
    // With adding payment types disabled, the lookup goes by the selected type's name. Otherwise
    // it goes by its id.
    if (!customerInfo?.isAddingPaymentTypesEnabled!!) {
      callGetPaymentTypes(null, selectedPaymentType)
    } else {
      callGetPaymentTypes(selectedPaymentTypeId)
    }

    // Without per-service-type pricing, the list is built locally and its first entry is
    // preselected. Otherwise it is fetched, and [0] below would throw on an empty list.
    if (!customerInfo?.isPricingPerServiceTypeEnabled!!) {
      this.serviceTypesList = Helper.getServiceTypes(customerInfo?.serviceTypes, requireContext())

      this.selectedServiceType = this.serviceTypesList[0]
      binding.etServiceTypes.editText.setText(selectedServiceType?.value)
      binding.etServiceTypes.editText.inputType = InputType.TYPE_NULL

      binding.dropdownServiceType.rvDropdownList.apply {
        layoutManager = LinearLayoutManager(context)
        adapter =
            DropdownListAdapter(
                serviceTypesList,
                this@AddShipmentFragment,
                DropdownTag.SERVICE_TYPES,
            )
      }
    } else {
      callGetServiceTypes()
    }

    // Initialize parcel types recycler
    binding.rvParcelTypes.adapter = ParcelTypeListAdapter(parcelTypesList, this@AddShipmentFragment)
  }

  internal fun updateSelectedSenderAddressBook(addressBook: AddressBook) {
    selectedAddressBook = addressBook
    binding.textSelectedSenderAddressAddress.setText(addressBook.address.toString())
    // A null business name counts as empty, so only the full name is shown.
    if ((addressBook.businessName?.length ?: 0) > 0) {
      binding.textSelectedSenderAddressName.setText(
          addressBook.fullName + " - " + addressBook.businessName
      )
    } else {
      binding.textSelectedSenderAddressName.setText(addressBook.fullName)
    }
  }

  /**
   * The form button appears only while a receiver is selected and blacklisting is enabled.
   * Resetting the receiver hides it again.
   */
  private fun setSelectedReceiverAddressBook(addressBook: AddressBook) {
    this.selectedReceiverAddressBook = addressBook
    callGetCustomersPromo()
    if (customerInfo != null) {
      if (customerInfo?.isBlackListEnabled == true) {
        binding.etReceiverName.formButton.visibility = View.VISIBLE
      }
    }
  }

  private fun resetSelectedReceiverAddressBook() {
    this.selectedReceiverAddressBook = null
    binding.etReceiverName.formButton.visibility = View.GONE
  }

  /**
   * Returns the larger of the typed weight and the volumetric weight. Text that isn't a number
   * counts as absent, and null comes back only when both are absent. For example, "2.5" with 3.0
   * gives 3.0, "4" with 3.0 gives 4.0, and "abc" with null gives null.
   */
  private fun getMaxWeight(): Double? {
    var w = weight.toDoubleOrNull()
    w = if (w != null) {
      if (volumetricWeight == null) {
        w
      } else if (w!! > volumetricWeight!!) {
        w
      } else {
        volumetricWeight
      }
    } else {
      volumetricWeight
    }
    return w
  }

}
