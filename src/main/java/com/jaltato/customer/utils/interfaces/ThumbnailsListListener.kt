/*
 * Asks to delete the image at the given list position.
 */
package com.jaltato.customer.utils.interfaces

interface ThumbnailsListListener {
    fun onDeleteImage(position: Int)
}
