/*
 * Lists subscription periods as "start to end" rows and puts a tick on one preselected row. Taps
 * are reported by position. The list and the ticked index are fixed when the adapter is built. The
 * caller gets positions through ItemClickListener and maps them back to items itself.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * selectedItem is an index into items. No code here changes it, so the ticked row stays the same
 * for this adapter's life.
 */
class WalletHistorySelectorAdapter(
    private val items: List<ExistingSubscriberData>,
    private val itemClickListener: ItemClickListener,
    private val selectedItem: Int,
) :
    RecyclerView.Adapter<WalletHistorySelectorAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val textViewItem: TextView = itemView.findViewById(R.id.tv_text_and_tick_layout)
        val imageViewItem: ImageView = itemView.findViewById(R.id.iv_text_and_tick_layout)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the row is being removed or before layout, so
            // such taps are dropped.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.text_and_tick_white_bg_rv_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = items[position]
        // Each row reads "dd MMM yyyy to dd MMM yyyy", built from the creation and expiry
        // timestamps.
        val textToShow = formatDate(currentItem.creation_date) + " to " + formatDate(currentItem.expiry_date)
        holder.textViewItem.text = textToShow
        if (position == selectedItem) {
            holder.imageViewItem.visibility = View.VISIBLE
        } else {
            // INVISIBLE, not GONE, so the tick keeps its space and unticked rows lay out the same
            // as the ticked one.
            holder.imageViewItem.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * On a ParseException this returns an empty string and the row still shows, just with that
     * side of " to " blank.
     */
    private fun formatDate(inputDate: String): String {
        // Parse the input date
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        var formattedDate = ""

        try {
            val date: Date? = dateFormat.parse(inputDate)
            val desiredFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
            formattedDate = desiredFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return formattedDate
    }

}
