/*
 * Wraps a non-null list of ActiveTournamentsInfo entries as a BaseModel response.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class CompletedTournamentResponse(val info:List<ActiveTournamentsInfo>) : BaseModel()
