/*
 * Shows a user's subscription packages as expandable rows, fed with ExistingSubscriberData.
 * updateList copies the given records into the adapter's own list and redraws. onBindViewHolder
 * sets a toggle handler and then fills the row through bind, which also resets it to collapsed.
 * Expanded state is held only in each row's views, so re-binding a row closes it. Dates arrive in
 * the yyyy-MM-dd'T'HH:mm:ss pattern and are shown in two display formats.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.subscription.model.ExistingSubscriberData
import com.quareren.rummy.utils.loadImage
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class WalletHistoryRvAdapterSubs :
    RecyclerView.Adapter<WalletHistoryRvAdapterSubs.ViewHolder>() {


    /**
     * Adapter-owned copy of the records. The bind parameter with the same name is a single record,
     * not this list.
     */
    private val existingSubscriberData = ArrayList<ExistingSubscriberData>()

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val transactionImage: AppCompatImageView = itemView.findViewById(R.id.transaction_image)
        private val transactionType: TextView = itemView.findViewById(R.id.transaction_type)
        private val transactionTime: TextView = itemView.findViewById(R.id.transaction_time)
        private val transactionAmount: TextView = itemView.findViewById(R.id.transaction_amount)
        private val transactionExtraInfo: TextView = itemView.findViewById(R.id.transaction_extra_info)
        private val transactionArrowRight: AppCompatImageView = itemView.findViewById(R.id.transaction_arrow_right)

        // Same view as transactionArrowRight: bind sets its rotation and expand turns it.
        private val transaction_arrow_right: AppCompatImageView = itemView.findViewById(R.id.transaction_arrow_right)
        private val ll_expended: LinearLayout = itemView.findViewById(R.id.ll_expended)

        private val ivzc: AppCompatImageView = itemView.findViewById(R.id.ivzc)
        private val tv_issued_date: TextView = itemView.findViewById(R.id.tv_issued_date)
        private val tv_bonus_amount_small: TextView = itemView.findViewById(R.id.tv_bonus_amount_small)
        private val tv_utilized_bonus: TextView = itemView.findViewById(R.id.tv_utilized_bonus)
        private val tvFirstHeader: TextView = itemView.findViewById(R.id.tvFirstHeader)

        


        // Fills every view the row uses, including the collapsed state, so a recycled holder
        // carries nothing over from its previous item.
        fun bind(existingSubscriberData: ExistingSubscriberData) {

            transactionType.text = existingSubscriberData.package_name

           transactionImage.loadImage(R.drawable.jxlogo_linear)

            // The title shows the creation date in long form; day 3, for example, gives 3rd
            // followed by month and year.
            transactionTime.text = formatDateWithOrdinal(existingSubscriberData.creation_date)

            transactionExtraInfo.visibility = View.GONE

            // The amount goes through convertTorounded and is shown after a minus sign, as a
            // debit.
            transactionAmount.text = "- ₹${existingSubscriberData.amount.convertTorounded()}"
            tvFirstHeader.text = "ZC Savings"

            transactionAmount.setTextColor(Color.parseColor("#FA2630"))

            transactionArrowRight.visibility = View.VISIBLE
            transactionArrowRight.rotation = 90f
            ll_expended.visibility = View.GONE


            // The icon is set as the view's background here, not as its image content.
            ivzc.setBackgroundResource(R.drawable.sub_history_zc_icon)

            // A string not starting with the pattern throws ParseException out of bind; any
            // fraction after the seconds is ignored.
            tv_utilized_bonus.text = convertTimestamp(existingSubscriberData.expiry_date)

            // Games used over games allowed; 4 of 10 shows as 4/10.
            tv_bonus_amount_small.text =
                existingSubscriberData.utilized_max_game_limit.toString() + "/" + existingSubscriberData.eligible_max_game_limit

            // Commission-free amount used over eligible, each passed through toInt() before
            // printing, for example ₹30/100.
            tv_issued_date.text =
                "₹" + existingSubscriberData.no_commission.toInt()
                    .toString() + "/" + existingSubscriberData.eligible_no_commission.toInt().toString()

        }

        // Converts to day/month/year; day 5 of month 9 becomes 05/09 followed by the year. Both
        // formats use Locale.US, so parsing and digits don't vary with device settings.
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

        // Locale.ENGLISH keeps month names in English, matching the English ordinal suffixes added
        // below.
        fun formatDateWithOrdinal(timestamp: String): String {
            val locale = Locale.ENGLISH
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
            val outputFormatForMonth = SimpleDateFormat("MMMM, yyyy", locale)

            val date = inputFormat.parse(timestamp) ?: return ""

            // The day is unpadded, so the text reads 7th rather than 07th.
            val day = SimpleDateFormat("d", locale).format(date)

            val monthAndYear = outputFormatForMonth.format(date)
            return "$day${getDayOfMonthSuffix(day.toInt())} $monthAndYear"
        }

        // 11, 12 and 13 are not listed, so they get th, giving 11th, 12th and 13th.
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
        return existingSubscriberData.size
    }

    /**
     * Replaces all data and redraws every row, which re-runs bind and closes any open row.
     */
    fun updateList(list: List<ExistingSubscriberData>) {
        existingSubscriberData.clear()
        existingSubscriberData.addAll(list)
        notifyDataSetChanged()
    }

    private var expandedPosition = -1

    /**
     * The listener is replaced on every bind and acts on this holder only. Setting it before bind
     * works because bind never touches the listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = existingSubscriberData[position]

        holder.itemView.onOneClick {
            holder.expand()
        }

        holder.bind(currentItem)


    }

    /**
     * Uses the same row layout as the pass adapter, including tv_bonus_amount_small, which this
     * holder needs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallet_recent_transaction_rv_item, parent, false)
        return ViewHolder(itemView)
    }
}
