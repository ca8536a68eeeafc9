/*
 * Abstract data-binding holder for a ticket history row: two ConstraintLayout containers and ten
 * TextViews, set once by the constructor. The static helpers inflate or bind
 * normal_ticket_active_history_rv_item through ViewDataBinding and cast the result to this type.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one, so both paths do the same work.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

/**
 * Base type for normal_ticket_active_history_rv_item (written from NormalTicketActiveHistoryRvItemBindingImpl and NormalTicketActiveHistoryAdapter); the layout has no variables.
 */
public abstract class NormalTicketActiveHistoryRvItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl1NtAhRvl;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cl2NtAhRvl;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv10;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  @NonNull
  public final android.widget.TextView tv6;

  @NonNull
  public final android.widget.TextView tv7;

  @NonNull
  public final android.widget.TextView tv8;

  @NonNull
  public final android.widget.TextView tv9;

  /**
   * Parameters run in string order of the names, so tv10 comes right after tv1 and before tv2; as
   * all ten are TextViews, a subclass passing them in numeric order compiles but fills the wrong
   * fields.
   */
  protected NormalTicketActiveHistoryRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cl1NtAhRvl,
      androidx.constraintlayout.widget.ConstraintLayout cl2NtAhRvl,
      android.widget.TextView tv1,
      android.widget.TextView tv10,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4,
      android.widget.TextView tv5,
      android.widget.TextView tv6,
      android.widget.TextView tv7,
      android.widget.TextView tv8,
      android.widget.TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl1NtAhRvl = cl1NtAhRvl;
    this.cl2NtAhRvl = cl2NtAhRvl;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @NonNull
  public static NormalTicketActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot true adds the
    // row to root, false uses root for layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTicketActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NormalTicketActiveHistoryRvItemBinding>inflateInternal(inflater, R.layout.normal_ticket_active_history_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static NormalTicketActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NormalTicketActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument call with a null root and attachToRoot false.
    return ViewDataBinding.<NormalTicketActiveHistoryRvItemBinding>inflateInternal(inflater, R.layout.normal_ticket_active_history_rv_item, null, false, component);
  }

  public static NormalTicketActiveHistoryRvItemBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the cast in the component overload assumes the
    // binding found there is this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NormalTicketActiveHistoryRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NormalTicketActiveHistoryRvItemBinding) bind(component, view, R.layout.normal_ticket_active_history_rv_item);
  }
}
