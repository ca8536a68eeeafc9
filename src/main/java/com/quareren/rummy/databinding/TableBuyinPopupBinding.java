/*
 * Binds the views of the table_buyin_popup layout to typed, final fields so callers can reach each
 * child without their own lookups. Both inflate overloads end in bind. bind searches the inflated
 * tree for nineteen child IDs in a fixed order and builds the holder only when every one is found.
 * The first ID not found stops the search and becomes a NullPointerException naming that resource,
 * so a returned instance has every field set. The private constructor leaves bind as the only way
 * to create an instance.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quareren.rummy.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a binding never changes which views it
 * points to; to bind another view tree, call bind or inflate again.
 */
public final class TableBuyinPopupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbAutoReBuy;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llDeleteRounds;

    @NonNull
    public final LinearLayout llGameDetails;

    @NonNull
    public final RelativeLayout rlBalance;

    @NonNull
    public final TextView tvActivePlayers;

    @NonNull
    public final AppCompatImageView tvActivePlayersImage;

    @NonNull
    public final TextView tvBalanceHeader;

    @NonNull
    public final TextView tvBalanceValue;

    @NonNull
    public final TextView tvBuyInAmount;

    @NonNull
    public final TextView tvBuyInAmountHeader;

    @NonNull
    public final TextView tvDropsNote;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvInSuffBal;

    @NonNull
    public final TextView tvPlayNow;

    @NonNull
    public final TextView tvPlayers;

    @NonNull
    public final TextView tvPlayersHeader;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewDelete;

    /**
     * Private so that only bind can build an instance, which means every argument was found before
     * this runs; the references are stored without further checks.
     */
    private TableBuyinPopupBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAutoReBuy,
            @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llDeleteRounds,
            @NonNull LinearLayout llGameDetails, @NonNull RelativeLayout rlBalance,
            @NonNull TextView tvActivePlayers, @NonNull AppCompatImageView tvActivePlayersImage,
            @NonNull TextView tvBalanceHeader, @NonNull TextView tvBalanceValue,
            @NonNull TextView tvBuyInAmount, @NonNull TextView tvBuyInAmountHeader,
            @NonNull TextView tvDropsNote, @NonNull TextView tvHeader, @NonNull TextView tvInSuffBal,
            @NonNull TextView tvPlayNow, @NonNull TextView tvPlayers,
            @NonNull TextView tvPlayersHeader, @NonNull View view1, @NonNull View viewDelete) {
        this.rootView = rootView;
        this.cbAutoReBuy = cbAutoReBuy;
        this.ivClose = ivClose;
        this.llDeleteRounds = llDeleteRounds;
        this.llGameDetails = llGameDetails;
        this.rlBalance = rlBalance;
        this.tvActivePlayers = tvActivePlayers;
        this.tvActivePlayersImage = tvActivePlayersImage;
        this.tvBalanceHeader = tvBalanceHeader;
        this.tvBalanceValue = tvBalanceValue;
        this.tvBuyInAmount = tvBuyInAmount;
        this.tvBuyInAmountHeader = tvBuyInAmountHeader;
        this.tvDropsNote = tvDropsNote;
        this.tvHeader = tvHeader;
        this.tvInSuffBal = tvInSuffBal;
        this.tvPlayNow = tvPlayNow;
        this.tvPlayers = tvPlayers;
        this.tvPlayersHeader = tvPlayersHeader;
        this.view1 = view1;
        this.viewDelete = viewDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableBuyinPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableBuyinPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the layout's own root rather than the
        // parent, which is what bind needs; a non-null parent still lets the root's layout
        // attributes be turned into matching layout params.
        View root = inflater.inflate(R.layout.table_buyin_popup, parent, false);
        // Attaching happens by hand after inflating, so a true flag requires a non-null parent for
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableBuyinPopupBinding bind(@NonNull View rootView) {
        // Set before each search, so when a search fails it still holds the ID of the view that
        // was not found, for the message after the block.
        int id;
        // Each break leaves this labeled block, skips the return and lands on the throw below;
        // reaching the return means all nineteen lookups succeeded.
        missingId: {
            id = R.id.cbAutoReBuy;
            // findChildViewById searches the views under rootView and returns null when none has
            // this ID; if a view with the ID exists but has another type, the cast throws
            // ClassCastException instead.
            CheckBox cbAutoReBuy = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbAutoReBuy == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llDeleteRounds;
            LinearLayout llDeleteRounds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDeleteRounds == null) {
                break missingId;
            }

            id = R.id.llGameDetails;
            LinearLayout llGameDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llGameDetails == null) {
                break missingId;
            }

            id = R.id.rlBalance;
            RelativeLayout rlBalance = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBalance == null) {
                break missingId;
            }

            id = R.id.tvActivePlayers;
            TextView tvActivePlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvActivePlayers == null) {
                break missingId;
            }

            id = R.id.tvActivePlayersImage;
            AppCompatImageView tvActivePlayersImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvActivePlayersImage == null) {
                break missingId;
            }

            id = R.id.tvBalanceHeader;
            TextView tvBalanceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceHeader == null) {
                break missingId;
            }

            id = R.id.tvBalanceValue;
            TextView tvBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceValue == null) {
                break missingId;
            }

            id = R.id.tvBuyInAmount;
            TextView tvBuyInAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuyInAmount == null) {
                break missingId;
            }

            id = R.id.tvBuyInAmountHeader;
            TextView tvBuyInAmountHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBuyInAmountHeader == null) {
                break missingId;
            }

            id = R.id.tvDropsNote;
            TextView tvDropsNote = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDropsNote == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvInSuffBal;
            TextView tvInSuffBal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInSuffBal == null) {
                break missingId;
            }

            id = R.id.tvPlayNow;
            TextView tvPlayNow = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayNow == null) {
                break missingId;
            }

            id = R.id.tvPlayers;
            TextView tvPlayers = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayers == null) {
                break missingId;
            }

            id = R.id.tvPlayersHeader;
            TextView tvPlayersHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayersHeader == null) {
                break missingId;
            }

            id = R.id.view1;
            // No cast here, because the field is typed as plain View and accepts any view at this
            // ID; viewDelete below is handled the same way.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.viewDelete;
            View viewDelete = ViewBindings.findChildViewById(rootView, id);
            if (viewDelete == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout, so a tree whose outer view is another
            // type fails here even when every child was found.
            return new TableBuyinPopupBinding((RelativeLayout) rootView, cbAutoReBuy, ivClose,
                    llDeleteRounds, llGameDetails, rlBalance, tvActivePlayers,
                    tvActivePlayersImage, tvBalanceHeader, tvBalanceValue, tvBuyInAmount,
                    tvBuyInAmountHeader, tvDropsNote, tvHeader, tvInSuffBal, tvPlayNow, tvPlayers,
                    tvPlayersHeader, view1, viewDelete);
        }
        // Worked case: if only tvDropsNote is absent, the first eleven lookups succeed, id holds
        // R.id.tvDropsNote when the block is left, and getResourceName turns it into a name of the
        // form package:id/tvDropsNote.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
