/*
 * Passes one profile response to a static ProfileFragment handler on the stored fragment, with
 * kind choosing both the handler and the cast applied to the response.
 */
package com.quareren.rummy.profile.ui;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.profile.data.GetAllAvatars;
import com.quareren.rummy.profile.data.GetProfileResponse;

import m2.l_2;

/** Routes a profile API response to the {@link ProfileFragment} handler selected by {@code kind}. */
public final class ProfileResponseHandler implements l_2 {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileResponseHandler(ProfileFragment profileFragment, int i) {
        this.kind = i;
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ProfileFragment profileFragment = this.fragment;
        // Only 0 and 2 have branches, so 0 expects a GetProfileResponse and 2 a GetAllAvatars;
        // kind 1, like every other value, reaches onUserNameUpdated and is cast to BaseResponse.
        switch (i) {
            case 0:
                return ProfileFragment.onProfileLoaded(profileFragment, (GetProfileResponse) obj);
            case 2:
                return ProfileFragment.onAvatarsLoaded(profileFragment, (GetAllAvatars) obj);
            default:
                return ProfileFragment.onUserNameUpdated(profileFragment, (BaseResponse) obj);
        }
    }
}
