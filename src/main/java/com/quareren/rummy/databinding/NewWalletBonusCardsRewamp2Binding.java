/*
 * Gives typed access to the new_wallet_bonus_cards_rewamp_2 coupon card. Its root RelativeLayout
 * and seven child views are public final fields, and the class declares no bindable variable, so
 * callers fill the views themselves. The inflate overloads pass this layout id to inflateInternal,
 * and the bind overloads look up an existing view against the same id.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class NewWalletBonusCardsRewamp2Binding extends ViewDataBinding {
  /**
   * Typed as TextView, unlike the Button of the same name in NewWalletBonusCardsBinding, so code
   * shared by both cards cannot treat the two fields alike.
   */
  @NonNull
  public final TextView btnApplyCode;

  /**
   * The root of the card, passed in like the other views rather than kept as a separate private
   * field.
   */
  @NonNull
  public final RelativeLayout rlCouponItem;

  @NonNull
  public final TextView tvCouponBody;

  @NonNull
  public final TextView tvCouponHeading;

  @NonNull
  public final TextView tvCouponPercentOff;

  @NonNull
  public final TextView tvInstantCoupon;

  @NonNull
  public final TextView tvMiddleText;

  @NonNull
  public final View vPercentOffBack;

  /**
   * Seven of the eight view parameters are TextView. A caller that swaps any two of them still
   * compiles, but text lands in the wrong place.
   */
  public NewWalletBonusCardsRewamp2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApplyCode, RelativeLayout rlCouponItem,
      TextView tvCouponBody, TextView tvCouponHeading, TextView tvCouponPercentOff,
      TextView tvInstantCoupon, TextView tvMiddleText, View vPercentOffBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyCode = btnApplyCode;
    this.rlCouponItem = rlCouponItem;
    this.tvCouponBody = tvCouponBody;
    this.tvCouponHeading = tvCouponHeading;
    this.tvCouponPercentOff = tvCouponPercentOff;
    this.tvInstantCoupon = tvInstantCoupon;
    this.tvMiddleText = tvMiddleText;
    this.vPercentOffBack = vPercentOffBack;
  }

  @NonNull
  public static NewWalletBonusCardsRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component means the library's default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static NewWalletBonusCardsRewamp2Binding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload it reaches inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static NewWalletBonusCardsRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the new binding; with attachToRoot true the card is also added to root at once.
    return ViewDataBinding.<NewWalletBonusCardsRewamp2Binding>inflateInternal(inflater, R.layout.new_wallet_bonus_cards_rewamp_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewWalletBonusCardsRewamp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewWalletBonusCardsRewamp2Binding>inflateInternal(inflater, R.layout.new_wallet_bonus_cards_rewamp_2, null, false, component);
  }

  public static NewWalletBonusCardsRewamp2Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static NewWalletBonusCardsRewamp2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from new_wallet_bonus_cards_rewamp_2; any other layout makes the
    // cast or the library lookup fail.
    return (NewWalletBonusCardsRewamp2Binding)bind(component, view, R.layout.new_wallet_bonus_cards_rewamp_2);
  }
}
