/*
 * Render callback that clicks jokerInfoView in code. The rendered view it receives is not used.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

internal class ClosedDeckRendered(private val fragment: DealsGameFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val jokerInfo = fragment.view!!.findViewById<FrameLayout>(R.id.jokerInfoView)
        jokerInfo.performClicked()
    }
}
