/*
 * Base activity that injects a LobbyActivity once a context becomes available, through a listener
 * that both constructors register. A flag keeps that injection to at most once. The component used
 * for injection comes from a lazily created, lock-guarded manager. After onCreate it takes a
 * SavedStateHandleHolder from that manager when the application implements ComponentManager.
 * onDestroy calls into the holder only if one was obtained.
 */
package com.quareren.rummy.lobby.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import hiltsupport.ComponentManager;

public abstract class Hilt_LobbyActivity extends AppCompatActivity implements ComponentManager {
  private volatile ActivityComponentManager componentManager;

  /**
   * Stays null when the application does not implement ComponentManager, which is why onDestroy
   * checks it before use.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LobbyActivity() {
    _initHiltInternal();
  }

  public Hilt_LobbyActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public ComponentManager componentManager() {
    return activityComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder setup and its use of the default view-model
    // creation extras follow the base activity's own creation.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  // Injects as soon as a context is available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // inject's flag turns any call after the first into a no-op.
        Hilt_LobbyActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof ComponentManager) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  public void inject() {
    // The cast throws ClassCastException unless this instance is a LobbyActivity.
    if (!injected) {
      injected = true;
      ((LobbyActivity_GeneratedInjector) generatedComponent()).injectLobbyActivity((LobbyActivity) this);
    }
  }
}
