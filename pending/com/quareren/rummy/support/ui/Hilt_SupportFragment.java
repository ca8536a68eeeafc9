/*
 * Connects SupportFragment to Hilt through a lazily built FragmentComponentManager. Both onAttach
 * variants wrap the host context in a FragmentContextWrapper and then inject the fragment once.
 * getContext returns that wrapper rather than the raw context, and onGetLayoutInflater clones the
 * inflater onto a wrapper as well. The Activity overload first checks that an existing wrapper
 * belongs to the same activity.
 */
package com.quareren.rummy.support.ui;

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

public abstract class Hilt_SupportFragment extends Fragment implements z1.b_2 {
    /**
     * Created once, by the first attach or getContext that reaches initializeComponentContext;
     * later calls keep the first wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Set only together with componentContext, from u1.a_2.a applied to the raw context. When
     * true, getContext still returns the wrapper once the raw context is null.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_SupportFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SupportFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = u1.a_2.a(super.getContext());
        }
    }

    public z1.b_2 componentManager() {
        return componentManager2();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager2().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after the fragment detaches, super.getContext() is null. With the flag false
        // this returns null; with it true, initializeComponentContext runs and the stored wrapper
        // is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set first, so the second onAttach path or a repeat attach skips injection.
            this.injected = true;
            ((SupportFragment_GeneratedInjector) generatedComponent()).injectSupportFragment((SupportFragment) this);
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
        boolean contextMatches;
        // A null wrapper means this is the first attach, so any activity passes. Otherwise the
        // activity found behind the stored wrapper must be the same object as the one passed in.
        if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
            contextMatches = true;
        } else {
            contextMatches = false;
        }
        z1.c.a(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a FragmentContextWrapper, built from the original
        // inflater and this fragment, as their context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    public final FragmentComponentManager componentManager2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock, so concurrent first calls create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
