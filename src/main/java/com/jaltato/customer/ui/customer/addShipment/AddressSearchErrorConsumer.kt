/*
 * Logs errors from the address search stream under a fixed tag without rethrowing.
 */
package com.jaltato.customer.ui.customer.addShipment

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object AddressSearchErrorConsumer : Consumer<Throwable>
{
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
