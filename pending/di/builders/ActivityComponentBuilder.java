package di.builders;

import android.app.Activity;

import scoped.ActivityScopeComponent;

/** Builder for the activity-scoped component. */
public interface ActivityComponentBuilder {
  /** Returns the {@link ActivityScopeComponent} for this builder. */
  ActivityScopeComponent build();

  /** Binds the given {@code activity} to the component being built. */
  ActivityComponentBuilder activity(Activity activity);
}
