/*
 * Declares the binding type for a meme row layout: a LinearLayout root, an AppCompatImageView, and
 * a QuickChatAdapter data variable read through getData and written by the abstract setData.
 * Static inflate and bind overloads forward to the ViewDataBinding helpers with
 * R.layout.meme_rvlayout, adding the default binding component when none is given.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public abstract class MemeRvlayoutBinding extends ViewDataBinding {
  public final LinearLayout llMeme;

  public final AppCompatImageView memeIv;

  /**
   * Stays null until setData stores an adapter.
   */
  public GameChatFragment.QuickChatAdapter mData;

  public MemeRvlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMeme, AppCompatImageView memeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMeme = llMeme;
    this.memeIv = memeIv;
  }

  /**
   * The subclass implements this, and setVariable with BR.data is routed to it.
   */
  public abstract void setData(GameChatFragment.QuickChatAdapter data);

  public GameChatFragment.QuickChatAdapter getData() {
    return mData;
  }

  public static MemeRvlayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MemeRvlayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so the caller's root and attach flag decide whether
    // the view joins the parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemeRvlayoutBinding inflate(LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false gives back a detached view with no parent layout
    // parameters.
    return androidx.databinding.ViewDataBinding.<MemeRvlayoutBinding>inflateInternal(inflater, R.layout.meme_rvlayout, null, false, component);
  }

  @Deprecated
  public static MemeRvlayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<MemeRvlayoutBinding>inflateInternal(inflater, R.layout.meme_rvlayout, root, attachToRoot, component);
  }

  public static MemeRvlayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemeRvlayoutBinding bind(View view, Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (MemeRvlayoutBinding)bind(component, view, R.layout.meme_rvlayout);
  }
}
