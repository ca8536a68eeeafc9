/*
 * Wraps one of two dismiss handlers of RoundWiseSkillPointsSheet in a no-argument callback: index
 * 0 dismisses on close and every other index dismisses on back.
 */
package com.quareren.rummy.game.ui.activity;

import functions.NoArgCallback;

public final class RoundWiseSkillPointsSheetLambda implements NoArgCallback {
    public final int switchIndex;
    public final RoundWiseSkillPointsSheet sheet;

    public RoundWiseSkillPointsSheetLambda(RoundWiseSkillPointsSheet roundWiseSkillPointsSheet, int n) {
        this.switchIndex = n;
        this.sheet = roundWiseSkillPointsSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            default: {
                return RoundWiseSkillPointsSheet.dismissOnBack(this.sheet);
            }
            // Index 0 leaves the switch for the close handler.
            case 0: 
        }
        return RoundWiseSkillPointsSheet.dismissOnClose(this.sheet);
    }
}
