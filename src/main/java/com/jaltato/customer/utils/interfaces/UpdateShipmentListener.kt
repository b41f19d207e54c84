/*
 * Passes the package to edit along with its adapter position.
 */
package com.jaltato.customer.utils.interfaces

import com.jaltato.customer.data.model.Package

interface UpdateShipmentListener {
    fun updateShipment(adapterPosition: Int, packageToEdit: Package)
}
