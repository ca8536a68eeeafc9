/*
 * A single transaction history row, with every field held as a String.
 */
package com.quareren.rummy.ui.wallet.model

data class TransactionHistory(
    val gameId: String,
    val amount: String,
    val txnMode: String,
    val createdAt: String
)
