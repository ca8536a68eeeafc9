/*
 * Shows a user's pass purchases as a list of rows that each expand to show usage details. The
 * adapter keeps its own copy of the records, and updateList replaces that copy wholesale before
 * redrawing every row. Each bind call fills one row from a UserPassInfo and resets it to
 * collapsed. The click handler set in onBindViewHolder then toggles the details through expand.
 * Timestamps are read in the yyyy-MM-dd'T'HH:mm:ss pattern and shown in two display formats.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.jacks_club.model.UserPassInfo
import com.quareren.rummy.utils.loadImage
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class WalletHistoryRvAdapterPass :
    RecyclerView.Adapter<WalletHistoryRvAdapterPass.ViewHolder>() {

    /**
     * Adapter-owned backing list; only updateList changes it, so a caller's list is copied in, not
     * shared.
     */
    private val passHistory = ArrayList<UserPassInfo>()

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val transactionImage: AppCompatImageView = itemView.findViewById(R.id.transaction_image)
        private val transactionType: TextView = itemView.findViewById(R.id.transaction_type)
        private val transactionTime: TextView = itemView.findViewById(R.id.transaction_time)
        private val transactionAmount: TextView = itemView.findViewById(R.id.transaction_amount)
        private val transactionExtraInfo: TextView = itemView.findViewById(R.id.transaction_extra_info)
        private val transactionArrowRight: AppCompatImageView = itemView.findViewById(R.id.transaction_arrow_right)

        // Same view as transactionArrowRight. expand() rotates it, while bind resets its
        // rotation and visibility.
        private val transaction_arrow_right: AppCompatImageView = itemView.findViewById(R.id.transaction_arrow_right)
        private val ll_expended: LinearLayout = itemView.findViewById(R.id.ll_expended)

        private val ivzc: AppCompatImageView = itemView.findViewById(R.id.ivzc)
        private val rlGamesPlayed: RelativeLayout = itemView.findViewById(R.id.rlGamesPlayed)
        private val tv_issued_date: TextView = itemView.findViewById(R.id.tv_issued_date)
        private val tv_utilized_bonus: TextView = itemView.findViewById(R.id.tv_utilized_bonus)
        private val tvFirstHeader: TextView = itemView.findViewById(R.id.tvFirstHeader)



        // Every view the row uses is set here, including the collapsed state, so a holder reused
        // for another item keeps nothing from its previous one.
        fun bind(existingSubscriberData: UserPassInfo) {

            transactionType.text = existingSubscriberData.passName

            transactionImage.loadImage(R.drawable.tourney_pass_image
            )
            // The title line shows the expiry date in long form; a timestamp on day 22, for
            // example, shows as 22nd followed by month and year.
            transactionTime.text = formatDateWithOrdinal(existingSubscriberData.expiryDate)

            transactionExtraInfo.visibility = View.GONE

            // The price is inserted as it is, after a minus sign, so the row reads as a debit.
            transactionAmount.text = "- ₹${existingSubscriberData.price}"
            tvFirstHeader.text = "Utilised"

            transactionAmount.setTextColor(Color.parseColor("#FA2630"))

            // Arrow at 90 with the details hidden is the collapsed state that expand() tests for.
            transactionArrowRight.visibility = View.VISIBLE
            transactionArrowRight.rotation = 90f
            ll_expended.visibility = View.GONE

            // The games-played row is not used for passes.
            rlGamesPlayed.visibility = View.GONE

            ivzc.setImageResource(R.drawable.pass_history_amount_icon)

            // The expiry date appears again in the expanded section, this time as dd/MM/yyyy.
            tv_utilized_bonus.text = convertTimestamp(existingSubscriberData.expiryDate)

            // Free passes count games and paid passes count tourney cash. 2 of 5 games shows as
            // 2/5, while cash shows as ₹used/eligible after convertTorounded.
            if (existingSubscriberData.isFreePass) {
                tv_issued_date.text =
                    existingSubscriberData.utilizedMaxGames.toString() + "/" + existingSubscriberData.eligibleMaxGames
            } else {
                tv_issued_date.text =
                    "₹" + existingSubscriberData.utilizedTourneyCash.convertTorounded() + "/" + existingSubscriberData.eligibleTourneyCash.convertTorounded()
            }

        }

        // Parse errors surface as ParseException thrown out of bind. Trailing text after the
        // seconds, such as fractional seconds, is ignored.
        fun convertTimestamp(timestamp: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val date: Date = inputFormat.parse(timestamp)!!
            return outputFormat.format(date)
        }

        // Toggles the details section and turns the arrow accordingly
        fun expand() {

            // Expanded state lives only in the view's visibility. bind resets it to collapsed, so a
            // recycled holder starts collapsed. The arrow is at 90 when collapsed and -90 when
            // expanded.
            if (ll_expended.visibility == View.VISIBLE) {

                transaction_arrow_right.rotation = 90f
                ll_expended.visibility = View.GONE

            } else {

                transaction_arrow_right.rotation = -90f
                ll_expended.visibility = View.VISIBLE

            }

        }

        // Builds "day+suffix Month, yyyy". Locale.ENGLISH keeps month names in English whatever
        // the device language, so they match the English suffixes.
        fun formatDateWithOrdinal(timestamp: String): String {
            val locale = Locale.ENGLISH
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            val outputFormatForMonth = SimpleDateFormat("MMMM, yyyy", locale)

            val date = inputFormat.parse(timestamp) ?: return ""

            // The day is formatted without padding, so the row reads 7th rather than 07th.
            val day = SimpleDateFormat("d", locale).format(date)

            val monthAndYear = outputFormatForMonth.format(date)
            return "$day${getDayOfMonthSuffix(day.toInt())} $monthAndYear"
        }

        // Only 1, 21 and 31 take st, 2 and 22 take nd, and 3 and 23 take rd. So 11, 12 and 13 fall
        // through to th, giving 11th rather than 11st.
        fun getDayOfMonthSuffix(n: Int): String {
            return when (n) {
                1, 21, 31 -> "st"
                2, 22 -> "nd"
                3, 23 -> "rd"
                else -> "th"
            }
        }
    }

    override fun getItemCount(): Int {
        return passHistory.size
    }

    /**
     * Replaces the whole list and redraws every row without item-level diffing, so any open row
     * closes when it is bound again.
     */
    fun updateList(list: List<UserPassInfo>) {
        passHistory.clear()
        passHistory.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The listener is replaced on each bind and toggles only this holder's views. Expansion
     * therefore follows the holder, not the item, and is lost when the row is re-bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = passHistory[position]
        holder.bind(currentItem)

        holder.itemView.onOneClick {
            holder.expand()
        }

    }

    /**
     * Uses the same row layout as the subscription adapter, so every ID looked up in ViewHolder
     * must exist in it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallet_recent_transaction_rv_item, parent, false)
        return ViewHolder(itemView)
    }
}
