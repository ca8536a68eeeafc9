/*
 * Exposes KeyModule.provide through a factory that has one shared instance; get boxes the constant
 * true.
 */
package com.quareren.rummy.splash.viewmodel;

import dagger.internal.c;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements c {

    /**
     * The holder class is initialized only when create first calls instance, so the class loader
     * builds the shared factory lazily and exactly once.
     */
    public static final class InstanceHolder {
        private static final SplashViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new SplashViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static SplashViewModel_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }

    public static SplashViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static boolean provide() {
        return SplashViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
