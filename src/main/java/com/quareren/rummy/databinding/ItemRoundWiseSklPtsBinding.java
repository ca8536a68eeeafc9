/*
 * Binds the item_round_wise_skl_pts layout, whose root is a LinearLayout holding four text views.
 * Each inflate path ends in bind: the root is cast first, then each child is looked up in order.
 * The first child that cannot be found causes an exception naming its id, and no binding is
 * created.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRoundWiseSklPtsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same LinearLayout object as rootView: bind passes that one cast view for both arguments,
     * so the field merely exposes the root publicly.
     */
    public final LinearLayout root;

    public final TextView tvGameSkillPoints;

    public final TextView tvRound;

    public final TextView tvRoundSkillPoints;

    public final TextView tvStatus;

    private ItemRoundWiseSklPtsBinding(LinearLayout rootView, LinearLayout root, TextView tvGameSkillPoints, TextView tvRound, TextView tvRoundSkillPoints, TextView tvStatus) {
        this.rootView = rootView;
        this.root = root;
        this.tvGameSkillPoints = tvGameSkillPoints;
        this.tvRound = tvRound;
        this.tvRoundSkillPoints = tvRoundSkillPoints;
        this.tvStatus = tvStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout parameters, and the
     * view is left unattached.
     */
    public static ItemRoundWiseSklPtsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRoundWiseSklPtsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the item root; attaching happens
        // below only when asked for, and then parent must be non-null.
        View root =  inflater.inflate(R.layout.item_round_wise_skl_pts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoundWiseSklPtsBinding bind(View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup and is never searched for, so it cannot be
            // reported as missing. A root that is not a LinearLayout throws ClassCastException
            // here, before any child is checked.
            LinearLayout root = (LinearLayout) rootView;
            id = R.id.tvGameSkillPoints;
            // Searches only beneath the root. A null result breaks out with id still holding this
            // id, and the exception is thrown.
            TextView tvGameSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGameSkillPoints == null) {
                break missingId;
            }
            id = R.id.tvRound;
            TextView tvRound = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRound == null) {
                break missingId;
            }
            id = R.id.tvRoundSkillPoints;
            TextView tvRoundSkillPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRoundSkillPoints == null) {
                break missingId;
            }
            id = R.id.tvStatus;
            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            // rootView is cast again for the first argument, giving the same object as root.
            return new ItemRoundWiseSklPtsBinding((LinearLayout) rootView, root, tvGameSkillPoints, tvRound, tvRoundSkillPoints, tvStatus);
        }
        // Names the absent view, such as com.quareren.rummy:id/tvStatus, by converting the integer
        // id held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
