/*
 * The employee list of AdminUsersFragment: one card per user with name, role, phone (with a copy
 * button), email and hub. The options button offers edit to everyone and, like the customer cards,
 * delete and change password to an ADMIN only; each action goes to the delegate. update appends a
 * page and clearList empties the list, so reloads clear first.
 */
package com.jaltato.customer.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.User
import com.jaltato.customer.databinding.ItemUserBinding
import com.jaltato.customer.ui.admin.users.AdminUsersFragmentDelegate
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper

class UsersListAdapter(var list: MutableList<User>, val delegate: AdminUsersFragmentDelegate) :
    RecyclerView.Adapter<UsersListAdapter.UserViewHolder>() {

    /**
     * Read once at construction, so a role change after that is not seen by this adapter.
     */
    private val loggedInUser: User? = SharedPreferenceWrapper.getLoginResponse().user

    lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        mContext = parent.context
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Adds to the existing rows and redraws everything.
     */
    fun update(usersList: List<User>) {
        list.addAll(usersList)
        notifyDataSetChanged()
    }

    fun clearList() {
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class UserViewHolder(private val binding: ItemUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: User) {
            binding.textName.text = listOfNotNull(user.firstName, user.middleName, user.lastName)
                .filter { it.isNotEmpty() }
                .joinToString(" ")
            binding.textRole.text = user.role

            binding.itemUserPhone.textItem.text = user.phone
            binding.itemUserPhone.buttonCopy.setOnClickListener {
                Helper.copyTextToClipboard(mContext, user.phone ?: "")
            }
            binding.itemUserEmail.textItem.text = user.email
            binding.itemUserHub.textItem.text = user.hubName

            binding.textViewOptions.setOnClickListener { showOptionsMenu() }
        }

        private fun showOptionsMenu() {
            val popup = PopupMenu(mContext, binding.textViewOptions)
            // The user is looked up by the row's position when an option is clicked; a row without
            // a valid position does nothing.
            popup.menu.add(R.string.title_edit_user).setOnMenuItemClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= list.size) return@setOnMenuItemClickListener true
                delegate.editUser(list[position])
                true
            }
            if (loggedInUser?.role == "ADMIN") {
                popup.menu.add(R.string.menu_change_password).setOnMenuItemClickListener {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION || position >= list.size) return@setOnMenuItemClickListener true
                    delegate.updateUserPassword(list[position])
                    true
                }
                popup.menu.add(R.string.menu_delete_user).setOnMenuItemClickListener {
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION || position >= list.size) return@setOnMenuItemClickListener true
                    delegate.deleteUser(list[position])
                    true
                }
            }
            popup.show()
        }
    }
}
