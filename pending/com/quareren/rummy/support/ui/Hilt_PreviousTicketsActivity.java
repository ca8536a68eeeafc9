/*
 * Hooks PreviousTicketsActivity into Hilt. Construction registers a context-available listener,
 * which injects the activity once through the component of a lazily created
 * ActivityComponentManager. After super.onCreate, onCreate asks that manager for a
 * SavedStateHandleHolder and gives it the default creation extras when it reports invalid.
 * onDestroy clears the holder. View-model creation goes through DefaultViewModelFactories, which
 * receives the superclass factory.
 */
package com.quareren.rummy.support.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_PreviousTicketsActivity extends AppCompatActivity implements z1.b_2 {
    /**
     * Read without the lock on the fast path, so it is volatile; componentManager2 is the only
     * code that writes it.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Final, and set in both constructors before the listener exists, so any injection that
     * reaches componentManager2 always finds a lock.
     */
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    class ContextAvailableListener implements OnContextAvailableListener {
        ContextAvailableListener() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_PreviousTicketsActivity.this.inject();
        }
    }

    public Hilt_PreviousTicketsActivity() {
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    /**
     * Forwards a layout resource id to AppCompatActivity; otherwise the same as the no-argument
     * constructor.
     */
    public Hilt_PreviousTicketsActivity(int i) {
        super(i);
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener());
    }

    private void initSavedStateHandleHolder() {
        // When the application is not a z1.b_2, the holder is left null, and onDestroy's null
        // check then skips clearing it.
        if (getApplication() instanceof z1.b_2) {
            this.savedStateHandleHolder = componentManager2().getSavedStateHandleHolder();
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public z1.b_2 componentManager() {
        return componentManager2();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager2().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Flipped before the injector runs, so later context-available callbacks return
            // without injecting again.
            this.injected = true;
            ((PreviousTicketsActivity_GeneratedInjector) generatedComponent())
                    .injectPreviousTicketsActivity((PreviousTicketsActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager2() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check under the lock means concurrent first calls still produce one
                // shared manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
