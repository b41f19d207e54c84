/*
 * Acts as an RxJava error consumer that logs each received Throwable's string form under the
 * AddOrderActivity tag.
 */
package com.jaltato.customer.ui.customer.addOrder

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object TextChangeErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("AddOrderActivity", it.toString())
    }
}
