/*
 * Leaderboard result as a BaseModel holding JaxRank.UserRank entries.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class JaxLeaderboard(
    val info: List<JaxRank.UserRank>
) : BaseModel()
