/*
 * Routes a four-argument card-move callback to one of two onCardMoved handlers: index 0 goes to
 * the fragment's and every other index to the activity's.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import com.quareren.rummy.game.ui.views.CardView;

import functions.FourArgCallback;

public final class CardViewAnimationLambda implements FourArgCallback {
    public final int switchIndex;

    public CardViewAnimationLambda(int n) {
        this.switchIndex = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.switchIndex) {
            default: {
                return GameActivity.onCardMoved((View)object, (CardView)object2, (Float)object3, (Float)object4);
            }
            // Index 0 drops out of the switch to reach the fragment handler below.
            case 0: 
        }
        return CardsDistributionFragment.onCardMoved((View)object, (CardView)object2, (Float)object3, (Float)object4);
    }
}
