/*
 * Concrete binding for game_player_view that finds the layout's views once, hands them to
 * GamePlayerViewBinding, and tracks pending work in a dirty-flag word. The public constructor maps
 * the view hierarchy into a 24-slot array, and the private one casts each slot to its field. It
 * then tags the root and calls invalidateAll so that a rebind is queued. setPlayer only stores the
 * reference, and executeBindings clears the flags without writing to any view, so a rebind changes
 * no view state.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quareren.rummy.R;

public class GamePlayerViewBindingImpl extends GamePlayerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 23, and slot 0 is
     * left for the root view, which gives 24 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlProfilePic, 1);
        sViewsWithIds.put(R.id.ivUserProfile, 2);
        sViewsWithIds.put(R.id.ivPlayerStatus, 3);
        sViewsWithIds.put(R.id.ivTossIndication, 4);
        sViewsWithIds.put(R.id.ivWinnerIndication, 5);
        sViewsWithIds.put(R.id.lavTossWinner, 6);
        sViewsWithIds.put(R.id.ivActiveGlow, 7);
        sViewsWithIds.put(R.id.rlUserDetails, 8);
        sViewsWithIds.put(R.id.rlUserName, 9);
        sViewsWithIds.put(R.id.tvUserName, 10);
        sViewsWithIds.put(R.id.tvZeroCommTag, 11);
        sViewsWithIds.put(R.id.rlPoints, 12);
        sViewsWithIds.put(R.id.tvTotalPoints, 13);
        sViewsWithIds.put(R.id.tvSkillPoints, 14);
        sViewsWithIds.put(R.id.tvPlayerCompulsory, 15);
        sViewsWithIds.put(R.id.tvPlayerReset, 16);
        sViewsWithIds.put(R.id.tvAvatarCenter, 17);
        sViewsWithIds.put(R.id.tvPlayerRejoin, 18);
        sViewsWithIds.put(R.id.rlDigitalTimer, 19);
        sViewsWithIds.put(R.id.waterWaveView, 20);
        sViewsWithIds.put(R.id.tvTextTimer, 21);
        sViewsWithIds.put(R.id.tvDealer, 22);
        sViewsWithIds.put(R.id.rvCardDetails, 23);
    }

    public GamePlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count: the root plus the 23 ids in sViewsWithIds. sIncludes is null, so
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private GamePlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each argument position must match the superclass
        // parameter order; for example, bindings[7] becomes ivActiveGlow and bindings[0], the
        // root, becomes rlPlayerRoot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.landavo.waterwave.WaterWaveView) bindings[20]
            );
        // Clears the root's tag, then setRootTag records this binding on the root so that
        // DataBindingUtil can find this instance for the same view later.
        this.rlPlayerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones initial value; any nonzero value makes
                // hasPendingBindings report true until executeBindings sets it back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.player is recognised; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (com.quareren.rummy.BR.player == variableId) {
            setPlayer((com.quareren.rummy.game.ui.views.PlayerView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(com.quareren.rummy.game.ui.views.PlayerView Player) {
        this.mPlayer = Player;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Synchronized like invalidateAll and hasPendingBindings, so reads and writes of the
            // flags from different threads do not interleave.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
