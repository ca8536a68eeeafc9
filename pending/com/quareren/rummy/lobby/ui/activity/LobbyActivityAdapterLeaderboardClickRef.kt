/*
 * Wraps a LobbyActivity receiver as a (Leaderboard) -> Unit that forwards each Leaderboard to
 * onLeaderboardCLicked.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.lobby.data.Leaderboard
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbyActivityAdapterLeaderboardClickRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    LobbyActivity::class.java,
    "onLeaderboardCLicked",
    "onLeaderboardCLicked(Lcom/quareren/rummy/lobby/data/Leaderboard;)V",
    0,
), (Leaderboard) -> Unit {

    /**
     * The receiver is cast on every call, so one that is not a LobbyActivity throws
     * ClassCastException here.
     */
    override fun invoke(p1: Leaderboard) {
        (this.receiver as LobbyActivity).onLeaderboardCLicked(
            p1,
        )
    }
}
