/*
 * Handles a stream error by logging it to Logcat and nothing else.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

object SenderAddressesErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("MainActivity", error.toString())
    }
}
