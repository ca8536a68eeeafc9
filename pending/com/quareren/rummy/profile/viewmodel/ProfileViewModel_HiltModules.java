/*
 * Groups the Hilt module parts for ProfileViewModel: KeyModule.provide always returns true, and
 * BindsModule declares an abstract binding of the view model to u0_2.
 */
package com.quareren.rummy.profile.viewmodel;

import androidx.lifecycle.u0_2;

public final class ProfileViewModel_HiltModules {

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract u0_2 binds(ProfileViewModel vm);
    }

    private ProfileViewModel_HiltModules() {
    }
}
