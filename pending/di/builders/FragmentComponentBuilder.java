package di.builders;

import androidx.fragment.app.Fragment;

import scoped.FragmentScopeComponent;

/** A builder for {@link FragmentScopeComponent}. */
public interface FragmentComponentBuilder {
  /** Returns the {@link FragmentScopeComponent} for this builder. */
  FragmentScopeComponent build();

  /** Binds the given {@code fragment} to the component being built. */
  FragmentComponentBuilder fragment(Fragment fragment);
}
