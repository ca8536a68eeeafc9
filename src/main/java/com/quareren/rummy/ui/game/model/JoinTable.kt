/*
 * The result of joining a table: the seated players, the caller's own seat, table details, and
 * nullable in-play amounts and game trigger.
 */
package com.quareren.rummy.ui.game.model

import com.quareren.rummy.base.BaseModel

data class JoinTable(
    val info: Info
) : BaseModel() {
    data class Info(
        val tableUsers: List<Player>,
        val inplayAmounts: List<InplayAmount>?,
        val userTableDetails: Player,
        val tableDetails: TableDetails,
        val gameTrigger: GameTrigger?
    )
}
