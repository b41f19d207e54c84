package com.jaltato.customer.ui.admin.addShipment

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs exactly like AddTextChangeErrorLogger2, under the same MainActivity tag.
 */
internal object AddTextChangeErrorLogger4 : Consumer<Throwable> {
    // we have to implement the accept method as it is the only method in the interface
    @Throws(Throwable::class)
    override fun accept(t: Throwable) {
        Log.e("MainActivity", t.toString())
    }
}
