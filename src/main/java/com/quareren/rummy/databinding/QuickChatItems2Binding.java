/*
 * Holds references to the views of the R.layout.quick_chat_items2 item, plus a data field of type
 * GameChatFragment.QuickChatAdapter. The static inflate and bind overloads forward to the
 * component-taking forms with a null component. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The data value is written through the abstract
 * setData, which the subclass implements, and getData reads the same field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public abstract class QuickChatItems2Binding extends ViewDataBinding {

  public final AppCompatImageView icon;

  public final TextView title;

  public final LinearLayout tvChat;

  /**
   * Public and mutable. It stays null until setData or a direct assignment gives it a value.
   */
  public GameChatFragment.QuickChatAdapter mData;

  public QuickChatItems2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView title,
      LinearLayout tvChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.tvChat = tvChat;
  }

  public static QuickChatItems2Binding inflate(
      LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // With null as the second argument, the only match is inflate(LayoutInflater, Object), so the
    // view is built with no parent and is not attached.
    return inflate(inflater, null);
  }

  public static QuickChatItems2Binding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToParent, null);
  }

  @Deprecated
  public static QuickChatItems2Binding inflate(
      LayoutInflater inflater, ViewGroup root,
      boolean attachToParent, Object component) {
    return (QuickChatItems2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_chat_items2, root, attachToParent, component);
  }

  @Deprecated
  public static QuickChatItems2Binding inflate(
      LayoutInflater inflater, Object component) {
    return (QuickChatItems2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_chat_items2, null, false, component);
  }

  @Deprecated
  public static QuickChatItems2Binding bind(View root,
      Object component) {
    return (QuickChatItems2Binding)ViewDataBinding.bind(component, root, R.layout.quick_chat_items2);
  }

  public static QuickChatItems2Binding bind(View root) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Maps the existing views under root instead of inflating a new tree.
    return bind(root, null);
  }

  public GameChatFragment.QuickChatAdapter getData() {
    return mData;
  }

  /**
   * The subclass implementation decides whether setting data also marks the binding dirty or
   * requests a rebind.
   */
  public abstract void setData(GameChatFragment.QuickChatAdapter data);

}
