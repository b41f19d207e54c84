/*
 * The payment receipts of the customer's wallet: one card per receipt with its number (with a copy
 * button), amount, payment method, date and notes. A receipt still PENDING shows the options
 * button, which offers to pay it through the SoftPOS app or by card (chargeListener). update
 * appends a page and clearList empties the list, so reloads clear first.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.R
import com.jaltato.customer.data.model.Receipt
import com.jaltato.customer.databinding.ItemReceiptBinding
import com.jaltato.customer.utils.ChargeReceiptListener
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.TextCopyListener

/**
 * Changes the ArrayList it is given in place, so the caller's list sees every addition and clear.
 */
class ReceiptAdapter(
    private val list: ArrayList<Receipt>,
    private val textCopyListener: TextCopyListener,
    private val chargeListener: ChargeReceiptListener
) : RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val binding = ItemReceiptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReceiptViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun update(receipts: List<Receipt>) {
        // Appends rather than replaces: two calls with the same page of 10 receipts show 20 cards;
        // the whole list is redrawn.
        list.addAll(receipts)
        notifyDataSetChanged()
    }

    fun clearList() {
        // The size is read before clear so the removal covers the old rows; 15 cards give
        // notifyItemRangeRemoved(0, 15), and an empty list gives a range of 0.
        val size = list.size
        list.clear()
        notifyItemRangeRemoved(0, size)
    }

    inner class ReceiptViewHolder(private val binding: ItemReceiptBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(receipt: Receipt) {
            // A receipt without an id shows no number, and the copy button copies exactly the text
            // shown.
            val number = receipt.id?.toString() ?: ""
            binding.itemBarcode.textItem.text = number
            binding.itemBarcode.buttonCopy.setOnClickListener { textCopyListener.copyText(number) }

            // A missing amount is formatted as 0.0, followed by the app currency.
            binding.textPriceAmount.text = "${Helper.format(receipt.amount ?: 0.0)} ${Helper.getAppCurrency()}"
            binding.itemPaymentMethod.textItem.text = receipt.paymentType
            binding.itemCreatedDate.textItem.text = Helper.formatServerDate(receipt.createdDate, DateFormats.DEFAULT_FORMAT)

            // Both branches set visibility because rows are recycled, so a card that last showed
            // notes must hide them again.
            if (receipt.notes.isNullOrEmpty()) {
                binding.containerNotes.visibility = View.GONE
            } else {
                binding.containerNotes.visibility = View.VISIBLE
                binding.itemNotes.textItem.text = receipt.notes
            }

            // Exact, case-sensitive match. Any other status, or null, hides the button, and its
            // earlier click listener stays set but cannot be tapped while gone.
            if (receipt.status == "PENDING") {
                binding.textViewOptions.visibility = View.VISIBLE
                binding.textViewOptions.setOnClickListener { showOptionsMenu(receipt) }
            } else {
                binding.textViewOptions.visibility = View.GONE
            }
        }

        private fun showOptionsMenu(receipt: Receipt) {
            // Built fresh on each tap and anchored to the options button; it acts on the receipt
            // captured at bind time, not one looked up by position.
            val popup = PopupMenu(binding.root.context, binding.textViewOptions)
            // Returning true marks the menu click as handled.
            popup.menu.add(R.string.option_charge_interpay).setOnMenuItemClickListener {
                chargeListener.chargeThroughInterPay(receipt)
                true
            }
            popup.menu.add(R.string.option_charge_tap).setOnMenuItemClickListener {
                chargeListener.chargeThroughTap(receipt)
                true
            }
            popup.show()
        }
    }
}
