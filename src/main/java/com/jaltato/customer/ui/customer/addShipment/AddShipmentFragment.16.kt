package com.jaltato.customer.ui.customer.addShipment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.jaltato.customer.R
import com.jaltato.customer.api.ApiAdapter
import com.jaltato.customer.api.requests.DeleteImageRequestBody
import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick, BarcodeScanListener,
    ParcelTypeListListener, ConfirmationDialogActionListener, ThumbnailsListListener {

    var packageToEdit: Package? = null
    var loadedImagesList = ArrayList<LoadedImage>()

    companion object {
        fun newInstance(adapterPosition: Int) =
            AddShipmentFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the key "adapterPosition" and read back from arguments.
                    putInt("adapterPosition", adapterPosition)
                }
            }
    }

    private fun callUploadAttachmentImage(loadedImage: LoadedImage?) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // A null loadedImage or imageUri throws here; the outer catch reports it
                    // through onUploadAttachmentException.
                    val filePath = Helper.getRealPathFromURI(context, loadedImage?.imageUri!!)
                    // An unresolved path becomes an empty file name, so decoding fails and lands
                    // in the outer catch.
                    val file = File(filePath ?: "")
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver,
                        Uri.fromFile(file)
                    )
                    val bos = ByteArrayOutputStream()
                    // Re-encode as JPEG at reduced quality before upload
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos)
                    val bitmapdata = bos.toByteArray()
                    val requestFile =
                        bitmapdata.toRequestBody("image/jpeg".toMediaTypeOrNull())
                    // Locale("en") keeps the timestamp digits ASCII whatever the device locale is.
                    val timeStamp: String =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale("en")).format(Date())
                    val fileNameprefix = "JPEG_" + timeStamp + "_"
                    // The part name is "file", and the file name comes out as
                    // JPEG_<yyyyMMdd_HHmmss>_.jpeg, because the prefix already ends in "_".
                    val imageBody = MultipartBody.Part.createFormData(
                        "file",
                        "$fileNameprefix.jpeg",
                        requestFile
                    )
                    val response = ApiAdapter.getApiClient().uploadAttachmentImage(imageBody)
                    // Runs for every response that arrives, before the success or error branch is
                    // chosen.
                    withContext(Dispatchers.Main) {
                        onUploadAttachmentResponse()
                    }
                    when {
                        response?.isSuccessful == true && response.body() != null -> {
                            withContext(Dispatchers.Main) {
                                onUploadAttachmentSuccess(response)
                            }
                            return@launch
                        }
                        else -> {
                            try {
                                // A missing error body or one that is not JSON throws, which
                                // routes to onUploadAttachmentSkipped instead of
                                // onUploadAttachmentError.
                                val errorObject = JSONObject(response?.errorBody()!!.string())
                                withContext(Dispatchers.Main) {
                                    onUploadAttachmentError(errorObject)
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    onUploadAttachmentSkipped()
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // The response callback was not reached on this path, so the wait dialog is
                    // hidden here.
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        onUploadAttachmentException(ex)
                    }
                }
            }
        } else {
            // Offline, no request is sent, and the wait dialog shown above is hidden at once.
            hideWaitDialog()
            Helper.showErrorMessage(
                super.getContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }

    private fun callDeleteAttachmentImage(position: Int) {
        showWaitDialog()
        if (Helper.isInternetAvailable(requireContext())) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // position must be a valid index into loadedImagesList. It is read on the IO
                    // thread, and an out-of-range index is reported through
                    // onDeleteAttachmentException. A null packageToEdit sends a null id.
                    val response =
                        ApiAdapter.getApiClient().deleteAttachmentImage(
                            DeleteImageRequestBody(
                                loadedImagesList[position].imageUrl,
                                packageToEdit?.id
                            )
                        )
                    withContext(Dispatchers.Main) {
                        onDeleteAttachmentResponse()
                    }
                    when {
                        response?.isSuccessful == true && response.body() != null -> {
                            withContext(Dispatchers.Main) {
                                // The same index is handed back, so it must still match the list
                                // when this runs.
                                onDeleteAttachmentSuccess(position)
                            }
                            return@launch
                        }
                        else -> {
                            try {
                                // A missing or non-JSON error body goes to
                                // onDeleteAttachmentSkipped.
                                val errorObject = JSONObject(response?.errorBody()!!.string())
                                withContext(Dispatchers.Main) {
                                    onDeleteAttachmentError(errorObject)
                                }
                            } catch (e: Exception) {
                                withContext(Dispatchers.Main) {
                                    onDeleteAttachmentSkipped()
                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // The wait dialog is hidden here because onDeleteAttachmentResponse was not
                    // reached.
                    hideWaitDialog()
                    Helper.logException(ex, Throwable().stackTraceToString())
                    withContext(Dispatchers.Main) {
                        onDeleteAttachmentException(ex)
                    }
                }
            }
        } else {
            hideWaitDialog()
            Helper.showErrorMessage(
                super.getContext(),
                getString(R.string.error_check_internet_connection)
            )
        }
    }
}
