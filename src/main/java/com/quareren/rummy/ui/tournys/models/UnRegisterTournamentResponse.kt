/*
 * Response to unregistering from a tournament, carrying a single info string.
 */
package com.quareren.rummy.ui.tournys.models

import com.quareren.rummy.base.BaseModel

data class UnRegisterTournamentResponse(
    val info: String
) : BaseModel()
