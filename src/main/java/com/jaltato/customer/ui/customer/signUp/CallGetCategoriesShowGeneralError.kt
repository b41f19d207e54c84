/*
 * Shows the app's general error string when no specific categories error message is available.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread
import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

@UiThread
suspend fun SignUpActivity.callGetCategoriesShowGeneralError() {
    Helper.showErrorMessage(this, getString(R.string.error_general))
}
