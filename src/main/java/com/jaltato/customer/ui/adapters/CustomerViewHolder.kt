/*
 * Binds one customer row with the full name, an optional business name, the email, the phone with
 * a copy button, and the address. It then chooses between a verify button and an options menu from
 * the customer's verification date and the logged-in user's role, read from the adapter.
 * Unverified customers never get the menu and show verify only to ADMIN or ACCOUNTANT. Verified
 * customers get the menu unless the role is DISPATCHER or HUB_MANAGER. Menu actions look up the
 * customer by position when they are clicked and call the adapter's delegate.
 */
package com.jaltato.customer.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.databinding.ItemCustomerBinding
import com.jaltato.customer.utils.Helper

class CustomerViewHolder(
    private val binding: ItemCustomerBinding,
    private val parent: ViewGroup,
    private val mAdapter: CustomersListAdapter
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(customer: Customer) {
        // The role is null when no user is stored; null matches none of the checks below, so
        // verify stays hidden and verified rows show the menu.
        val loggedInUser = this.mAdapter.loggedInUser?.role
        // The middle name appears only when it is non-empty, so "A B C" becomes "A C" when B is
        // missing.
        val fullName = if (!customer.middleName.isNullOrEmpty()){
            "${customer.firstName} ${customer.middleName} ${customer.lastName}"
        }else{
            "${customer.firstName} ${customer.lastName}"
        }
        binding.textName.text = fullName

        // Both branches set visibility so a recycled row does not keep the previous customer's
        // business name.
        if (customer.businessName.isNullOrEmpty()){
            binding.textBusinessName.visibility = View.GONE
        }else{
            binding.textBusinessName.visibility = View.VISIBLE
            binding.textBusinessName.text = customer.businessName
        }

        // A null verificationDate counts as unverified, and only then can the verify button
        // appear.
        if (customer.verificationDate == null) {
            binding.textViewOptions.visibility = View.GONE

            if (loggedInUser == "ADMIN" || loggedInUser == "ACCOUNTANT") {
                binding.buttonVerifyCustomer.visibility = View.VISIBLE

                binding.buttonVerifyCustomer.setOnClickListener {
                    mAdapter.delegate.verifyCustomerAccount(customer)
                }
            } else {
                binding.buttonVerifyCustomer.visibility = View.GONE
            }
        } else {
            binding.buttonVerifyCustomer.visibility = View.GONE
            if (loggedInUser == "DISPATCHER" || loggedInUser == "HUB_MANAGER") {
                binding.textViewOptions.visibility = View.GONE
            } else {
                binding.textViewOptions.visibility = View.VISIBLE
            }
        }

        binding.itemUserEmail.textItem.text = customer.email
        // Long emails and addresses wrap to at most three lines instead of one.
        binding.itemUserEmail.textItem.setMaxLines(3)
        binding.itemUserPhone.textItem.text = customer.phone

        binding.itemUserPhone.buttonCopy.setOnClickListener {
            // A null phone copies an empty string.
            Helper.copyTextToClipboard(this.mAdapter.mContext, customer.phone?: "")
        }

        // Kotlin templates render null as the text null, so a missing address shows "null - null -
        // null".
        binding.itemUserLocation.textItem.text = "${customer.address?.village} - ${customer.address?.city} - ${customer.address?.region}"
        binding.itemUserLocation.textItem.setMaxLines(3)


        // The listener is attached only while the menu is visible; a hidden view cannot be tapped.
        if (binding.textViewOptions.visibility == View.VISIBLE) {
            binding.textViewOptions.setOnClickListener {
                initializePopupMenu()
            }
        }
    }

    private fun initializePopupMenu() {
        val popup = PopupMenu(this@CustomerViewHolder.mAdapter.mContext, this@CustomerViewHolder.binding.textViewOptions)
        popup.inflate(R.menu.customer_item_options_menu)
        // Delete and change password are for ADMIN only, while edit is always offered.
        if (this@CustomerViewHolder.mAdapter.loggedInUser?.role != "ADMIN") {
            popup.menu.findItem(R.id.delete_customer).isVisible = false
        }

        if (this@CustomerViewHolder.mAdapter.loggedInUser?.role != "ADMIN") {
            popup.menu.findItem(R.id.change_password).isVisible = false
        }

        popup.setOnMenuItemClickListener { menuItem ->
            // bindingAdapterPosition is read at click time, so the customer is taken from the
            // row's current position in the list; a row without a valid position does nothing.
            val position = this@CustomerViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.list.size) {
                return@setOnMenuItemClickListener true
            }
            when (menuItem.itemId) {
                R.id.edit_customer -> mAdapter.delegate.editCustomer(mAdapter.list[position])
                R.id.delete_customer -> mAdapter.delegate.deleteCustomer(mAdapter.list[position])
                R.id.change_password -> mAdapter.delegate.updateCustomerPassword(mAdapter.list[position])
            }
            true
        }
        popup.show()
    }
}
