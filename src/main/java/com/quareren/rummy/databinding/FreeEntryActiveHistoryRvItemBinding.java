/*
 * Abstract data-binding holder for one free-entry history row: five view fields set once by the
 * constructor, plus static inflate and bind helpers that go through DataBindingUtil's default
 * component and cast to this type, leaving a subclass to map the views.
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
 * Base type for free_entry_active_history_rv_item (written from FreeEntryActiveHistoryAdapter, which binds these
 * views); the layout has no variables.
 */
public abstract class FreeEntryActiveHistoryRvItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnUse;

  @NonNull
  public final android.widget.TextView tv1;

  @NonNull
  public final android.widget.TextView tv2;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4InfoUsedExpired;

  /**
   * Subclasses must pass the views in this order: button, then tv1, tv2, tv3, then the
   * used/expired text; the four TextViews share a type, so a wrong order still compiles.
   */
  protected FreeEntryActiveHistoryRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnUse,
      android.widget.TextView tv1,
      android.widget.TextView tv2,
      android.widget.TextView tv3,
      android.widget.TextView tv4InfoUsedExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUse = btnUse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4InfoUsedExpired = tv4InfoUsedExpired;
  }

  @NonNull
  public static FreeEntryActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<FreeEntryActiveHistoryRvItemBinding>inflateInternal(inflater, R.layout.free_entry_active_history_rv_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeEntryActiveHistoryRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FreeEntryActiveHistoryRvItemBinding bind(@NonNull View view) {
    return (FreeEntryActiveHistoryRvItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.free_entry_active_history_rv_item);
  }
}
