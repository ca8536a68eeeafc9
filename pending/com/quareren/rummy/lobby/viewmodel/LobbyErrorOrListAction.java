/*
 * Deferred action holding an untyped value whose meaning depends on kind: an Exception to report
 * for kind 0, or a List of table updates for any other kind.
 */
package com.quareren.rummy.lobby.viewmodel;

import java.util.List;

public final class LobbyErrorOrListAction implements m2.a_2 {
    public final int kind;
    public final LobbyViewModel model;
    public final Object value;

    public LobbyErrorOrListAction(LobbyViewModel lobbyViewModel, Object obj, int i) {
        this.kind = i;
        this.model = lobbyViewModel;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // The cast runs only when invoke is called, so a wrongly typed value fails at that call
        // and not at construction.
        if (this.kind != 0) {
            return LobbyViewModel.applyTableUpdates(this.model, (List) this.value);
        }
        return LobbyViewModel$connectToLobby$1.reportDisconnectError(this.model, (Exception) this.value);
    }
}
