/*
 * Declares the binding type for the meme filter row layout, exposing its LinearLayout, its title
 * TextView and a data variable typed as the chat fragment's QuickChatAdapter. The plain inflate
 * and bind overloads add the default binding component and forward to the deprecated ones, which
 * use R.layout.meme_filter_rvlayout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game.view.GameChatFragment;

public abstract class MemeFilterRvlayoutBinding extends ViewDataBinding {
  public final LinearLayout llMemefilter;

  public final TextView memeFilterTitle;

  /**
   * Holds the last adapter handed to setData; getData returns it, and it stays null until then.
   */
  public GameChatFragment.QuickChatAdapter mData;

  public MemeFilterRvlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMemefilter, TextView memeFilterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMemefilter = llMemefilter;
    this.memeFilterTitle = memeFilterTitle;
  }

  /**
   * The subclass decides how the value is kept, and a setVariable call with BR.data also arrives
   * here.
   */
  public abstract void setData(GameChatFragment.QuickChatAdapter data);

  public GameChatFragment.QuickChatAdapter getData() {
    return mData;
  }

  public static MemeFilterRvlayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static MemeFilterRvlayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemeFilterRvlayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false returns a view that is not attached to any parent.
    return androidx.databinding.ViewDataBinding.<MemeFilterRvlayoutBinding>inflateInternal(inflater, R.layout.meme_filter_rvlayout, null, false, component);
  }

  @Deprecated
  public static MemeFilterRvlayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return androidx.databinding.ViewDataBinding.<MemeFilterRvlayoutBinding>inflateInternal(inflater, R.layout.meme_filter_rvlayout, root, attachToRoot, component);
  }

  public static MemeFilterRvlayoutBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemeFilterRvlayoutBinding bind(View view,
      Object component) {
    // Binds an already inflated view against this layout id and casts the result to this type.
    return (MemeFilterRvlayoutBinding)bind(component, view, R.layout.meme_filter_rvlayout);
  }
}
