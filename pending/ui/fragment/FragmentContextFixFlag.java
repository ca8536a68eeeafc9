package ui.fragment;

import android.content.Context;

import java.util.Set;

import access.EntryPointResolver;

import core.Checks;

public final class FragmentContextFixFlag {

  /** Reads the bound DisableFragmentGetContextFix flag; true when none is bound. */
  public static boolean isFragmentContextFixDisabled(Context context) {
    Set<Boolean> disableFragmentGetContextFix =
        EntryPointResolver.fromContext(
                context,
                DisableFragmentGetContextFixProvider.class)
            .getDisableFragmentGetContextFix();
    // Zero bindings are allowed, but two or more make checkState fail.
    Checks.checkState(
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
