/*
 * Gives typed access to the three views of the attatched_files layout and holds the Bitmap bound
 * to it. inflate builds the layout and bind wraps a view already built from it. The overloads
 * without a component use DataBindingUtil's default one and forward to the component-taking
 * versions, which hand the layout id to ViewDataBinding. setData supplies the bitmap and getData
 * returns the last one supplied.
 */
package com.quareren.rummy.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class AttatchedFilesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttachFile;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final TextView tvAttachedFileName;

  /**
   * May be null; the subclass passes it straight to ivAttachFile on each rebind.
   */
  @Bindable
  public Bitmap mData;

  public AttatchedFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttachFile, ImageView ivRemoveAttachment, TextView tvAttachedFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttachFile = ivAttachFile;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.tvAttachedFileName = tvAttachedFileName;
  }

  /**
   * In AttatchedFilesBindingImpl this stores the bitmap, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable Bitmap data);

  @Nullable
  public Bitmap getData() {
    return mData;
  }

  @NonNull
  public static AttatchedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttatchedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttatchedFilesBinding>inflateInternal(inflater, R.layout.attatched_files, root, attachToRoot, component);
  }

  @NonNull
  public static AttatchedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttatchedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the view is returned without being attached to any parent.
    return ViewDataBinding.<AttatchedFilesBinding>inflateInternal(inflater, R.layout.attatched_files, null, false, component);
  }

  @NonNull
  public static AttatchedFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AttatchedFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the helper returns a plain ViewDataBinding.
    return (AttatchedFilesBinding)bind(component, view, R.layout.attatched_files);
  }
}
