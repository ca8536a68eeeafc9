/*
 * Exposes TransactionViewModel_HiltModules.KeyModule.provide as a Dagger factory. create returns
 * one shared instance, and get boxes the always-true result of provide.
 */
package com.quareren.rummy.profile.viewmodel;

import dagger.internal.c;

public final class TransactionViewModel_HiltModules_KeyModule_ProvideFactory implements c {

    public static final class InstanceHolder {
        /**
         * The nested holder defers building the shared instance until create first touches it,
         * which relies on JVM class initialization.
         */
        private static final TransactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TransactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TransactionViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
