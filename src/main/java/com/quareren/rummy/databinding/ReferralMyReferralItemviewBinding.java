/*
 * Holds the five views of the my-referral item layout: date, status and username text, an image,
 * and the root LinearLayout. It also offers the inflate and bind entry points for
 * referral_my_referral_itemview. Both entry points go through ViewDataBinding with that layout id,
 * and the result is an instance of this type whose fields are set once in the constructor.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public abstract class ReferralMyReferralItemviewBinding extends ViewDataBinding {

    public final TextView date;

    public final ImageView image;

    /**
     * This field holds the view in slot 0, the root of the layout. It is therefore the same view
     * the binding's getRoot() returns.
     */
    public final LinearLayout layout;

    public final TextView status;

    public final TextView username;

    public ReferralMyReferralItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView date
        , ImageView image
        , LinearLayout layout
        , TextView status
        , TextView username
    ) {
        // A local field count of 0 comes from the subclass, since this layout has no observed
        // data.
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.image = image;
        this.layout = layout;
        this.status = status;
        this.username = username;
    }

    /**
     * Inflates the item layout under root. If attachToRoot is false, the caller, typically a list
     * adapter, adds getRoot() to the parent itself.
     */
    public static ReferralMyReferralItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // touches the shared mapper so it is initialised
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ReferralMyReferralItemviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The deprecated variant forwards the component. The non-deprecated overloads pass null.
        return ViewDataBinding.<ReferralMyReferralItemviewBinding>inflateInternal(inflater, R.layout.referral_my_referral_itemview, root, attachToRoot, component);
    }

    /**
     * Uses no parent, so the root has no container layout params until it is attached.
     */
    public static ReferralMyReferralItemviewBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    public static ReferralMyReferralItemviewBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ReferralMyReferralItemviewBinding>inflateInternal(inflater, R.layout.referral_my_referral_itemview, null, false, component);
    }

    /**
     * Wraps a view already inflated from referral_my_referral_itemview rather than inflating a new
     * tree.
     */
    public static ReferralMyReferralItemviewBinding bind(View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ReferralMyReferralItemviewBinding bind(View view, Object component) {
        // The cast depends on the lookup for this layout id producing this binding type.
        return (ReferralMyReferralItemviewBinding)bind(component, view, R.layout.referral_my_referral_itemview);
    }

}
