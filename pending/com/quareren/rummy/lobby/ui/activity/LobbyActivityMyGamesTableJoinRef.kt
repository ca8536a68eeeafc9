/*
 * Binds a LobbyActivity receiver into a five-argument function that forwards a Table, two Strings
 * and two Booleans, in order, to onTableJoinClicked.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.lobby.data.Table
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbyActivityMyGamesTableJoinRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    5,
    receiver,
    LobbyActivity::class.java,
    "onTableJoinClicked",
    "onTableJoinClicked(Lcom/quareren/rummy/lobby/data/Table;Ljava/lang/String;Ljava/lang/String;ZZ)V",
    0,
), (Table, String, String, Boolean, Boolean) -> Unit {

    /**
     * p1 to p5 keep their positions, so swapping the two Strings or the two Booleans at the call
     * site changes what onTableJoinClicked receives.
     */
    override fun invoke(
        p1: Table,
        p2: String,
        p3: String,
        p4: Boolean,
        p5: Boolean,
    ) {
        (this.receiver as LobbyActivity).onTableJoinClicked(
            p1,
            p2,
            p3,
            p4,
            p5,
        )
    }
}
