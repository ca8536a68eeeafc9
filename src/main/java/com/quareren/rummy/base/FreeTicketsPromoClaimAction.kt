package com.quareren.rummy.base

import android.os.CountDownTimer
import androidx.appcompat.app.f_2
import com.quareren.rummy.ui.PopupInfo
import cd.a_2
import cd.l_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import qc.g_2

private class FreeTicketsPromoClaimAction(
    val onButtonClicked: l_2<PopupInfo, g_2>,
    val info: PopupInfo,
    val freeTicketClaimTimer: Ref.ObjectRef<CountDownTimer?>,
    val alertDialog: f_2,
    val activity: BaseActivity,
    val onPopupClosed: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {

    /**
     * onButtonClicked runs first; if it throws, the timer is never cancelled and
     * closeFreeTicketsPopup is skipped.
     */
    override fun invoke(): g_2 {
        onButtonClicked.invoke(info)
        // The timer is read from the shared ref at click time, so a later-assigned timer is
        // cancelled; null is skipped.
        freeTicketClaimTimer.element?.cancel()
        BaseActivity.closeFreeTicketsPopup(alertDialog, activity, onPopupClosed)
        return g_2.a
    }
}
