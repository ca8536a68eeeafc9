/*
 * Groups two holders that cannot be instantiated: one declares a binding from
 * AuthenticationViewModel to ViewModel, and the other supplies a constant flag.
 */
package com.quareren.rummy.onboarding.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AuthenticationViewModel_HiltModules {
  private AuthenticationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AuthenticationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
