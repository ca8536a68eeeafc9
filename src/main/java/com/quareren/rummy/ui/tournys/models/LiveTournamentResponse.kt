/*
 * Wraps a list of ActiveTournamentsInfo entries in the shared BaseModel response type.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class LiveTournamentResponse (
    val info: List<ActiveTournamentsInfo>
):BaseModel()
