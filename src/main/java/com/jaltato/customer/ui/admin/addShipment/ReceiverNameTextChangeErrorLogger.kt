/*
 * Stateless RxJava Consumer: each Throwable reaches Log.e as its toString(), tagged MainActivity.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object ReceiverNameTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
