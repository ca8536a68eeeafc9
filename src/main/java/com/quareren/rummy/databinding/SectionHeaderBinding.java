/*
 * Binding for the section_header layout, made of one title text view and a title variable. mTitle
 * holds the last title given. setTitle is abstract, so the concrete binding decides how a new
 * value reaches titleTV, while getTitle just returns the stored string. The inflate and bind
 * factories resolve the layout resource through the library's mapper.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class SectionHeaderBinding extends ViewDataBinding {
  /**
   * The last title assigned through the concrete setTitle, possibly null; nothing here copies it
   * into titleTV.
   */
  public String mTitle;

  public final TextView titleTV;

  /**
   * There is only one view; the subclass passes it after resolving it from the inflated tree.
   */
  public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTV = titleTV;
  }

  /**
   * A concrete binding has to implement this to store the title and make titleTV show it on a
   * later rebind.
   */
  public abstract void setTitle(String title);

  /**
   * Returns the stored value even while a rebind that would show it is still pending.
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * Passes a null component on; with attachToRoot true, the new tree is added to root.
   */
  public static SectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, leaving layout params to whoever later adds the view.
   */
  public static SectionHeaderBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return inflate(inflater, null);
  }

  @Deprecated
  public static SectionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths end here with the section header layout resource.
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, root, attachToRoot, component);
  }

  @Deprecated
  public static SectionHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, null, false, component);
  }

  /**
   * Wraps a header view that was already inflated from this layout.
   */
  public static SectionHeaderBinding bind(View view) {
    // Reading the mapper makes sure DataBindingUtil is initialised
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static SectionHeaderBinding bind(View view, Object component) {
    // The cast depends on the mapper producing this binding type for the section header layout id.
    return (SectionHeaderBinding)bind(component, view, R.layout.section_header);
  }
}
