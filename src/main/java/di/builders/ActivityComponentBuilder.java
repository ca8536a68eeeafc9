package di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

/** Builder for the activity-scoped component. */
public interface ActivityComponentBuilder {
  /** Returns the {@link ActivityComponent} for this builder. */
  ActivityComponent build();

  /** Binds the given {@code activity} to the component being built. */
  ActivityComponentBuilder activity(Activity activity);
}
