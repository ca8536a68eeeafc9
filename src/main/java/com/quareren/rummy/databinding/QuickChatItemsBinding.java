/*
 * Holds the view references and a GameChatFragment.QuickChatAdapter data field for the
 * R.layout.quick_chat_items item. In this binding the icon is typed as a plain ImageView. The
 * static inflate and bind overloads pass a null component down to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id. Data is written through the abstract setData and
 * read back through getData.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public abstract class QuickChatItemsBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView title;

  public final LinearLayout tvChat;

  /**
   * Public and mutable. It is null until setData or a direct assignment gives it a value.
   */
  public GameChatFragment.QuickChatAdapter mData;

  public QuickChatItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, LinearLayout tvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.tvChat = tvChat;
  }

  public static QuickChatItemsBinding inflate(
      LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Resolves to inflate(LayoutInflater, Object) because null is the second argument, so the view
    // is built with no parent.
    return inflate(inflater, null);
  }

  public static QuickChatItemsBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes root and attachToParent through unchanged. A false attachToParent means root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  public static QuickChatItemsBinding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return (QuickChatItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_chat_items, root, attachToParent, component);
  }

  @Deprecated
  public static QuickChatItemsBinding inflate(
      LayoutInflater inflater, Object component) {
    return (QuickChatItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_chat_items, null, false, component);
  }

  @Deprecated
  public static QuickChatItemsBinding bind(View root,
      Object component) {
    return (QuickChatItemsBinding)ViewDataBinding.bind(component, root, R.layout.quick_chat_items);
  }

  public static QuickChatItemsBinding bind(View root) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Binds the views that already exist under root instead of inflating new ones.
    return bind(root, null);
  }

  public GameChatFragment.QuickChatAdapter getData() {
    return mData;
  }

  /**
   * Left to the subclass, which decides whether a new value also schedules a rebind.
   */
  public abstract void setData(GameChatFragment.QuickChatAdapter data);

}
