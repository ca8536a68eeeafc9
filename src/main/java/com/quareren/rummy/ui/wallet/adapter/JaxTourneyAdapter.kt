/*
 * Shows completed tourney entries and pass purchases as wallet transaction rows. updateList
 * replaces the backing list and redraws every row. onBindViewHolder first splits rows on whether
 * passInfo is present. Tourney rows are then split again by ticket count and tooltip text into
 * cash, winnings and free-ticket forms. Only tourney rows forward taps to the ItemClicked
 * listener; pass rows get an empty tap action.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putImageInBetweenString
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel.CompletedInfo
import com.quareren.rummy.utils.loadImage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class JaxTourneyAdapter(
    private val context: Context,
    private val listner:ItemClicked
) : RecyclerView.Adapter<JaxTourneyAdapter.ViewHolder>() {

    interface ItemClicked {
        fun onItemClicked(info: CompletedInfo)
    }

    private val walletHistory = ArrayList<CompletedInfo>()

    /**
     * Parses a zone-less "yyyy-MM-ddTHH:mm:ss" string and formats it as the day with its ordinal
     * suffix, the full month name, the year and a 12-hour time with AM/PM. Any failure, including
     * a string too short for getDaySuffix, falls back to returning the input unchanged.
     */
    private fun convertDateTimeFormat(dateTimeString: String): String {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss", Locale.ENGLISH)
            val formatter: DateFormat =
                SimpleDateFormat("d'" + getDaySuffix(dateTimeString) + "' MMMM yyyy, hh:mma", Locale.ENGLISH)
            val date = parser.parse(dateTimeString)
            formatter.format(date)
        } catch (e: Exception) {
            dateTimeString
        }
    }

    // Ordinal suffix for the day-of-month taken from an ISO date string
    private fun getDaySuffix(dateTimeString: String): String {
        // Assumes the day sits at characters 8–9. For example, "01" gives 1 and "st", 12 gives
        // "th" from the teen rule, and 22 gives "nd". Shorter or non-numeric input throws, and the
        // caller catches it.
        val day = dateTimeString.substring(8, 10)
        val dayInt = Integer.parseInt(day)
        return if (dayInt in 11..13) {
            "th"
        } else when (dayInt % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    override fun getItemCount(): Int = walletHistory.size

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen until updateList is called again.
     */
    fun updateList(list: List<CompletedInfo>) {
        this.walletHistory.clear()
        this.walletHistory.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = walletHistory[position]
        // A null passInfo means a tourney entry. Otherwise the row describes a pass purchase.
        if(item.passInfo == null){
            holder.rghtArrow.visibility = View.VISIBLE
            // Zero tickets marks a cash entry: its default price is shown in red as a debit.
            if (item.config.tickets == 0) {
                holder.transactionType.text = "Cash Tourney"
                holder.transactionAmount.text = "- " + "\u20b9" + item.config.default_price.convertTorounded()
                holder.transactionAmount.setTextColor(Color.parseColor("#FF0000"))
            }else if( item.config.tooltip_text.isNotEmpty()){
                holder.transactionType.text = "Free Tourney Winnings"
                // Winnings are the sum of wonAmt over all ranks, so ranks of 50 and 25 show "+
                // ₹75". An empty list shows zero.
                val won = item.userRanks.sumOf { it.wonAmt }
                holder.transactionAmount.text = "+ " + "\u20b9" + won.convertTorounded()
                holder.transactionAmount.setTextColor(Color.parseColor("#5EAA46"))
            }
            else {
                holder.transactionType.text = "Free Tourney"
                // For a free entry, the ticket count is shown with the ticket image placed between
                // it and the minus sign.
                holder.transactionAmount.text = putImageInBetweenString(context,"-",R.drawable.ic_free_rolls,item.config.tickets.toString())
                holder.transactionAmount.setTextColor(Color.parseColor("#FF0000"))
            }
            holder.transactionImage.loadImage(item.config.jax_type_img)
            holder.transactionTime.text = convertDateTimeFormat(item.config.game_start_time)
            holder.transactionExtraInfo.visibility = View.GONE
            holder.itemView.onOneClick {
               listner.onItemClicked(item)
            }
            // The rotation and the arrow visibility are reset because the pass branch makes the
            // arrow invisible on holders that get reused.
            holder.rghtArrow.rotation = 0f
        }
        else{
            // The !! calls rely on the null check above. The row's time shows the pass expiry, not
            // a game start time.
            holder.transactionType.text = item.passInfo!!.passName
            holder.transactionAmount.text = "- " + "\u20b9" + item.passInfo!!.price.toDouble().convertTorounded()
            holder.transactionAmount.setTextColor(Color.parseColor("#FF0000"))
            holder.transactionTime.text = convertDateTimeFormat(item.passInfo!!.expiryDate)
            holder.transactionImage.loadImage(R.drawable.tourney_pass_image )
            holder.rghtArrow.visibility = View.INVISIBLE
            // Pass rows get an empty tap action in place of the listener call used for tourney
            // rows.
            holder.itemView.onOneClick {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wallet_recent_transaction_rv_item, parent, false))

    /**
     * View lookups are done once per holder and then reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val transactionImage: AppCompatImageView = itemView.findViewById(R.id.transaction_image)
        val transactionType: TextView = itemView.findViewById(R.id.transaction_type)
        val transactionTime: TextView = itemView.findViewById(R.id.transaction_time)
        val transactionAmount: TextView = itemView.findViewById(R.id.transaction_amount)
        val rghtArrow: ImageView = itemView.findViewById(R.id.transaction_arrow_right)
        val transactionExtraInfo: TextView = itemView.findViewById(R.id.transaction_extra_info)

    }

}
