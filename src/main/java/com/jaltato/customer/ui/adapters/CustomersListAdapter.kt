/*
 * Backs the admin customer list by holding the customers and creating CustomerViewHolders, which
 * read loggedInUser, mContext, list and delegate from it. Binding forwards each position's
 * customer to its holder. update appends a page and clearList empties the list, so reloads clear
 * first.
 */
package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.Customer
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemCustomerBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.SharedPreferenceWrapper

class CustomersListAdapter(var list: ArrayList<Customer>, val delegate: AdminUsersFragmentDelegate) :
    RecyclerView.Adapter<CustomerViewHolder>() {

    /**
     * Read once at construction, so a role change after that is not seen by this adapter.
     */
    var loggedInUser: User? = null

    lateinit var mContext: Context

    init {
        // Takes the user from the stored login response; holders compare its role with fixed role
        // strings.
        loggedInUser = SharedPreferenceWrapper.getLoginResponse().user
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomerViewHolder {
        // Holders use this context for popups and clipboard copies, so it must be set before any
        // bind runs.
        mContext = parent.context

        val binding = ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder:  CustomerViewHolder, position: Int) {
        holder.bind(list[position])
    }
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Adds to the existing rows and redraws everything.
     */
    fun update(customersList: ArrayList<Customer>) {
        this.list.addAll(customersList)
        notifyDataSetChanged()
    }
    fun clearList() {
        // Captured before clear, because afterwards the size would be 0 and the removal range
        // would be empty.
        val size = this.list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }
}
