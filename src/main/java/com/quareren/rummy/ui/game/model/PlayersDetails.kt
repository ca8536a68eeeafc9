/*
 * Holds a single UserDetail under the userDetails property.
 */
package com.quareren.rummy.ui.game.model

data class PlayersDetails(
    val userDetails: UserDetail
)
