/*
 * Wraps the list of leaderboard rows in a response that extends BaseModel.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class TournamentLeaderbaordResponse(
    val info: List<TournamentLeaderbaordInfo>
) : BaseModel()
