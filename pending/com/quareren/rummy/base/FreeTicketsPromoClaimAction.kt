/*
 * Handles claiming from the free-tickets popup: it reports info to onButtonClicked, stops any
 * running countdown, then closes the dialog through BaseActivity.closeFreeTicketsPopup.
 */
package com.quareren.rummy.base

import android.os.CountDownTimer
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

private class FreeTicketsPromoClaimAction(
    val onButtonClicked: Function1<PopupInfo, Unit>,
    val info: PopupInfo,
    val freeTicketClaimTimer: Ref.ObjectRef<CountDownTimer?>,
    val alertDialog: AlertDialog,
    val activity: BaseActivity,
    val onPopupClosed: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        onButtonClicked.invoke(info)
        // The shared holder is read at call time, so a timer stored after construction is still
        // cancelled, and a null one is skipped.
        freeTicketClaimTimer.element?.cancel()
        BaseActivity.closeFreeTicketsPopup(alertDialog, activity, onPopupClosed)
        return Unit
    }
}
