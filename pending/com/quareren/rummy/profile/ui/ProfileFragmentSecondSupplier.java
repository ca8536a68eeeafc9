/*
 * When invoked with no arguments, runs one of seven further static ProfileFragment actions on the
 * stored fragment, with kind choosing which, and returns that action's result unchanged.
 */
package com.quareren.rummy.profile.ui;

import m2.a_2;

/** Invokes the {@link ProfileFragment} action selected by {@code kind}. */
public final class ProfileFragmentSecondSupplier implements a_2 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileFragmentSecondSupplier(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProfileFragment profileFragment = this.fragment;
        // Kinds 0 through 5 each reach their own action, while 6 and any other value, including
        // negatives, fall to logoutUser, so an out-of-range kind still logs the user out.
        switch (i) {
            case 0:
                return ProfileFragment.openTransactionHistory(profileFragment);
            case 1:
                return ProfileFragment.onEditProfilePicClick(profileFragment);
            case 2:
                return ProfileFragment.openResponsibleGaming(profileFragment);
            case 3:
                return ProfileFragment.openRngCertificate(profileFragment);
            case 4:
                return ProfileFragment.onLogoutClick(profileFragment);
            case 5:
                return ProfileFragment.createAvatarsAdapter(profileFragment);
            default:
                return ProfileFragment.logoutUser(profileFragment);
        }
    }
}
