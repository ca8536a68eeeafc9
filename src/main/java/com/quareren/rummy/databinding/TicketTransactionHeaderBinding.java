/*
 * Declares the binding type for the ticket_transaction_header layout, exposing its date text view
 * and one bindable transaction whose setter a subclass implements. Every static factory ends in
 * inflateInternal or the library bind with this layout id, and the shorter overloads pass a null
 * component. Callers get a binding from a factory, then call setTicketTransaction, and the
 * subclass decides how the date text is refreshed from it.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.RecentTicketsTransactionInfo;

public abstract class TicketTransactionHeaderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @Bindable
  public RecentTicketsTransactionInfo mTicketTransaction;

  public TicketTransactionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
  }

  @NonNull
  public static TicketTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TicketTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the overload below inflates the layout detached, with attachToRoot
    // false.
    return inflate(inflater, null);
  }

  public static TicketTransactionHeaderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, passing a null component to the two-argument form.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TicketTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which layout is inflated, and the result is typed as this binding class.
    return ViewDataBinding.<TicketTransactionHeaderBinding>inflateInternal(inflater, R.layout.ticket_transaction_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TicketTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketTransactionHeaderBinding>inflateInternal(inflater, R.layout.ticket_transaction_header, null, false, component);
  }

  @Deprecated
  public static TicketTransactionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ticket_transaction_header.
    return (TicketTransactionHeaderBinding)bind(component, view, R.layout.ticket_transaction_header);
  }

  public abstract void setTicketTransaction(@Nullable RecentTicketsTransactionInfo ticketTransaction);

  @Nullable
  public RecentTicketsTransactionInfo getTicketTransaction() {
    return mTicketTransaction;
  }
}
