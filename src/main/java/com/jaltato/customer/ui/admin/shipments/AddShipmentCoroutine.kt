/*
 * Sends an add-shipment request through the admin API client and reports the result on the
 * fragment. The call runs on the caller's dispatcher, while each UI step switches to
 * Dispatchers.Main. The wait dialog is hidden as soon as a response arrives, and failures are
 * handed to the small action classes in this package.
 */
package com.jaltato.customer.ui.admin.shipments

import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.AddShipmentRequestBody
import com.jaltato.customer.utils.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AddShipmentCoroutine(private val body: AddShipmentRequestBody, private val fragment: AdminShipmentsFragment){


    suspend fun run(){
        try {
            val call = ApiAdapter.getAdminApiClient().addShipment(body)

            withContext(Dispatchers.Main){
                fragment.hideWaitDialog()
            }
            // Success needs both a successful status and a non-null body; anything else goes down
            // the error path.
            if(call.isSuccessful && call.body()!=null){
                //Tries to show success message
                val successMsg = if(Helper.getCompanyId() == 279L) fragment.getStringForFragment(
                    R.string.success_package_added_yaqout) else fragment.getStringForFragment(R.string.success_package_added)
                withContext(Dispatchers.Main){
                    Helper.showSuccessMessage(fragment.requireContext(), successMsg)
                }
            }else{
                try{
                    // A null error body makes !! throw, and non-JSON text makes the parser throw;
                    // both fall to the catch below.
                    val jObjError: JSONObject = JSONObject(call.errorBody()!!.string())
                    withContext(Dispatchers.Main){
                        ShowJsonErrorAction(fragment, jObjError).run()
                    }
                }catch (e: Exception){
                    //Show general issue error
                    withContext(Dispatchers.Main){
                        ShowGeneralErrorAction(fragment).run()
                    }
                }
            }
        }catch (e:Exception){
            //Show the corresponding error message
            withContext(Dispatchers.Main){
                HideWaitDialogAfterFailure(fragment).run()
            }
            // Logs e with a stack trace captured here, at the catch site.
            Helper.logException(e, Throwable().stackTraceToString())
            withContext(Dispatchers.Main){
                ShowExceptionAction(e, fragment).run()
            }
        }
    }

}
