/*
 * Asks the admin for the one-time code sent after login. Confirm hands the code to
 * listener.confirmOTP and leaves the dialog open until the verification succeeds; Cancel closes it
 * and calls listener.cancelOTP; Resend asks listener.resendOTP for a new code.
 *
 * The dialog on screen and its views are kept in the companion object. The login steps that follow
 * (a verified code, a failed resend) build a new OTPDialog to reach it, so dismissDialog and
 * setupResendButtonError act on whichever dialog showDialog opened last.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.jaltato.customer.R
import com.jaltato.customer.databinding.DialogOtpBinding
import com.jaltato.customer.utils.interfaces.OTPDialogListener

class OTPDialog(
    var context: Context,
    var listener: OTPDialogListener
) {

    fun showDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val otpBinding: DialogOtpBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_otp, null, false)

        builder.setView(otpBinding.root)
        val dialog = builder.create()

        otpBinding.buttonConfirm.setOnClickListener {
            listener.confirmOTP(otpBinding.etOtp.text.toString())
        }

        otpBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
            if (alertDialog === dialog) {
                alertDialog = null
                binding = null
            }
            listener.cancelOTP()
        }

        // The button stays disabled while a new code is requested; setupResendButtonError enables
        // it again when the request fails.
        otpBinding.buttonResend.setOnClickListener {
            otpBinding.buttonResend.isEnabled = false
            listener.resendOTP()
        }

        // Only Cancel leaves the dialog, because leaving it must also log the admin out.
        dialog.setCancelable(false)
        dialog.show()

        alertDialog = dialog
        binding = otpBinding
    }

    fun dismissDialog() {
        alertDialog?.dismiss()
        alertDialog = null
        binding = null
    }

    fun setupResendButtonError() {
        binding?.buttonResend?.isEnabled = true
    }

    companion object {
        private var alertDialog: AlertDialog? = null
        private var binding: DialogOtpBinding? = null
    }
}
