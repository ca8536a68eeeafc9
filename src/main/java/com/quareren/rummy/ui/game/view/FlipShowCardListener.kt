/*
 * Runs when the first flip animator ends. It shows front_card, hides back_card and then starts the
 * second animator, so the faces swap between the two halves of the flip.
 */
package com.quareren.rummy.ui.game.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.quareren.rummy.R

internal class FlipShowCardListener(private val fragment: DealsGameFragment, private val oa2: ObjectAnimator) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator)
    {
        super.onAnimationEnd(animation)
        // Each view is null-checked, so a layout missing either view skips that change but still
        // starts oa2.
        if (fragment.view!!.findViewById<ConstraintLayout>(R.id.front_card) != null)
            fragment.view!!.findViewById<ConstraintLayout>(R.id.front_card).visibility = View.VISIBLE
        if (fragment.view!!.findViewById<LinearLayout>(R.id.back_card) != null)
            fragment.view!!.findViewById<LinearLayout>(R.id.back_card).visibility = View.GONE
        oa2.start()
    }
}
