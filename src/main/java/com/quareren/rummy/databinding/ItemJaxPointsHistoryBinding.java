/*
 * Holds typed references to the seven views of the item_jax_points_history layout: a plain View,
 * an AppCompatImageView, a CircleImageView from the circleimageview library, and four TextViews.
 * Static inflate and bind methods return a binding for that layout. The overloads without a
 * component forward a null component to their deprecated twins. Those twins give the layout id to
 * the ViewDataBinding base, so the concrete subclass comes from the data binding mapper and not
 * from this class.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemJaxPointsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View forImage;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final TextView jaxPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final CircleImageView userProfile;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView winning;

  /**
   * Parameter order sets which resolved view ends up in which field, so the subclass must pass the
   * views in this same order.
   */
  public ItemJaxPointsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View forImage, AppCompatImageView ivRank, TextView jaxPoints, TextView tvRank,
      CircleImageView userProfile, TextView username, TextView winning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forImage = forImage;
    this.ivRank = ivRank;
    this.jaxPoints = jaxPoints;
    this.tvRank = tvRank;
    this.userProfile = userProfile;
    this.username = username;
    this.winning = winning;
  }

  @NonNull
  public static ItemJaxPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Forwards with a null component, so no custom binding component takes part in the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemJaxPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to the parent; otherwise the parent only shapes
    // its layout parameters.
    return ViewDataBinding.<ItemJaxPointsHistoryBinding>inflateInternal(inflater, R.layout.item_jax_points_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemJaxPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @NonNull
  @Deprecated
  public static ItemJaxPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemJaxPointsHistoryBinding>inflateInternal(inflater, R.layout.item_jax_points_history, null, false, component);
  }

  public static ItemJaxPointsHistoryBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its static state is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ItemJaxPointsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_jax_points_history; the cast relies on the mapper
    // returning a subclass of this type for that layout id.
    return (ItemJaxPointsHistoryBinding)bind(component, view, R.layout.item_jax_points_history);
  }
}
