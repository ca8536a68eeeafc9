/*
 * One-argument callback that routes an observed value to one of five static LobbyActivity observer
 * handlers. The handler is chosen by an index fixed at construction and also receives the captured
 * activity.
 */
package com.quareren.rummy.lobby.ui.activity;

import com.quareren.rummy.lobby.data.Account;
import com.quareren.rummy.lobby.data.BannersResponse;
import com.quareren.rummy.lobby.data.JoinTable;

import java.util.List;

import callbacks.OneArgCallback;

public final class LobbyActivityFunction1 implements OneArgCallback {
    public final int $switch_field$0;
    public final LobbyActivity f$0;

    public LobbyActivityFunction1(LobbyActivity lobbyActivity, int i) {
        this.$switch_field$0 = i;
        this.f$0 = lobbyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LobbyActivity lobbyActivity = this.f$0;
        // Each case casts obj to the type its handler takes, so the index and the value must
        // match. For example, index 3 given a String throws ClassCastException, and any index
        // outside 0 to 3 expects a BannersResponse.
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.setupObservers$lambda$5(lobbyActivity, (Account) obj);
            case 1:
                return LobbyActivity.setupObservers$lambda$8(lobbyActivity, (String) obj);
            case 2:
                return LobbyActivity.setupObservers$lambda$25(lobbyActivity, (List) obj);
            case 3:
                return LobbyActivity.setupObservers$lambda$34(lobbyActivity, (JoinTable) obj);
            default:
                return LobbyActivity.setupObservers$lambda$52(lobbyActivity, (BannersResponse) obj);
        }
    }
}
