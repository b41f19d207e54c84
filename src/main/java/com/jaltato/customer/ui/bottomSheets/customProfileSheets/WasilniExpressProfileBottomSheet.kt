/*
 * A subclass of ProfileBottomSheet replaces the parent's layout with its own binding and hands
 * those views to the inherited bindProfile, so the account details, policy, language switch and
 * log-out work as in the parent. It also fills in the company name from the stored company info.
 */
package com.jaltato.customer.ui.bottomSheets.customProfileSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetWasilniExpressProfileBinding
import com.jaltato.customer.ui.bottomSheets.ProfileBottomSheet
import com.jaltato.customer.utils.SharedPreferenceWrapper

/**
 * The profile sheet of company 426 (CompaniesIds.wasilniExpress): the same account details and
 * actions as ProfileBottomSheet, in its own layout that also names the company.
 */
class WasilniExpressProfileBottomSheet : ProfileBottomSheet() {

    /**
     * This is separate from the parent's private binding. Because onCreateView is overridden
     * without calling super, the parent's binding is never set.
     */
    private var _binding: BottomSheetWasilniExpressProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: BottomSheetWasilniExpressProfileBinding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_wasilni_express_profile, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The parent's onViewCreated runs with its own binding null, so its bindProfile call is
        // skipped. Profile binding therefore happens only once, below.
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
            // Missing company info leaves the name text null.
            it.textCompanyName.text = SharedPreferenceWrapper.getCompanyInfo()?.name
            bindProfile(
                it.imageViewCustomerLogo, it.textName, it.textEmail, it.textPhone,
                it.buttonCompanyPolicy, it.buttonChangeLanguage, it.buttonLogout
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
