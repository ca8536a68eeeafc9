/*
 * Forwards a tournament response to a TournamentsGameFragment's userTournamanetTable, casting the
 * untyped receiver, so any other receiver type throws.
 */
package com.quareren.rummy.ui.game.view

import com.quareren.rummy.ui.game.model.TournamentResponse

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UserTournamentTableRef (private val receiver: Any?) : (TournamentResponse) -> Unit {
    override fun invoke(p0: TournamentResponse) {
        (this.receiver as TournamentsGameFragment).userTournamanetTable(p0)
    }
}
