/*
 * Selects one of five ResultScreenFragment actions for a no-argument callback. Index 0 runs
 * showBoostersAndSchedule, 1 accepts, 2 hides boosters, and 3 calls refreshSkillPointsFirst on the
 * $3 helper. Any other index calls refreshSkillPointsSecond on the $4 helper, the reverse pairing
 * of ResultScreenFragmentLambda.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class ResultScreenFragmentThunk implements NoArgCallback {
    public final int switchIndex;
    public final ResultScreenFragment fragment;

    public ResultScreenFragmentThunk(ResultScreenFragment resultScreenFragment, int n) {
        this.switchIndex = n;
        this.fragment = resultScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            default: {
                return ResultScreenFragment$gameStatus$4.refreshSkillPointsSecond(this.fragment);
            }
            case 3: {
                return ResultScreenFragment$gameStatus$3.refreshSkillPointsFirst(this.fragment);
            }
            case 2: {
                return ResultScreenFragment.hideBoosters(this.fragment);
            }
            case 1: {
                return ResultScreenFragment.onAcceptClick(this.fragment);
            }
            case 0: 
        }
        return ResultScreenFragment.showBoostersAndSchedule(this.fragment);
    }
}
