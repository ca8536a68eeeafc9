/*
 * Wraps a fragment, tournament info, type and tag into a no-argument callback that passes all four
 * to joinTourney when invoked.
 */
package com.quareren.rummy.ui.new_lobby.view

import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo

internal class JoinTourneyAction(private val fragment: NewTourneyFragment,
                                 private val info: ActiveTournamentsInfo,
                                 private val type: String,
                                 private val tagName: String) : () -> Unit {

    override fun invoke() {
        joinTourney(fragment, info, type, tagName)
    }
}
