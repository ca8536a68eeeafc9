/*
 * Gives typed, non-null handles to the twenty-two views of the activity_kycstatus layout: buttons,
 * ConstraintLayout rows, LinearLayout containers, a profile image and TextViews. Callers obtain an
 * instance only through the static inflate or bind factories, which all funnel into base-class
 * methods with R.layout.activity_kycstatus and cast or return the result as this type. The final
 * fields are set once, in the constructor, from views the subclass extracts by slot.
 */
package com.quareren.rummy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.quareren.rummy.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class ActivityKycstatusBinding extends ViewDataBinding {
    @NonNull
    public final Button btnVerifyAddress;

    @NonNull
    public final Button btnVerifyPan;

    /**
     * Typed only as View, so callers must cast it to reach anything more specific than the View
     * methods.
     */
    @NonNull
    public final View header;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final LinearLayout ll1Profilefrag;

    @NonNull
    public final LinearLayout llInvalidForWithdraw;

    @NonNull
    public final ConstraintLayout rlAddressVerification;

    @NonNull
    public final ConstraintLayout rlDOB;

    @NonNull
    public final ConstraintLayout rlFullName;

    @NonNull
    public final ConstraintLayout rlPanVerification;

    @NonNull
    public final TextView tvDOB;

    @NonNull
    public final TextView tvDOBTitle;

    @NonNull
    public final TextView tvFullName;

    @NonNull
    public final TextView tvFullNameTitle;

    @NonNull
    public final TextView tvKycStatus;

    @NonNull
    public final TextView tvPanNumber;

    @NonNull
    public final TextView tvPanNumber1;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvState1;

    @NonNull
    public final TextView tvUserEmail;

    @NonNull
    public final TextView tvUserPhoneNumber;

    @NonNull
    public final TextView tvUsername;

    /**
     * Parameter order is a contract with the subclass, which passes entries of its bindings array
     * in exactly this sequence. Many parameters share the TextView type, so a misordered argument
     * compiles and binds a field to the wrong view. _localFieldCount is handed to the base class,
     * which uses it to size the fields it observes.
     */
    public ActivityKycstatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnVerifyAddress, Button btnVerifyPan, View header, CircleImageView ivProfile,
            LinearLayout ll1Profilefrag, LinearLayout llInvalidForWithdraw, ConstraintLayout rlAddressVerification,
            ConstraintLayout rlDOB, ConstraintLayout rlFullName, ConstraintLayout rlPanVerification, TextView tvDOB,
            TextView tvDOBTitle, TextView tvFullName, TextView tvFullNameTitle, TextView tvKycStatus,
            TextView tvPanNumber, TextView tvPanNumber1, TextView tvState, TextView tvState1, TextView tvUserEmail,
            TextView tvUserPhoneNumber, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnVerifyAddress = btnVerifyAddress;
        this.btnVerifyPan = btnVerifyPan;
        this.header = header;
        this.ivProfile = ivProfile;
        this.ll1Profilefrag = ll1Profilefrag;
        this.llInvalidForWithdraw = llInvalidForWithdraw;
        this.rlAddressVerification = rlAddressVerification;
        this.rlDOB = rlDOB;
        this.rlFullName = rlFullName;
        this.rlPanVerification = rlPanVerification;
        this.tvDOB = tvDOB;
        this.tvDOBTitle = tvDOBTitle;
        this.tvFullName = tvFullName;
        this.tvFullNameTitle = tvFullNameTitle;
        this.tvKycStatus = tvKycStatus;
        this.tvPanNumber = tvPanNumber;
        this.tvPanNumber1 = tvPanNumber1;
        this.tvState = tvState;
        this.tvState1 = tvState1;
        this.tvUserEmail = tvUserEmail;
        this.tvUserPhoneNumber = tvUserPhoneNumber;
        this.tvUsername = tvUsername;
    }

    /**
     * Forwards with a null component to the four-argument overload; the mapper local exists only
     * for the side effect noted above and is not used again.
     */
    @NonNull
    public static ActivityKycstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityKycstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_kycstatus into root, attaching it only if attachToRoot is true; with a
        // null root, no layout parameters from a parent apply.
        return inflateInternal(inflater, R.layout.activity_kycstatus, root, attachToRoot, component
        );
    }

    /**
     * The two-argument call below has only one matching overload, the one taking an Object
     * component, so null is passed as the component and the view is inflated without a parent.
     */
    @NonNull
    public static ActivityKycstatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityKycstatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is fixed to null and attachToRoot to false here; the returned binding's root view
        // still has to be placed in a hierarchy by the caller.
        return inflateInternal(inflater, R.layout.activity_kycstatus, null, false, component
        );
    }

    /**
     * Wraps a view already inflated from activity_kycstatus, using a null component.
     */
    public static ActivityKycstatusBinding bind(@NonNull View view) {
        // Forces the class holding the binder mapper to initialize
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityKycstatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the base class returns a binding of this type for the
        // activity_kycstatus layout id.
        return (ActivityKycstatusBinding) bind(component, view, R.layout.activity_kycstatus);
    }
}
