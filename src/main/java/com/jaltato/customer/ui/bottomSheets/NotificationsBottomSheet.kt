/*
 * A bottom sheet reads a notification list from its arguments in onViewCreated and shows it
 * through a private adapter built on the platform two-line row. The unread count view is set from
 * the arguments, or hidden when isAdmin is true. isAdmin is written to and read back from the
 * saved state, so a recreated sheet keeps the same mode. The view binding exists only from
 * onCreateView until onDestroyView.
 */
package com.jaltato.customer.ui.bottomSheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltato.customer.R
import com.jaltato.customer.data.model.Notification
import com.jaltato.customer.databinding.BottomSheetNotificationsBinding
import com.jaltato.customer.utils.BundleKeys
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper

/**
 * Lists the notifications put under NOTIFICATIONS_KEY by JaltaToActivity. The customer sheet also
 * shows the count passed under UNREAD_NOTIFICATIONS_COUNT; the admin sheet (isAdmin) gets no count.
 */
class NotificationsBottomSheet(private var isAdmin: Boolean = false) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetNotificationsBinding? = null
    /**
     * Throws if read outside the window from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A recreated fragment gets the default isAdmin = false from the no-arg construction,
            // so the saved value is put back before the view is built.
            isAdmin = savedInstanceState.getBoolean("isAdmin", isAdmin)
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        outState.putBoolean("isAdmin", isAdmin)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_notifications, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key give an empty list, which shows the no-notifications
        // text.
        val notifications: List<Notification> =
            arguments?.getParcelableArrayList<Notification>(BundleKeys.NOTIFICATIONS_KEY.toString()) ?: listOf()

        if (isAdmin) {
            binding.textUnreadCount.visibility = View.GONE
        } else {
            binding.textUnreadCount.visibility = View.VISIBLE
            binding.textUnreadCount.text =
                (arguments?.getInt(BundleKeys.UNREAD_NOTIFICATIONS_COUNT.toString()) ?: 0).toString()
        }

        binding.textNoNotifications.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE

        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        // The adapter keeps this list for the life of the view; nothing here updates it later.
        binding.rvNotifications.adapter = NotificationsAdapter(notifications)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * One two-line row per notification: the title, then the body and the date it was sent.
     */
    private class NotificationsAdapter(private val list: List<Notification>) :
        RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * text1 and text2 are the two text views that simple_list_item_2 provides.
             */
            val title: TextView = view.findViewById(android.R.id.text1)
            val body: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_2, parent, false)
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val notification = list[position]
            holder.title.text = notification.title
            // A null body or an empty formatted date is dropped, so no blank line is left. With
            // both present the text is the body, a newline, then the date. With neither present it
            // is empty.
            holder.body.text = listOfNotNull(
                notification.body,
                Helper.formatServerDate(notification.createdDate, DateFormats.DATE_FILTER_FORMAT).ifEmpty { null }
            ).joinToString("\n")
        }

        override fun getItemCount(): Int = list.size
    }
}
