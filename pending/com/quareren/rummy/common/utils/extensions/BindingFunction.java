/*
 * Binds two captured values to a one-argument call. The constructor stores a receiver in first, an
 * extra value in second and a kind, and invoke pairs them with the runtime argument p0 to call one
 * of nine static targets. Each target receives first, then second, and then p0 for kinds 0 to 7.
 * Callers must supply objects whose classes match the casts for the kind they choose.
 */
package com.quareren.rummy.common.utils.extensions;

import android.content.Context;
import android.view.View;

import androidx.paging.h1_2;

import com.quareren.rummy.databinding.RaiseWithdrawBottomSheetBinding;
import com.quareren.rummy.databinding.UpdateUserNameBinding;
import com.quareren.rummy.game.data.CardPicksDrops;
import com.quareren.rummy.game.ui.activity.GameActivity;
import com.quareren.rummy.profile.data.VerifyKycApi;
import com.quareren.rummy.profile.ui.KycActivity;
import com.quareren.rummy.support.data.TopicsResponse;
import com.quareren.rummy.support.ui.PreviousTicketsActivity;
import com.quareren.rummy.support.ui.TicketsAdapter;
import com.quareren.rummy.support.viewmodel.SupportViewModel;
import com.quareren.rummy.wallet.ui.WalletFragment;

import kotlin.Pair;

import m2.l_2;

public final class BindingFunction implements l_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public BindingFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.kind;
        // The local names cross over: obj holds second and obj2 holds first, so a case reading
        // obj2 uses the constructor's first argument.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                return DialogExtensionsKt.saveToFile((UpdateUserNameBinding) obj2, (Context) obj, (String) p0);
            case 1:
                return GameActivity.setGameActivityViews((GameActivity) obj2, (String) obj, (View) p0);
            case 2:
                return GameActivity.observeHandDistribution((GameActivity) obj2, (CardPicksDrops) obj, (View) p0);
            case 3:
                return GameActivity.openKyc$lambda$4((GameActivity) obj2, (View) obj, (Pair) p0);
            case 4:
                return KycActivity.updateKycOnServer$lambda$5((KycActivity) obj2, (String) obj, (VerifyKycApi.VerifyKycResponse) p0);
            case 5:
                return PreviousTicketsActivity.handleHomeClick$lambda$4((PreviousTicketsActivity) obj2, (TicketsAdapter) obj, (h1_2) p0);
            case 6:
                return SupportViewModel.onTopicsLoaded((SupportViewModel) obj2, (l_2) obj, (TopicsResponse) p0);
            case 7:
                return WalletFragment.observeWithdraw$lambda$14((WalletFragment) obj2, (RaiseWithdrawBottomSheetBinding) obj, (String) p0);
            // Kinds 8 and up, plus negatives, come here; p0 is cast to Throwable first, so any
            // other non-null value throws ClassCastException before the call.
            default: {
                kotlinx.coroutines.android.d_2 handlerContext = (kotlinx.coroutines.android.d_2) obj2;
                Runnable runnable = (Runnable) obj;
                Throwable cause = (Throwable) p0;
                return kotlinx.coroutines.android.d_2.b0(handlerContext, runnable);
            }
        }
    }
}
