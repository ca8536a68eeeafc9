/*
 * Wraps a single table record in info, which has no default.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class TournamentTablesSummaryResponse(
    val info: TournamentTablesInfo
) : BaseModel()
