/*
 * Wraps a leaderboard response as a list of ReferralLeaderBoardInfo entries.
 */
package com.quareren.rummy.ui.refer_earn.model

import com.quareren.rummy.base.BaseModel

data class ReferralLeaderBoardDetails(
    val info: List<ReferralLeaderBoardInfo>
) : BaseModel()
