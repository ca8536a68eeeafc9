/*
 * Callback bound to one card view that removes that view from the fragment's rootLayout when
 * invoked.
 */
package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import com.quareren.rummy.R

internal class RemoveCardView(private val fragment: DealsGameFragment, private val cardView: View) : () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<RelativeLayout>(R.id.rootLayout).removeView(cardView)
    }
}
