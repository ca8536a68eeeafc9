/*
 * Bundles three values with a selector for two SplashActivity handlers and one WalletFragment
 * handler. The value given to invoke becomes the last argument of that handler.
 */
package com.quareren.rummy.splash.ui;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quareren.rummy.databinding.AppUpdatePopupBinding;
import com.quareren.rummy.databinding.RaiseWithdrawBottomSheetBinding;
import com.quareren.rummy.wallet.data.BeneficiariesResponse;
import com.quareren.rummy.wallet.ui.WalletFragment;

import java.io.File;

import m2.l_2;

import org.json.JSONObject;

// The selector decides how the three stored values are cast and which callback receives them.
public final class SplashActivityMultiThunk implements l_2 {
    public final int selector;
    /**
     * Typed Object because its contents vary: a SplashActivity for selectors 0 and 1, and a
     * WalletFragment on the default branch.
     */
    public final Object activity;
    public final Object data;
    public final Object extra;

    /**
     * Always sets selector 1, the path that passes data as a String and extra as a JSONObject to
     * sendBranchDataWithDeviceId.
     */
    public SplashActivityMultiThunk(SplashActivity activity, JSONObject extra, String data) {
        this.selector = 1;
        this.activity = activity;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object object) {
        switch (selector) {
            case 0:
                // Selector 0 needs data to be a File, extra an AppUpdatePopupBinding and the
                // argument a Boolean. Any mismatch throws ClassCastException.
                return SplashActivity.onDownloadFinished((File) data, (SplashActivity) activity,
                        (AppUpdatePopupBinding) extra, (Boolean) object);
            case 1:
                return SplashActivity.sendBranchDataWithDeviceId((SplashActivity) activity, (String) data,
                        (JSONObject) extra, (String) object);
            default:
                return WalletFragment.updateWithdrawSheet((RaiseWithdrawBottomSheetBinding) data,
                        (WalletFragment) activity, (BottomSheetDialog) extra, (BeneficiariesResponse) object);
        }
    }

    /**
     * Takes data first and the selector second, unlike the other constructor.
     */
    public SplashActivityMultiThunk(Object data, int i, Object activity, Object extra) {
        this.selector = i;
        this.data = data;
        this.activity = activity;
        this.extra = extra;
    }
}
