/*
 * Inflates the logo layout into this frame and swings its two wing images while the view is
 * attached. Both animators start in init and are cancelled on detach. On attach, any animator that
 * is not running is restarted, so a detached and reattached logo resumes.
 */
package com.quareren.rummy.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.quareren.rummy.R

class Logo(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val leftWingAnimator: ObjectAnimator
    private val rightWingAnimator: ObjectAnimator

    init {
        // With a null root, layout_* attributes on the inflated root are not applied.
        addView(LayoutInflater.from(context).inflate(R.layout.logo, null))
        // The wings mirror each other, rotating out 20 degrees and back. Each sweep takes 500 ms
        // and repeats from the moment the view is created for as long as it stays attached.
        leftWingAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.leftWing), "rotation", 0.0f, -20.0f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        rightWingAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.rightWing), "rotation", 0.0f, 20.0f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isStarted check avoids restarting animators that init has already started.
        if (!leftWingAnimator.isStarted) leftWingAnimator.start()
        if (!rightWingAnimator.isStarted) rightWingAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // These animators repeat forever, so they must be cancelled here or they keep running
        // after detach.
        leftWingAnimator.cancel()
        rightWingAnimator.cancel()
        super.onDetachedFromWindow()
    }

}
