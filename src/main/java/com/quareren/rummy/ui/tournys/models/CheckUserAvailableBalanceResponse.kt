/*
 * Wraps one non-null balance info object in a BaseModel response.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class CheckUserAvailableBalanceResponse(val info: CheckUserAvailableBalanceInfo) : BaseModel()
