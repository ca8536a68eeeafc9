/*
 * Holds a SupportFragment and a selector, and invoke returns the result of one static call: 0
 * calls dialCustomerCare, 1 resetSupportState, 2 submitTicket, and any other value
 * createAttachedFilesAdapter.
 */
package com.quareren.rummy.support.ui;

import m2.a_2;

public final class SupportFragmentSupplier implements a_2 {
    public final int selector;
    public final SupportFragment fragment;

    public SupportFragmentSupplier(SupportFragment fragment, int i) {
        selector = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SupportFragment.dialCustomerCare(fragment);
            case 1:
                return SupportFragment.resetSupportState(fragment);
            case 2:
                return SupportFragment.submitTicket(fragment);
            default:
                return SupportFragment.createAttachedFilesAdapter(fragment);
        }
    }
}
