/*
 * Holds a wallet-details reply: success flag, error code, message and payload.
 */
package com.quareren.rummy.ui.wallet.model

data class WalletDetailsResponse(
        val success: Boolean,
        val errorCode: Int,
        val errorDesc: String,
        val info: WalletDetailsInfo
)
