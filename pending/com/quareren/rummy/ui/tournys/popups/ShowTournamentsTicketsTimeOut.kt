/*
 * Shows a dismissible bottom sheet for one tournament entry. It fills in the applicable passes,
 * the entry fee and a time label, then wires two buttons. The time label comes from the start time
 * minus the contest open window, and it is formatted once. Join passes the same tournament info to
 * the caller's callback and then closes the sheet. Cancel only closes the sheet.
 */
package com.quareren.rummy.ui.tournys.popups

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.extensions.getTimeFormat
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
fun Context.showTournamentsTicketTimeOut(
    activeTournamentsInfo: ActiveTournamentsInfo,
    onConfirmClicked: (ActiveTournamentsInfo) -> Unit
) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.tournment_ticket_time_out_bottom_sheet, null)
    val bottomSheetDialog = BottomSheetDialog(this, R.style.Theme_Transparent)

    bottomSheetDialog.setContentView(dialogView)
    bottomSheetDialog.setCancelable(true)
    bottomSheetDialog.setCanceledOnTouchOutside(true)
    // The window is nullable, so the safe call skips this step when there is no window. A
    // ColorDrawable of 0 is fully transparent ARGB, so the themed sheet shows without an opaque
    // window background behind it.
    bottomSheetDialog.window?.also { it.setBackgroundDrawable(ColorDrawable(0)) }

    // The sheet is shown before its views are filled, which works because the view tree was
    // inflated above and text set afterwards still appears.
    bottomSheetDialog.show()

    dialogView.findViewById<TextView>(R.id.btn_entry_tickets).text = activeTournamentsInfo.planDetails.passesApplicable.toString()
    dialogView.findViewById<TextView>(R.id.tv_entryFee).text =  "\u20B9" + activeTournamentsInfo.planDetails.entryFee
    // contestOpenTime is in minutes and is converted to milliseconds before it is subtracted, so a
    // value of 15 removes 900000 ms from startTime. The label is set once and does not count down.
    val differenceMillis = activeTournamentsInfo.startTime - TimeUnit.MINUTES.toMillis(activeTournamentsInfo.contestOpenTime.toLong())
    val time  = differenceMillis.getTimeFormat()
    dialogView.findViewById<Button>(R.id.btn_join_tournament).text =  getString(R.string.register_with_hifen) + " \u20B9" + activeTournamentsInfo.planDetails.entryFee
    dialogView.findViewById<TextView>(R.id.tv_timer).text = time
    // The callback runs while the sheet is still open, and the sheet is dismissed afterwards.
    dialogView.findViewById<Button>(R.id.btn_join_tournament).onOneClick {
        onConfirmClicked(activeTournamentsInfo)
        bottomSheetDialog.dismiss()
    }

    dialogView.findViewById<Button>(R.id.btn_cancel).onOneClick {
        bottomSheetDialog.dismiss()
    }
}
