/*
 * Defines the binding for the transaction_item layout. It exposes the circular type image, the
 * amount, time and type TextViews, and a bindable RecentTransactionInfo. Its inflate and bind
 * factories pass R.layout.transaction_item to ViewDataBinding, with DataBindingUtil's default
 * component when none is given. The concrete subclass implements setTransaction and decides which
 * views the transaction fills.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.wallet.model.RecentTransactionInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TransactionItemBinding extends ViewDataBinding {
  public final CircleImageView imgTransactionType;

  public final TextView tvTransactionAmount;

  public final TextView tvTransactionTime;

  public final TextView tvTransactionType;

  /**
   * Null until setTransaction assigns it; getTransaction returns it unchanged, null included.
   */
  @Bindable
  public RecentTransactionInfo mTransaction;

  /**
   * The views are stored positionally. Callers cast each one from its mapped slot, so reordering
   * the arguments would attach the wrong view to a field.
   */
  public TransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgTransactionType, TextView tvTransactionAmount, TextView tvTransactionTime,
      TextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransactionType = imgTransactionType;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionType = tvTransactionType;
  }

  public abstract void setTransaction(@Nullable RecentTransactionInfo transaction);

  @Nullable
  public RecentTransactionInfo getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so this path and the deprecated one inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<TransactionItemBinding>inflateInternal(inflater, R.layout.transaction_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid for a view inflated from transaction_item, because the lookup is
    // keyed by that layout id.
    return (TransactionItemBinding)bind(component, view, R.layout.transaction_item);
  }
}
