/*
 * Lays out the app's tree of dependency-injection components as abstract classes, each with a
 * nested Builder that takes the Android object it is scoped to. SingletonC gives out builders for
 * the retained and service components, ActivityRetainedC gives out the activity builder, ActivityC
 * gives out fragment, view and view-model builders, and FragmentC gives out the view-with-fragment
 * builder. Each component implements the injector interfaces of the screens at its scope, and the
 * BuilderModule interfaces at the end bind each nested Builder to its general builder type.
 */
package com.quareren.rummy.common.base;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.quareren.rummy.game.ui.activity.GameActivity_GeneratedInjector;
import com.quareren.rummy.game.ui.activity.LeaderboardRightSheet_GeneratedInjector;
import com.quareren.rummy.game.ui.activity.RoundWiseSkillPointsSheet_GeneratedInjector;
import com.quareren.rummy.lobby.ui.activity.BannerFragment_GeneratedInjector;
import com.quareren.rummy.lobby.ui.activity.LobbyActivity_GeneratedInjector;
import com.quareren.rummy.onboarding.ui.AuthenticationActivity_GeneratedInjector;
import com.quareren.rummy.profile.ui.ImageProcessActivity_GeneratedInjector;
import com.quareren.rummy.profile.ui.KycActivity_GeneratedInjector;
import com.quareren.rummy.profile.ui.ProfileFragment_GeneratedInjector;
import com.quareren.rummy.profile.ui.TransactionHistoryActivity_GeneratedInjector;
import com.quareren.rummy.rewards.ui.RewardsFragment_GeneratedInjector;
import com.quareren.rummy.splash.ui.SplashActivity_GeneratedInjector;
import com.quareren.rummy.support.ui.PreviousTicketsActivity_GeneratedInjector;
import com.quareren.rummy.support.ui.SupportFragment_GeneratedInjector;
import com.quareren.rummy.wallet.ui.AddBeneficiaryActivity_GeneratedInjector;
import com.quareren.rummy.wallet.ui.WalletFragment_GeneratedInjector;
import com.quareren.rummy.webview.WebViewActivity_GeneratedInjector;

import components.ViewModelGraph;
import components.ViewWithFragmentGraph;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Map;
import java.util.Set;

public final class RummyApplication_HiltComponents {
  /**
   * No code here creates an instance; the class only groups the nested component types.
   */
  private RummyApplication_HiltComponents() {
  }

  /**
   * Fragment-attached view component; its builder is reached through
   * FragmentC.viewWithFragmentComponentBuilder.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentGraph, generated.GeneratedGraph {
    public interface Builder extends builders.ViewWithFragmentGraphBuilder {
      ViewWithFragmentGraph build();

      builders.ViewWithFragmentGraphBuilder view(View view);
    }
  }

  /**
   * Injects the seven fragments and sheets whose injector interfaces it lists, so a fragment
   * missing from this list has no injector method on this component.
   */
  public abstract static class FragmentC implements LeaderboardRightSheet_GeneratedInjector,
      RoundWiseSkillPointsSheet_GeneratedInjector,
      BannerFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      RewardsFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector,
      WalletFragment_GeneratedInjector,
      components.FragmentGraph,
      dagger.hilt.android.internal.lifecycle.a_2.b_2,
      generated.GeneratedGraph {
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.a_2.c getHiltInternalFactoryFactory();

    public abstract builders.ViewWithFragmentGraphBuilder viewWithFragmentComponentBuilder();

    /**
     * fragment(...) hands in the Fragment and returns the builder, so build can be chained after
     * it.
     */
    public interface Builder extends builders.FragmentGraphBuilder {
      @Override
      components.FragmentGraph build();

      @Override
      builders.FragmentGraphBuilder fragment(Fragment fragment);
    }
  }

  /**
   * View component not tied to a fragment; ActivityC.viewComponentBuilder returns the builder that
   * makes it.
   */
  public abstract static class ViewC implements components.ViewGraph, generated.GeneratedGraph {
    public interface Builder extends builders.ViewGraphBuilder {
      components.ViewGraph build();

      builders.ViewGraphBuilder view(View view);
    }
  }

  /**
   * View-model component built from a SavedStateHandle and a view-model lifecycle; both maps it
   * exposes are raw, so their key and value types are not checked at compile time.
   */
  public abstract static class ViewModelC implements ViewModelGraph,
      dagger.hilt.android.internal.lifecycle.b_2.c,
      generated.GeneratedGraph {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends builders.ViewModelGraphBuilder {
      @Override
      ViewModelGraph build();

      @Override
      builders.ViewModelGraphBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      builders.ViewModelGraphBuilder viewModelLifecycle(lifecycles.ViewModelScopeLifecycle viewModelLifecycle);
    }
  }

  /**
   * Injects the ten activities listed, from GameActivity to WebViewActivity, and is the parent of
   * the fragment, view and view-model components, handing out a builder for each.
   */
  public abstract static class ActivityC implements GameActivity_GeneratedInjector,
      LobbyActivity_GeneratedInjector,
      AuthenticationActivity_GeneratedInjector,
      ImageProcessActivity_GeneratedInjector,
      KycActivity_GeneratedInjector,
      TransactionHistoryActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      PreviousTicketsActivity_GeneratedInjector,
      AddBeneficiaryActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      components.ActivityGraph,
      dagger.hilt.android.internal.lifecycle.a_2.a_3,
      dagger.hilt.android.internal.managers.f_2.a_2,
      generated.GeneratedGraph {
    @Override
    public abstract builders.FragmentGraphBuilder fragmentComponentBuilder();

    @Override
    public abstract dagger.hilt.android.internal.lifecycle.a_2.c getHiltInternalFactoryFactory();

    public abstract builders.ViewModelGraphBuilder getViewModelComponentBuilder();

    public abstract Map getViewModelKeys();

    public abstract builders.ViewGraphBuilder viewComponentBuilder();

    /**
     * activity(...) takes the Activity before build yields the activity graph.
     */
    public interface Builder extends builders.ActivityGraphBuilder {
      @Override
      builders.ActivityGraphBuilder activity(Activity activity);

      @Override
      components.ActivityGraph build();
    }
  }

  /**
   * Middle layer between SingletonC and ActivityC: built from a SavedStateHandleHolder, it exposes
   * a retained lifecycle and the builder that activity components come from.
   */
  public abstract static class ActivityRetainedC implements components.ActivityRetainedGraph,
      dagger.hilt.android.internal.managers.a_2.a_3,
      dagger.hilt.android.internal.managers.c.c_2,
      generated.GeneratedGraph {
    @Override
    public abstract builders.ActivityGraphBuilder activityComponentBuilder();

    @Override
    public abstract lifecycles.RetainedLifecycle getActivityRetainedLifecycle();

    public interface Builder extends builders.ActivityRetainedGraphBuilder {
      @Override
      components.ActivityRetainedGraph build();

      @Override
      builders.ActivityRetainedGraphBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Service component built from a Service; SingletonC.serviceComponentBuilder returns its
   * builder.
   */
  public abstract static class ServiceC implements components.ServiceGraph, generated.GeneratedGraph {
    public interface Builder extends builders.ServiceGraphBuilder {
      components.ServiceGraph build();

      builders.ServiceGraphBuilder service(Service service);
    }
  }

  /**
   * Root of the tree; because it implements RummyApplication_GeneratedInjector, the cast in
   * Hilt_RummyApplication.hiltInternalInject succeeds when the root component is an instance of
   * this class.
   */
  public abstract static class SingletonC implements RummyApplication_GeneratedInjector,
      flags.FragmentContextFix.FlagsProvider,
      dagger.hilt.android.internal.managers.c.a_2,
      generated.GeneratedGraph {
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract builders.ActivityRetainedGraphBuilder retainedComponentBuilder();

    public abstract builders.ServiceGraphBuilder serviceComponentBuilder();
  }

  /**
   * This and the six interfaces below each declare one bind from a nested Builder to its general
   * builder type, so a request for the general type is served by that component's own Builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    builders.ViewWithFragmentGraphBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    builders.FragmentGraphBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    builders.ViewGraphBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    builders.ViewModelGraphBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    builders.ActivityGraphBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    builders.ActivityRetainedGraphBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    builders.ServiceGraphBuilder bind(ServiceC.Builder builder);
  }
}
