/*
 * Wraps a LobbyActivity receiver as a five-argument function that passes a Table, two Strings and
 * two Booleans straight to onTableJoinClicked.
 */
package com.quareren.rummy.lobby.ui.activity

import com.quareren.rummy.lobby.data.Table
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbyActivityAdapterTableJoinRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    5,
    receiver,
    LobbyActivity::class.java,
    "onTableJoinClicked",
    "onTableJoinClicked(Lcom/quareren/rummy/lobby/data/Table;Ljava/lang/String;Ljava/lang/String;ZZ)V",
    0,
), (Table, String, String, Boolean, Boolean) -> Unit {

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
