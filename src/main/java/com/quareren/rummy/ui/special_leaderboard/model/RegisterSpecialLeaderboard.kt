/*
 * Holds one info string, inheriting everything else from BaseModel.
 */
package com.quareren.rummy.ui.special_leaderboard.model

import com.quareren.rummy.base.BaseModel

data class RegisterSpecialLeaderboard(
    val info: String
) : BaseModel()
