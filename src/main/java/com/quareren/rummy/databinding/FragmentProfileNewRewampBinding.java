/*
 * Holds typed references to the views of the fragment_profile_new_rewamp layout and one
 * ProfileFragment host reference, and offers static methods that inflate that layout or bind a
 * view already inflated from it. Each inflate or bind overload without a component argument passes
 * null to the deprecated overload of the same shape. Those overloads do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_profile_new_rewamp. A concrete subclass fills every final view field through
 * the constructor and decides how setHost stores the host, while getHost only reads mHost back.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;
import com.quareren.rummy.ui.profile.ProfileFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setHost and the binding passes of ViewDataBinding are left to a subclass, so
 * callers get an instance only from the static inflate and bind methods, whose declared return
 * type is this class.
 */
public abstract class FragmentProfileNewRewampBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnChangeLimits;

    @NonNull
    public final CardView cashLimitCv;

    @NonNull
    public final ImageView cashLimitIv;

    @NonNull
    public final TextView cashLimitTv;

    @NonNull
    public final CardView cvEmail;

    @NonNull
    public final CardView cvResponsibleGaming;

    @NonNull
    public final CardView cvSettings;

    @NonNull
    public final ImageView emailIv;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final SwitchCompat fpSwitch;

    @NonNull
    public final ConstraintLayout fraudClProfilefrag;

    /**
     * Typed AppCompatButton although the name ends in Tv, and the same holds for the three fraud
     * level fields after it, so code using them gets the button type.
     */
    @NonNull
    public final AppCompatButton fraudLevel0Tv;

    @NonNull
    public final AppCompatButton fraudLevel1Tv;

    @NonNull
    public final AppCompatButton fraudLevel2Tv;

    @NonNull
    public final AppCompatButton fraudLevel3Tv;

    @NonNull
    public final CardView gameHistoryCv;

    @NonNull
    public final ImageView gameHistoryIv;

    @NonNull
    public final TextView gameHistoryTv;

    @NonNull
    public final LinearLayout icEmailLayout;

    /**
     * Typed CircleImageView rather than ImageView, so the layout must declare that exact class at
     * this id or the cast in the subclass fails.
     */
    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final ImageView ivVerify;

    @NonNull
    public final LinearLayout ll1Profilefrag;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final ProgressBar progressBarLimit;

    @NonNull
    public final CardView referAndEarnCv;

    @NonNull
    public final ImageView referAndEarnIv;

    @NonNull
    public final TextView referAndEarnTv;

    @NonNull
    public final CardView respGameCv;

    @NonNull
    public final ImageView respGameIv;

    @NonNull
    public final TextView respGameTv;

    @NonNull
    public final RelativeLayout rlProfileEmail;

    @NonNull
    public final SwitchCompat setMpinSwitch;

    @NonNull
    public final CardView settingsCv;

    @NonNull
    public final ImageView settingsIv;

    @NonNull
    public final TextView settingsTv;

    @NonNull
    public final CardView subscriptionHistoryCv;

    @NonNull
    public final ImageView subscriptionHistoryIv;

    @NonNull
    public final TextView subscriptionHistoryTv;

    @NonNull
    public final TextView tvChangeMPIN;

    @NonNull
    public final TextView tvDeposit;

    @NonNull
    public final TextView tvLimit;

    @NonNull
    public final TextView tvRenewalDate;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvSkillText;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserPhoneNumber;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final TextView tvVerify;

    /**
     * Public and not final, written by setHost in the subclass and read by getHost, and it stays
     * null until a host is set.
     */
    public ProfileFragment mHost;

    /**
     * Takes the binding component, the root view and the count of observed local fields, then one
     * view per field in alphabetical field order; neighbouring parameters often share a type, e.g.
     * fraudLevel0Tv through fraudLevel3Tv are four AppCompatButtons, so a swapped argument still
     * compiles but attaches the wrong view.
     */
    public FragmentProfileNewRewampBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnChangeLimits, CardView cashLimitCv, ImageView cashLimitIv,
        TextView cashLimitTv, CardView cvEmail, CardView cvResponsibleGaming, CardView cvSettings, ImageView emailIv,
        TextView emailTv, SwitchCompat fpSwitch, ConstraintLayout fraudClProfilefrag, AppCompatButton fraudLevel0Tv,
        AppCompatButton fraudLevel1Tv, AppCompatButton fraudLevel2Tv, AppCompatButton fraudLevel3Tv, CardView gameHistoryCv,
        ImageView gameHistoryIv, TextView gameHistoryTv, LinearLayout icEmailLayout, CircleImageView ivProfile,
        ImageView ivVerify, LinearLayout ll1Profilefrag, LinearLayout llSettings, ProgressBar progressBarLimit,
        CardView referAndEarnCv, ImageView referAndEarnIv, TextView referAndEarnTv, CardView respGameCv,
        ImageView respGameIv, TextView respGameTv, RelativeLayout rlProfileEmail, SwitchCompat setMpinSwitch,
        CardView settingsCv, ImageView settingsIv, TextView settingsTv, CardView subscriptionHistoryCv,
        ImageView subscriptionHistoryIv, TextView subscriptionHistoryTv, TextView tvChangeMPIN, TextView tvDeposit,
        TextView tvLimit, TextView tvRenewalDate, TextView tvSettings, TextView tvSkillText, TextView tvUserEmail,
        TextView tvUserPhoneNumber, TextView tvUsername, TextView tvVerify) {
        // Passes _localFieldCount to ViewDataBinding, which sizes its per-field observer storage
        // from it before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeLimits = btnChangeLimits;
        this.cashLimitCv = cashLimitCv;
        this.cashLimitIv = cashLimitIv;
        this.cashLimitTv = cashLimitTv;
        this.cvEmail = cvEmail;
        this.cvResponsibleGaming = cvResponsibleGaming;
        this.cvSettings = cvSettings;
        this.emailIv = emailIv;
        this.emailTv = emailTv;
        this.fpSwitch = fpSwitch;
        this.fraudClProfilefrag = fraudClProfilefrag;
        this.fraudLevel0Tv = fraudLevel0Tv;
        this.fraudLevel1Tv = fraudLevel1Tv;
        this.fraudLevel2Tv = fraudLevel2Tv;
        this.fraudLevel3Tv = fraudLevel3Tv;
        this.gameHistoryCv = gameHistoryCv;
        this.gameHistoryIv = gameHistoryIv;
        this.gameHistoryTv = gameHistoryTv;
        this.icEmailLayout = icEmailLayout;
        this.ivProfile = ivProfile;
        this.ivVerify = ivVerify;
        this.ll1Profilefrag = ll1Profilefrag;
        this.llSettings = llSettings;
        this.progressBarLimit = progressBarLimit;
        this.referAndEarnCv = referAndEarnCv;
        this.referAndEarnIv = referAndEarnIv;
        this.referAndEarnTv = referAndEarnTv;
        this.respGameCv = respGameCv;
        this.respGameIv = respGameIv;
        this.respGameTv = respGameTv;
        this.rlProfileEmail = rlProfileEmail;
        this.setMpinSwitch = setMpinSwitch;
        this.settingsCv = settingsCv;
        this.settingsIv = settingsIv;
        this.settingsTv = settingsTv;
        this.subscriptionHistoryCv = subscriptionHistoryCv;
        this.subscriptionHistoryIv = subscriptionHistoryIv;
        this.subscriptionHistoryTv = subscriptionHistoryTv;
        this.tvChangeMPIN = tvChangeMPIN;
        this.tvDeposit = tvDeposit;
        this.tvLimit = tvLimit;
        this.tvRenewalDate = tvRenewalDate;
        this.tvSettings = tvSettings;
        this.tvSkillText = tvSkillText;
        this.tvUserEmail = tvUserEmail;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvUsername = tvUsername;
        this.tvVerify = tvVerify;
    }

    /**
     * Left to the subclass; null is an accepted value and means no host.
     */
    public abstract void setHost(@Nullable ProfileFragment host);

    /**
     * Returns whatever setHost last stored, or null if setHost was never called on this instance.
     */
    @Nullable
    public ProfileFragment getHost() {
        return mHost;
    }

    /**
     * Inflates against root and adds the new tree to it only when attachToRoot is true; the
     * component passed on is null.
     */
    @NonNull
    public static FragmentProfileNewRewampBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // reads the shared mapper; no binding component is passed on
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Does the real inflation: inflateInternal inflates R.layout.fragment_profile_new_rewamp with
     * the given parent, attach flag and component, and the explicit type argument fixes the
     * returned binding type.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileNewRewampBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileNewRewampBinding>inflateInternal(inflater, R.layout.fragment_profile_new_rewamp, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
     * layout params from a parent; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentProfileNewRewampBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileNewRewampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileNewRewampBinding>inflateInternal(inflater, R.layout.fragment_profile_new_rewamp, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one; the
     * component passed on is null.
     */
    public static FragmentProfileNewRewampBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static FragmentProfileNewRewampBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view must come from fragment_profile_new_rewamp
        // for the cast to hold.
        return (FragmentProfileNewRewampBinding)ViewDataBinding.bind(component, view, R.layout.fragment_profile_new_rewamp);
    }
}
