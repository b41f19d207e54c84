/*
 * The strip of images attached to a shipment, order or receipt. The list is the caller's own: the
 * caller adds and removes images itself (adding without a notice to the adapter), then calls
 * updateItem or deleteItem, so both redraw the whole strip. An image still uploading (no URL yet)
 * shows the progress indicator. The delete button asks the listener to delete that image.
 */
package com.jaltato.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jaltato.customer.data.model.LoadedImage
import com.jaltato.customer.databinding.ItemThumbnailBinding
import com.jaltato.customer.utils.interfaces.ThumbnailsListListener
import com.squareup.picasso.Picasso

class ThumbnailsAdapter(
    private var list: ArrayList<LoadedImage>,
    private val listener: ThumbnailsListListener
) : RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = ItemThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThumbnailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    fun updateItem(position: Int) {
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int) {
        notifyDataSetChanged()
    }

    /**
     * Shows another list, for a caller that replaced its list object.
     */
    fun updateData(newList: ArrayList<LoadedImage>) {
        list = newList
        notifyDataSetChanged()
    }

    inner class ThumbnailViewHolder(private val binding: ItemThumbnailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: LoadedImage) {
            // A local image (camera or gallery) is shown from its Uri, an uploaded one from its URL.
            if (image.imageUri != null) {
                Picasso.get().load(image.imageUri).into(binding.imageThumbnail)
            } else {
                Picasso.get().load(image.imageUrl).into(binding.imageThumbnail)
            }

            binding.progressBarUploading.visibility = if (image.imageUrl == null) View.VISIBLE else View.GONE

            binding.buttonDeleteImage.setOnClickListener {
                listener.onDeleteImage(bindingAdapterPosition)
            }
        }
    }
}
