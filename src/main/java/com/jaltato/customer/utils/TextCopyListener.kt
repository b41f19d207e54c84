/*
 * Callback that hands over a piece of text to be copied.
 */
package com.jaltato.customer.utils

interface TextCopyListener {
    fun copyText(text: String)
}
