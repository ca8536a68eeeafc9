/*
 * Defers one of four static SupportFragment calls that need only the fragment. The selector fixed
 * at construction picks the call, and invoke returns its result.
 */
package com.quareren.rummy.support.ui;

import m2.a_2;

public final class SupportFragmentAction implements a_2 {
    public final int selector;
    public final SupportFragment fragment;

    public SupportFragmentAction(SupportFragment fragment, int i) {
        selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SupportFragment.openLobbyFromSupport(fragment);
            case 1:
                return SupportFragment.pickPhoto(fragment);
            case 2:
                return SupportFragment.createTopicsAdapter(fragment);
            default:
                // Any selector other than 0, 1 or 2, including negatives, ends up here.
                return SupportFragment.resetAndGoHome(fragment);
        }
    }
}
