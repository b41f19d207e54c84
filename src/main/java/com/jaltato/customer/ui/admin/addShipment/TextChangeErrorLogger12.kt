/*
 * RxJava error consumer that sends each Throwable's toString() to Log.e, tagged MainActivity.
 */
package com.jaltato.customer.ui.admin.addShipment

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object TextChangeErrorLogger12 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
