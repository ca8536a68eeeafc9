/*
 * Wraps a GameActivity and a branch index into a one-argument callback whose argument is cast per
 * branch. The argument is a BaseResponse for index 0, a List for 1 and 3, a View for 2, and a
 * String for every other index.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import com.quareren.rummy.common.base.BaseResponse;

import java.util.List;

import functions.OneArgCallback;

public final class GameActivityResponseLambda implements OneArgCallback {
    public final int switchIndex;
    public final GameActivity activity;

    public GameActivityResponseLambda(GameActivity gameActivity, int n) {
        this.switchIndex = n;
        this.activity = gameActivity;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchIndex) {
            default: {
                return GameActivity.onMemeSelected(this.activity, (String)object);
            }
            case 3: {
                return GameActivity.initUiList(this.activity, (List)object);
            }
            case 2: {
                return GameActivity.onProtocolsView32(this.activity, (View)object);
            }
            case 1: {
                return GameActivity.observeGroups(this.activity, (List)object);
            }
            // Index 0 exits the switch and treats the argument as a skill-points response.
            case 0: 
        }
        return GameActivity.onSkillPointsResponse(this.activity, (BaseResponse)object);
    }
}
