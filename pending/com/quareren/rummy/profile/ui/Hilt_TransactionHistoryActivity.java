/*
 * Base activity supplying Hilt injection for TransactionHistoryActivity. Injection is tied to the
 * context-available callback instead of onCreate and is guarded so it runs once. The component
 * manager is built lazily on the first call that needs it and is then reused. onCreate sets up a
 * saved-state holder after super.onCreate, and onDestroy calls into that holder if it exists.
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

public abstract class Hilt_TransactionHistoryActivity extends AppCompatActivity implements z1.b_2 {
    /**
     * Volatile so the unlocked read in lazyComponentManager never sees a partly constructed
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Keeps inject to a single pass per instance.
     */
    private boolean injected = false;

    public Hilt_TransactionHistoryActivity() {
        _initHiltInternal();
    }

    public Hilt_TransactionHistoryActivity(int i) {
        super(i);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Fires when AndroidX dispatches context availability inside onCreate, so dependencies are
        // in place once super.onCreate returns to the subclass.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_TransactionHistoryActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the application does not implement z1.b_2, which leaves the holder null so
        // onDestroy does nothing with it.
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
        // Wraps the default factory with Hilt's activity factory, so view models requested here
        // can be created with injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Takes the lock only while the manager is still null; the inner check stops a second
        // thread from replacing the manager just built.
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
            ((TransactionHistoryActivity_GeneratedInjector) generatedComponent()).injectTransactionHistoryActivity((TransactionHistoryActivity) this);
        }
    }
}
