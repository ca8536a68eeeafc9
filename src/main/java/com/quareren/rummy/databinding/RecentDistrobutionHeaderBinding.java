/*
 * Declares the date view and the data field for R.layout.recent_distrobution_header, with data of
 * type GetBonusDisbursementsInfo. The inflate and bind overloads that take no component pass null
 * down to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Data goes
 * in through the abstract setData, whose implementation also triggers the rebind that writes the
 * date into tvDate, and getData reads the same field back.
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

public abstract class RecentDistrobutionHeaderBinding extends ViewDataBinding {

	public final TextView tvDate;

	/**
	 * Public, so a direct assignment skips setData and schedules no rebind. It is null until set.
	 */
	public com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo mData;

	public RecentDistrobutionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
											  TextView tvDate) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvDate = tvDate;
	}

	public static RecentDistrobutionHeaderBinding inflate(
			LayoutInflater inflater) {
		// reading the mapper makes sure DataBindingUtil is initialised
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// With null as the second argument, the only match is inflate(LayoutInflater, Object), so
		// the header is built with no parent.
		return inflate(inflater, null);
	}

	public static RecentDistrobutionHeaderBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// Passes root and attachToParent through unchanged. A false attachToParent means root only
		// supplies layout parameters.
		return inflate(inflater, root, attachToParent, null);
	}

	@Deprecated
	public static RecentDistrobutionHeaderBinding inflate(
			LayoutInflater inflater, ViewGroup root,
			boolean attachToParent, Object component) {
		return (RecentDistrobutionHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_distrobution_header, root, attachToParent, component);
	}

	@Deprecated
	public static RecentDistrobutionHeaderBinding inflate(
			LayoutInflater inflater, Object component) {
		return (RecentDistrobutionHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recent_distrobution_header, null, false, component);
	}

	@Deprecated
	public static RecentDistrobutionHeaderBinding bind(View root,
													   Object component) {
		return (RecentDistrobutionHeaderBinding)ViewDataBinding.bind(component, root, R.layout.recent_distrobution_header);
	}

	public static RecentDistrobutionHeaderBinding bind(View root) {
		DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
		// Binds the views that already exist under root instead of inflating new ones.
		return bind(root, null);
	}

	public com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo getData() {
		return mData;
	}

	/**
	 * The subclass implementation also marks the data dirty and requests a rebind, so the date
	 * shown follows the new value.
	 */
	public abstract void setData(com.quareren.rummy.ui.wallet.model.GetBonusDisbursementsInfo data);

}
