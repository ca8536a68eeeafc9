/*
 * Wraps a single TournamentInfo in the info field and extends BaseModel.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class TournamentResponse(
    val info: TournamentInfo
) : BaseModel()
