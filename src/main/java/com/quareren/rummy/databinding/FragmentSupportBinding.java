/*
 * Binds the views of the fragment_support layout to typed, final fields so that callers can reach
 * each widget without looking it up by ID again. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or by calling bind directly on a root that is
 * already inflated. bind resolves each of the nineteen child views by ID and casts it to its
 * expected widget type. It builds the holder only when every lookup succeeds, and otherwise throws
 * with the resource name of the first ID it could not find. The root must be a RelativeLayout,
 * because bind casts it and getRoot returns it with that type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one final field per child view, each set exactly once by the constructor, so
 * a binding never changes which views it points at.
 */
public final class FragmentSupportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bannerBackground;

  /**
   * Typed as a plain View, so bind applies no widget cast to it and any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etQuery;

  @NonNull
  public final FrameLayout flProgressBar;

  @NonNull
  public final AppCompatImageView ivAttach;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivMainMenu;

  @NonNull
  public final AppCompatImageView ivSubmit;

  @NonNull
  public final LinearLayout llEnterQuery;

  @NonNull
  public final RelativeLayout rlEnterQuery;

  @NonNull
  public final RelativeLayout rlMainMenu;

  @NonNull
  public final RelativeLayout rlSupportBanner;

  @NonNull
  public final RecyclerView rvAttachedFiles;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvMainMenu;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNumberHeader;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private FragmentSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bannerBackground, @NonNull View divider, @NonNull EditText etQuery,
      @NonNull FrameLayout flProgressBar, @NonNull AppCompatImageView ivAttach,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivMainMenu,
      @NonNull AppCompatImageView ivSubmit, @NonNull LinearLayout llEnterQuery,
      @NonNull RelativeLayout rlEnterQuery, @NonNull RelativeLayout rlMainMenu,
      @NonNull RelativeLayout rlSupportBanner, @NonNull RecyclerView rvAttachedFiles,
      @NonNull RecyclerView rvTopics, @NonNull TextView tvMainMenu,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvNumberHeader,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bannerBackground = bannerBackground;
    this.divider = divider;
    this.etQuery = etQuery;
    this.flProgressBar = flProgressBar;
    this.ivAttach = ivAttach;
    this.ivHome = ivHome;
    this.ivMainMenu = ivMainMenu;
    this.ivSubmit = ivSubmit;
    this.llEnterQuery = llEnterQuery;
    this.rlEnterQuery = rlEnterQuery;
    this.rlMainMenu = rlMainMenu;
    this.rlSupportBanner = rlSupportBanner;
    this.rvAttachedFiles = rvAttachedFiles;
    this.rvTopics = rvTopics;
    this.tvMainMenu = tvMainMenu;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNumberHeader = tvNumberHeader;
    this.tvSelectCategory = tvSelectCategory;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view manually below. A non-null parent still
    // lets the inflater build layout params that match that parent's type.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was inflated, the binding is always built by the same bind path.
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing ID is reported below.
    int id;
    // A labeled block: any failed lookup breaks out of it with id still holding the ID that
    // failed, which skips the return at the end.
    missingId: {
      id = R.id.banner_background;
      // Searches the root's descendants for the ID. If a view with that ID exists but is not an
      // AppCompatImageView, the cast throws ClassCastException instead of reaching the missing-ID
      // path.
      AppCompatImageView bannerBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etQuery;
      EditText etQuery = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.flProgressBar;
      FrameLayout flProgressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivAttach;
      AppCompatImageView ivAttach = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMainMenu;
      AppCompatImageView ivMainMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainMenu == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      AppCompatImageView ivSubmit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.llEnterQuery;
      LinearLayout llEnterQuery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnterQuery == null) {
        break missingId;
      }

      id = R.id.rlEnterQuery;
      RelativeLayout rlEnterQuery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEnterQuery == null) {
        break missingId;
      }

      id = R.id.rlMainMenu;
      RelativeLayout rlMainMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMainMenu == null) {
        break missingId;
      }

      id = R.id.rlSupportBanner;
      RelativeLayout rlSupportBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSupportBanner == null) {
        break missingId;
      }

      id = R.id.rvAttachedFiles;
      RecyclerView rvAttachedFiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAttachedFiles == null) {
        break missingId;
      }

      id = R.id.rvTopics;
      RecyclerView rvTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.tvMainMenu;
      TextView tvMainMenu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenu == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberHeader;
      TextView tvNumberHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHeader == null) {
        break missingId;
      }

      id = R.id.tvSelectCategory;
      TextView tvSelectCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast runs last, so a root that is
      // not a RelativeLayout throws ClassCastException only after every child has been found.
      return new FragmentSupportBinding((RelativeLayout) rootView, bannerBackground, divider,
          etQuery, flProgressBar, ivAttach, ivHome, ivMainMenu, ivSubmit, llEnterQuery,
          rlEnterQuery, rlMainMenu, rlSupportBanner, rvAttachedFiles, rvTopics, tvMainMenu,
          tvMobileNumber, tvNumberHeader, tvSelectCategory, tvUserName);
    }
    // Reached only through a break. For example, if etQuery is absent, the lookups for
    // bannerBackground and divider succeed, id is left at R.id.etQuery, and getResourceName turns
    // it into a package:type/entry name such as com.quareren.rummy:id/etQuery.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding that is only partly
    // filled in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
