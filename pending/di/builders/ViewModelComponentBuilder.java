package di.builders;

import access.ViewModelScopeLifecycle;

import androidx.lifecycle.SavedStateHandle;

import scoped.ViewModelScopeComponent;

/** A builder for {@link ViewModelScopeComponent}. */
public interface ViewModelComponentBuilder {
  /** Returns the {@link ViewModelScopeComponent} for this builder. */
  ViewModelScopeComponent build();

  /** Binds the {@link SavedStateHandle} to the component being built. */
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  /** Binds the {@link ViewModelScopeLifecycle} to the component being built. */
  ViewModelComponentBuilder viewModelLifecycle(ViewModelScopeLifecycle viewModelLifecycleHolder);
}
