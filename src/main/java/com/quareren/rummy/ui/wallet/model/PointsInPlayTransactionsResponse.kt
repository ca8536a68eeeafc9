package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

/**
 * Reply of walletService/getPointsInPlayTransactions/: the rounds of one points game
 * (GameDetailsActivity lists one row a round; txnMode "Credit" is a win).
 */
class PointsInPlayTransactionsResponse(val info: Info? = null) : BaseModel() {
    class Info(val transactionHistory: List<TransactionHistory> = emptyList())

    class TransactionHistory(
        val gameId: String = "",
        val createdAt: String? = null,
        val txnMode: String = "",
        val amount: Double = 0.0
    )
}
