/*
 * An RxJava error consumer that logs any Throwable it receives at error level under the
 * "MainActivity" tag.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

internal object PackageContentTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("MainActivity", error.toString())
    }
}
