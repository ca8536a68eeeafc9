/*
 * Routes a one-argument invoke on a fixed TransactionHistoryActivity to one of four static helpers
 * chosen by kind. Kinds 0 to 2 pass an androidx.paging.m_2 to a load-state handler, and every
 * other kind passes an h1_2 to submitTransactionsData.
 */
package com.quareren.rummy.profile.ui;

import androidx.paging.h1_2;

// Dispatches to the TransactionHistoryActivity callback selected by kind.
public final class TransactionHistoryPagingLambda implements m2.l_2 {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistoryPagingLambda(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.kind = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        TransactionHistoryActivity transactionHistoryActivity = this.activity;
        switch (i) {
            case 0:
                return TransactionHistoryActivity.handleAllLoadState(transactionHistoryActivity, (androidx.paging.m_2) obj);
            case 1:
                return TransactionHistoryActivity.handleBonusLoadState(transactionHistoryActivity, (androidx.paging.m_2) obj);
            case 2:
                return TransactionHistoryActivity.handleLeaderboardLoadState(transactionHistoryActivity, (androidx.paging.m_2) obj);
            // Covers kind 3 and any other value. The argument is cast to h1_2, so passing a paging
            // m_2 here throws ClassCastException.
            default:
                return TransactionHistoryActivity.submitTransactionsData(transactionHistoryActivity, (h1_2) obj);
        }
    }
}
