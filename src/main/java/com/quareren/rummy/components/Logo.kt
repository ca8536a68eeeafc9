package com.quareren.rummy.components

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.quareren.rummy.R

class Logo(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.logo, null))
        // The wings mirror each other, rotating out 20 degrees and back. Each sweep takes 500 ms
        // and repeats forever from the moment the view is created.
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.leftWing), "rotation", 0.0f, -20.0f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
        ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.rightWing), "rotation", 0.0f, 20.0f).apply {
            duration = 500L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

}
