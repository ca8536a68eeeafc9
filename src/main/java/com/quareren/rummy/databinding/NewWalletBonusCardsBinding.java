/*
 * Gives typed access to the new_wallet_bonus_cards layout: nine views of a bonus code card as
 * public final fields, plus a bindable BonusCodes held in mData. A subclass passes the views in
 * through the constructor and implements setData. getData returns whatever that setter last
 * stored. The static inflate and bind overloads all reach the library with this layout's id, so
 * the object they return is that subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.BonusCodes;

public abstract class NewWalletBonusCardsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyCode;

  @NonNull
  public final ConstraintLayout clBonusCode;

  @NonNull
  public final FrameLayout flIsPopular;

  @NonNull
  public final ImageView ivBonusInfo;

  @NonNull
  public final ImageView ivBonusType;

  @NonNull
  public final TextView tvBonusCode;

  @NonNull
  public final TextView tvBonusDesc;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Typed as a plain View, so only View methods can be called through it.
   */
  @NonNull
  public final View videDivider;

  /**
   * Public, so code can read or overwrite it directly and bypass setData. It is null until a value
   * is stored.
   */
  @Bindable
  public BonusCodes mData;

  /**
   * Views arrive in this parameter order. A caller that swaps two arguments of the same type, for
   * example tvBonusCode and tvBonusDesc, still compiles but binds the wrong widgets.
   */
  public NewWalletBonusCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyCode, ConstraintLayout clBonusCode, FrameLayout flIsPopular, ImageView ivBonusInfo,
      ImageView ivBonusType, TextView tvBonusCode, TextView tvBonusDesc, TextView tvExpiryDate,
      View videDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyCode = btnApplyCode;
    this.clBonusCode = clBonusCode;
    this.flIsPopular = flIsPopular;
    this.ivBonusInfo = ivBonusInfo;
    this.ivBonusType = ivBonusType;
    this.tvBonusCode = tvBonusCode;
    this.tvBonusDesc = tvBonusDesc;
    this.tvExpiryDate = tvExpiryDate;
    this.videDivider = videDivider;
  }

  /**
   * Left to the subclass, which decides whether storing a value also marks the binding dirty.
   */
  public abstract void setData(@Nullable BonusCodes Data);

  @Nullable
  public BonusCodes getData() {
    // Returns the stored reference itself, so changes made through it are changes to the bound
    // object.
    return mData;
  }

  @NonNull
  public static NewWalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false gives the card correct layout params without
    // adding it to the parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NewWalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so there is no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NewWalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewWalletBonusCardsBinding>inflateInternal(inflater, R.layout.new_wallet_bonus_cards, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewWalletBonusCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewWalletBonusCardsBinding>inflateInternal(inflater, R.layout.new_wallet_bonus_cards, null, false, component);
  }

  public static NewWalletBonusCardsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static NewWalletBonusCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from new_wallet_bonus_cards. For a view from another layout,
    // the cast or the library lookup fails.
    return (NewWalletBonusCardsBinding)bind(component, view, R.layout.new_wallet_bonus_cards);
  }
}
