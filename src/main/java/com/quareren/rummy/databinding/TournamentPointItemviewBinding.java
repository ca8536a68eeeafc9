/*
 * Exposes the four views of the tournament points row as typed fields. The layout declares no
 * binding variable, so this binding carries no model. The static inflate and bind methods pass the
 * layout resource to the data binding library, which builds the concrete subclass and supplies the
 * views through the constructor. The short overloads add the default binding component and forward
 * to the deprecated ones.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class TournamentPointItemviewBinding extends ViewDataBinding {
    public final View centerView;
    public final View divider;
    public final TextView tvPointsRange;
    public final TextView tvPointsValue;

    /**
     * The subclass relies on this parameter order: centerView, divider, then tvPointsRange and
     * tvPointsValue.
     */
    public TournamentPointItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View centerView, View divider, TextView tvPointsRange, TextView tvPointsValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerView = centerView;
        this.divider = divider;
        this.tvPointsRange = tvPointsRange;
        this.tvPointsValue = tvPointsValue;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    public static TournamentPointItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    public static TournamentPointItemviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout; the cast in the overload holds because the
     * layout resource is fixed.
     */
    public static TournamentPointItemviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TournamentPointItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TournamentPointItemviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournament_point_itemview, root, attachToRoot, component);
    }

    @Deprecated
    public static TournamentPointItemviewBinding inflate(LayoutInflater inflater, Object component) {
        return (TournamentPointItemviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tournament_point_itemview, null, false, component);
    }

    @Deprecated
    public static TournamentPointItemviewBinding bind(View view, Object component) {
        return (TournamentPointItemviewBinding) ViewDataBinding.bind(component, view, R.layout.tournament_point_itemview);
    }
}
