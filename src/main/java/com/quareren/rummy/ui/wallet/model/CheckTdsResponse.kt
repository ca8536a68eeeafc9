/*
 * Pairs a non-null CheckTdsInfo, under info, with whatever BaseModel supplies.
 */
package com.quareren.rummy.ui.wallet.model

import com.quareren.rummy.base.BaseModel

data class CheckTdsResponse(
    val info: CheckTdsInfo,
): BaseModel()
