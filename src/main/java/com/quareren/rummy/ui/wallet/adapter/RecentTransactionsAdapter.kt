/*
 * Shows wallet transactions as a sectioned list whose header and item rows come from the isHeader
 * flag, with footers marked through isFooter. Entries are matched by user_txn_id when the list is
 * diffed. Item rows forward taps to onItemClicked. They also replace the raw description with a
 * label from desc_en or desc_hi, depending on the stored language setting.
 */
package com.quareren.rummy.ui.wallet.adapter

import android.content.Context
import com.quareren.rummy.R
import com.quareren.rummy.databinding.TransactionHeaderBinding
import com.quareren.rummy.databinding.TransactionItemBinding
import com.quareren.rummy.extensions.diffChecker
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrievePermanentString
import com.quareren.rummy.ui.wallet.model.RecentTransactionInfo
import com.quareren.rummy.utils.EasyBindingSectionAdapter

class RecentTransactionsAdapter(
    val context: Context,
    val onItemClicked: (RecentTransactionInfo) -> Unit
) : EasyBindingSectionAdapter<RecentTransactionInfo, TransactionHeaderBinding, TransactionItemBinding>(
    R.layout.transaction_header,
    R.layout.transaction_item,
    { it.isHeader },
    diffChecker { old, new ->
        old.user_txn_id == new.user_txn_id
    },
    { it.isFooter }
) {


    // Descriptions are matched against these entries without regard to case. Some wordings differ
    // only in spacing or punctuation, so each of them needs its own entry.
    val desc_en = arrayListOf(
        "Cash Added",
        "Winnings added",
        "Deals Rummy Refund",
        "Points Rummy-REFUND",
        "Winnings added!",
        "Deals Rummy Winnings",
        "Cash Added- Wallet Transaction",
        "Pools Rummy Winnings",
        "Pools - Rummy",
        "SignUp Bonus",
        "Points - Rummy",
        "Deals Refund",
        "Bonus Expired",
        "Fair Play Violation",
        "Initiated Withdrawal",
        "Pools Rummy Refund",
        "Cash Added-Wallet Transaction",
        "Pools Rummy- Refund",
        "Points Rummy Refund",
        "Usable Bonus",
        "Withdraw Cancelled",
        "Deals - Rummy",
        "Bonus Released",
        "Points Rummy Buy-out",
        "Tournament Buy-in",
        "Tournament Refund",
        "Tournament Winnings"
    )


    // desc_hi must keep the same order and length as desc_en, since it is read by desc_en's index.
    val desc_hi =
        arrayListOf("कैश जोड़ा गया",
            "जीत",
            "डील्स रम्मी रिफंड",
            "पॉइंट्स रम्मी रिफंड",
            "जीत",
            "डील्स रम्मी में जीती हुई राशि",
            "कैश जोड़ा गया",
            "पूल्स रम्मी में जीती हुई राशि",
            "पूल्स रम्मी बाय-इन",
            "साइन-अप बोनस",
            "पॉइंट्स रम्मी बाय-इन",
            "डील्स रम्मी रिफंड",
            "बोनस की अवधि समाप्त",
            "फेयर प्ले उल्लंघन",
            "विड्रॉल प्रोसेस शुरू",
            "पूल्स रम्मी रिफंड",
            "कैश जोड़ा गया",
            "पूल्स रम्मी रिफंड",
            "पॉइंट्स रम्मी रिफंड",
            "युज़ेबल बोनस",
            "विड्रॉल प्रोसेस रद्द",
            "डील्स रम्मी बाय-इन",
            "बोनस जारी",
            "पॉइंट्स रम्मी बाय-आउट",
            "टूर्नामेंट बाय-इन",
            "टूर्नामेंट वापसी",
            "टूर्नामेंट की जीती हुई राशि")

    override fun onBindHeaderHolder(
        holder: HeaderHolder<TransactionHeaderBinding>,
        position: Int
    ) {
        val data = getItem(position)
        holder.binding.transaction = data
    }

    override fun onBindItemHolder(
        holder: ItemHolder<TransactionItemBinding>,
        position: Int
    ) {
        val data = getItem(position)
        holder.binding.transaction = data
        // The click handler receives the entry bound at this moment.
        holder.binding.root.onOneClick {
            onItemClicked(data)
        }
 // english

        // Known descriptions get a label in the selected language; desc_hi is parallel to desc_en
        var descriptionIn = ""
        // The loop does not stop at the first match. If more than one entry matched, the last one
        // would set the label.
        desc_en.forEachIndexed { index, it ->
            if (data.description.equals(it, ignoreCase = true)) {
                // Only the stored value "hi" picks Hindi, and any other value falls back to
                // English. For example, "cash added" matches index 0 and shows desc_hi[0] or "Cash
                // Added".
                if (retrievePermanentString("SELECTED_LANGUAGE") == "hi") holder.binding.tvTransactionType.setText(desc_hi[index])
                else holder.binding.tvTransactionType.setText(it)
                // The English entry is recorded only so that the check below knows a match
                // occurred.
                descriptionIn = it
            }
        }
        // A description with no known entry is shown as it came.
        if (descriptionIn.isEmpty()) {
            holder.binding.tvTransactionType.setText(data.description)
        }
    }
}
