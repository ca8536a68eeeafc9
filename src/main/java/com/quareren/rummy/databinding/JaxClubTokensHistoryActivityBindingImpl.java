/*
 * Fills in the tokens history binding by locating its five views and implements the two variable
 * setters. The setters only store their values: they set no dirty bit and request no rebind.
 * executeBindings only clears the flags, so neither variable changes any view through this class.
 */
package com.quareren.rummy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quareren.rummy.R;

public class JaxClubTokensHistoryActivityBindingImpl extends JaxClubTokensHistoryActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The three id'd views take slots 2 to 4. Slot 0 is the root and slot 1 is the inner
        // LinearLayout; neither has an id and both are found by tag.
        sViewsWithIds.put(R.id.tokenHistoryRV, 2);
        sViewsWithIds.put(R.id.negative_screen_cl3, 3);
        sViewsWithIds.put(R.id.negative_screen_iv1, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public JaxClubTokensHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are created, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JaxClubTokensHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Both id-less views were found by tag, so both tags are cleared after they are taken from
        // the array.
        this.mainLayoutTokensHistAct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, which makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids BR.canBuy and BR.jaxConfig are accepted and any other id returns false. Each
        // value is cast to its declared type first.
        if (com.quareren.rummy.BR.canBuy == variableId) {
            setCanBuy((java.lang.Boolean) variable);
        }
        else if (com.quareren.rummy.BR.jaxConfig == variableId) {
            setJaxConfig((com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanBuy(@Nullable Boolean CanBuy) {
        // The value is only stored. No flag is set and no rebind is requested, so the views are
        // not updated because of this call.
        this.mCanBuy = CanBuy;
    }

    @Override
    public void setJaxConfig(@Nullable com.quareren.rummy.ui.jacks_club.model.JaxClubConfig.Info JaxConfig) {
        // Like setCanBuy, this only stores the value, which getJaxConfig then returns.
        this.mJaxConfig = JaxConfig;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view reads either variable here, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
