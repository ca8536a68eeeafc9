package com.quareren.rummy.base

import android.os.CountDownTimer
import androidx.appcompat.app.f_2
import cd.a_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import qc.g_2

private class FreeTicketsPromoCloseAction(
    val freeTicketClaimTimer: Ref.ObjectRef<CountDownTimer?>,
    val alertDialog: f_2,
    val activity: BaseActivity,
    val onPopupClosed: a_2<g_2>
) : Lambda<g_2>(0), a_2<g_2> {

    override fun invoke(): g_2 {
        // The timer is read from the shared ref when invoked, and a null element is skipped. It is
        // cancelled before the popup closes.
        freeTicketClaimTimer.element?.cancel()
        BaseActivity.closeFreeTicketsPopup(alertDialog, activity, onPopupClosed)
        return g_2.a
    }
}
