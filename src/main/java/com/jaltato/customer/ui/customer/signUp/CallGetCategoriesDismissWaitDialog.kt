/*
 * Closes the sign-up screen's wait dialog once the categories call ends.
 */
package com.jaltato.customer.ui.customer.signUp

import androidx.annotation.UiThread

@UiThread
suspend fun SignUpActivity.callGetCategoriesDismissWaitDialog() {
    hideWaitDialog()
}
