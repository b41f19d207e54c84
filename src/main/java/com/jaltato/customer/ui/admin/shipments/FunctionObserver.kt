/*
 * Wraps a plain function as a LiveData Observer and passes each value to it unchanged.
 */
package com.jaltato.customer.ui.admin.shipments

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        this.function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Hashes the same function that equals compares, so equal wrappers also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
