package com.quareren.rummy.ui.game.view

import android.view.View
import android.widget.RelativeLayout
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

internal class PointsRemoveCardViewAction(private val owner: PointsGameFragment, private val cardView: View) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // Throws if the fragment has no view, because view is asserted non-null.
        val rootView = owner.view!!.findViewById<RelativeLayout>(R.id.rootLayout)
        rootView.removeView(cardView)
    }
}
