package com.quareren.rummy.ui.wallet.model

/** One wallet transaction row (transaction_header / transaction_item); amounts come formatted as text. */
data class RecentTransactionInfo(
    val `txn_mode`: String? = null,
    val amount: String? = null,
    val `formatted_closing_balance`: String? = null,
    val creationDate: String? = null,
    val creationTime: String? = null,
    val image: String? = null,
    val `user_txn_id`: String? = null,
    val description: String? = null,
    /** A section header row (RecentTransactionsAdapter). */
    val isHeader: Boolean = false,
    /** The paging footer row (RecentTransactionsAdapter). */
    val isFooter: Boolean = false,
)
