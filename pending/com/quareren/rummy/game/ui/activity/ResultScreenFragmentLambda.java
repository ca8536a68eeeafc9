/*
 * Selects one of six ResultScreenFragment actions for a no-argument callback. Index 0 creates the
 * result adapter, and 1 to 3 run showWinnings2, onRejectClick and showBoosterSkillPoints. Index 4
 * calls refreshSkillPointsSecond on the $3 helper, and any other index calls
 * refreshSkillPointsFirst on the $4 helper.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class ResultScreenFragmentLambda implements NoArgCallback {
    public final int switchIndex;
    public final ResultScreenFragment fragment;

    public ResultScreenFragmentLambda(ResultScreenFragment resultScreenFragment, int n) {
        this.switchIndex = n;
        this.fragment = resultScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            default: {
                return ResultScreenFragment$gameStatus$4.refreshSkillPointsFirst(this.fragment);
            }
            case 4: {
                return ResultScreenFragment$gameStatus$3.refreshSkillPointsSecond(this.fragment);
            }
            case 3: {
                return ResultScreenFragment.showBoosterSkillPoints(this.fragment);
            }
            case 2: {
                return ResultScreenFragment.onRejectClick(this.fragment);
            }
            case 1: {
                return ResultScreenFragment.showWinnings2(this.fragment);
            }
            // Index 0 exits the switch to reach the adapter call.
            case 0: 
        }
        return ResultScreenFragment.createResultScreenAdapter(this.fragment);
    }
}
