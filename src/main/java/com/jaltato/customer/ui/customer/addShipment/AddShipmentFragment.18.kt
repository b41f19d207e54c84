package com.jaltato.customer.ui.customer.addShipment

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.responses.GetCustomerInfoResponse
import com.jaltato.customer.data.model.Item
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.data.model.SubPackage
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.customViews.OutlinedFormEditText
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import java.util.ArrayList

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener,
    ConfirmationDialogActionListener , ThumbnailsListListener{
    var packageToEdit: Package? = null
    private var isNewSubPackage: Boolean? = false
    val newItemViews: MutableList<View> = ArrayList()
    private val newSubPackageViews: MutableList<View> = ArrayList()
    private var subPackagesCount = 0
    private var addedItems: ArrayList<Item> = ArrayList()
    var addedSubPackages: ArrayList<SubPackage> = ArrayList()
    private var weight = ""
    private var width: Double? = null
    private var height: Double? = null
    private var length: Double? = null

    /**
     * Read once when the fragment is created.
     */
    private var customerInfo: GetCustomerInfoResponse? = SharedPreferenceWrapper.getCustomerInfo()

    private fun fillSubPackagesDataInComponent(packageToEdit: Package) {
        // A null sub-package list leaves the views untouched.
        val subPackages = packageToEdit.subPackages ?: return
        subPackages.forEachIndexed { index, subPackage ->
            if (index < newSubPackageViews.size) {
                val subPackageView = newSubPackageViews[index]
                subPackageView?.apply {
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice)
                        ?.setText(subPackage?.invoiceNumber)
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_width)
                        ?.setText(subPackage?.width?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_height)
                        ?.setText(subPackage?.height?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_length)
                        ?.setText(subPackage?.length?.toString() ?: "")
                    findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight)
                        ?.setText(subPackage?.weight?.toString() ?: "")
                }
            }
        }
    }

    private fun addNewSubPackage(isNewSubPackage: Boolean) {
        this.isNewSubPackage = isNewSubPackage
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent and attached to the container below.
        val newSubPackageView = inflater.inflate(R.layout.layout_sub_package, null)
        newSubPackageView.apply {
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_width).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_height).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            findViewById<OutlinedFormEditText>(R.id.et_sub_package_length).editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            // If either customer flag is set, the invoice field shows the invoice-number hint.
            // Otherwise it shows the sub-package invoice hint.
            if (customerInfo?.isForceAddingInvoiceNumberWhenAddingPackages == true
                || customerInfo?.isCustomerForceAddingInvoiceNumberWhenAddingPackages == true
            ) {
                findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice).setHintText(
                    getStringForFragment(R.string.hint_invoice_number)
                )
            } else {
                findViewById<OutlinedFormEditText>(R.id.et_sub_package_invoice).setHintText(
                    getStringForFragment(R.string.hint_sub_package_invoice)
                )
            }
            // Existing sub-packages use their id as the view id so they can be matched later
            id = if (addedSubPackages.size > 0  && !isNewSubPackage) {
                // The counter doubles as the index into addedSubPackages, so existing sub-packages
                // must be added in list order. It throws if the counter reaches the list size or
                // the id is null.
                addedSubPackages[subPackagesCount].id!!.toInt()
            } else {
                View.generateViewId()
            }


            // Incremented only after the id is taken, so the next existing sub-package reads the
            // next index.
            subPackagesCount++

            binding.containerCreateSubPackages.addView(this)

            findViewById<View>(R.id.button_remove_sub_package).setOnClickListener {
                // The removed sub-package is found by the view id assigned when it was added. New
                // views with generated ids match nothing here.
                subPackagesCount--
                val subPackage =
                    addedSubPackages.find { it.id?.toInt() == this.id }
                subPackage?.let { addedSubPackages.remove(it) }
                binding.containerCreateSubPackages.removeView(this)
                newSubPackageViews.remove(this)
                // Once the last view is gone, any leftover entries are cleared so no stale
                // sub-packages remain.
                if (newSubPackageViews.isEmpty()) {
                    addedSubPackages.clear()
                }
                // The add button stays hidden while ten or more sub-packages remain.
                if (subPackagesCount > 9) {
                    binding.buttonAddSubPackage.visibility = View.GONE
                } else {
                    binding.buttonAddSubPackage.visibility = View.VISIBLE
                }
                // With no sub-packages, the item counter resets to "1" and becomes editable again.
                if (subPackagesCount == 0) {
                    binding.buttonIncreaseShipmentItems.isClickable = true
                    binding.buttonDecreaseShipmentItems.isClickable = true
                    binding.buttonIncreaseShipmentItems.isEnabled = true
                    binding.buttonDecreaseShipmentItems.isEnabled = true
                    binding.textShipmentItemsCount.text = "1"
                    binding.textShipmentItemsCount.isClickable = true
                    binding.textShipmentItemsCount.isEnabled = true
                } else {
                    binding.buttonIncreaseShipmentItems.isClickable = false
                    binding.buttonDecreaseShipmentItems.isClickable = false
                    binding.buttonIncreaseShipmentItems.isEnabled = false
                    binding.buttonDecreaseShipmentItems.isEnabled = false
                    binding.textShipmentItemsCount.text = subPackagesCount.toString()
                    binding.textShipmentItemsCount.isClickable = false
                    binding.textShipmentItemsCount.isEnabled = false
                }
            }
            newSubPackageViews.add(this)
            if (subPackagesCount == 0) {
                binding.buttonIncreaseShipmentItems.isClickable = true
                binding.buttonDecreaseShipmentItems.isClickable = true
                binding.buttonIncreaseShipmentItems.isEnabled = true
                binding.buttonDecreaseShipmentItems.isEnabled = true
                binding.textShipmentItemsCount.text = "1"
                binding.textShipmentItemsCount.isClickable = true
                binding.textShipmentItemsCount.isEnabled = true
            } else {
                binding.buttonIncreaseShipmentItems.isClickable = false
                binding.buttonDecreaseShipmentItems.isClickable = false
                binding.buttonIncreaseShipmentItems.isEnabled = false
                binding.buttonDecreaseShipmentItems.isEnabled = false
                binding.textShipmentItemsCount.text = subPackagesCount.toString()
                binding.textShipmentItemsCount.isClickable = false
                binding.textShipmentItemsCount.isEnabled = false
            }
        }
    }

    private fun collectSubPackagesIntoList() {
        newSubPackageViews.forEach { subPackageView ->
            val invoiceNumber = subPackageView.findViewById<OutlinedFormEditText>(
                R.id.et_sub_package_invoice
            )?.editText?.text?.toString()?.takeIf { it.isNotBlank() }

            // Dimensions must parse as whole numbers, so text like "2.5" becomes null. Weight
            // parses as a Double and keeps decimals.
            val width = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_width)
                ?.editText?.text?.toString()?.toIntOrNull()

            val height = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_height)
                ?.editText?.text?.toString()?.toIntOrNull()

            val length = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_length)
                ?.editText?.text?.toString()?.toIntOrNull()

            val weight = subPackageView.findViewById<OutlinedFormEditText>(R.id.et_sub_package_weight)
                ?.editText?.text?.toString()?.toDoubleOrNull()

            // A view counts as existing only when both its view id and the package id match. It is
            // then updated in place rather than added again.
            val existingSubPackage =
                addedSubPackages.firstOrNull { it.packageId == packageToEdit?.id && it.id?.toInt() == subPackageView.id }

            if (existingSubPackage != null) {
                existingSubPackage.apply {
                    this.invoiceNumber = invoiceNumber
                    this.width = width
                    this.height = height
                    this.length = length
                    this.weight = weight
                }
                return@forEach
            }

            val subPackage = SubPackage(
                invoiceNumber = invoiceNumber,
                weight = weight,
                packageId = packageToEdit?.id,
                width = width,
                length = length,
                height = height
            )
            // isNewSubPackage holds the flag from the most recent addNewSubPackage call, and it
            // applies to every unmatched view here. When it is not true, unmatched views are
            // dropped.
            if(isNewSubPackage == true) addedSubPackages.add(subPackage)
        }
    }

    private fun collectItemsIntoList() {
        // Cleared first so that repeated collection rebuilds the list instead of duplicating
        // items.
        addedItems.clear()
        newItemViews.forEach { itemView ->
            val item = Item(
                itemName = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_name)
                    .editText.text.toString(),
                price = itemView.findViewById<OutlinedFormEditText>(R.id.et_item_price)
                    .editText.text.toString().toDoubleOrNull(),
                id = itemView.id
            )
            addedItems.add(item)
        }
    }
    
}
