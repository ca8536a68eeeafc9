/*
 * Wraps a LobbyActivity receiver as a (Leaderboard) -> Unit that forwards each Leaderboard to
 * onLBJoinClicked.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.lobby.data.Leaderboard
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbyActivityAdapterLbJoinRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    LobbyActivity::class.java,
    "onLBJoinClicked",
    "onLBJoinClicked(Lcom/quareren/rummy/lobby/data/Leaderboard;)V",
    0,
), (Leaderboard) -> Unit {

    /**
     * Casts the stored receiver on every call, so a receiver that is not a LobbyActivity fails
     * here with ClassCastException.
     */
    override fun invoke(p1: Leaderboard) {
        (this.receiver as LobbyActivity).onLBJoinClicked(
            p1,
        )
    }
}
