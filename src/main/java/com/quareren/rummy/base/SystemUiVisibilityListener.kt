package com.quareren.rummy.base

import android.view.View

/**
 * Passes each system-bar visibility change of [decorView] to
 * FullScreenScreenOnActivity.onSystemUiVisibilityChanged with the visibility seen before it.
 */
class SystemUiVisibilityListener(private val decorView: View) : View.OnSystemUiVisibilityChangeListener {
    private var oldVisibility = decorView.systemUiVisibility

    override fun onSystemUiVisibilityChange(visibility: Int) {
        FullScreenScreenOnActivity.onSystemUiVisibilityChanged(visibility, oldVisibility, decorView)
        oldVisibility = visibility
    }
}
