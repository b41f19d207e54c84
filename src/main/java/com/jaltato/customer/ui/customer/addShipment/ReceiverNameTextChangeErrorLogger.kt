/*
 * An RxJava error consumer that writes each received Throwable to the error log under
 * "MainActivity".
 */
package com.jaltato.customer.ui.customer.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal object ReceiverNameTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
