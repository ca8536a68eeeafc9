/*
 * Shows a join confirmation for a tournament, with the available amount and the total entry fee
 * shown as tickets, tokens or money. The two flags choose the title string, whether a currency
 * symbol is prepended and which leading icon is set. Join closes the dialog and then reports the
 * plan id and the tournament id to the caller. The close icon only dismisses the dialog.
 */
package com.quareren.rummy.ui.tournys.popups

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.models.CheckUserAvailableBalanceInfo

fun Context.showTournamentsConfirmation(
    info: CheckUserAvailableBalanceInfo,
    activeTournamentsInfo: ActiveTournamentsInfo,
    onConfirmClicked: (String, String) -> Unit,
    useTokens: Boolean = false,
    useTickets: Boolean = false
) {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.tournment_joining_bottom_sheet, null)
    val bottomSheetDialog = AdaptiveDialog(dialogView, true)

    bottomSheetDialog.show()
    dialogView.findViewById<TextView>(R.id.tv_tournament_name).text = activeTournamentsInfo.tournamentName
    // useTickets is checked first, so when both flags are true the ticket form is used. When
    // neither flag is set, the money form is used.
    if (useTickets) {
        dialogView.findViewById<TextView>(R.id.tv_entryTitle).text = resources.getString(R.string.available_tickets)
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            info.availableBalance.toDecimalFormat()
                .toString()
        dialogView.findViewById<TextView>(R.id.tv_tournament_joining_amt).text =
            info.totalEntryFee.toDecimalFormat()
                .toString()
        // Relative compound drawables are ordered start, top, end, bottom, and 0 leaves a side
        // empty, so only a start icon is placed beside each number.
        dialogView.findViewById<TextView>(R.id.availableBal)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ticket_icon_tiny, 0, 0, 0)
        dialogView.findViewById<TextView>(R.id.tv_tournament_joining_amt)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ticket_icon_tiny, 0, 0, 0)
    } else if (useTokens) {
        dialogView.findViewById<TextView>(R.id.tv_entryTitle).text = resources.getString(R.string.available_tokens)
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            info.availableBalance.toDecimalFormat()
                .toString()
        dialogView.findViewById<TextView>(R.id.tv_tournament_joining_amt).text =
            info.totalEntryFee.toDecimalFormat()
                .toString()
        dialogView.findViewById<TextView>(R.id.availableBal)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_token_white, 0, 0, 0)
        dialogView.findViewById<TextView>(R.id.tv_tournament_joining_amt)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_token_white, 0, 0, 0)
    } else {
        // This branch sets no icon, so any drawable the views already carry is left unchanged. A
        // currency symbol is prepended to both amounts instead.
        dialogView.findViewById<TextView>(R.id.tv_entryTitle).text = resources.getString(R.string.available_balance)
        dialogView.findViewById<TextView>(R.id.availableBal).text =
            "\u20B9" + info.availableBalance.toDecimalFormat()
        dialogView.findViewById<TextView>(R.id.tv_tournament_joining_amt).text =
            "\u20B9" + info.totalEntryFee.toDecimalFormat()
    }

    // Here the dialog is dismissed before the callback, the reverse of the ticket time-out sheet.
    // The arguments are passed as planId first, then _id.
    dialogView.findViewById<Button>(R.id.btn_join_tournament).onOneClick {
        bottomSheetDialog.dismiss()
        onConfirmClicked(activeTournamentsInfo.planId, activeTournamentsInfo._id)
    }

    dialogView.findViewById<ImageView>(R.id.iv_close_tournament_popup).onOneClick {
        bottomSheetDialog.dismiss()
    }
}
