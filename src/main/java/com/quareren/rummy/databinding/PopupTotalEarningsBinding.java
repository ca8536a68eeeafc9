/*
 * Abstract binding for popup_total_earnings that exposes 26 views: a close button, seven divider
 * images, a package-name text, and matching popup* and tv* texts for free rolls, free roll
 * winnings, level up, level up stars, no commission, special bonus, TDS cashback and total, plus
 * tvTotalEarnings. It declares no bindable variables, so content has to be set on these views
 * directly. Static inflate and bind overloads create or attach the binding, all against the
 * popup_total_earnings layout.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupTotalEarningsBinding extends ViewDataBinding {

    /**
     * Typed as AppCompatImageView, like divider5. The other six dividers are plain ImageView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    @NonNull
    public final ImageView divider1;
    @NonNull
    public final ImageView divider2;
    @NonNull
    public final ImageView divider3;
    @NonNull
    public final ImageView divider4;
    /**
     * AppCompatImageView extends ImageView, so code that handles every divider can still treat
     * this one as an ImageView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView divider5;
    @NonNull
    public final ImageView divider6;
    @NonNull
    public final ImageView divider7;
    /**
     * Text view exposed as is; this binding never writes to it.
     */
    @NonNull
    public final TextView packageName;
    /**
     * The popup* texts pair by name with the tv* texts further down, item for item. Both sets are
     * plain views that callers fill in.
     */
    @NonNull
    public final TextView popupFreeRollWinnings;
    @NonNull
    public final TextView popupFreeRolls;
    @NonNull
    public final TextView popupLevelUp;
    @NonNull
    public final TextView popupLevelUpStars;
    @NonNull
    public final TextView popupNoCommission;
    @NonNull
    public final TextView popupSpecialBonus;
    @NonNull
    public final TextView popupTdsCashback;
    @NonNull
    public final TextView popupTotal;
    /**
     * tvTotalEarnings is the only tv* text with no popup* partner.
     */
    @NonNull
    public final TextView tvFreeRollWinnings;
    @NonNull
    public final TextView tvFreeRolls;
    @NonNull
    public final TextView tvLevelUp;
    @NonNull
    public final TextView tvLevelUpStars;
    @NonNull
    public final TextView tvNoCommission;
    @NonNull
    public final TextView tvSpecialBonus;
    @NonNull
    public final TextView tvTdsCashback;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvTotalEarnings;

    /**
     * The 26 views arrive already located and must follow this order, because the concrete binding
     * passes them by position. localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    public PopupTotalEarningsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView btnClose
        , @NonNull ImageView divider1
        , @NonNull ImageView divider2
        , @NonNull ImageView divider3
        , @NonNull ImageView divider4
        , @NonNull androidx.appcompat.widget.AppCompatImageView divider5
        , @NonNull ImageView divider6
        , @NonNull ImageView divider7
        , @NonNull TextView packageName
        , @NonNull TextView popupFreeRollWinnings
        , @NonNull TextView popupFreeRolls
        , @NonNull TextView popupLevelUp
        , @NonNull TextView popupLevelUpStars
        , @NonNull TextView popupNoCommission
        , @NonNull TextView popupSpecialBonus
        , @NonNull TextView popupTdsCashback
        , @NonNull TextView popupTotal
        , @NonNull TextView tvFreeRollWinnings
        , @NonNull TextView tvFreeRolls
        , @NonNull TextView tvLevelUp
        , @NonNull TextView tvLevelUpStars
        , @NonNull TextView tvNoCommission
        , @NonNull TextView tvSpecialBonus
        , @NonNull TextView tvTdsCashback
        , @NonNull TextView tvTotal
        , @NonNull TextView tvTotalEarnings
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.packageName = packageName;
        this.popupFreeRollWinnings = popupFreeRollWinnings;
        this.popupFreeRolls = popupFreeRolls;
        this.popupLevelUp = popupLevelUp;
        this.popupLevelUpStars = popupLevelUpStars;
        this.popupNoCommission = popupNoCommission;
        this.popupSpecialBonus = popupSpecialBonus;
        this.popupTdsCashback = popupTdsCashback;
        this.popupTotal = popupTotal;
        this.tvFreeRollWinnings = tvFreeRollWinnings;
        this.tvFreeRolls = tvFreeRolls;
        this.tvLevelUp = tvLevelUp;
        this.tvLevelUpStars = tvLevelUpStars;
        this.tvNoCommission = tvNoCommission;
        this.tvSpecialBonus = tvSpecialBonus;
        this.tvTdsCashback = tvTdsCashback;
        this.tvTotal = tvTotal;
        this.tvTotalEarnings = tvTotalEarnings;
    }

    @NonNull
    public static PopupTotalEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static PopupTotalEarningsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupTotalEarningsBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.popup_total_earnings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PopupTotalEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static PopupTotalEarningsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<PopupTotalEarningsBinding>inflateInternal(inflater, com.quareren.rummy.R.layout.popup_total_earnings, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from popup_total_earnings, passing no binding component.
     */
    public static PopupTotalEarningsBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    @Deprecated
    public static PopupTotalEarningsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PopupTotalEarningsBinding)bind(bindingComponent, view, com.quareren.rummy.R.layout.popup_total_earnings);
    }
}
