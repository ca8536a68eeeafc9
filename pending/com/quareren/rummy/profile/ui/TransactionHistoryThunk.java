/*
 * Binds a TransactionHistoryActivity and a kind into a no-argument m2.a_2 action that selects the
 * wallet filter for kind 0 and the game filter otherwise.
 */
package com.quareren.rummy.profile.ui;

// Dispatches to the TransactionHistoryActivity callback selected by kind.
public final class TransactionHistoryThunk implements m2.a_2 {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistoryThunk(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.kind = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TransactionHistoryActivity transactionHistoryActivity = this.activity;
        switch (i) {
            case 0:
                return TransactionHistoryActivity.selectWalletFilter(transactionHistoryActivity);
            // Every kind except 0 selects the game filter, so callers need only 0 and one other
            // value.
            default:
                return TransactionHistoryActivity.selectGameFilter(transactionHistoryActivity);
        }
    }
}
