package com.cashfree.pg.ui.hidden.checkout.subview;

/**
 * Callback signal emitted when an operation finishes.
 */
public interface CompletionCallback {

    /**
     * Implementations are told that an operation finished, whether it succeeded or failed.
     */
    void onComplete();
}
