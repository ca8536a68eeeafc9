/*
 * Application base that holds the app's root dependency component through one component manager
 * and injects the application from it in onCreate. The manager's supplier builds the singleton
 * component from an AppContextModule given this application.
 */
package com.quareren.rummy.common.base;

import android.app.Application;

public abstract class Hilt_RummyApplication extends Application implements generated.GeneratedGraphManager {
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
          return DaggerRummyApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new modules.AppContextModule(Hilt_RummyApplication.this)).build();
        }
      });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerHolder().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before the platform onCreate, so injected fields are already set when it and
    // later startup code run.
    hiltInternalInject();
    super.onCreate();
  }

  public void hiltInternalInject() {
    // The flag is set before the injector call, so any later call returns at once and never
    // injects twice.
    if (!injected) {
      injected = true;
      ((RummyApplication_GeneratedInjector) generatedComponent()).injectRummyApplication((RummyApplication) this);
    }
  }

  public generated.GeneratedGraphManager componentManager() {
    return componentManagerHolder();
  }
  public final dagger.hilt.android.internal.managers.d_2 componentManagerHolder() {
    return componentManager;
  }
}
