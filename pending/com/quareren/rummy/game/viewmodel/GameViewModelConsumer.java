/*
 * A OneArgCallback over game view-model code. The index chooses between handling a socket command,
 * a socket error, loaded skill points, or matching a player by name, and invoke returns that
 * handler's result.
 */
package com.quareren.rummy.game.viewmodel;

import com.quareren.rummy.game.data.Player;
import com.quareren.rummy.game.data.SkillPointGroup;

import kotlin.Pair;

import functions.OneArgCallback;

public final class GameViewModelConsumer implements OneArgCallback {
    public final int index;
    /**
     * Holds a GameViewModel for indices 0 to 2. For index 3 and any other value it must be the
     * String name that each Player argument is checked against.
     */
    public final Object target;

    public GameViewModelConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        Object target = this.target;
        // Each case casts both target and argument, so a Pair sent where index 1 expects an
        // Exception fails here with ClassCastException.
        switch (index) {
            case 0:
                return GameViewModel$connectToGame$1.onGameCommand((GameViewModel) target, (Pair) obj);
            case 1:
                return GameViewModel$connectToGame$1.onSocketError((GameViewModel) target, (Exception) obj);
            case 2:
                return GameViewModel.onSkillPointsLoaded((GameViewModel) target, (SkillPointGroup) obj);
            default:
                return GameViewModel$connectToGame$1.matchesPlayerName((String) target, (Player) obj);
        }
    }
}
