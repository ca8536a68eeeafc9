/*
 * Wraps a list of user records in info, which has no default.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class TournamentUsersResponse(
    val info: List<TournamentUsersInfo>
) : BaseModel()
