/*
 * Singleton RxJava Throwable consumer that logs each error's toString() at error level, tagged
 * MainActivity.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object CodValueTextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("MainActivity", error.toString())
    }
}
