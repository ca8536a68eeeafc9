/*
 * Asks the wallet view model for the GST break-up of the given amount, then sets the host's
 * search-thread availability to false.
 */
package com.quareren.rummy.ui_new

class SetDataRunnable(private val host:NewAddBalanceActivity,private val amount:Double):Runnable{
    override fun run() {
        host.walletViewModel.getGSTBreakUp(amount)
        host.setSearchThreadAvailability(false)
    }
}
