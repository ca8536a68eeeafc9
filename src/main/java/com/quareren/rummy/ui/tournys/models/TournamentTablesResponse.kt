/*
 * Wraps a list of table records in info, which has no default.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class TournamentTablesResponse(
    val info: List<TournamentTablesInfo>
) : BaseModel()
