/*
 * True only for players with status LEAVE_TABLE or INACTIVE; every other status gives false.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.Player

internal object LeavingPlayerFilter : (Player) -> Boolean {
    override fun invoke(it: Player): Boolean {
        return it.status == "LEAVE_TABLE" || it.status == "INACTIVE"
    }
}
