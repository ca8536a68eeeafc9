/*
 * Once the closed deck has rendered, clicks the joker info view in the owner's current view. The
 * rendered view passed in is not used.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.FrameLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.performClicked

class JokerInfoRenderedCallback(
    private val owner: PoolsGameFragment,
) : (View) -> Unit {

    private val rootView: View get() = owner.view!!

    override fun invoke(it: View) {
        rootView.findViewById<FrameLayout>(R.id.jokerInfoView)
            .performClicked()
    }
}
