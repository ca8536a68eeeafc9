/*
 * Forwards every click, with the clicked view, to
 * CardsDistributionFragment.onDistributionViewClicked, and holds no state of its own.
 */
package com.quareren.rummy.game.ui.activity;

import android.view.View;

public final class CardsDistributionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CardsDistributionFragment.onDistributionViewClicked(view);
    }
}
