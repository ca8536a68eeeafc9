/*
 * Base activity that gives ImageProcessActivity its Hilt dependencies. Construction registers a
 * context-available listener that injects once. The component manager behind generatedComponent is
 * created lazily and then shared. onCreate obtains a saved-state holder after the superclass has
 * run, and onDestroy calls back into that holder when one exists.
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

public abstract class Hilt_ImageProcessActivity extends AppCompatActivity implements z1.b_2 {
    /**
     * Volatile so the double-checked locking in lazyComponentManager sees a fully built manager
     * without locking on every read.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Guards inject so the members are injected at most once per instance, even if the listener
     * fires again.
     */
    private boolean injected = false;

    public Hilt_ImageProcessActivity() {
        _initHiltInternal();
    }

    public Hilt_ImageProcessActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The listener runs when the activity's context becomes available, which AndroidX
        // dispatches during onCreate, so fields are injected by the time super.onCreate returns to
        // subclass code.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ImageProcessActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // A holder is fetched only when the application itself implements z1.b_2; otherwise the
        // field stays null and onDestroy skips it.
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
        // The first check avoids the lock once the manager exists; the second check, inside the
        // lock, stops two threads from each creating one.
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
            ((ImageProcessActivity_GeneratedInjector) generatedComponent()).injectImageProcessActivity((ImageProcessActivity) this);
        }
    }
}
