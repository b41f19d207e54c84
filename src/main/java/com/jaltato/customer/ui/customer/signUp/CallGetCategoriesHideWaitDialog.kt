/*
 * Hides the sign-up screen's wait dialog after the categories call.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread

@UiThread
suspend fun SignUpActivity.callGetCategoriesHideWaitDialog() {
    hideWaitDialog()
}
