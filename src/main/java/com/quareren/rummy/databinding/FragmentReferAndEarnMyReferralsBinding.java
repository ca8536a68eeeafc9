/*
 * Abstract base binding for the my-referrals layout, whose public final fields hold the twelve
 * views the layout exposes. Each field is set once by the constructor that the generated subclass
 * calls. The static bind and inflate overloads without a component pass null to deprecated
 * overloads, which hand R.layout.fragment_refer_and_earn_my_referrals to the library and cast its
 * result to this type.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

public abstract class FragmentReferAndEarnMyReferralsBinding extends ViewDataBinding {
    public final TextView date;
    public final LinearLayout emptyPage;
    public final LinearLayout linearLayout12;
    public final LinearLayout linearLayout8;
    /**
     * referNowButton is passed before referralLinkCopyButton, the reverse of their slot numbers 12
     * and 11 in the subclass.
     */
    public final Button referNowButton;
    public final Button referralLinkCopyButton;
    public final TextView referrerLink;
    public final RecyclerView rvReferrals;
    public final TextView status;
    public final TextView textview;
    public final TextView textview1;
    public final TextView username;

    /**
     * Six TextViews and three LinearLayouts share types, so a swapped argument compiles but binds
     * the wrong view; keep this order.
     */
    public FragmentReferAndEarnMyReferralsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, LinearLayout emptyPage, LinearLayout linearLayout12, LinearLayout linearLayout8, Button referNowButton, Button referralLinkCopyButton, TextView referrerLink, RecyclerView rvReferrals, TextView status, TextView textview, TextView textview1, TextView username) {
        // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.emptyPage = emptyPage;
        this.linearLayout12 = linearLayout12;
        this.linearLayout8 = linearLayout8;
        this.referNowButton = referNowButton;
        this.referralLinkCopyButton = referralLinkCopyButton;
        this.referrerLink = referrerLink;
        this.rvReferrals = rvReferrals;
        this.status = status;
        this.textview = textview;
        this.textview1 = textview1;
        this.username = username;
    }

    /**
     * The root must come from this layout for the library to resolve a binding for it.
     */
    public static FragmentReferAndEarnMyReferralsBinding bind(@NonNull View root) {
        // the default binding component is null
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(root, null);
    }

    @Deprecated
    public static FragmentReferAndEarnMyReferralsBinding bind(@NonNull View root, Object component) {
        // Passes the layout id so the library creates the binding that matches it.
        return (FragmentReferAndEarnMyReferralsBinding) bind(component, root, R.layout.fragment_refer_and_earn_my_referrals);
    }

    /**
     * attachToRoot true adds the new tree to root; false uses root only for layout parameters.
     */
    public static FragmentReferAndEarnMyReferralsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentReferAndEarnMyReferralsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates and binds in one call.
        return (FragmentReferAndEarnMyReferralsBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_my_referrals, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout root's own layout parameters are dropped.
     */
    public static FragmentReferAndEarnMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentReferAndEarnMyReferralsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Returns a detached tree that the caller must attach.
        return (FragmentReferAndEarnMyReferralsBinding) inflateInternal(inflater, R.layout.fragment_refer_and_earn_my_referrals, (ViewGroup) null, false, component);
    }
}
