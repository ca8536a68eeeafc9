/*
 * Holds two nested module shapes for GameViewModel. One maps it to the ViewModel type, and the
 * other supplies a boolean flag that is always true.
 */
package com.quareren.rummy.game.viewmodel;

import androidx.lifecycle.ViewModel;

public final class GameViewModel_HiltModules {
    /**
     * Private constructors here and in both nested classes keep all three from being instantiated.
     */
    private GameViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(GameViewModel gameViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
