/*
 * Holds the views of fragment_jax_status_new2 plus one layout variable, a JaxClubConfig.Info read
 * through getJaxStatus. The inflate and bind overloads create or wrap a view tree for that layout
 * through ViewDataBinding, which builds the concrete subclass. That subclass must implement
 * setJaxStatus, which is the declared way to change the variable apart from writing the public
 * field directly.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig;

public abstract class FragmentJaxStatusNew2Binding extends ViewDataBinding {

  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final AppCompatImageView ivExcitingTournaments;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final RecyclerView rvLobbyOngoing;

  /**
   * Current value of the variable, null until assigned; getJaxStatus returns it directly.
   */
  @Nullable
  public JaxClubConfig.Info mJaxStatus;

  /**
   * There is no variable parameter, so the constructor does not set mJaxStatus.
   */
  public FragmentJaxStatusNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnViewAll, AppCompatImageView ivExcitingTournaments, LinearLayout llDots,
      RecyclerView rvLobbyOngoing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAll = btnViewAll;
    this.ivExcitingTournaments = ivExcitingTournaments;
    this.llDots = llDots;
    this.rvLobbyOngoing = rvLobbyOngoing;
  }

  @NonNull
  public static FragmentJaxStatusNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentJaxStatusNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxStatusNew2Binding>inflateInternal(inflater, R.layout.fragment_jax_status_new2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJaxStatusNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // A lone null selects the (LayoutInflater, Object) overload, which gives a tree with no
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentJaxStatusNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxStatusNew2Binding>inflateInternal(inflater, R.layout.fragment_jax_status_new2, null, false, component);
  }

  public static FragmentJaxStatusNew2Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Delegates to the inherited bind of ViewDataBinding; the view must come from
   * fragment_jax_status_new2.
   */
  @Deprecated
  public static FragmentJaxStatusNew2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJaxStatusNew2Binding)bind(component, view, R.layout.fragment_jax_status_new2);
  }

  @Nullable
  public JaxClubConfig.Info getJaxStatus() {
    return mJaxStatus;
  }

  /**
   * Declared abstract, so the concrete binding decides how a new value is stored and applied to
   * the views.
   */
  public abstract void setJaxStatus(@Nullable JaxClubConfig.Info JaxStatus);
}
