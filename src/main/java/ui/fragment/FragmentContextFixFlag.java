package ui.fragment;

import android.content.Context;

import java.util.Set;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

public final class FragmentContextFixFlag {

  /** Reads the bound DisableFragmentGetContextFix flag; true when none is bound. */
  public static boolean isFragmentContextFixDisabled(Context context) {
    Set<Boolean> disableFragmentGetContextFix =
        EntryPointAccessors.fromApplication(
                context,
                DisableFragmentGetContextFixProvider.class)
            .getDisableFragmentGetContextFix();
    // Zero bindings are allowed, but two or more make checkState fail.
    Preconditions.checkState(
        disableFragmentGetContextFix.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");

    // With nothing bound the fix counts as disabled. Only an explicit false binding enables it.
    return disableFragmentGetContextFix.isEmpty()
        ? true
        : disableFragmentGetContextFix.iterator().next();
  }

  public interface DisableFragmentGetContextFixProvider {

    Set<Boolean> getDisableFragmentGetContextFix();
  }
}
