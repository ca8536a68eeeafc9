package di.builders;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import scoped.RetainedScopeComponent;

/** A builder for {@link RetainedScopeComponent}. */
public interface SavedStateComponentBuilder {
  /** Returns the underlying component. */
  RetainedScopeComponent build();

  /** Binds the given {@link SavedStateHandleHolder} to the component being built. */
  SavedStateComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
}
