/*
 * Shows a list of DropdownItem values as rows built by DropdownItemViewHolder. It also gives those
 * holders the context, company info, login response, listener and tag they read while binding. The
 * list can be replaced with update, which redraws every row.
 */
package com.jaltato.customer.utils.customViews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.api.responses.LoginResponse
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.databinding.ItemDropdownBinding
import com.jaltato.customer.utils.DropdownTag
import com.jaltato.customer.utils.SharedPreferenceWrapper

class DropdownListAdapter(
    var list: List<DropdownItem>,
    val mListener: OnDropDownItemClickListener,
    var tag:DropdownTag
) :
    RecyclerView.Adapter<DropdownItemViewHolder>() {
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so holders can read it
     * safely during bind.
     */
    lateinit var mContext: Context
    /**
     * Read from preferences once, when the adapter is built, so the adapter does not see later
     * changes to the stored value.
     */
    var companyInfo: CompanyInfo? = SharedPreferenceWrapper.getCompanyInfo()
    var loginResponse: LoginResponse = SharedPreferenceWrapper.getLoginResponse()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownItemViewHolder {
        mContext = parent.context
        val binding: ItemDropdownBinding = ItemDropdownBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return DropdownItemViewHolder(binding, parent, this)
    }

    override fun onBindViewHolder(holder: DropdownItemViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun update(itemsList: List<DropdownItem>) {
        list = itemsList
        // Redraws every row, because no diff is computed between the old list and the new one.
        notifyDataSetChanged()
    }

}
