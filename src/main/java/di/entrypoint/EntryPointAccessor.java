package di.entrypoint;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/** Resolves a component of the requested type from a component holder. */
public final class EntryPointAccessor {
  private static final String EARLY_ENTRY_POINT = "dagger.hilt.android.EarlyEntryPoint";

  /** Casts the holder itself, or unwraps the component it generates until one can be cast. */
  public static Object get(Class firstPostListener, Object context) {
    // A marker is cast before any unwrapping, so a holder that is also a marker is returned as it
    // is.
    if (context instanceof GeneratedComponent) {
      return firstPostListener.cast(context);
    } else if (context instanceof GeneratedComponentManager) {
      Object firstPostListener2 = ((GeneratedComponentManager) context).generatedComponent();
      // Recurses through nested holders until it reaches a marker; anything else throws
      // IllegalStateException.
      return get(firstPostListener, firstPostListener2);
    } else {
      throw new IllegalStateException(
          String.format(
              "Given component holder %s does not implement %s or %s",
              context.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }
  }
}
