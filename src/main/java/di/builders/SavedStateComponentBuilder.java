package di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.components.ActivityRetainedComponent;

/** A builder for {@link ActivityRetainedComponent}. */
public interface SavedStateComponentBuilder {
  /** Returns the underlying component. */
  ActivityRetainedComponent build();

  /** Binds the given {@link SavedStateHandleHolder} to the component being built. */
  SavedStateComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
}
