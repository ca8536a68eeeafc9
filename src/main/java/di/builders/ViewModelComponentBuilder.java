package di.builders;

import dagger.hilt.android.ViewModelLifecycle;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

/** A builder for {@link ViewModelComponent}. */
public interface ViewModelComponentBuilder {
  /** Returns the {@link ViewModelComponent} for this builder. */
  ViewModelComponent build();

  /** Binds the {@link SavedStateHandle} to the component being built. */
  ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

  /** Binds the {@link ViewModelLifecycle} to the component being built. */
  ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycleHolder);
}
