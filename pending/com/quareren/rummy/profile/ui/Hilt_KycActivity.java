/*
 * Base activity that wires KycActivity into Hilt injection. Each constructor registers a
 * context-available listener that triggers a one-time inject. generatedComponent goes through a
 * component manager that is created lazily and then reused. onCreate obtains a saved-state holder
 * after the superclass has run, and onDestroy calls into that holder when one was obtained.
 */
package com.quareren.rummy.profile.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_KycActivity extends AppCompatActivity implements z1.b_2 {
    /**
     * Marked volatile so a thread that sees it non-null also sees the finished manager built
     * inside the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set before injecting, so a repeated listener call or a direct inject call does nothing after
     * the first.
     */
    private boolean injected = false;

    public Hilt_KycActivity() {
        _initHiltInternal();
    }

    public Hilt_KycActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Registered in both constructors, so injection happens whichever superclass constructor
        // is used; the listener fires during the activity's onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_KycActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is set up only when the application implements z1.b_2; otherwise
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof z1.b_2) {
            SavedStateHandleHolder holder = lazyComponentManager().b();
            this.savedStateHandleHolder = holder;
            if (holder.b()) {
                this.savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager lazyComponentManager() {
        // The unlocked test makes later calls cheap, and the locked retest keeps
        // createComponentManager to a single call.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a();
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public z1.b_2 componentManager() {
        return lazyComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((KycActivity_GeneratedInjector) generatedComponent()).injectKycActivity((KycActivity) this);
        }
    }
}
