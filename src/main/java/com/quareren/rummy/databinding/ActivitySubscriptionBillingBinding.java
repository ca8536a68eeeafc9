/*
 * Binds the views of the activity_subscription_billing layout to typed, non-null public fields so
 * screen code can reach each widget without looking it up by id. Instances come from the static
 * inflate methods, which inflate the layout, or from bind, which attaches to a view tree already
 * inflated from it. Both paths go through the data binding library, which builds a concrete
 * subclass and hands the views to the constructor below in parameter order. The fields are final
 * and set once, so each one always points at the same widget for the life of the binding.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quareren.rummy.R;

/**
 * Abstract so that the library supplies the concrete instance; callers hold this type and read the
 * fields directly.
 */
public abstract class ActivitySubscriptionBillingBinding extends ViewDataBinding {
    /**
     * Field types follow the widgets in the layout, so calls such as isChecked or setText need no
     * cast.
     */
    @NonNull
    public final CheckBox addWalletBalanceCheckBox;
    @NonNull
    public final TextView amountToBePaid;
    @NonNull
    public final TextView amountToBePaidText;
    @NonNull
    public final Button btnPayNow;
    @NonNull
    public final CardView cardView20;
    @NonNull
    public final LinearLayout constraintAmountToBePaid;
    @NonNull
    public final ConstraintLayout constraintAmountToBePaidWithWallet;
    /**
     * Held as a plain View rather than a nested binding, so anything inside it has to be found
     * with findViewById on this view.
     */
    @NonNull
    public final View include;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView membershipCost;
    @NonNull
    public final View membershipLine;
    @NonNull
    public final TextView membershipName;
    @NonNull
    public final TextView offerCost;
    @NonNull
    public final TextView offerCostPercentage;
    @NonNull
    public final FrameLayout offerInitialCostView;
    @NonNull
    public final TextView othersTextTv;
    /**
     * A FrameLayout rather than a ProgressBar, so showing or hiding it goes through setVisibility
     * on the whole frame.
     */
    @NonNull
    public final FrameLayout progressBar;
    @NonNull
    public final CardView quickPayLayout;
    @NonNull
    public final TextView quickPayTv;
    @NonNull
    public final ConstraintLayout subscriptionLayout;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text1Amount;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text2Amount;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text3Amount;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text5Amount;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView topText1;
    @NonNull
    public final View topText1Line;
    @NonNull
    public final TextView topText1Title;
    @NonNull
    public final TextView topText2;
    @NonNull
    public final View topText2Line;
    @NonNull
    public final TextView topText2Title;
    @NonNull
    public final TextView topText3;
    @NonNull
    public final TextView topText3Title;
    /**
     * Starts with no adapter or layout manager set here; screen code must attach both before any
     * rows appear.
     */
    @NonNull
    public final RecyclerView upiAppsItemsRv;
    @NonNull
    public final View view5;
    @NonNull
    public final View view9;
    @NonNull
    public final TextView walletBalanceAvailable;
    @NonNull
    public final LinearLayout walletLayout;

    /**
     * Parameters are positional, and the subclass passes the views in exactly this order, so
     * adding, removing or reordering one needs the matching change there or a widget lands in the
     * wrong field. _localFieldCount is the number of observable fields the binding tracks.
     */
    public ActivitySubscriptionBillingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox addWalletBalanceCheckBox, TextView amountToBePaid,
            TextView amountToBePaidText, Button btnPayNow, CardView cardView20,
            LinearLayout constraintAmountToBePaid, ConstraintLayout constraintAmountToBePaidWithWallet,
            View include, ConstraintLayout itemLayout, TextView membershipCost, View membershipLine,
            TextView membershipName, TextView offerCost, TextView offerCostPercentage,
            FrameLayout offerInitialCostView, TextView othersTextTv, FrameLayout progressBar,
            CardView quickPayLayout, TextView quickPayTv, ConstraintLayout subscriptionLayout,
            TextView text1, TextView text1Amount, TextView text2, TextView text2Amount, TextView text3,
            TextView text3Amount, TextView text5, TextView text5Amount, TextView textView18,
            TextView textView19, TextView topText1, View topText1Line, TextView topText1Title,
            TextView topText2, View topText2Line, TextView topText2Title, TextView topText3,
            TextView topText3Title, RecyclerView upiAppsItemsRv, View view5, View view9,
            TextView walletBalanceAvailable, LinearLayout walletLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addWalletBalanceCheckBox = addWalletBalanceCheckBox;
        this.amountToBePaid = amountToBePaid;
        this.amountToBePaidText = amountToBePaidText;
        this.btnPayNow = btnPayNow;
        this.cardView20 = cardView20;
        this.constraintAmountToBePaid = constraintAmountToBePaid;
        this.constraintAmountToBePaidWithWallet = constraintAmountToBePaidWithWallet;
        this.include = include;
        this.itemLayout = itemLayout;
        this.membershipCost = membershipCost;
        this.membershipLine = membershipLine;
        this.membershipName = membershipName;
        this.offerCost = offerCost;
        this.offerCostPercentage = offerCostPercentage;
        this.offerInitialCostView = offerInitialCostView;
        this.othersTextTv = othersTextTv;
        this.progressBar = progressBar;
        this.quickPayLayout = quickPayLayout;
        this.quickPayTv = quickPayTv;
        this.subscriptionLayout = subscriptionLayout;
        this.text1 = text1;
        this.text1Amount = text1Amount;
        this.text2 = text2;
        this.text2Amount = text2Amount;
        this.text3 = text3;
        this.text3Amount = text3Amount;
        this.text5 = text5;
        this.text5Amount = text5Amount;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.topText1 = topText1;
        this.topText1Line = topText1Line;
        this.topText1Title = topText1Title;
        this.topText2 = topText2;
        this.topText2Line = topText2Line;
        this.topText2Title = topText2Title;
        this.topText3 = topText3;
        this.topText3Title = topText3Title;
        this.upiAppsItemsRv = upiAppsItemsRv;
        this.view5 = view5;
        this.view9 = view9;
        this.walletBalanceAvailable = walletBalanceAvailable;
        this.walletLayout = walletLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false by way of the two-argument overload, so the
     * caller must install getRoot(), for example with setContentView.
     */
    @NonNull
    public static ActivitySubscriptionBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned root view
     * is not added to it.
     */
    @NonNull
    public static ActivitySubscriptionBillingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null component is allowed; both deprecated overloads forward it unchanged to
     * inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivitySubscriptionBillingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout through the library, which creates the binding
        // subclass and fills every field before returning.
        return ViewDataBinding.<ActivitySubscriptionBillingBinding>inflateInternal(inflater, R.layout.activity_subscription_billing, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySubscriptionBillingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivitySubscriptionBillingBinding>inflateInternal(inflater, R.layout.activity_subscription_billing, null, false, component);
    }

    /**
     * Use this when the layout was inflated elsewhere and the view already holds the root; it
     * wraps that tree instead of inflating a new one.
     */
    public static ActivitySubscriptionBillingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscriptionBillingBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The library looks up the binding for this layout id and view, and the result is cast
        // back to this type.
        return (ActivitySubscriptionBillingBinding)bind(component, view, R.layout.activity_subscription_billing);
    }
}
