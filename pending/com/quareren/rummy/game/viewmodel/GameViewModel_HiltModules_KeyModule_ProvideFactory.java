/*
 * A singleton factory that returns the constant true from GameViewModel_HiltModules.KeyModule,
 * boxed as a Boolean.
 */
package com.quareren.rummy.game.viewmodel;

import dagger.internal.Factory;

public final class GameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    /**
     * A holder class, so INSTANCE is created on the first call to create, and JVM class
     * initialisation guarantees only one is ever built.
     */
    public static final class InstanceHolder {
        private static final GameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static GameViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return GameViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns the cached TRUE object, so no call to get allocates.
        return Boolean.valueOf(provide());
    }
}
