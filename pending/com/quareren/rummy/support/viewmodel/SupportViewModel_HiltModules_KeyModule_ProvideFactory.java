/*
 * Supplies KeyModule's boolean to Dagger through one shared factory: create() returns the instance
 * kept in InstanceHolder, and get() boxes the value that provide() forwards from KeyModule, which
 * is always true.
 */
package com.quareren.rummy.support.viewmodel;

import dagger.internal.Factory;

public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SupportViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first initialized, which the JVM does on the first
     * getInstance call and does safely across threads.
     */
    private static final SupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SupportViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
