/*
 * Wraps a recent-transactions reply: success flag, error code and message, and transaction list.
 */
package com.quareren.rummy.ui.wallet.model

import java.io.Serializable

data class WalletRecentTransactionInfo2Response(
        val success: Boolean,
        val errorCode: Int,
        val errorDesc: String,
        val info: List<WalletRecentTransactionInfo2>
) : Serializable
