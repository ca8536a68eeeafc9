/*
 * Ticks once per second, rewriting the dialog's timer text each time, and when time runs out it
 * clicks the claim button itself.
 */
package com.quareren.rummy.base

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.quareren.rummy.R
import androidx.core.text.parseAsHtml

class FreeTicketsPromoTimer(private val dialogView: View, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() { dialogView.findViewById<Button>(R.id.btnClaimTickets).performClick() }

    override fun onTick(millisUntilFinished: Long) {
        // Only seconds within the minute are shown, padded to two digits: 75500 ms gives 75, then
        // 15; 5000 ms gives 05.
        val seconds = String.format("%02d", millisUntilFinished / 1000 % 60)
        dialogView.findViewById<TextView>(R.id.tvFreeTicketPlanTimer).text = "Free tickets game will start in <font color='#d7bb34'>$seconds</font> sec(s)".parseAsHtml()
    }
}
