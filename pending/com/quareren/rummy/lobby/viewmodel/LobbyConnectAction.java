/*
 * No-argument action that runs one of two LobbyViewModel$connectToLobby$1 socket handlers on the
 * captured model.
 */
package com.quareren.rummy.lobby.viewmodel;

public final class LobbyConnectAction implements m2.a_2 {
    public final int kind;
    public final LobbyViewModel model;

    public LobbyConnectAction(LobbyViewModel lobbyViewModel, int i) {
        this.kind = i;
        this.model = lobbyViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs the connected handler; any other value, including a negative one, runs the
        // closed handler.
        if (this.kind != 0) {
            return LobbyViewModel$connectToLobby$1.onSocketClosed(this.model);
        }
        return LobbyViewModel$connectToLobby$1.onSocketConnected(this.model);
    }
}
