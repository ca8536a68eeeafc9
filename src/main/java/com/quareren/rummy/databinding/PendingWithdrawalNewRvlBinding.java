/*
 * Gives typed access to the three views of the pending_withdrawal_new_rvl layout, a check box and
 * two text views, and holds one bindable PendingWithdrawalInfo variable. Callers get an instance
 * from inflate, which inflates the layout, or from bind, which wraps a view that is already
 * inflated. Both paths end in the ViewDataBinding base, which picks the concrete subclass for this
 * layout id. The data setter is left to that subclass, and getData reads the shared mData field
 * that the setter writes.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.PendingWithdrawalInfo;

public abstract class PendingWithdrawalNewRvlBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final TextView pendingAmountTv;

  @NonNull
  public final TextView requestedDateTv;

  /**
   * Holds the last value passed to setData; the subclass writes it and getData returns it, so it
   * stays null until setData is called.
   */
  @Bindable
  public PendingWithdrawalInfo mData;

  /**
   * The three views arrive already resolved from the inflated layout; _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  public PendingWithdrawalNewRvlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb1, TextView pendingAmountTv, TextView requestedDateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb1 = cb1;
    this.pendingAmountTv = pendingAmountTv;
    this.requestedDateTv = requestedDateTv;
  }

  public abstract void setData(@Nullable PendingWithdrawalInfo data);

  @Nullable
  public PendingWithdrawalInfo getData() {
    return mData;
  }

  @NonNull
  public static PendingWithdrawalNewRvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PendingWithdrawalNewRvlBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PendingWithdrawalNewRvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<PendingWithdrawalNewRvlBinding>inflateInternal(inflater, R.layout.pending_withdrawal_new_rvl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PendingWithdrawalNewRvlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PendingWithdrawalNewRvlBinding>inflateInternal(inflater, R.layout.pending_withdrawal_new_rvl, null, false, component);
  }

  public static PendingWithdrawalNewRvlBinding bind(@NonNull View view) {
    // reading the shared mapper makes sure data binding is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static PendingWithdrawalNewRvlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding mapper choose the binding class for this layout; the
    // cast relies on it returning a PendingWithdrawalNewRvlBinding.
    return (PendingWithdrawalNewRvlBinding)bind(component, view, R.layout.pending_withdrawal_new_rvl);
  }
}
