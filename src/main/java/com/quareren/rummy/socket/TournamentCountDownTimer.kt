/*
 * Counts down in one-second ticks and writes the remaining time as minutes:seconds into the
 * dialog's timer text. When time runs out, it clicks the dialog's join view.
 */
package com.quareren.rummy.socket

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked
import java.util.concurrent.TimeUnit

class TournamentCountDownTimer(
    millisInFuture: Long,
    private val dialogView: View
) : CountDownTimer(millisInFuture, TimeUnit.SECONDS.toMillis(1)) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds within the current minute. For example, 125000 ms gives 125 - 120 = 5.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
             TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))

        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)

        // Seconds are not zero-padded, so 125000 ms shows "2:5 Sec".
        dialogView.findViewById<TextView>(R.id.timer).text = StringBuilder()
            .append(minutes)
            .append(':')
            .append(seconds)
            .append(" Sec")
            .toString()
    }
    override fun onFinish() {
        // On expiry, the join view is clicked through performClicked.
        dialogView.findViewById<TextView>(R.id.join).performClicked()
    }
}
