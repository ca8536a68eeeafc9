/*
 * Declares the binding type for a bonus info item. It holds a LinearLayoutCompat container and
 * five TextViews, for add cash, bonus, instant bonus, locked max bonus and tickets, as public
 * final fields. No bound variables exist, so text is set directly on those fields. The inflate
 * overloads build bonus_info_items through ViewDataBinding.inflateInternal, with or without a
 * parent, and bind wraps an existing view of that layout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

public abstract class BonusInfoItemsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat llBonusInfo;
    @NonNull
    public final TextView tvAddCash;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvInstantBonus;
    @NonNull
    public final TextView tvLockedMaxBonus;
    @NonNull
    public final TextView tvTickets;

    /**
     * Views arrive in this fixed order. The subclass casts each one from its slot, so
     * tvInstantBonus and tvLockedMaxBonus come from slots 5 and 4 respectively.
     */
    public BonusInfoItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat llBonusInfo
        , TextView tvAddCash
        , TextView tvBonus
        , TextView tvInstantBonus
        , TextView tvLockedMaxBonus
        , TextView tvTickets
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBonusInfo = llBonusInfo;
        this.tvAddCash = tvAddCash;
        this.tvBonus = tvBonus;
        this.tvInstantBonus = tvInstantBonus;
        this.tvLockedMaxBonus = tvLockedMaxBonus;
        this.tvTickets = tvTickets;
    }
    @NonNull
    public static BonusInfoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null component, which selects the default binding component.
        return inflate(inflater, parent, attachToParent, null);
    }
    @Deprecated
    @NonNull
    public static BonusInfoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false the parent only supplies layout parameters, and the inflated
        // root is left detached.
        return ViewDataBinding.<BonusInfoItemsBinding>inflateInternal(inflater, R.layout.bonus_info_items, parent, attachToParent, component);
    }
    @NonNull
    public static BonusInfoItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static BonusInfoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root to a container.
        return ViewDataBinding.<BonusInfoItemsBinding>inflateInternal(inflater, R.layout.bonus_info_items, null, false, component);
    }
    @NonNull
    public static BonusInfoItemsBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure it is set up
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static BonusInfoItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the mapper pick the binding class for a view inflated from
        // bonus_info_items.
        return bind(component, view, R.layout.bonus_info_items);
    }
}
