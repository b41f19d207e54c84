package com.jaltato.customer.ui.customer.addOrder

import android.view.View
import com.jaltato.customer.api.requests.GetPackageCostRequestBody
import com.jaltato.customer.data.model.Address
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.data.model.Hub
import com.jaltato.customer.data.model.Lookup
import com.jaltato.customer.data.model.Product
import com.jaltato.customer.data.model.ProductItem
import com.jaltato.customer.data.model.Village
import com.jaltato.customer.databinding.ActivityAddOrderBinding
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.ShipmentTypes
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ProductItemCardListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddOrderActivity : JaltaToActivity(), View.OnClickListener,
    ConfirmationDialogActionListener, OnDropDownItemClickListener, ProductItemCardListener,
    ThumbnailsListListener {

    private var isShowItems: Boolean = false
    private lateinit var binding: ActivityAddOrderBinding

    //warehouses
    private var warehouses: List<Hub>? = null
    private var selectedWarehouse: Hub? = null

    // Address
    private var selectedReceiverAddress: Address? = null

    // Shipment Types
    private lateinit var selectedShipmentType: Lookup

    // Order Items
    private var products: List<Product>? = null
    private var selectedProducts = ArrayList<Product>()
    private var selectedItems = ArrayList<ProductItem>()

    // Cod methods
    private var selectedCodMethod: Lookup? = null


    private var weight: String = ""


    override fun onItemClick(item: DropdownItem, tag: DropdownTag) {
        when (tag) {
            DropdownTag.ADD_ORDER_WAREHOUSE -> {
                if (item is Lookup) {
                    binding.dropdownWarehouse.rvDropdownList.collapse()
                    binding.dropdownWarehouse.rvDropdownList.setSelectedItem(item)

                    binding.etWarehouse.clearEditTextFocus()
                    binding.etWarehouse.setText(item.toString())

                    // The hub is matched by name against the chosen text. The first hub with that
                    // name wins, and no match leaves selectedWarehouse null while isShowItems
                    // still becomes true.
                    selectedWarehouse = warehouses?.find { it.name == item.toString() }
                    isShowItems = true
                }
            }

            DropdownTag.ADD_SHIPMENT_RECEIVER_ADDRESS -> {
                if (item is Village) {
                    binding.dropdownReceiverAddress.rvDropdownList.collapse()
                    binding.dropdownReceiverAddress.rvDropdownList.setSelectedItem(item)

                    binding.etReceiverAddress.clearEditTextFocus()
                    binding.etReceiverAddress.setText(item.toString())

                    // Only city, village and region come from the chosen village. The other fields
                    // are left empty or null.
                    selectedReceiverAddress = Address(
                        "",
                        "",
                        item.cityName,
                        item.cityID,
                        null,
                        item.name,
                        item.id,
                        item.regionName,
                        item.regionID,
                        null
                    )
                    // The cost is requested on every address choice. The origin region is null if
                    // no warehouse was picked first, and weight text that does not parse as a
                    // number is sent as null.
                    getPackageCost(
                        GetPackageCostRequestBody(
                            selectedWarehouse?.address?.regionID,
                            selectedReceiverAddress?.regionID,
                            null,
                            null,
                            null,
                            weight.toDoubleOrNull()
                        )
                    )
                }
            }

            DropdownTag.SHIPMENT_TYPES -> {
                if (item is Lookup) {
                    binding.etShipmentTypes.editText.setText(item.value)
                    selectedShipmentType = item
                    // Only REGULAR and COD change the form. Any other key is still stored but
                    // leaves the visibility as it was.
                    if (selectedShipmentType.key == ShipmentTypes.REGULAR.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.GONE
                        binding.containerReceiverPaysCostSwitch.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                        handleShowPrepaidCodMethod(true)
                    } else if (selectedShipmentType.key == ShipmentTypes.COD.value) {
                        binding.containerCodEditText.visibility = View.VISIBLE
                        binding.etCodValue.visibility = View.VISIBLE
                        binding.containerReceiverPaysCostSwitch.visibility = View.GONE
                        binding.stretcherShipmentTypesDropdown.visibility = View.VISIBLE
                        binding.containerSwapValues.visibility = View.GONE
                        handleShowPrepaidCodMethod(false)
                    }
                }
                // The dropdown collapses even when the clicked item is not a Lookup.
                binding.dropdownShipmentType.rvDropdownList.collapse()
            }
            DropdownTag.COD_METHODS -> {
                if (item is Lookup) {
                    binding.etCodMethods.editText.setText(item.value)
                    selectedCodMethod = item
                }
                binding.dropdownCodMethods.rvDropdownList.collapse()
            }
            DropdownTag.ADD_ORDER_PRODUCTS -> {
                if (item is Lookup) {
                    // The lookup key holds the product id
                    val id = item.key.toIntOrNull()
                    id?.let {
                        // The key is parsed as Int and widened to Long to compare with the product
                        // id. A non-numeric key, or an id not in products, selects nothing.
                        val product = products?.find { it.id == id.toLong() }
                        product?.let {
                            // A product already chosen is not added again, but showItems() still
                            // runs so the list is refreshed either way.
                            if (!selectedProducts.contains(it)) {
                                selectedProducts.add(it)
                                val productItem = ProductItem(
                                    customerID = it.customerId,
                                    productID = it.id,
                                    productName = it.name,
                                    productSKU = it.sku,
                                    customerName = it.customerName,
                                    warehouseName = it.warehouseName,
                                    engName = it.name,
                                    onHandQuantity = it.onHandQuantity
                                )
                                selectedItems.add(productItem)
                            }
                            showItems()
                        }
                    }
                }
                binding.dropdownOrderItems.rvDropdownList.collapse()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * selectedItems and selectedProducts are parallel lists, appended together and only once per
     * product, so the same position must be removed from both. A position outside the list range
     * throws IndexOutOfBoundsException.
     */
    override fun onDeleteProduct(position: Int) {
        selectedItems.removeAt(position)
        selectedProducts.removeAt(position)
        // The field text is rebuilt from the remaining items, so after the last item is removed it
        // becomes empty.
        val itemsToShow = selectedItems.joinToString(", ") { item -> "$item" }
        binding.etOrderItems.editText.setText(itemsToShow)
        (binding.rvProducts.adapter as ProductItemAdapter).deleteItem(position)
    }

    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }
}
