package com.quareren.rummy.ui.game.view

import android.widget.TextView
import com.quareren.rummy.R
import kotlin.jvm.internal.Lambda

/**
 * Enables the showTv text view, and throws through view!! if the fragment has no view.
 */
internal class ShowButtonEnableAction(private val fragment: PointsGameFragment) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.view!!.findViewById<TextView>(R.id.showTv).isEnabled = true
    }
}
