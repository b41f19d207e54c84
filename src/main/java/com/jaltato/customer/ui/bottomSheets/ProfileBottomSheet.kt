package com.jaltato.customer.ui.bottomSheets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetProfileBinding
import com.jaltato.customer.ui.shared.splash.SplashActivity
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToActivity
import com.jaltato.customer.utils.JaltaToBottomSheetFragment
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.yariksoffice.lingver.Lingver

/**
 * The signed-in account (the admin user of the stored login, else the stored customer info) with
 * the company policy, a language switch and log-out. WasilniExpressProfileBottomSheet shows the same
 * through its own layout.
 */
open class ProfileBottomSheet : JaltaToBottomSheetFragment() {

    private var _binding: BottomSheetProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: BottomSheetProfileBinding =
            DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_profile, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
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

    protected fun bindProfile(
        logo: ImageView,
        name: TextView,
        email: TextView,
        phone: TextView,
        companyPolicy: TextView,
        changeLanguage: TextView,
        logout: TextView
    ) {
        Helper.loadCustomerLogo(logo)

        val user = SharedPreferenceWrapper.getLoginResponse().user
        if (user != null) {
            name.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            email.text = user.email
            phone.text = user.phone
        } else {
            val customerInfo = SharedPreferenceWrapper.getCustomerInfo()
            name.text = customerInfo?.fullName
            email.text = customerInfo?.email
            phone.text = customerInfo?.phone
        }

        // The policy entry shows only when the company has a policy text.
        val policy = SharedPreferenceWrapper.getCompanyInfo()?.policy
        if (policy.isNullOrEmpty()) {
            companyPolicy.visibility = View.GONE
        } else {
            companyPolicy.visibility = View.VISIBLE
            companyPolicy.setOnClickListener {
                CompanyPolicyBottomSheet(policy).show(parentFragmentManager, CompanyPolicyBottomSheet::class.qualifiedName)
            }
        }

        changeLanguage.setOnClickListener { switchLanguage() }

        // An admin session (a user in the login response) logs out through the admin API.
        logout.setOnClickListener {
            val activity = requireActivity() as JaltaToActivity
            dismiss()
            if (user != null) activity.callAdminLogout() else activity.callLogout()
        }
    }

    /**
     * Toggles between Arabic and English, then starts the app again from the splash with a cleared
     * task, so no screen built under the old language stays behind.
     */
    private fun switchLanguage() {
        val language = if (Lingver.getInstance().getLocale().toString() == AppLanguages.ARABIC.value) {
            AppLanguages.ENGLISH.value
        } else {
            AppLanguages.ARABIC.value
        }
        Lingver.getInstance().setLocale(requireContext(), language)

        val intent = Intent(requireContext(), SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
    }
}
