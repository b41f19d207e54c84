package com.jaltato.customer.ui.customer.signUp

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs any RxJava error as its string form under the "MainActivity" tag.
 */
object LogThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Log.e("MainActivity", it.toString())
    }
}
