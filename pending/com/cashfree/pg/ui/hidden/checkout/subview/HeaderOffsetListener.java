/*
 * Relays every AppBar offset change to CheckoutHeaderView.applyScrollFade, which computes the fade
 * from the AppBar's own position rather than from the offset passed in.
 */
package com.cashfree.pg.ui.hidden.checkout.subview;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards AppBar offset-change events to {@link CheckoutHeaderView#applyScrollFade}.
 */
public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CheckoutHeaderView header;

    public HeaderOffsetListener(CheckoutHeaderView header) {
        this.header = header;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CheckoutHeaderView.applyScrollFade(header, appBarLayout);
    }
}
