package di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

/** A builder for {@link FragmentComponent}. */
public interface FragmentComponentBuilder {
  /** Returns the {@link FragmentComponent} for this builder. */
  FragmentComponent build();

  /** Binds the given {@code fragment} to the component being built. */
  FragmentComponentBuilder fragment(Fragment fragment);
}
