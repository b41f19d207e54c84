/*
 * Fills one dropdown row from a DropdownItem and sends taps on the row to the adapter's listener
 * along with the adapter's tag. Colours depend on state held by the DropdownListAdapter passed in,
 * so a holder only works with that adapter.
 */
package com.jaltato.customer.utils.customViews

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jaltato.customer.R
import com.jaltato.customer.data.model.AddressBook
import com.jaltato.customer.data.model.DropdownItem
import com.jaltato.customer.databinding.ItemDropdownBinding

class DropdownItemViewHolder(
    private var binding: ItemDropdownBinding,
    parent: ViewGroup,
    private var mAdapter: DropdownListAdapter
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dropdownItem: DropdownItem) {
        // Address book entries show the full name and first phone number. Any other item shows
        // only its toString text.
        when(dropdownItem){
            is AddressBook -> {
                binding.textTitle.text = dropdownItem.fullName
                binding.textSecondaryTitle.text = dropdownItem.phone1

                // Red is used only when all three hold: the status is "BLACK_LIST", the stored
                // login has no user, and company info exists with blacklisting enabled. A null
                // companyInfo counts as disabled.
                if (dropdownItem.blackListStatus == "BLACK_LIST" && mAdapter.loginResponse.user == null && mAdapter.companyInfo?.isBlackListEnabled == true) {
                    binding.textTitle.setTextColor(
                        ContextCompat.getColor(
                            mAdapter.mContext,
                            R.color.failedRed
                        )
                    )
                    binding.textSecondaryTitle.setTextColor(
                        ContextCompat.getColor(
                            mAdapter.mContext,
                            R.color.failedRed
                        )
                    )
                } else {
                    // Holders are recycled, so without this reset a row that was red for an
                    // earlier item would stay red.
                    binding.textTitle.setTextColor(
                        ContextCompat.getColor(
                            mAdapter.mContext,
                            R.color.fontTitleBlack
                        )
                    )
                    binding.textSecondaryTitle.setTextColor(
                        ContextCompat.getColor(
                            mAdapter.mContext,
                            R.color.fontTitleBlack
                        )
                    )
                }
            }

            else -> {
                binding.textTitle.text = dropdownItem.toString()
            }
        }


        // Each bind replaces the previous listener. A tap reads the adapter's current list at tap
        // time.
        itemView.setOnClickListener {
            // Only handle clicks on positions that are still inside the list
            if (absoluteAdapterPosition < mAdapter.list.size && absoluteAdapterPosition >= 0)
                mAdapter.mListener.onItemClick(
                    mAdapter.list[bindingAdapterPosition],
                    mAdapter.tag
                )
        }
    }

}
