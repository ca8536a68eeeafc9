/*
 * A response carrying a JoinGame under info, built on BaseModel.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class JoinGameResponse(val info: JoinGame):BaseModel()
