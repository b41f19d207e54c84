package com.jaltato.customer.ui.customer.addShipment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.jaltato.customer.MainActivity
import com.jaltato.customer.data.model.Package
import com.jaltato.customer.utils.BarcodeScanListener
import com.jaltato.customer.utils.ConfirmationDialogAction
import com.jaltato.customer.utils.ConfirmationDialogActionListener
import com.jaltato.customer.utils.JaltaToFragment
import com.jaltato.customer.utils.customViews.OnDropDownItemClickListener
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener

class AddShipmentFragment : JaltaToFragment(), View.OnClickListener,
    OnDropDownItemClickListener, OnAddressBookEditClick, OnShipmentItemDeleteClick,
    BarcodeScanListener, ParcelTypeListListener, ConfirmationDialogActionListener,
    ThumbnailsListListener {
    lateinit var packageToEdit: Package
    private var adapterPosition: Int = -1

    companion object {
        fun newInstance(adapterPosition: Int): AddShipmentFragment {
            val args = Bundle()
            // This key must match the one used when the arguments are read back.
            args.putInt("adapterPosition", adapterPosition)
            val fragment = AddShipmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun confirmAction(data: Any, action: ConfirmationDialogAction) {
        if (action == ConfirmationDialogAction.BLACK_LISTED_RECEIVER) {
            // Whether packageToEdit is initialized is the only thing that tells a new shipment
            // from an edit, so confirming a blacklisted receiver resumes whichever save was in
            // progress.
            if (!this::packageToEdit.isInitialized)
                createShipment()
            else
                editShipment()
        } else if (action == ConfirmationDialogAction.CANCEL_SHIPMENT) {
            showWaitDialog()
            // The wait dialog stays up for 500 ms, and then navigation is restored and the back
            // stack popped; requireActivity() throws if the fragment has been detached by then.
            Handler(Looper.getMainLooper()).postDelayed({
                (requireActivity() as MainActivity).bottomNavForEdit(true)
                hideWaitDialog()
                activity?.supportFragmentManager!!.popBackStack()
            }, 500)
        }
    }

    override fun onDeleteImage(position: Int) {
        callDeleteAttachmentImage(position)
    }

}
