/*
 * Wraps a TransactionHistoryActivity and an integer kind, so one m2.l_2 implementation can route a
 * one-argument invoke to the activity's wallet or game load-state handler.
 */
package com.quareren.rummy.profile.ui;

// Dispatches to the TransactionHistoryActivity callback selected by kind.
public final class TransactionHistoryPagingCallback implements m2.l_2 {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistoryPagingCallback(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.kind = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TransactionHistoryActivity transactionHistoryActivity = this.activity;
        switch (i) {
            case 0:
                return TransactionHistoryActivity.handleWalletLoadState(transactionHistoryActivity, (androidx.paging.m_2) obj);
            // Every kind other than 0 lands here, not just 1, so an unexpected kind still calls
            // the game handler and is never rejected.
            default:
                return TransactionHistoryActivity.handleGameLoadState(transactionHistoryActivity, (androidx.paging.m_2) obj);
        }
    }
}
