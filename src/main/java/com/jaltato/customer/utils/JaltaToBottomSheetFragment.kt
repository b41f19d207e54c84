package com.jaltato.customer.utils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class JaltaToBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * requireActivity throws once the sheet is detached. The catch turns that into a no-op, as
     * happens for hosts other than JaltaToActivity.
     */
    open fun showWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).showWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun hideWaitDialog() {
        try {
            if (requireActivity() is JaltaToActivity) {
                (requireActivity() as JaltaToActivity).hideWaitDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
