/*
 * Logs an Rx stream error as its string form at error level under a fixed tag.
 */
package com.jaltato.customer.ui.shared.dialogs

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

object InitListenerErrorLogger7 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("MainActivity", error.toString());
    }
}
