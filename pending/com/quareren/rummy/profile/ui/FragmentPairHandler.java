/*
 * Adapts a two-argument invoke to one of two static fragment handlers chosen by kind:
 * ProfileFragment's user-name popup result for 0, and WalletFragment's withdraw-allowed handler
 * for any other value.
 */
package com.quareren.rummy.profile.ui;

import androidx.fragment.app.Fragment;

import com.quareren.rummy.wallet.ui.WalletFragment;

import m2.p_2;

/** Two-argument callback that forwards to the fragment handler selected by {@code kind}. */
public final class FragmentPairHandler implements p_2 {
    public final int kind;
    public final Fragment fragment;

    public FragmentPairHandler(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // The fragment and both arguments are cast per branch, so the fragment's class must match
        // the kind; kind 0 expects two strings, and other kinds expect a Boolean and a string.
        switch (i) {
            case 0:
                return ProfileFragment.onUserNamePopupResult((ProfileFragment) fragment, (String) obj, (String) obj2);
            default:
                return WalletFragment.handleWithdrawAllowed((WalletFragment) fragment, (Boolean) obj, (String) obj2);
        }
    }
}
