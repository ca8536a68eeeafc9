/*
 * Declares the typed handle for the game details layout. It holds five view fields filled by the
 * subclass constructor, three bound variables (history info, lost amount and won amount) whose
 * setters the subclass implements, and static inflate and bind factories. The factories without a
 * component forward a null one to the deprecated overloads. Those overloads let ViewDataBinding
 * look up R.layout.activity_game_details, build the binding and cast it to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.game_history.model.GameHistory;

public abstract class ActivityGameDetailsBinding extends ViewDataBinding {

    public final ImageView ivHistory;
    public final LinearLayout llPoolsView;
    public final View llSupport;
    public final TextView title;
    public final View vLine;

    /**
     * The variable fields hold the last values passed to the setters. The getters return them as
     * they are, and the subclass's executeBindings reads them when it writes the views.
     */
    public GameHistory.Info mGameHistoryInfo;

    public String mLostAmt;

    public String mWonAmt;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * arrive already cast from the mapped bindings array.
     */
    public ActivityGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivHistory, LinearLayout llPoolsView, View llSupport, TextView title,
            View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHistory = ivHistory;
        this.llPoolsView = llPoolsView;
        this.llSupport = llSupport;
        this.title = title;
        this.vLine = vLine;
    }

    /**
     * The subclass implementation also sets a dirty bit and schedules a rebind. Assigning
     * mGameHistoryInfo directly would therefore not refresh the views.
     */
    public abstract void setGameHistoryInfo(@Nullable GameHistory.Info gameHistoryInfo);

    public GameHistory.Info getGameHistoryInfo() {
        return mGameHistoryInfo;
    }

    public abstract void setLostAmt(@Nullable String lostAmt);

    public String getLostAmt() {
        return mLostAmt;
    }

    public abstract void setWonAmt(@Nullable String wonAmt);

    public String getWonAmt() {
        return mWonAmt;
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast holds because this
        // layout id maps to a subclass of this type.
        return (ActivityGameDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and fixes attachToRoot at false, so the caller must add the returned root
        // view itself.
        return (ActivityGameDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_details, null, false, component);
    }

    public static ActivityGameDetailsBinding bind(@NonNull View view) {
        // touches DataBindingUtil so its mapper is initialized
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The layout id tells the mapper which binding class to
        // create, so the view must be the root of this layout.
        return (ActivityGameDetailsBinding)bind(component, view, R.layout.activity_game_details);
    }
}
