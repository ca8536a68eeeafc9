/*
 * Declares the binding for the fragment_jax_status_new layout: three final view references, a
 * bindable jaxStatus value, and static factories that either inflate the layout or attach to an
 * existing view. Every factory leads to ViewDataBinding.inflateInternal or bind with that layout
 * id, using the default component when none is given. setJaxStatus is left to a subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info;

public abstract class FragmentJaxStatusNewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout jaxClubIndicator;

  @NonNull
  public final LinearLayout jaxStatsL;

  @NonNull
  public final ViewPager2 vpOngoningJaxClub;

  @Bindable
  public Info mJaxStatus;

  /**
   * Views arrive already located and cast by the caller. _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  public FragmentJaxStatusNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout jaxClubIndicator, LinearLayout jaxStatsL,
      ViewPager2 vpOngoningJaxClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jaxClubIndicator = jaxClubIndicator;
    this.jaxStatsL = jaxStatsL;
    this.vpOngoningJaxClub = vpOngoningJaxClub;
  }

  public abstract void setJaxStatus(@Nullable Info jaxStatus);

  @Nullable
  public Info getJaxStatus() {
    return mJaxStatus;
  }

  @NonNull
  public static FragmentJaxStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJaxStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root. With
    // root null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJaxStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxStatusNewBinding>inflateInternal(inflater,
        R.layout.fragment_jax_status_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJaxStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container and is
    // not attached.
    return ViewDataBinding.<FragmentJaxStatusNewBinding>inflateInternal(inflater, R.layout.fragment_jax_status_new, null, false, component);
  }

  @NonNull
  public static FragmentJaxStatusNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJaxStatusNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_jax_status_new.
    return (FragmentJaxStatusNewBinding)bind(component, view, R.layout.fragment_jax_status_new);
  }
}
