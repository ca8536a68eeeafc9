/*
 * One OnTouchListener class shared by the card view and the wallet screen. The index picks which
 * static handler receives the touched view and event, and that handler's boolean is returned to
 * Android as the consumed flag.
 */
package com.quareren.rummy.game.ui.views;

import android.view.MotionEvent;
import android.view.View;

import com.quareren.rummy.wallet.ui.WalletFragment;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int index;
    public final Object target;

    public TouchDispatcher(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int index = this.index;
        Object obj = this.target;
        // Index 0 needs a CardView target, and any other index needs a WalletFragment; otherwise
        // the cast fails on the first touch.
        switch (index) {
            case 0:
                return CardView.handleTouch((CardView) obj, view, motionEvent);
            default:
                return WalletFragment.hideKeyboardOnTouch((WalletFragment) obj, view, motionEvent);
        }
    }
}
