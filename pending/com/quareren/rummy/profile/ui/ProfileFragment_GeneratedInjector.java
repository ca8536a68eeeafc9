/*
 * Declares the one method through which Hilt_ProfileFragment has its component inject a
 * ProfileFragment.
 */
package com.quareren.rummy.profile.ui;

public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
