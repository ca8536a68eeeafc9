/*
 * Defers a zero-argument action on one stored object. The constructor fixes which action through
 * kind, and invoke later casts target to the type that action expects, runs it and returns its
 * result.
 */
package com.quareren.rummy.common.utils;

import android.app.Dialog;

import com.quareren.rummy.common.utils.extensions.DialogExtensionsKt;
import com.quareren.rummy.databinding.ResultScreenItemBinding;
import com.quareren.rummy.game.ui.activity.RoundWiseSkillPointsSheet;
import com.quareren.rummy.game.ui.adapter.ResultScreenAdapter;
import com.quareren.rummy.game.ui.views.CardTouchListener;
import com.quareren.rummy.game.ui.views.PlayerView;
import com.quareren.rummy.webview.WebViewActivity;

public final class ActionThunk implements m2.a_2 {
    /**
     * Values 0 to 5 pick a specific action; every other value, including negatives, falls to the
     * WebViewActivity call.
     */
    public final int kind;
    public final Object target;

    public ActionThunk(Object thunkedObject, int i) {
        this.kind = i;
        this.target = thunkedObject;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return InstantLiveData.dispatchPending((InstantLiveData) obj);
            case 1:
                return DialogExtensionsKt.dismissDialog((Dialog) obj);
            case 2:
                return RoundWiseSkillPointsSheet.stopVibration((RoundWiseSkillPointsSheet) obj);
            case 3:
                return ResultScreenAdapter.bindResultItem((ResultScreenItemBinding) obj);
            case 4:
                return CardTouchListener.clearAnimationIfExpanded((CardTouchListener) obj);
            case 5:
                return PlayerView.stopAnimations((PlayerView) obj);
            // Reached for kind 6 and any unmatched value, so target must then be a WebViewActivity
            // or the cast throws.
            default:
                return WebViewActivity.isSubscribedToLogoutObserver((WebViewActivity) obj);
        }
    }
}
