/*
 * Base fragment that wires a BannerFragment into dependency injection. On attach it wraps the host
 * context, then asks the lazily built component to inject the concrete BannerFragment, at most
 * once per instance. getContext and onGetLayoutInflater hand out wrapped contexts, so code inside
 * the fragment sees the wrapper rather than the raw host context. The wrapper and the component
 * manager are shared state: normally getContext returns null until onAttach has run, and inject
 * relies on generatedComponent, which builds the manager on first use.
 */
package com.quareren.rummy.lobby.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.fragment.FragmentContextFixFlag;
import hiltsupport.Checks;
import hiltsupport.ComponentManager;

public abstract class Hilt_BannerFragment extends Fragment implements ComponentManager {
  /**
   * Null until the first initializeComponentContext call, then created once and kept for the
   * fragment's lifetime.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Stays false until the wrapper is first created, so a getContext call before attach returns
   * null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run only once even though both onAttach overloads call it.
   */
  private boolean injected = false;

  public Hilt_BannerFragment() {
  }

  public Hilt_BannerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
      disableGetContextFix = FragmentContextFixFlag.isDisabled(super.getContext());
    }
  }

  public ComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attaching there is no context to wrap, unless the fix is turned off
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.b(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the call, so a second attach callback skips injection. The cast
    // throws ClassCastException if this instance is not a BannerFragment.
    if (!injected) {
      injected = true;
      ((BannerFragment_GeneratedInjector) generatedComponent()).injectBannerFragment((BannerFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around it and this fragment, so inflated views get a
    // fragment-scoped context instead of the inflater's own.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Lazily creates the component manager with double-checked locking
  public final FragmentComponentManager fragmentComponentManager() {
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails with the message when a wrapper already exists and the activity
    // FragmentComponentManager.b yields from it is not the one being attached. A first attach,
    // with no wrapper yet, always passes.
    Checks.checkState(componentContext == null || FragmentComponentManager.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
