/*
 * Passes invoke's single argument, cast according to the selector, to a static SupportFragment
 * handler: a TopicsResponse for 0, an Integer for 1, and a SUPPORT_STATE for any other value.
 */
package com.quareren.rummy.support.ui;

import com.quareren.rummy.common.utils.SUPPORT_STATE;
import com.quareren.rummy.support.data.TopicsResponse;

import m2.l_2;

public final class SupportFragmentInvoker implements l_2 {
    public final int selector;
    public final SupportFragment fragment;

    public SupportFragmentInvoker(SupportFragment fragment, int i) {
        selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Integer number;
        switch (selector) {
            case 0:
                return SupportFragment.onTopicsLoaded(fragment, (TopicsResponse) object);
            case 1:
                // When the selector and argument disagree, for example selector 1 with a
                // TopicsResponse, this cast throws ClassCastException.
                number = (Integer) object;
                return SupportFragment.removeAttachmentAt(fragment, number);
            default:
                return SupportFragment.onSupportStateChanged(fragment, (SUPPORT_STATE) object);
        }
    }
}
