/*
 * Holds two nested module classes for WalletViewModel: KeyModule returns a fixed true flag, and
 * BindsModule declares an abstract method mapping WalletViewModel to the ViewModel type.
 */
package com.quareren.rummy.wallet.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Module for binding ViewModel.
 */
public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(WalletViewModel vm);
  }
}
