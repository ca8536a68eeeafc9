/*
 * Closes the free-tickets popup without claiming: it cancels whatever countdown the shared holder
 * has at call time, then hands the dialog, activity and onPopupClosed to
 * BaseActivity.closeFreeTicketsPopup.
 */
package com.quareren.rummy.base

import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

private class FreeTicketsPromoCloseAction(
    val freeTicketClaimTimer: Ref.ObjectRef<CountDownTimer?>,
    val alertDialog: AlertDialog,
    val activity: BaseActivity,
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        freeTicketClaimTimer.element?.cancel()
        BaseActivity.closeFreeTicketsPopup(alertDialog, activity, onPopupClosed)
        return Unit
    }
}
