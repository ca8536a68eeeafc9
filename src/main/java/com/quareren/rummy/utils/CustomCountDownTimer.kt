/*
 * Extends Android's CountDownTimer so that isRunning becomes true on each tick and false on
 * finish, and adds stop, which cancels the timer and then calls the subclass's onStop.
 */
package com.quareren.rummy.utils

import android.os.CountDownTimer

abstract class CustomCountDownTimer(val millisInFuture:Long, val countDownInterval:Long) : CountDownTimer(millisInFuture,countDownInterval) {
    var isRunning = false

    override fun onFinish() {
        isRunning = false
    }
    override fun onTick(millisUntilFinished: Long) {
        isRunning = true
    }

    fun stop() {
        this.cancel()
        onStop()
    }
    abstract fun onStop()
}
