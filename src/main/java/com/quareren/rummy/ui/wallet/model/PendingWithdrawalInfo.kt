/*
 * Holds one pending withdrawal and a formatted amount string.
 */
package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.extensions.toDecimalFormatNoCama
import java.io.Serializable

data class PendingWithdrawalInfo(
    val amount: Double,
    val withdrawalId: String,
    val date: String
) : Serializable {
    /**
     * Recomputed from amount on every read; nothing is cached.
     */
    val formattedAmount: String
        get() = amount.toDecimalFormatNoCama()
}
