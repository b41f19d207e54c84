/*
 * Logs each received Throwable's toString() through Log.e with the tag MainActivity, as a
 * stateless RxJava Consumer.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object CustomerTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
