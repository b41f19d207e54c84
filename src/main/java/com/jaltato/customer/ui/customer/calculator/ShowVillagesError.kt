/*
 * Shows the "error" field of a parsed error body. optString does not throw if that field is
 * missing.
 */
package com.jaltato.customer.ui.customer.calculator

import com.jaltato.customer.utils.Helper
import org.json.JSONObject

fun CalculatorActivity.showVillagesError(jObjError: JSONObject){
    Helper.showErrorMessage(context, jObjError.optString("error"))
}
