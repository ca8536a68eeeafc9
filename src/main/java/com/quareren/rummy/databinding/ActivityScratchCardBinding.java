/*
 * Declares typed access to the scratch-card layout's frames, text views, Lottie animation and
 * ScratchCard widget. It also declares two bound variables: a TotalScratchCards data object and a
 * ScratchCardActivity that serves as the view model. Callers create the binding through the static
 * bind or inflate factories, then supply the variables with setData and setViewModel. The concrete
 * subclass implements those setters to store the value, mark it dirty and schedule a rebind. Until
 * a setter is called, the getters return null.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.quareren.rummy.R;
import com.quareren.rummy.ui.offers.model.TotalScratchCards;
import com.quareren.rummy.ui.offers.view.ScratchCardActivity;

import in.myinnos.androidscratchcard.ScratchCard;

public abstract class ActivityScratchCardBinding extends ViewDataBinding {
    /**
     * The last value given to setData; the binding pass reads its card type to decide whether the
     * scratch card is shown.
     */
    public TotalScratchCards mData;
    /**
     * The last value given to setViewModel; it receives onClose when the close icon is tapped.
     */
    public ScratchCardActivity mViewModel;
    public final FrameLayout flExpiredSC;
    public final FrameLayout flScLoss;
    public final FrameLayout flScTicketsWon;
    public final FrameLayout flScWin;
    public final ImageView ivCloseSC;
    public final LottieAnimationView sadEmojiAnim;
    public final ScratchCard scratchCard;
    public final TextView tvBonusWin;
    public final TextView tvDescription1;
    public final TextView tvDescription2;
    public final TextView tvTicketsWon;
    public final TextView tvWinSc;
    public final TextView tvWonTickets;

    /**
     * All views are positional: the four FrameLayouts map in turn to flExpiredSC, flScLoss,
     * flScTicketsWon and flScWin, and the six TextViews to tvBonusWin through tvWonTickets. The
     * subclass's super call must keep this exact order.
     */
    public ActivityScratchCardBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView, LottieAnimationView lottieAnimationView, ScratchCard scratchCard2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, i);
        this.flExpiredSC = frameLayout;
        this.flScLoss = frameLayout2;
        this.flScTicketsWon = frameLayout3;
        this.flScWin = frameLayout4;
        this.ivCloseSC = imageView;
        this.sadEmojiAnim = lottieAnimationView;
        this.scratchCard = scratchCard2;
        this.tvBonusWin = textView;
        this.tvDescription1 = textView2;
        this.tvDescription2 = textView3;
        this.tvTicketsWon = textView4;
        this.tvWinSc = textView5;
        this.tvWonTickets = textView6;
    }

    /**
     * Binds with a null component; the view must come from activity_scratch_card.
     */
    public static ActivityScratchCardBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return bind(view, (Object) null);
    }

    public static ActivityScratchCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * Returns the stored reference directly; it is null until setData has run.
     */
    public TotalScratchCards getData() {
        return this.mData;
    }

    public ScratchCardActivity getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract so the subclass can set a dirty bit, notify listeners and request a rebind as part
     * of storing the value.
     */
    public abstract void setData(TotalScratchCards totalScratchCards);

    /**
     * Implementations store the activity for click forwarding; setting it alone changes no view
     * during a binding pass.
     */
    public abstract void setViewModel(ScratchCardActivity scratchCardActivity);

    @Deprecated
    public static ActivityScratchCardBinding bind(View view, Object obj) {
        // Binds an existing hierarchy inflated from activity_scratch_card; obj is passed through
        // as the binding component.
        return (ActivityScratchCardBinding) ViewDataBinding.bind(obj, view, R.layout.activity_scratch_card);
    }

    @Deprecated
    public static ActivityScratchCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true, the new root is attached to viewGroup; obj is the binding component.
        return (ActivityScratchCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_scratch_card, viewGroup, z, obj);
    }

    public static ActivityScratchCardBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityScratchCardBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the caller must place the root view.
        return (ActivityScratchCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_scratch_card, (ViewGroup) null, false, obj);
    }
}
