/*
 * Wraps a single tournament entry record in the shared BaseModel response type.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class JoinTournamentResponse (
    val info: JoinTournamentInfo
): BaseModel()
