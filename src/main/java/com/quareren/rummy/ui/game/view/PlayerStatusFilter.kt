/*
 * Predicate that is true only for a status of exactly LEAVE_TABLE or INACTIVE.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

object PlayerStatusFilter : Function1<Player, Boolean> {

    override fun invoke(it: Player): Boolean =
        (it.status == "LEAVE_TABLE" || it.status == "INACTIVE")
}
