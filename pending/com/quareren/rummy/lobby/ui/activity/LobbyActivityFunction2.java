/*
 * One-argument callback that sends an observed value, together with the captured LobbyActivity, to
 * one of four static observer handlers picked by a fixed index.
 */
package com.quareren.rummy.lobby.ui.activity;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.lobby.data.JoinTable;

import java.util.List;

import kotlin.Pair;

import callbacks.OneArgCallback;

public final class LobbyActivityFunction2 implements OneArgCallback {
    public final int $switch_field$0;
    public final LobbyActivity f$0;

    public LobbyActivityFunction2(LobbyActivity lobbyActivity, int i) {
        this.$switch_field$0 = i;
        this.f$0 = lobbyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        LobbyActivity lobbyActivity = this.f$0;
        // 0, 1 and 2 select their own handler, and every other index reaches the BaseResponse
        // handler. An argument of the wrong type makes the cast throw ClassCastException, e.g.
        // index 0 given a List instead of a Pair.
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.setupObservers$lambda$10(lobbyActivity, (Pair) obj);
            case 1:
                return LobbyActivity.setupObservers$lambda$16(lobbyActivity, (List) obj);
            case 2:
                return LobbyActivity.setupObservers$lambda$36(lobbyActivity, (JoinTable) obj);
            default:
                return LobbyActivity.setupObservers$lambda$42(lobbyActivity, (BaseResponse) obj);
        }
    }
}
