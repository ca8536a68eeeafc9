/*
 * Base activity that wires Hilt injection into AuthenticationActivity. A context-available
 * listener registered in the constructor calls inject(). inject() asks the lazily created
 * ActivityComponentManager for the generated component and injects the activity once. After
 * super.onCreate the saved-state holder is set up, and onDestroy releases it. The default
 * view-model factory is wrapped so that view models resolve through Hilt.
 */
package com.quareren.rummy.onboarding.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_AuthenticationActivity extends AppCompatActivity implements z1.b_2 {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that repeated context callbacks inject only once.
   */
  private boolean injected = false;

  public Hilt_AuthenticationActivity() {
    _initHiltInternal();
  }

  public Hilt_AuthenticationActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener fires when the activity gains its context during creation, so injected fields
    // are ready before subclass code that follows super.onCreate runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the Application also implements z1.b_2; otherwise it stays null,
    // which is why onDestroy checks it.
    if (getApplication() instanceof z1.b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager activityComponentManager
      () {
    // Double-checked locking: the volatile field lets the unsynchronized first read see a fully
    // built manager, and the lock ensures only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory, so view models created by this
    // activity can receive injected dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does not inject a
      // second time.
      injected = true;
      ((AuthenticationActivity_GeneratedInjector) this.generatedComponent())
          .injectAuthenticationActivity((AuthenticationActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The holder is set up only after super.onCreate has run, so the default creation extras are
    // available when it is used.
    super.onCreate(bundle);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where the Application does not implement z1.b_2 and the
    // holder was never set.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  public z1.b_2 componentManager() {
    return activityComponentManager();
  }
}
