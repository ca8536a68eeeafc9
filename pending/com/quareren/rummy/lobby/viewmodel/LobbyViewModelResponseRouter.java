/*
 * One callback class that covers five LobbyViewModel response handlers, picked by kind. For kinds
 * 0 to 3 the captured object is a downstream callback that receives the forwarded response. For
 * any other kind the captured object must be the LobbyViewModel itself, which handles a
 * refresh-token response directly.
 */
package com.quareren.rummy.lobby.viewmodel;

import com.quareren.rummy.game.data.RoundWiseSPResponse;
import com.quareren.rummy.lobby.data.BannersResponse;
import com.quareren.rummy.lobby.data.ReferralResponse;
import com.quareren.rummy.lobby.data.RefreshTokenApi;

import m2.l_2;

public final class LobbyViewModelResponseRouter implements l_2 {
    public final int kind;
    public final Object captured;

    public LobbyViewModelResponseRouter(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.captured;
        // Example: kind 2 with a RefreshTokenResponse forwards it to the captured callback, while
        // kind 4 hands the same type to handleRefreshTokenResponse on the captured view model.
        switch (i) {
            case 0:
                return LobbyViewModel.forwardBannersResponse((l_2) obj2, (BannersResponse) obj);
            case 1:
                return LobbyViewModel.forwardRoundWiseSkillPoints((l_2) obj2, (RoundWiseSPResponse) obj);
            case 2:
                return LobbyViewModel.forwardRefreshTokenResponse((l_2) obj2, (RefreshTokenApi.RefreshTokenResponse) obj);
            case 3:
                return LobbyViewModel.forwardReferralResponse((l_2) obj2, (ReferralResponse) obj);
            default:
                return LobbyViewModel.handleRefreshTokenResponse((LobbyViewModel) obj2, (RefreshTokenApi.RefreshTokenResponse) obj);
        }
    }
}
