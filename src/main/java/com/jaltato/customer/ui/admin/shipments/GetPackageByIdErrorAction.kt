/*
 * Shows an exception from loading a package by id as an error message.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.utils.Helper

/**
 * Action for getPackageByIdError flow in AdminShipmentsFragment
 */
fun AdminShipmentsFragment.showGetPackageByIdError(e: Exception) {
    mContext?.let {
        // A null or empty message falls back to the full stack trace.
        if (e.message != null && e.message!!.isNotEmpty()) {
            Helper.showErrorMessage(it, e.message)
        } else {
            Helper.showErrorMessage(it, e.stackTraceToString())
        }
    }
}
