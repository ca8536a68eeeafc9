package com.quareren.rummy.ui.manage_bank_accounts.model

import java.io.Serializable

/**
 * One fund account of userService/getBankDetails: the withdraw sheets show accountNameByType and
 * formattedAccNumber, is_default puts it on top, detailId names it in withdraw and default-account
 * requests. Serializable so AccConfirmationActivity can take it as an extra.
 */
data class GetBankDetailsInfo(
    val detailId: String = "",
    val is_default: Boolean = false,
    val accountNameByType: String = "",
    val formattedAccNumber: String = "",
    val bank_name: String = "",
    val status: String = ""
) : Serializable
