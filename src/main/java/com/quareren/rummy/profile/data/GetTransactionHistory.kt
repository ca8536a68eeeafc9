/*
 * Reads the data array into Transaction records, defaulting to an empty list, and extends
 * BaseResponse.
 */
package com.quareren.rummy.profile.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class GetTransactionHistory(
    @SerializedName("data")
    val transactions: List<Transaction> = arrayListOf()
): BaseResponse()
