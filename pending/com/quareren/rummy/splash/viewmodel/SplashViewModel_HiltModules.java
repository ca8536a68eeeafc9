/*
 * Groups two Hilt modules for SplashViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule's provide always returns true. Private constructors stop any of the three classes from
 * being instantiated.
 */
package com.quareren.rummy.splash.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(SplashViewModel splashViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private SplashViewModel_HiltModules() {
    }
}
