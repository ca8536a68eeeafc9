/*
 * Sets up Hilt injection for RewardsFragment by wrapping the host context in a
 * ViewComponentManager$FragmentContextWrapper, creating the component manager on first use, and
 * injecting the fragment once on attach. Both onAttach overloads build the wrapper before calling
 * inject. getContext returns the same wrapper.
 */
package com.quareren.rummy.rewards.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.x0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import z1.c;

public abstract class Hilt_RewardsFragment extends Fragment implements z1.b_2 {
    /**
     * Built once from the first host context and never reset, so a later attach keeps the old
     * wrapper, which onAttach(Activity) checks.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the unlocked null check in fragmentComponentManager never sees a half-published
     * manager.
     */
    private volatile f_2 componentManager;
    /**
     * Read from u1.a_2.a on the first context. When true, getContext returns the wrapper even when
     * the fragment has no host context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run on one attach, since the framework's onAttach(Context) calls
     * onAttach(Activity). This flag keeps injection to once.
     */
    private boolean injected = false;

    public Hilt_RewardsFragment() {
    }

    public Hilt_RewardsFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = u1.a_2.a(super.getContext());
        }
    }

    @Override // z1.b_2
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * Called only from fragmentComponentManager under the lock, so at most one manager exists per
     * fragment.
     */
    public f_2 createComponentManager() {
        return new f_2(this);
    }

    public z1.b_2 componentManager() {
        return fragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final f_2 fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = false;
        // True on the first attach, or when f_2.b of the old wrapper is this activity. A fragment
        // kept across a recreated activity gives false.
        if (contextWrapper == null || f_2.b(contextWrapper) == activity) {
            sameActivity = true;
        }
        c.a(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector call. The casts throw ClassCastException unless
            // this is a RewardsFragment and the component implements
            // RewardsFragment_GeneratedInjector.
            this.injected = true;
            ((RewardsFragment_GeneratedInjector) generatedComponent()).injectRewardsFragment((RewardsFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a context wrapper tied to this fragment.
        return localInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public x0_2.b_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
