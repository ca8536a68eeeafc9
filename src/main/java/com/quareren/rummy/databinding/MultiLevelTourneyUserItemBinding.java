/*
 * Typed binding for the multi_level_tourney_user_item layout: it exposes the eliminated-badge
 * LinearLayout, holds the current GroupUserDetails.User, and provides static inflate and bind
 * factories. Each non-deprecated factory passes a null component to a deprecated overload, which
 * calls ViewDataBinding.inflateInternal or bind with this layout id. A subclass supplies setData.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.tournys.models.GroupUserDetails;

public abstract class MultiLevelTourneyUserItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llEliminatedBadge;
    /**
     * Written by the subclass's setData and read back by getData; it is public and no lock guards
     * it.
     */
    public GroupUserDetails.User mData;

    public MultiLevelTourneyUserItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout llEliminatedBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEliminatedBadge = llEliminatedBadge;
    }

    /**
     * Implementations store the user and schedule a rebind of the row.
     */
    public abstract void setData(@Nullable GroupUserDetails.User Data);

    @Nullable
    public GroupUserDetails.User getData() {
        return mData;
    }

    @NonNull
    public static MultiLevelTourneyUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MultiLevelTourneyUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the component overload, so the view is inflated with no parent and not
        // attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static MultiLevelTourneyUserItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static MultiLevelTourneyUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<MultiLevelTourneyUserItemBinding>inflateInternal(inflater, R.layout.multi_level_tourney_user_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MultiLevelTourneyUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Root null and attachToRoot false leave the caller to add the view to a parent.
        return ViewDataBinding.<MultiLevelTourneyUserItemBinding>inflateInternal(inflater, R.layout.multi_level_tourney_user_item, null, false, component);
    }

    @NonNull
    @Deprecated
    public static MultiLevelTourneyUserItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result of bind is cast to this binding type for the caller.
        return (MultiLevelTourneyUserItemBinding)bind(component, view, R.layout.multi_level_tourney_user_item);
    }
}
