package com.jaltato.customer.ui.admin.addShipment

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal object AddTextChangeErrorLogger2 : Consumer<Throwable> {
// we have to implement the accept method as it is the only method in the interface
    @Throws(Throwable::class)
    override fun accept(t: Throwable) {
        // Only the throwable's toString is logged, so no stack trace is written.
        Log.e("MainActivity", t.toString())
    }
}
