/*
 * Holds a list of CashGamesPlans in info, on top of BaseModel.
 */
package com.quareren.rummy.ui.new_lobby.model

import com.quareren.rummy.base.BaseModel

data class CashGamesPlansResponse(
    val info: List<CashGamesPlans>
): BaseModel()
