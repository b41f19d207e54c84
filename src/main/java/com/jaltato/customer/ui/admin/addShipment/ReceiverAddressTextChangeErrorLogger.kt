/*
 * RxJava Throwable consumer that logs toString() with Log.e under the MainActivity tag, the same
 * tag the sibling loggers use.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object ReceiverAddressTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
