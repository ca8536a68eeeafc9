/*
 * Sets up Hilt injection for WalletFragment, the type inject() casts this to, and wraps the
 * fragment's context and layout inflater in FragmentContextWrapper. Each onAttach variant builds
 * the wrapped context once and then calls inject(), which casts the component to
 * WalletFragment_GeneratedInjector and runs only the first time. getContext() hands out the
 * wrapper, returning null while the base context is null unless disableGetContextFix is set. The
 * component manager is created on first use under a lock and kept in a volatile field.
 */
package com.quareren.rummy.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_WalletFragment extends Fragment implements z1.b_2 {
  private volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Set from u1.a_2.a when the wrapper is first built; while it is false, getContext() returns
   * null whenever the base context is null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_WalletFragment() {
    super();
  }

  public Hilt_WalletFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public dagger.hilt.android.internal.managers.f_2 createComponentManager() {
    return new dagger.hilt.android.internal.managers.f_2(this);
  }

  public z1.b_2 componentManager() {
    return componentManagerInternal();
  }

  private void initializeComponentContext() {
    // Guarded so the wrapper is built once; later attaches reuse it, which onAttach(Activity)
    // checks against the new activity.
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new ViewComponentManager.FragmentContextWrapper(parentContext, this);
      disableGetContextFix = u1.a_2.a(super.getContext());
    }
  }

  // Before attachment there is no context to wrap, unless the fix is disabled
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // With a null base context and the flag false, callers get null rather than the kept
      // wrapper.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds when no wrapper exists yet or the wrapper's base from f_2.b is this same
    // activity; the message covers the mismatched case.
    z1.c.a(wrappedContext == null || dagger.hilt.android.internal.managers.f_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();;
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();;
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the parent inflater around a fresh wrapper, so views inflated through it
    // get a context tied to this fragment.
    return parentInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(parentInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.f_2 componentManagerInternal() {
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
      injected = true;
      ((WalletFragment_GeneratedInjector) generatedComponent()).injectWalletFragment((WalletFragment) this);
    }
  }
}
