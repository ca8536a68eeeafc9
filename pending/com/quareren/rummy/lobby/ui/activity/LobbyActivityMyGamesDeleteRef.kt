/*
 * Binds a LobbyActivity receiver into a (String) -> Unit that hands each String to
 * onDeleteClicked.
 */
package com.quareren.rummy.lobby.ui.activity

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LobbyActivityMyGamesDeleteRef(
    receiver: Any?,
) : FunctionReferenceImpl(
    1,
    receiver,
    LobbyActivity::class.java,
    "onDeleteClicked",
    "onDeleteClicked(Ljava/lang/String;)V",
    0,
), (String) -> Unit {

    /**
     * The receiver cast throws ClassCastException if the receiver is not a LobbyActivity.
     */
    override fun invoke(p1: String) {
        (this.receiver as LobbyActivity).onDeleteClicked(
            p1,
        )
    }
}
