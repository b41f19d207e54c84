/*
 * Rx error handler that logs the to-village search's throwable text at error level.
 */
package com.jaltato.customer.ui.customer.calculator

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

internal val toVillageSearchErrorLogger = object : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("MainActivity", t.toString())
    }
}
