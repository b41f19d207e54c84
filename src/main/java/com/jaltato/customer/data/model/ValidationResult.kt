/*
 * Collects validation messages, each starting with an asterisk and ending in a newline, and
 * renders them under a localized header with the last newline trimmed.
 */
package com.jaltato.customer.data.model

import com.jaltato.customer.R
import com.jaltato.customer.utils.Helper

data class ValidationResult(var isValid: Boolean =true, private var message : StringBuilder = StringBuilder()) {
    private fun cleanExtraNewLine() {
        val tempString = message.toString()
        if(tempString.isNotEmpty()){
            val lastChar = tempString.substring(tempString.length - 1, tempString.length)
            if (lastChar == "\n") {
                val cleanedString =
                    tempString.substring(0, (tempString.length - 1))
                message = StringBuilder(cleanedString)
            }
        }
    }
    fun appendMessage(message : String){
        this.message.append("*$message\n")
    }

    fun getMessages() : String{
        // The trim installs a new builder instead of editing this one, so restoring this reference
        // keeps the trailing newline for later appends; after appending "a", the result is the
        // header, two newlines, then "*a".
        val original = message
        cleanExtraNewLine()
        val result = Helper.getGlobalString(R.string.validation_result_header)+"\n\n"+this.message
        message = original
        return result
    }

}
