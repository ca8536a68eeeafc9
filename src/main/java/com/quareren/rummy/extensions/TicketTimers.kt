package com.quareren.rummy.extensions

import android.widget.TextView

/**
 * setTournamentsTimer in the form NormalTicketActiveHistoryAdapter calls it: a countdown to [endTime] (epoch ms) in
 * [color], calling [onFinish] when it runs out.
 */
fun TextView.setTournamentsTimer(endTime: Long, color: Int, onFinish: () -> Unit) {
    setTextColor(color)
    setHrsCountDownTimer(endTime, "", onFinish)
}
