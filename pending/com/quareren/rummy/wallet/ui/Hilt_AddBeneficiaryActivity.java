/*
 * Sets up Hilt injection and a saved-state holder for AddBeneficiaryActivity, the type inject()
 * casts this to. Both constructors register a context-available listener that calls inject(),
 * which casts the component from generatedComponent() to AddBeneficiaryActivity_GeneratedInjector
 * and runs only once because of the injected flag. The component manager is created lazily under a
 * lock and shared through a volatile field. onCreate builds the holder only when the Application
 * implements z1.b_2, and onDestroy calls a() on it only if it was built.
 */
package com.quareren.rummy.wallet.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AddBeneficiaryActivity extends AppCompatActivity implements z1.b_2 {
  /**
   * volatile so the unlocked first read in componentManagerInternal sees a fully built manager
   * once another thread has set it.
   */
  private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder;

  private boolean injected = false;

  public Hilt_AddBeneficiaryActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_AddBeneficiaryActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The injected flag keeps any later firing of this listener from injecting a second time.
        inject();
      }
    });
  }

  // Only set up the holder when the application hosts the generated component
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof z1.b_2) {
      savedStateHandleHolder = componentManagerInternal().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Null when onCreate skipped the holder, for example when the Application is not a z1.b_2,
      // so nothing is released then.
      savedStateHandleHolder.a();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.a_2(this);
  }

  public z1.b_2 componentManager() {
    return componentManagerInternal();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this activity and the superclass factory to a_2.a and returns its result as the
    // default factory.
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.a_2 componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call, so a re-entrant inject() during injection returns without a
      // second pass.
      injected = true;
      ((AddBeneficiaryActivity_GeneratedInjector) generatedComponent()).injectAddBeneficiaryActivity((AddBeneficiaryActivity) this);
    }
  }
}
