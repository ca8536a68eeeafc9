/*
 * Gives typed access to the offers_items layout: 27 views of an offer card as public final fields,
 * plus a bindable BonusCodes held in mData. A subclass supplies the views through the constructor
 * and implements setData, while getData reads mData back. The static inflate and bind overloads
 * all hand this layout's id to the library, so the object they return is the concrete subclass.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.BonusCodes;

public abstract class OffersItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dropGoBanner;

  @NonNull
  public final LinearLayout endTimeLL;

  @NonNull
  public final TextView endTimeValue;

  /**
   * A field, not a method, so it is read as binding.get and does not clash with getData.
   */
  @NonNull
  public final TextView get;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout lbFreezeCl;

  @NonNull
  public final TextView lbFreezeTimeTv;

  @NonNull
  public final TextView lbFreezeTv;

  @NonNull
  public final TextView leaderbardName;

  @NonNull
  public final LinearLayout llAmountToAdd;

  @NonNull
  public final LinearLayout llCouponInfo;

  @NonNull
  public final LinearLayout mainBonusLl;

  @NonNull
  public final TextView plus;

  @NonNull
  public final LinearLayout referBonusLl;

  /**
   * A CardView, while splLbCl is a ConstraintLayout. The names are close, so check the type before
   * calling layout-specific methods.
   */
  @NonNull
  public final CardView specialLBCl;

  @NonNull
  public final ImageView specialLbIv;

  /**
   * A ConstraintLayout that is separate from specialLBCl.
   */
  @NonNull
  public final ConstraintLayout splLbCl;

  @NonNull
  public final LinearLayout startTimeLL;

  @NonNull
  public final TextView startTimeValue;

  @NonNull
  public final TextView tvAmountToGet;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvUsagesLeft;

  @NonNull
  public final TextView upto;

  @NonNull
  public final TextView winnings;

  /**
   * Public, so it can be read or replaced without going through setData. It is null until a value
   * is stored.
   */
  @Bindable
  public BonusCodes mData;

  /**
   * The 27 views come after _localFieldCount in this exact order. A caller that swaps two of the
   * same type, for example two of the many TextView parameters, still compiles but wires the wrong
   * widget to the field.
   */
  public OffersItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dropGoBanner, LinearLayout endTimeLL, TextView endTimeValue, TextView get,
      ImageView icon, ConstraintLayout lbFreezeCl, TextView lbFreezeTimeTv, TextView lbFreezeTv,
      TextView leaderbardName, LinearLayout llAmountToAdd, LinearLayout llCouponInfo,
      LinearLayout mainBonusLl, TextView plus, LinearLayout referBonusLl, CardView specialLBCl,
      ImageView specialLbIv, ConstraintLayout splLbCl, LinearLayout startTimeLL, TextView startTimeValue,
      TextView tvAmountToGet, TextView tvCoupon, TextView tvExpireTime, TextView tvTickets,
      TextView tvTimeLeft, TextView tvUsagesLeft, TextView upto, TextView winnings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropGoBanner = dropGoBanner;
    this.endTimeLL = endTimeLL;
    this.endTimeValue = endTimeValue;
    this.get = get;
    this.icon = icon;
    this.lbFreezeCl = lbFreezeCl;
    this.lbFreezeTimeTv = lbFreezeTimeTv;
    this.lbFreezeTv = lbFreezeTv;
    this.leaderbardName = leaderbardName;
    this.llAmountToAdd = llAmountToAdd;
    this.llCouponInfo = llCouponInfo;
    this.mainBonusLl = mainBonusLl;
    this.plus = plus;
    this.referBonusLl = referBonusLl;
    this.specialLBCl = specialLBCl;
    this.specialLbIv = specialLbIv;
    this.splLbCl = splLbCl;
    this.startTimeLL = startTimeLL;
    this.startTimeValue = startTimeValue;
    this.tvAmountToGet = tvAmountToGet;
    this.tvCoupon = tvCoupon;
    this.tvExpireTime = tvExpireTime;
    this.tvTickets = tvTickets;
    this.tvTimeLeft = tvTimeLeft;
    this.tvUsagesLeft = tvUsagesLeft;
    this.upto = upto;
    this.winnings = winnings;
  }

  /**
   * Left to the subclass, which decides whether storing data also marks the binding dirty or
   * refreshes views.
   */
  public abstract void setData(@Nullable BonusCodes Data);

  @Nullable
  public BonusCodes getData() {
    // Returns the stored reference itself, or null when nothing has been set.
    return mData;
  }

  @NonNull
  public static OffersItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the library use its default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static OffersItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload it reaches inflates with no parent, so the card's root gets no
    // layout params from a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static OffersItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, as a list
    // adapter usually needs.
    return ViewDataBinding.<OffersItemsBinding>inflateInternal(inflater, R.layout.offers_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OffersItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated card is never attached.
    return ViewDataBinding.<OffersItemsBinding>inflateInternal(inflater, R.layout.offers_items, null, false, component);
  }

  public static OffersItemsBinding bind(@NonNull View view) {
    // Reaches the deprecated overload with a null component, which means the default component.
    return bind(view, null);
  }

  @Deprecated
  public static OffersItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from offers_items; a view from any other layout makes the cast or
    // the library lookup fail.
    return (OffersItemsBinding)bind(component, view, R.layout.offers_items);
  }
}
