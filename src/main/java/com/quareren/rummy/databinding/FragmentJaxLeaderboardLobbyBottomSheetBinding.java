/*
 * Holds the views of the fragment_jax_leaderboard_lobby_bottom_sheet layout and provides the
 * inflate and bind entry points for it. The inflate overloads create a new tree from the layout,
 * and the bind overloads attach to a tree that is already inflated. Both pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and hands the located views to this
 * constructor. There are no binding variables, only view fields.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentJaxLeaderboardLobbyBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView idClose;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView jaxRv;

  /**
   * The layout's own top-level FrameLayout. It is unrelated to the ViewGroup parameter that is
   * also named root in the inflate overloads.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final LinearLayout titles;

  /**
   * Here the parameter root is the FrameLayout stored in the field, while _root is the View the
   * binding is attached to.
   */
  public FragmentJaxLeaderboardLobbyBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, ImageView idClose, ImageView imageView3,
      RecyclerView jaxRv, FrameLayout root, TextView textView11, LinearLayout titles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.idClose = idClose;
    this.imageView3 = imageView3;
    this.jaxRv = jaxRv;
    this.root = root;
    this.textView11 = textView11;
    this.titles = titles;
  }

  @NonNull
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only provides layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxLeaderboardLobbyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_jax_leaderboard_lobby_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * A lone null resolves to the (LayoutInflater, Object) overload, so the tree has no parent and
   * is not attached.
   */
  @NonNull
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentJaxLeaderboardLobbyBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_jax_leaderboard_lobby_bottom_sheet, null, false, component);
  }

  /**
   * The view passed in must have been inflated from this layout.
   */
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Uses the inherited bind of ViewDataBinding and casts the result to this type.
   */
  @Deprecated
  public static FragmentJaxLeaderboardLobbyBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentJaxLeaderboardLobbyBottomSheetBinding)bind(component, view, R.layout.fragment_jax_leaderboard_lobby_bottom_sheet);
  }
}
