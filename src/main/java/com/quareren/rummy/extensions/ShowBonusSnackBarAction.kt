/*
 * Removes a snack view from its root. It first starts a slide-right animation if the activity is
 * running and the view is attached.
 */
package com.quareren.rummy.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.quareren.rummy.R

class ShowBonusSnackBarAction(private val activity: Activity, private val snackView: View, private val rootView: ViewGroup) : () -> Unit {
    override fun invoke() {
        if (activity.isRunning()) {
            if (snackView.isAttachedToWindow()) {
                snackView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_right))
            }
        }
        // This runs in every case, including when no animation was started.
        rootView.removeView(snackView)
    }
}
