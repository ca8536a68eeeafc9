/*
 * Base fragment that adds Hilt injection to ProfileFragment on top of ImagePickerFragment. On
 * attach it wraps the host context in a FragmentContextWrapper tied to this fragment and then
 * injects once. getContext and inflated layouts both see that wrapper instead of the raw context.
 * The component manager is created lazily under a lock and shared by later calls.
 */
package com.quareren.rummy.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

public abstract class Hilt_ProfileFragment extends ImagePickerFragment implements z1.b_2 {
    /**
     * Built once, on the first attach or getContext call, and never reset in this class, so a
     * later attach to another activity is caught in onAttach(Activity).
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from u1.a_2.a on the raw context when the wrapper is built; getContext consults it once
     * the raw context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = u1.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag false, getContext returns null as for an unattached
        // fragment. The flag can only be true after the wrapper exists, so with it set the
        // existing wrapper is returned.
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

    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper bound to this fragment makes views inflated here
        // resolve their context through the fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public z1.b_2 componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment((ProfileFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Stays true when no wrapper exists yet and turns false only if the wrapper was built for
        // a different activity; the result goes to z1.c.a together with the message.
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        z1.c.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag makes this a no-op when the other onAttach overload has already
        // injected.
        inject();
    }
}
