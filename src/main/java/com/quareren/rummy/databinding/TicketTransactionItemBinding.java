/*
 * Declares the binding type for the ticket_transaction_item layout. It exposes a round image view
 * and three text views for the transaction's type, amount and time, and holds one bindable
 * transaction that a subclass applies. The static inflate and bind overloads all reach
 * inflateInternal or the library bind with this layout id, and the shorter forms fill in a null
 * parent or component. Callers create the binding through a factory and then call
 * setTicketTransaction, and the concrete subclass works out every view's content from that one
 * object.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only the four views passed to the constructor are public here, and the subclass keeps any other
 * views private.
 */
public abstract class TicketTransactionItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CircleImageView imgTransactionType;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionTime;

  @NonNull
  public final TextView tvTransactionType;

  @Bindable
  public RecentTicketsTransactionInfo mTicketTransaction;

  public TicketTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgTransactionType, TextView tvTransactionAmount, TextView tvTransactionTime,
      TextView tvTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTransactionType = imgTransactionType;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionTime = tvTransactionTime;
    this.tvTransactionType = tvTransactionType;
  }

  @NonNull
  public static TicketTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component to the four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TicketTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload below passes a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  public static TicketTransactionItemBinding bind(@NonNull View view) {
    // Wraps an inflated view, delegating with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TicketTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_transaction_item and returns the binding typed as this class.
    return ViewDataBinding.<TicketTransactionItemBinding>inflateInternal(inflater, R.layout.ticket_transaction_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TicketTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketTransactionItemBinding>inflateInternal(inflater, R.layout.ticket_transaction_item, null, false, component);
  }

  @Deprecated
  public static TicketTransactionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from ticket_transaction_item.
    return (TicketTransactionItemBinding)bind(component, view, R.layout.ticket_transaction_item);
  }

  public abstract void setTicketTransaction(@Nullable RecentTicketsTransactionInfo ticketTransaction);

  @Nullable
  public RecentTicketsTransactionInfo getTicketTransaction() {
    return mTicketTransaction;
  }
}
