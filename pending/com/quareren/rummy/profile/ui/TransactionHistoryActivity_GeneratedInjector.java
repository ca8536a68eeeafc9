/*
 * Declares the one method through which Hilt_TransactionHistoryActivity injects a
 * TransactionHistoryActivity.
 */
package com.quareren.rummy.profile.ui;

public interface TransactionHistoryActivity_GeneratedInjector {
    void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity);
}
