/*
 * Request body naming, by payout_id, the pending withdrawal to reverse.
 */
package com.quareren.rummy.wallet.data

import com.quareren.rummy.common.base.BaseRequest

class ReversePendingWithdrawal(
    var payout_id: String = ""
): BaseRequest()
