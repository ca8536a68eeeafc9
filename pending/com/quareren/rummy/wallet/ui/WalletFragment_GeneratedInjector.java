/*
 * Declares the hook that Hilt_WalletFragment.inject() calls on its component to inject a
 * WalletFragment.
 */
package com.quareren.rummy.wallet.ui;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
