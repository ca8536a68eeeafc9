/*
 * Lists wallet transactions in a plain RecyclerView adapter fed by updateList, which replaces the
 * whole list and the active filter type in one step. Each row maps the transaction type to a
 * display label, formats its timestamp, adds GST to the amount and colours it by credit or debit.
 * The closing balance shows only when the filter is "All". Only skilledGames rows show an arrow,
 * and on click they pass their reference id and description to the planClicked listener when both
 * are present.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.convertTorounded
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.wallet.model.history.WalletHistory
import com.quareren.rummy.utils.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class WalletHistoryRvAdapter(private val listner: planClicked) :
    RecyclerView.Adapter<WalletHistoryRvAdapter.ViewHolder>() {

    private val walletHistory = arrayListOf<WalletHistory>()


    /**
     * Filter label from the last updateList call, which bind compares with "All" to decide whether
     * to show the closing balance.
     */
    var transType = "All"

    override fun getItemCount() = walletHistory.size

    interface planClicked {
        fun onPlanClicked(taxnId: String, title: String)
    }

    fun updateList(
        list: List<WalletHistory>,
        type: String
    ) {
        // Clearing before adding makes this a full replacement, and notifyDataSetChanged redraws
        // everything because no diff is computed.
        walletHistory.clear()
        walletHistory.addAll(list)
        this.transType = type
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val type = walletHistory[position]

        // Clicks on other types do nothing, and a skilledGames row missing either field is
        // ignored.
        holder.itemView.onOneClick {
            if (type.txnType == "skilledGames") {
                if (type.refTxnId != null && type.description != null)
                    listner.onPlanClicked(type.refTxnId!!, type.description!!)
            }
        }
        holder.bind(type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wallet_recent_transaction_rv_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val transactionImage: AppCompatImageView = itemView.findViewById(R.id.transaction_image)
        private val transactionType: TextView = itemView.findViewById(R.id.transaction_type)
        private val transactionTime: TextView = itemView.findViewById(R.id.transaction_time)
        private val transactionAmount: TextView = itemView.findViewById(R.id.transaction_amount)
        private val totalAmount: TextView = itemView.findViewById(R.id.total_amount)
        private val transactionArrowRight: AppCompatImageView = itemView.findViewById(R.id.transaction_arrow_right)
        private val transactionExtraInfo: TextView = itemView.findViewById(R.id.transaction_extra_info)


        // Convert the date format
        private fun convertDateTimeFormat(dateTime: String): String {
            return try {
                val inputFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
                // The suffix comes from the input's first two characters and is quoted into the
                // pattern, so it is printed as literal text. Any parse or suffix failure lands in
                // the catch and returns the input unchanged.
                val outputFormat = SimpleDateFormat("d'${getDaySuffix(dateTime)}' MMMM yyyy, hh:mma", Locale.ENGLISH)
                val date = inputFormat.parse(dateTime)
                outputFormat.format(date)
            } catch (e: Exception) {
                dateTime
            }
        }

        // Convert the ISO date-time format
        private fun convertDateTimeFormat1(dateTime: String): String {
            return try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                // substring(8) skips the year and month so getDaySuffix reads the day digits.
                val outputFormat = SimpleDateFormat("d'${getDaySuffix(dateTime.substring(8))}' MMMM yyyy, hh:mma", Locale.ENGLISH)
                val date = inputFormat.parse(dateTime)
                outputFormat.format(date)
            } catch (e: Exception) {
                dateTime
            }
        }

        /**
         * Reads the first two characters as the day, where 11 to 13 take "th" and otherwise the
         * last digit decides, so 21 gives "st", 22 "nd" and 12 "th". A non-numeric start throws,
         * which both callers catch.
         */
        private fun getDaySuffix(dateTime: String): String {
            val day = (dateTime.substring(0, 2).toInt())
            return when {
                day in 11..13 -> "th"
                day % 10 == 1 -> "st"
                day % 10 == 2 -> "nd"
                day % 10 == 3 -> "rd"
                else -> "th"
            }
        }


        fun bind(walletHistory: WalletHistory) {

            // Transaction Type
            val type = when (walletHistory.txnType) {
                "Bonus" -> "Bonus - Support"
                "LevelUpRedeemPrize" -> "Bonus - Level Up"
                "JaxSubLeaderboardRedeem" -> "Bonus - Level Up Stars"
                "JAXSUBSCRIPTIONBONUS" -> "Bonus - Game"
                "GSTCASHBACKBONUS" -> "Bonus - Deposit"
                "TdsCashBack" ->"Bonus - Withdrawal"
                null -> walletHistory.description
                else -> walletHistory.description
            }

            transactionType.text = type.toString()

            // Transaction Image
            transactionImage.loadImage(walletHistory.txnImage)

            if (walletHistory.txnType == "skilledGames") {
                // A null creationTime sets the time text to null.
                transactionTime.text = walletHistory.creationTime?.let { convertDateTimeFormat1(it) }
                transactionArrowRight.visibility = View.VISIBLE
            } else {
                // Date and time are joined with a space to match the "dd-MM-yyyy hh:mm a" input
                // pattern.
                transactionTime.text = convertDateTimeFormat("${walletHistory.creationDate} ${walletHistory.creationTime}")
                transactionArrowRight.visibility = View.GONE
            }

            // GST
            val currentGst = walletHistory.gst ?: 0f // rows the Tourney tab builds from leaderboards have none

            // The GST line appears only for a positive value, so a missing or zero GST hides it.
            if (currentGst > 0f) {
                with(transactionExtraInfo) {
                    text = buildString {
                        append("Incl. GST ₹")
                        append(walletHistory.gst)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                transactionExtraInfo.visibility = View.GONE
            }

            // Total Amount
            if (transType == "All") {
                totalAmount.text = itemView.context.getString(R.string.closing_balance, walletHistory.closingBalance.toString())
                totalAmount.visibility = View.VISIBLE
            } else {
                totalAmount.visibility = View.GONE
            }

            // GST is added to the shown amount, so an amount of 100 with GST 18 passes 118 to
            // convertTorounded, and a missing GST adds 0.
            val amount = walletHistory.amount?.plus(currentGst)
            // Transaction Amount
            if (walletHistory.txnMode.equals("Credit", ignoreCase = false)) {
                transactionAmount.text =
                    "+ ₹${amount?.convertTorounded()}"
                transactionAmount.setTextColor(Color.parseColor("#5EAA46"))
            } else {
                transactionAmount.text =
                    "- ₹${amount?.convertTorounded()}"
                transactionAmount.setTextColor(Color.parseColor("#FA2630"))
            }

        }
    }
}
