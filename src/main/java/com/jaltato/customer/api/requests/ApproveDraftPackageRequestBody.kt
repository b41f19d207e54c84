/*
 * Holds a list of Long ids as its only field.
 */
package com.jaltato.customer.api.requests

import java.util.ArrayList

data class ApproveDraftPackageRequestBody(
        val ids: ArrayList<Long>
)
