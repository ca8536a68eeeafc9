/*
 * Gives typed access to the views of layout jax_club_win_distribution_item (a root LinearLayout, a
 * rank text and a prize money text) and holds one binding variable, a
 * JaxWinDistribution.WinDistribution. Entry points without a component read
 * DataBindingUtil.sMapper and delegate to the component overloads with null, which inflate or bind
 * this layout's resource id and cast the result. The variable is written through setDistribution,
 * which a subclass implements, and read back by getDistribution from the public mDistribution
 * field.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.JaxWinDistribution;

public abstract class JaxClubWinDistributionItemBinding extends ViewDataBinding {
    public final LinearLayout llItemRoot;
    public final TextView rankTV;
    public final TextView tvPrizeMoney;
    /**
     * Holds the last distribution stored; null until one is assigned.
     */
    public JaxWinDistribution.WinDistribution mDistribution;

    /**
     * The variable is not a constructor parameter, so it starts null and has to be set after
     * creation.
     */
    public JaxClubWinDistributionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llItemRoot, TextView rankTV, TextView tvPrizeMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItemRoot = llItemRoot;
        this.rankTV = rankTV;
        this.tvPrizeMoney = tvPrizeMoney;
    }

    /**
     * root supplies layout parameters; with attachToRoot true the row is also added to it.
     */
    public static JaxClubWinDistributionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    public static JaxClubWinDistributionItemBinding inflate(LayoutInflater inflater) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static JaxClubWinDistributionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (JaxClubWinDistributionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_win_distribution_item, root, attachToRoot, component);
    }

    @Deprecated
    public static JaxClubWinDistributionItemBinding inflate(LayoutInflater inflater, Object component) {
        return (JaxClubWinDistributionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jax_club_win_distribution_item, null, false, component);
    }

    /**
     * view must be the root of an inflated win distribution row for the cast in the overload below
     * to hold.
     */
    public static JaxClubWinDistributionItemBinding bind(View view) {
        // Reading the mapper makes sure DataBindingUtil is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static JaxClubWinDistributionItemBinding bind(View view, Object component) {
        return (JaxClubWinDistributionItemBinding)bind(component, view, R.layout.jax_club_win_distribution_item);
    }

    /**
     * In the shown subclass this stores the value, flags it dirty and schedules a rebind, so the
     * prize text updates on the next pass.
     */
    public abstract void setDistribution(JaxWinDistribution.WinDistribution distribution);

    /**
     * Returns the field as is; before any set this is null.
     */
    public JaxWinDistribution.WinDistribution getDistribution() {
        return this.mDistribution;
    }
}
