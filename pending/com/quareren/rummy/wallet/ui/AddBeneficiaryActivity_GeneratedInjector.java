/*
 * Declares the hook that Hilt_AddBeneficiaryActivity.inject() calls on its component to inject an
 * AddBeneficiaryActivity.
 */
package com.quareren.rummy.wallet.ui;

public interface AddBeneficiaryActivity_GeneratedInjector {
  void injectAddBeneficiaryActivity(AddBeneficiaryActivity addBeneficiaryActivity);
}
