/*
 * The sender addresses of the sender-address dialog, one row each, of which one at most is chosen.
 * The choice is kept in AddressBook.isSelected and in selectedItem, which the dialog's Done button
 * reads. A row's edit button closes the dialog and hands the address to the listener, which opens
 * the address form for it. update shows a new search result in place of the current rows.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.databinding.ItemSenderAddressBinding
import com.jaltato.customer.utils.SharedPreferenceWrapper

class SenderAddressesListAdapter(
    addresses: ArrayList<AddressBook>?,
    private val listener: OnAddressBookEditClick,
    private val dialog: AlertDialog,
    private val isAdmin: Boolean = false
) : RecyclerView.Adapter<SenderAddressesListAdapter.SenderAddressViewHolder>() {

    private var list: ArrayList<AddressBook> = addresses ?: ArrayList()

    var selectedItem: AddressBook? = list.firstOrNull { it.isSelected }

    // A customer's MEMBER users may pick an address but not change one, as they may not add one
    // either. The admin screen edits any customer's addresses.
    private val canEdit = isAdmin || SharedPreferenceWrapper.getCustomerInfo()?.role != "MEMBER"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenderAddressViewHolder {
        val binding = ItemSenderAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SenderAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SenderAddressViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the rows with a new result; the address marked isSelected in it becomes the choice.
     * Null leaves the rows as they are.
     */
    fun update(addresses: ArrayList<AddressBook>?) {
        if (addresses == null) return
        list = addresses
        selectedItem = list.firstOrNull { it.isSelected }
        notifyDataSetChanged()
    }

    inner class SenderAddressViewHolder(private val binding: ItemSenderAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(addressBook: AddressBook) {
            // The business name follows the person's name, as on the form's sender card.
            if ((addressBook.businessName?.length ?: 0) > 0) {
                binding.textName.text = addressBook.fullName + " - " + addressBook.businessName
            } else {
                binding.textName.text = addressBook.fullName
            }
            binding.textPhone.text = addressBook.phone1
            binding.textAddress.text = addressBook.address?.toStringAddress() ?: ""
            binding.textDefault.visibility = if (addressBook.isDefault) View.VISIBLE else View.GONE
            binding.radioButtonSelected.isChecked = addressBook.isSelected

            binding.containerSenderAddress.setOnClickListener {
                list.forEach { it.isSelected = it === addressBook }
                selectedItem = addressBook
                notifyDataSetChanged()
            }

            binding.buttonEdit.visibility = if (canEdit) View.VISIBLE else View.GONE
            binding.buttonEdit.setOnClickListener {
                dialog.dismiss()
                listener.editAddressBook(addressBook)
            }
        }
    }
}
