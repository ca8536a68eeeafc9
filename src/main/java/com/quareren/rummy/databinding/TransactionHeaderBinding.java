/*
 * Defines the binding for the transaction_header layout: its tvDate TextView and a bindable
 * RecentTransactionInfo, mTransaction. The inflate and bind factories resolve to ViewDataBinding
 * helpers keyed by R.layout.transaction_header. When the caller omits a component,
 * DataBindingUtil's default one is used. setTransaction is left abstract; the concrete subclass
 * stores the value and requests a rebind.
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

public abstract class TransactionHeaderBinding extends ViewDataBinding {
  public final TextView tvDate;

  /**
   * Null until setTransaction assigns it; getTransaction returns whatever is stored, null
   * included.
   */
  @Bindable
  public RecentTransactionInfo mTransaction;

  /**
   * tvDate must be the TextView from slot 1 of the mapped view array; the constructor only stores
   * it.
   */
  public TransactionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  public abstract void setTransaction(@Nullable RecentTransactionInfo transaction);

  @Nullable
  public RecentTransactionInfo getTransaction() {
    return mTransaction;
  }

  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, like the other two convenience overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionHeaderBinding>inflateInternal(inflater, R.layout.transaction_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<TransactionHeaderBinding>inflateInternal(inflater, R.layout.transaction_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TransactionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a transaction_header layout, since the lookup
    // is keyed by that layout id.
    return (TransactionHeaderBinding)bind(component, view, R.layout.transaction_header);
  }
}
