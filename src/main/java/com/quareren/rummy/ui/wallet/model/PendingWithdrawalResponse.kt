/*
 * Carries the pending withdrawal list alongside whatever BaseModel supplies.
 */
package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

data class PendingWithdrawalResponse(val info: List<PendingWithdrawalInfo>) : BaseModel()
