/*
 * When invoked with no arguments, runs one of six static ProfileFragment actions on the stored
 * fragment, with kind choosing which, and returns that action's result.
 */
package com.quareren.rummy.profile.ui;

import m2.a_2;

/** Invokes the {@link ProfileFragment} action selected by {@code kind}. */
public final class ProfileFragmentFirstSupplier implements a_2 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileFragmentFirstSupplier(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ProfileFragment profileFragment = this.fragment;
        // Kinds 0 through 4 map to their own branches, while 5 and any other value, negatives
        // included, fall to refreshUiAfterNameUpdate, so callers must pass exactly the kind they
        // intend.
        switch (i) {
            case 0:
                return ProfileFragment.openKyc(profileFragment);
            case 1:
                return ProfileFragment.onChangeAvatarClick(profileFragment);
            case 2:
                return ProfileFragment.onEditUserNameClick(profileFragment);
            case 3:
                return ProfileFragment.openHowToPlay(profileFragment);
            case 4:
                return ProfileFragment.openTermsAndConditions(profileFragment);
            default:
                return ProfileFragment.refreshUiAfterNameUpdate(profileFragment);
        }
    }
}
