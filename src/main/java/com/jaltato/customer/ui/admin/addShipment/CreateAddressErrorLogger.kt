/*
 * RxJava error callback that writes each Throwable's text to the Android error log.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object CreateAddressErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
