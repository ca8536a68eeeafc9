/*
 * Abstract base binding for the prizes layout, holding four views as public final fields set once
 * by the subclass's call to the constructor. The static bind and inflate overloads without a
 * component forward null to deprecated overloads. Those overloads pass
 * R.layout.fragment_refer_and_earn_prizes to the library and cast the result to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentReferAndEarnPrizesBinding extends ViewDataBinding {
    public final LinearLayout linearLayout12;
    public final TextView prizes;
    public final TextView rank;
    public final RecyclerView rvPrizes;

    /**
     * prizes and rank are both TextViews, so swapping them compiles but binds the wrong view; the
     * subclass passes slot 3 first, then slot 2.
     */
    public FragmentReferAndEarnPrizesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout12, TextView prizes, TextView rank, RecyclerView rvPrizes) {
        // _localFieldCount sizes the observed-field table in the base class; the subclass passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout12 = linearLayout12;
        this.prizes = prizes;
        this.rank = rank;
        this.rvPrizes = rvPrizes;
    }

    /**
     * The view must have been inflated from this layout for the library to find its binding.
     */
    public static FragmentReferAndEarnPrizesBinding bind(@NonNull View root) {
        // the default binding component is null
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(root, null);
    }

    @Deprecated
    public static FragmentReferAndEarnPrizesBinding bind(@NonNull View root, Object component) {
        // Passes the layout id so the library builds the matching binding.
        return (FragmentReferAndEarnPrizesBinding) bind(component, root, R.layout.fragment_refer_and_earn_prizes);
    }

    /**
     * attachToRoot true adds the tree to root; false only takes layout parameters from it.
     */
    public static FragmentReferAndEarnPrizesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentReferAndEarnPrizesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentReferAndEarnPrizesBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_prizes, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout root's own layout parameters are not applied.
     */
    public static FragmentReferAndEarnPrizesBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentReferAndEarnPrizesBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Returns a detached tree for the caller to attach.
        return (FragmentReferAndEarnPrizesBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_prizes, (ViewGroup) null, false, component);
    }
}
