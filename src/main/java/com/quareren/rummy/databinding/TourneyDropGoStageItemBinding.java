/*
 * Exposes the single text view of the tourney_drop_go_stage_item layout and holds the
 * TourneyGroupInfo.Stage it shows. The static inflate and bind methods pass the layout resource to
 * the data binding library, which returns the concrete subclass. That subclass supplies breakTV to
 * the constructor and implements setStage. The short overloads add the default binding component
 * and forward to the deprecated ones.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo;

public abstract class TourneyDropGoStageItemBinding extends ViewDataBinding {
    public final TextView breakTV;
    /**
     * Last stage given to setStage; getStage returns it unchanged, and it is null until set.
     */
    public TourneyGroupInfo.Stage mStage;

    /**
     * Each subclass decides how a new stage reaches breakTV and whether a rebind is requested.
     */
    public abstract void setStage(TourneyGroupInfo.Stage mStageValue);

    public TourneyDropGoStageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView breakTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breakTV = breakTV;
    }

    public TourneyGroupInfo.Stage getStage() {
        return this.mStage;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view.
     */
    public static TourneyDropGoStageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TourneyDropGoStageItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TourneyDropGoStageItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TourneyDropGoStageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TourneyDropGoStageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tourney_drop_go_stage_item, root, attachToRoot, component);
    }

    @Deprecated
    public static TourneyDropGoStageItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // parameters.
        return (TourneyDropGoStageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tourney_drop_go_stage_item, null, false, component);
    }

    @Deprecated
    public static TourneyDropGoStageItemBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast holds because the layout
        // resource is this one.
        return (TourneyDropGoStageItemBinding) ViewDataBinding.bind(component, view, R.layout.tourney_drop_go_stage_item);
    }
}
