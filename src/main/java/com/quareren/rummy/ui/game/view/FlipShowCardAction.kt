/*
 * Starts the first half of a card flip with oa1. Through FlipShowCardListener, oa2 is chained to
 * start when oa1 ends. canFlip is set to true right after oa1 starts.
 */
package com.quareren.rummy.ui.game.view

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

internal class FlipShowCardAction(
    private val oa1: ObjectAnimator,
    private val oa2: ObjectAnimator,
    private val fragment: DealsGameFragment
) :
    (() -> Unit) {
    override fun invoke() {
        oa1.interpolator = DecelerateInterpolator()
        oa2.interpolator = AccelerateDecelerateInterpolator()
        oa1.addListener(FlipShowCardListener(fragment, oa2))
        oa1.start()
        fragment.canFlip = true
    }
}
