/*
 * Writes any Throwable it accepts to the error log as toString(), with the tag MainActivity.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object ReceiverPhoneTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
