/*
 * Shows a bottom sheet for picking between a customer type and a user/employee type, and reports
 * the choice to a UserTypeListener when Done is tapped. The two radio buttons are kept mutually
 * exclusive by hand. Whether a UserType was passed in decides the mode. Without one, isAdmin sets
 * the first check and Done reports a Boolean. With one, that type is preselected, the labels are
 * replaced, clicks update the stored type, and Done reports the UserType. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetUserTypeBinding
import com.jaltato.customer.ui.admin.users.UserType
import com.jaltato.customer.utils.interfaces.UserTypeListener

class UserTypeBottomSheet(
    private var isAdmin: Boolean,
    private var selectedUserType: UserType? = null,
    private val mUserTypeListener: UserTypeListener?
) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that span
     * throws NullPointerException.
     */
    private var _binding: BottomSheetUserTypeBinding? = null
    private val binding get() = _binding!!

    /**
     * No-argument form used when the framework recreates the fragment; Done then reports to
     * nobody.
     */
    constructor() : this(false, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it has to be in place before onCreateDialog builds the
        // dialog, or the custom theme is not used.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_user_type, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting isChecked in code does not fire click listeners, so the initial checks below
        // never run onClick even though the listeners are already attached.
        initListeners()
        //without a preselected type, admins default to user and others to customer
        if (selectedUserType == null) {
            if (isAdmin) {
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
            } else {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
            }
        } else {
            // For any other UserType value, both radio buttons keep the checked state the layout
            // declares.
            when (selectedUserType) {
                UserType.EMPLOYEE -> {
                    binding.radioButtonUser.isChecked = true
                    binding.radioButtonCustomer.isChecked = false
                }
                UserType.CUSTOMER -> {
                    binding.radioButtonUser.isChecked = false
                    binding.radioButtonCustomer.isChecked = true
                }
                else -> {

                }
            }
            // Only the preselected mode replaces these labels; the null mode keeps the texts from
            // the layout.
            binding.textCustomerRadioButton.text = getString(R.string.customers)
            binding.textEmployeeRadioButton.text = getString(R.string.employees)
            binding.textTitle.text = getString(R.string.users_type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Each time the sheet is shown it is forced fully expanded, so it does not stop at the
        // collapsed peek height.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initListeners() {
        binding.linearLayoutCustomer.setOnClickListener(this)
        binding.linearLayoutUser.setOnClickListener(this)
        binding.radioButtonCustomer.setOnClickListener(this)
        binding.radioButtonUser.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // A row and its radio button have the same effect, so tapping anywhere on a row selects
        // that type.
        when (v!!.id) {
            R.id.linear_layout_customer -> {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
                // The stored type changes only in preselected mode. In the null mode it has to
                // stay null so that Done keeps reporting the Boolean form.
                if (selectedUserType != null) {
                    selectedUserType = UserType.CUSTOMER
                }
            }
            R.id.linear_layout_user -> {
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
                if (selectedUserType != null) {
                    selectedUserType = UserType.EMPLOYEE
                }
            }
            R.id.radio_button_customer -> {
                binding.radioButtonUser.isChecked = false
                binding.radioButtonCustomer.isChecked = true
                if (selectedUserType != null) {
                    selectedUserType = UserType.CUSTOMER
                }
            }

            R.id.radio_button_user -> {
                binding.radioButtonUser.isChecked = true
                binding.radioButtonCustomer.isChecked = false
                if (selectedUserType != null) {
                    selectedUserType = UserType.EMPLOYEE
                }

            }
            R.id.button_done -> {
                // In the null mode, Done reports true when the user button is checked and false
                // for customer. For example, an admin who taps Done without changing anything
                // sends true. In preselected mode the last tapped type is sent. The sheet is
                // dismissed either way. With the no-argument constructor the listener is null and
                // nothing is reported.
                if (selectedUserType == null) {
                    mUserTypeListener?.onUserSelected(binding.radioButtonUser.isChecked)
                } else {
                    mUserTypeListener?.onUserSelected(selectedUserType!!)
                }
                dismiss()
            }
        }
    }
}
