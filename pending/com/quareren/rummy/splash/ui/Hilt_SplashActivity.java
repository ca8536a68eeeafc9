/*
 * Connects SplashActivity to Hilt. Each constructor registers a listener that, once the context is
 * available, injects the activity a single time through the component of a lazily built
 * ActivityComponentManager. After super.onCreate, the same manager supplies a
 * SavedStateHandleHolder, which gets the default view-model creation extras when it reports
 * invalid. onDestroy clears the holder. View models come from DefaultViewModelFactories, which
 * receives the superclass default factory.
 */
package com.quareren.rummy.splash.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements z1.b_2 {
    /**
     * Written only inside componentManager2. It is volatile because the first null check reads it
     * outside the lock, and a reader must see the fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Assigned in both constructors before the listener is registered, so it already exists if
     * injection reaches componentManager2.
     */
    private final Object componentManagerLock;
    /**
     * Makes inject a one-shot call for each instance, even if the context listener fires more than
     * once.
     */
    private boolean injected;
    /**
     * Stays null when the application fails the z1.b_2 check in initSavedStateHandleHolder, which
     * is why onDestroy tests it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    class ContextAvailableListener implements OnContextAvailableListener {
        ContextAvailableListener() {
        }

        @Override
        public void onContextAvailable(Context context) {
            Hilt_SplashActivity.this.inject();
        }
    }

    public Hilt_SplashActivity() {
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    public Hilt_SplashActivity(int i) {
        // Passes the layout resource id to AppCompatActivity; the rest matches the no-argument
        // constructor.
        super(i);
        componentManagerLock = new Object();
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new ContextAvailableListener());
    }

    private void initSavedStateHandleHolder() {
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
            // Set before the injector call, so a repeated or re-entrant call returns early.
            this.injected = true;
            ((SplashActivity_GeneratedInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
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
                // Checked again under the lock: a thread that waited here finds the manager
                // another thread has just created and does not build a second one.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
