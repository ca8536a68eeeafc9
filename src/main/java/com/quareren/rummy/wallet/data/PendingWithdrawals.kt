/*
 * Gson-mapped response carrying the pending Withdrawal list under the JSON "data" key.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class PendingWithdrawals(
    @SerializedName("data")
    val data: List<Withdrawal> = arrayListOf()
): BaseResponse()
