/*
 * Shows the stored company's name, logo and a policy text in a bottom sheet that opens fully
 * expanded. The policy string arrives through the constructor, is written to the saved state, and
 * is read back in onCreate, so it survives recreation through the default constructor. Company
 * details are read from SharedPreferenceWrapper when the instance is built. The same record
 * supplies the phone number dialled once a call permission is granted.
 */
package com.jaltato.customer.ui.bottomSheets

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltato.customer.R
import com.jaltato.customer.data.model.CompanyInfo
import com.jaltato.customer.databinding.BottomSheetCompanyPolicyBinding
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * policy defaults to empty text, which is also what a framework-recreated instance holds until
 * onCreate restores the saved value.
 */
class CompanyPolicyBottomSheet (
    var policy: String = ""
): JaltaToBottomSheetFragment() {

    private var _binding: BottomSheetCompanyPolicyBinding? = null
    private val binding get() = _binding!!

    /**
     * Read once as the fragment is constructed; this property is not re-read afterwards.
     */
    val companyInfo : CompanyInfo? = SharedPreferenceWrapper.companyInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value replaces the constructor value; on first creation savedInstanceState is
        // null and the constructor value stays.
        savedInstanceState?.getString(KEY_POLICY)?.let { policy = it }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_POLICY, policy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_company_policy, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no company info, none of the four views is filled, the policy text included.
        companyInfo?.let {
            binding.textCompanyName.text = it.name
            Helper.loadCustomerLogo(binding.imageViewCustomerLogo)
            binding.titleCompanyPolicy.text = getText(R.string.button_company_policy)
            binding.textCompanyPolicy.text = policy
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(parentLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, whatever the request code; an empty array, as when the
        // request is interrupted, counts as denied and shows the error.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            companyInfo?.let {
                // ACTION_CALL dials directly instead of opening the dialer, which is why the
                // permission is needed; with null company info a grant does nothing.
                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + it.phone))
                requireActivity().startActivity(intent)
            }
        } else {
            Helper.showErrorMessage(
                requireContext(),
                getString(R.string.error_call_permission_is_needed)
            )
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private companion object {
        /**
         * Bundle key under which policy is saved and restored.
         */
        const val KEY_POLICY = "policy"
    }
}
