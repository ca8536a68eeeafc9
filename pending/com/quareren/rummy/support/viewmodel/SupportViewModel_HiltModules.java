/*
 * Holds two nested Dagger module types for SupportViewModel: BindsModule exposes it as a ViewModel
 * through an abstract method, and KeyModule's provide() always returns true.
 */
package com.quareren.rummy.support.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SupportViewModel_HiltModules {
  private SupportViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SupportViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
