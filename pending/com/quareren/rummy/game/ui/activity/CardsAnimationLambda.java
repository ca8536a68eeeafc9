/*
 * Routes a four-argument card callback to one of two fragment handlers: index 0 deals a card and
 * any other index shifts one.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

import com.quareren.rummy.game.ui.views.CardView;

import functions.FourArgCallback;

public final class CardsAnimationLambda implements FourArgCallback {
    public final int switchIndex;

    public CardsAnimationLambda(int n) {
        this.switchIndex = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.switchIndex) {
            default: {
                return CardsDistributionFragment.onCardShifted((View)object, (CardView)object2, (Float)object3, (Float)object4);
            }
            // Index 0 falls out of the switch to reach onCardDealt; the Float casts fail if the
            // last two arguments arrive as another boxed type.
            case 0: 
        }
        return CardsDistributionFragment.onCardDealt((View)object, (CardView)object2, (Float)object3, (Float)object4);
    }
}
