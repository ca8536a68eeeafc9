/*
 * Wraps a single Player under info as a BaseModel subclass.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class PlayerResponse(
    val info: Player
) : BaseModel()
