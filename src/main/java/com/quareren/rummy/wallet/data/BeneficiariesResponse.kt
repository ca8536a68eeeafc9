/*
 * Response wrapper whose "data" key carries a list of beneficiaries, empty by default.
 */
package com.quareren.rummy.wallet.data

import com.google.gson.annotations.SerializedName
import com.quareren.rummy.common.base.BaseResponse

class BeneficiariesResponse(
    @SerializedName("data")
    val data: MutableList<Beneficiary> = mutableListOf()
): BaseResponse()
