/*
 * Shows the promo dialog and starts a countdown of info.act_after seconds (10 becomes 10000 ms),
 * storing the started timer in the shared holder.
 */
package com.quareren.rummy.base

import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quareren.rummy.ui.PopupInfo
import kotlin.jvm.internal.Ref

class FreeTicketsPromoPopupAction(private val alertDialog: AlertDialog, private val freeTicketClaimTimer: Ref.ObjectRef<CountDownTimer?>, private val info: PopupInfo,
    private val dialogView: View) : () -> Unit {
    override fun invoke() {
        alertDialog.show()
        freeTicketClaimTimer.element = FreeTicketsPromoTimer(dialogView, info.act_after.toLong() * 1000).start()
    }
}
