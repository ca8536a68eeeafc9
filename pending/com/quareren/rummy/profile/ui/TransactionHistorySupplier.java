/*
 * Holds a TransactionHistoryActivity and a kind, so one m2.a_2 implementation can act as the
 * no-argument action that finishes the activity or picks the all, bonus or leaderboard filter.
 */
package com.quareren.rummy.profile.ui;

// Dispatches to the TransactionHistoryActivity callback selected by kind.
public final class TransactionHistorySupplier implements m2.a_2 {
    public final int kind;
    public final TransactionHistoryActivity activity;

    public TransactionHistorySupplier(TransactionHistoryActivity transactionHistoryActivity, int i) {
        this.kind = i;
        this.activity = transactionHistoryActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TransactionHistoryActivity transactionHistoryActivity = this.activity;
        switch (i) {
            case 0:
                return TransactionHistoryActivity.finishActivity(transactionHistoryActivity);
            case 1:
                return TransactionHistoryActivity.selectAllFilter(transactionHistoryActivity);
            case 2:
                return TransactionHistoryActivity.selectBonusFilter(transactionHistoryActivity);
            // Kind 3 and any value outside 0 to 2, including negatives, select the leaderboard
            // filter.
            default:
                return TransactionHistoryActivity.selectLeaderboardFilter(transactionHistoryActivity);
        }
    }
}
