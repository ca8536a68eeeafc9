/*
 * One-argument lobby connection callback. The argument is cast according to kind, so callers must
 * pair each kind with the matching argument type.
 */
package com.quareren.rummy.lobby.viewmodel;

import kotlin.Pair;

import m2.l_2;

public final class LobbyConnectCallback implements l_2 {
    public final int kind;
    public final LobbyViewModel model;

    public LobbyConnectCallback(LobbyViewModel lobbyViewModel, int i) {
        this.kind = i;
        this.model = lobbyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A nonzero kind expects an Exception and kind 0 expects a Pair server command; a
        // mismatched argument throws ClassCastException.
        if (this.kind != 0) {
            return LobbyViewModel$connectToLobby$1.onSocketError(this.model, (Exception) obj);
        }
        return LobbyViewModel$connectToLobby$1.handleServerCommand(this.model, (Pair) obj);
    }
}
