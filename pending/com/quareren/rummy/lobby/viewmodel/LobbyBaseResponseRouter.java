/*
 * Callback that sends a BaseResponse to one of two LobbyViewModel static forwarders, chosen by
 * kind, and passes the stored delegate callback along.
 */
package com.quareren.rummy.lobby.viewmodel;

import com.quareren.rummy.common.base.BaseResponse;

import m2.l_2;

public final class LobbyBaseResponseRouter implements l_2 {
    public final l_2 delegate;
    public final int kind;

    public LobbyBaseResponseRouter(int i, l_2 callback) {
        this.kind = i;
        this.delegate = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes the skill-points error path; any nonzero kind takes the general response
        // path.
        if (this.kind != 0) {
            return LobbyViewModel.forwardBaseResponse(this.delegate, (BaseResponse) obj);
        }
        return LobbyViewModel.forwardSkillPointsError(this.delegate, (BaseResponse) obj);
    }
}
