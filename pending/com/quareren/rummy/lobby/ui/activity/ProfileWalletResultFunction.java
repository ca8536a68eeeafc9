/*
 * One-argument callback that carries a screen object and an amount. It handles a response for
 * either the lobby deposit flow or the wallet screen, as chosen by a fixed index.
 */
package com.quareren.rummy.lobby.ui.activity;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.profile.data.GetProfileResponse;
import com.quareren.rummy.wallet.ui.WalletFragment;

import callbacks.OneArgCallback;

public final class ProfileWalletResultFunction implements OneArgCallback {
    public final int $switch_field$0;
    /**
     * Declared as Object so one class serves both screens. Index 0 requires a LobbyActivity and a
     * GetProfileResponse argument, and any other index a WalletFragment and a BaseResponse;
     * otherwise a cast throws ClassCastException.
     */
    public final Object f$0;
    public final double f$1;

    public ProfileWalletResultFunction(Object obj, double d, int i) {
        this.$switch_field$0 = i;
        this.f$0 = obj;
        this.f$1 = d;
    }

    @Override
    public final Object invoke(Object obj) {
        double d = this.f$1;
        Object obj2 = this.f$0;
        switch (this.$switch_field$0) {
            case 0:
                return LobbyActivity.onMakeDepositClicked$lambda$4((LobbyActivity) obj2, d, (GetProfileResponse) obj);
            default:
                return WalletFragment.setOnClickListener$lambda$5((WalletFragment) obj2, d, (BaseResponse) obj);
        }
    }
}
