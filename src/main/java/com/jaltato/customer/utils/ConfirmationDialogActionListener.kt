package com.jaltato.customer.utils

interface ConfirmationDialogActionListener {
    fun confirmAction(data: Any, action: ConfirmationDialogAction)
}
