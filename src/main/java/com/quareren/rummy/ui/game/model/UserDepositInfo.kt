/*
 * Wraps a single DepositInfo so it can be handled as a BaseModel.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class UserDepositInfo(
        val info : DepositInfo
) :BaseModel()
