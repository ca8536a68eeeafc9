/*
 * View binding for the banner fragment layout: a LinearLayout root holding a dots container and a
 * ViewPager2. bind resolves both children by ID or throws with the name of the first missing one.
 * Both inflate forms inflate without attaching, optionally add the root to the parent, and return
 * the result of bind.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentBannerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDots;

    @NonNull
    public final ViewPager2 vpBanners;

    private FragmentBannerBinding(
        @NonNull LinearLayout rootView
        , @NonNull LinearLayout llDots
        , @NonNull ViewPager2 vpBanners
    ) {
        this.rootView = rootView;
        this.llDots = llDots;
        this.vpBanners = vpBanners;
    }

    public static FragmentBannerBinding bind(@NonNull View rootView) {
        int id;
        // The dots container is looked up before the pager. Because id is set before each lookup,
        // a break leaves the ID of whichever view was missing first.
        missingId: {
            id = R.id.llDots;
            LinearLayout llDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDots == null) {
                break missingId;
            }

            id = R.id.vpBanners;
            ViewPager2 vpBanners = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpBanners == null) {
                break missingId;
            }

            // Both the root and the dots container must be LinearLayouts; otherwise a cast throws
            // ClassCastException.
            return new FragmentBannerBinding((LinearLayout) rootView, llDots, vpBanners);
        }
        // The numeric ID is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
