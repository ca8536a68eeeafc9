/*
 * Exposes the views of a tournament table row (trophy, avatar, eliminated badge, rank, name and
 * points) and holds the TableUsers entry shown in it. The static inflate and bind methods pass the
 * layout resource to the data binding library, which creates the concrete subclass. That subclass
 * supplies the views to the constructor and implements setData, which fills the name, points,
 * level text and avatar from the entry. The short overloads add the default binding component and
 * forward to the deprecated ones.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TableUsers;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TournamentTableItemsBinding extends ViewDataBinding {
    public final AppCompatImageView aivTrophy;
    /**
     * Last entry given to setData, read back by getData and by the subclass when it binds; null
     * until set.
     */
    public TableUsers mData;
    public final LinearLayout llEliminatedBadge;
    public final TextView tvRankNumber;
    public final TextView tvUserName;
    public final TextView tvUserPoints;
    /**
     * Declared last but passed second to the constructor, so keep the subclass in step with the
     * parameter order, not the field order.
     */
    public final CircleImageView ivUserPic;

    /**
     * The subclass marks the row dirty and requests a rebind when this is called.
     */
    public abstract void setData(TableUsers mDataValue);

    public TournamentTableItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView aivTrophy, CircleImageView ivUserPic, LinearLayout llEliminatedBadge, TextView tvRankNumber, TextView tvUserName, TextView tvUserPoints) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivTrophy = aivTrophy;
        this.ivUserPic = ivUserPic;
        this.llEliminatedBadge = llEliminatedBadge;
        this.tvRankNumber = tvRankNumber;
        this.tvUserName = tvUserName;
        this.tvUserPoints = tvUserPoints;
    }

    public TableUsers getData() {
        return this.mData;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    public static TournamentTableItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TournamentTableItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TournamentTableItemsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TournamentTableItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here or in the overload below, with this layout resource fixed.
        return (TournamentTableItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournament_table_items, root, attachToRoot, component);
    }

    @Deprecated
    public static TournamentTableItemsBinding inflate(LayoutInflater inflater, Object component) {
        return (TournamentTableItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournament_table_items, null, false, component);
    }

    @Deprecated
    public static TournamentTableItemsBinding bind(View view, Object component) {
        return (TournamentTableItemsBinding) ViewDataBinding.bind(component, view, R.layout.tournament_table_items);
    }
}
