/*
 * Shows the app's generic error string when an error body can't be read.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

fun CalculatorActivity.showVillagesGeneralError(){
    Helper.showErrorMessage(context, getString(R.string.error_general))
}
