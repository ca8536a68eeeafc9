/*
 * Callback that removes the card view it was built with from the fragment's rootLayout when
 * invoked.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import com.quareren.rummy.R

internal class PoolsRemoveCardViewAction(
    private val fragment: PoolsGameFragment,
    private val cardView: View
) :
    () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
    }

}
