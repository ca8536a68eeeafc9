/*
 * Simulates a tap on sub_purchase_button in the owner's current view. The refresh action passes it
 * to timeOut together with 15000.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class SubPurchaseClickAction(
    private val owner: PoolsGameFragment,
) : () -> Unit {

    private val rootView: View get() = owner.view!!

    override fun invoke() = clickSubPurchase()

    fun clickSubPurchase() {
        rootView.findViewById<TextView>(R.id.sub_purchase_button)
            .performClicked()
    }
}
