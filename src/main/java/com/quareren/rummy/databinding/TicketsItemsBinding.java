/*
 * Declares the binding type for the tickets_items layout, exposing a card, a round message image,
 * a next icon and three text views for the topic, subtopic and reply state. It holds one bindable
 * chat record whose setter a subclass implements. Each static inflate or bind overload ends in
 * inflateInternal or the library bind with this layout id, and the short forms pass a null parent
 * or component.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.support.models.GetUserChatsInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All six views are final and are set once, by the constructor.
 */
public abstract class TicketsItemsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CircleImageView ivMessagePic;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final TextView tvIsReply;

  @NonNull
  public final TextView tvSubTopic;

  @NonNull
  public final TextView tvTopic;

  @Bindable
  public GetUserChatsInfo mData;

  public TicketsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CircleImageView ivMessagePic, AppCompatImageView ivNext, TextView tvIsReply,
      TextView tvSubTopic, TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivMessagePic = ivMessagePic;
    this.ivNext = ivNext;
    this.tvIsReply = tvIsReply;
    this.tvSubTopic = tvSubTopic;
    this.tvTopic = tvTopic;
  }

  @NonNull
  public static TicketsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in a null component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TicketsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the overload below, with a null parent.
    return inflate(inflater, null);
  }

  public static TicketsItemsBinding bind(@NonNull View view) {
    // Binds an existing view and passes a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TicketsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tickets_items determines what is inflated, and the result is typed as this
    // class.
    return ViewDataBinding.<TicketsItemsBinding>inflateInternal(inflater, R.layout.tickets_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TicketsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketsItemsBinding>inflateInternal(inflater, R.layout.tickets_items, null, false, component);
  }

  @Deprecated
  public static TicketsItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from tickets_items.
    return (TicketsItemsBinding)bind(component, view, R.layout.tickets_items);
  }

  public abstract void setData(@Nullable GetUserChatsInfo data);

  @Nullable
  public GetUserChatsInfo getData() {
    return mData;
  }
}
