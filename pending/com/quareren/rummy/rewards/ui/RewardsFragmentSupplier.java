/*
 * Pairs a RewardsFragment with a kind, so one no-argument m2.a_2 action either copies the link,
 * for kind 0, or opens the referral web view, for any other kind.
 */
package com.quareren.rummy.rewards.ui;

// Dispatches to the RewardsFragment callback selected by kind.
public final class RewardsFragmentSupplier implements m2.a_2 {
    public final int kind;
    public final RewardsFragment fragment;

    public RewardsFragmentSupplier(RewardsFragment rewardsFragment, int i) {
        this.kind = i;
        this.fragment = rewardsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RewardsFragment rewardsFragment = this.fragment;
        switch (i) {
            case 0:
                return RewardsFragment.onCopyLinkClicked(rewardsFragment);
            default:
                return RewardsFragment.openReferralWebView(rewardsFragment);
        }
    }
}
