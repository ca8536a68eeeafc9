/*
 * Gives typed access to the avatar_pic_placeholder layout, whose only view is a CircleImageView,
 * and holds the AvatarPicsInfo item shown in it. inflate builds the layout and bind wraps an
 * existing view. The overloads without a component use DataBindingUtil's default and forward to
 * the ones taking it, which pass the layout id to ViewDataBinding. setData supplies the item and
 * getData returns the last one.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.profile.model.AvatarPicsDetails;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarPicPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cvAvatarImg;

  /**
   * May be null; the subclass reads its S3_url on each rebind.
   */
  @Bindable
  public AvatarPicsDetails.AvatarPicsInfo mData;

  public AvatarPicPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView cvAvatarImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAvatarImg = cvAvatarImg;
  }

  /**
   * In AvatarPicPlaceholderBindingImpl this stores the item, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setData(@Nullable AvatarPicsDetails.AvatarPicsInfo data);

  @Nullable
  public AvatarPicsDetails.AvatarPicsInfo getData() {
    return mData;
  }

  @NonNull
  public static AvatarPicPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarPicPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AvatarPicPlaceholderBinding>inflateInternal(inflater, R.layout.avatar_pic_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static AvatarPicPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarPicPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view comes back unattached.
    return ViewDataBinding.<AvatarPicPlaceholderBinding>inflateInternal(inflater, R.layout.avatar_pic_placeholder, null, false, component);
  }

  @NonNull
  public static AvatarPicPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarPicPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed since the helper returns a plain ViewDataBinding.
    return (AvatarPicPlaceholderBinding)bind(component, view, R.layout.avatar_pic_placeholder);
  }
}
