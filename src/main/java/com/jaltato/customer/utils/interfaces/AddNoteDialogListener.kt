/*
 * Receives a note for a package; either argument may be null.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.data.model.Package

interface AddNoteDialogListener {
    fun addNote(pkg: Package?, note: String?)
}
