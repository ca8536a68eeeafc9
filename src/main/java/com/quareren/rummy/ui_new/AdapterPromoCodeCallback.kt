/*
 * Forwards a BonusCodes entry chosen from a list to the host activity's setPromoCode.
 */
package com.quareren.rummy.ui_new

import com.quareren.rummy.ui.offers.model.BonusCodes

class AdapterPromoCodeCallback(private val host:NewAddBalanceActivity):(BonusCodes)->Unit{
    override fun invoke(it: BonusCodes) {
        host.setPromoCode(it)
    }
}
