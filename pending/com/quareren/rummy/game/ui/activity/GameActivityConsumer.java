/*
 * Turns one GameActivity and an index into a OneArgCallback. invoke casts its argument to the type
 * the chosen handler expects, forwards both, and returns the handler's result. The eight handlers
 * take measured views, balloons, emoji strings, memes responses, view-model events, card clicks
 * and right-menu responses, so a single class serves many observers and listeners.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import com.quareren.rummy.common.base.BaseResponse;
import com.quareren.rummy.game.ui.views.CardView;
import com.quareren.rummy.game.viewmodel.GameViewModel;
import com.quareren.rummy.profile.data.MemesResponse;
import com.skydoves.balloon.Balloon;

import functions.OneArgCallback;

public final class GameActivityConsumer implements OneArgCallback {
    public final int index;
    public final GameActivity target;

    public GameActivityConsumer(GameActivity gameActivity, int index) {
        this.index = index;
        this.target = gameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        GameActivity gameActivity = this.target;
        // The index fixes the argument type, and nothing checks it: passing a CardView where index
        // 5 expects a GameViewModel.Event throws ClassCastException. Index 7 and any unknown value
        // go to rightMenuResponseHandler.
        switch (index) {
            case 0:
                return GameActivity.onDimensionsMeasured(gameActivity, (View) obj);
            case 1:
                return GameActivity.onListenerBalloon98(gameActivity, (Balloon) obj);
            case 2:
                return GameActivity.onEmotiSelected(gameActivity, (String) obj);
            case 3:
                return GameActivity.onProtocolsView29(gameActivity, (View) obj);
            case 4:
                return GameActivity.onMemesLoaded(gameActivity, (MemesResponse) obj);
            case 5:
                return GameActivity.onProtocolEvent(gameActivity, (GameViewModel.Event) obj);
            case 6:
                return GameActivity.onArrangeCardClick(gameActivity, (CardView) obj);
            default:
                return GameActivity.rightMenuResponseHandler(gameActivity, (BaseResponse) obj);
        }
    }
}
