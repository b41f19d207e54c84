/*
 * An RxJava error consumer that logs each Throwable it receives at error level, tagged
 * "MainActivity".
 */
package com.jaltato.customer.ui.customer.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal object ReceiverAddressTextChangeErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
