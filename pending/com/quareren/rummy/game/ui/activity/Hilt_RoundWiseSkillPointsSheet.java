/*
 * Base fragment that gives RoundWiseSkillPointsSheet Hilt injection on top of LeftSheetFragment,
 * wrapping the host context so lookups go through the fragment's component. Attaching by either
 * overload creates the wrapper once and then injects, and the injected flag keeps injection to one
 * pass when both overloads run for the same attach. The component manager is built lazily under a
 * lock. Contexts from getContext and from the layout inflater are both wrapped, so inflated views
 * resolve through this fragment.
 */
package com.quareren.rummy.game.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.quareren.rummy.common.base.LeftSheetFragment;

import component.GeneratedComponentManager;
import component.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.fragment.FragmentContextFixFlag;

public abstract class Hilt_RoundWiseSkillPointsSheet extends LeftSheetFragment
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Returns null once the base context is gone unless the fix flag was set at first attach; in
    // that case the earlier wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The flag is read only here, so it reflects the context at the first attach and never
      // changes afterwards.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentContextFixFlag.isFragmentContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock stops two threads that both saw null from each
    // creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    // Set before the call so a re-entrant or repeated attach does not inject twice.
    if (!injected) {
      injected = true;
      ((RoundWiseSkillPointsSheet_GeneratedInjector) generatedComponent()).injectRoundWiseSkillPointsSheet((RoundWiseSkillPointsSheet) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a reattach to a different activity when a wrapper from an earlier attach already
    // exists.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Cloning around a wrapper makes every view inflated here use this fragment's component
    // context.
    return cloneInContext.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
