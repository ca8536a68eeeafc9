/*
 * Activity base that runs full screen in sticky immersive mode with the screen kept on. onCreate
 * sets the window flags and the system UI flags and registers a visibility listener on the decor
 * view. onWindowFocusChanged then reapplies the immersive flags whenever the window regains focus.
 */
package com.quareren.rummy.base

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

abstract class FullScreenScreenOnActivity: ScreenOnActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(window.decorView))

        // Remember that you should never show the action bar if the
        // status bar is hidden, so hide that too if necessary.
        supportActionBar?.hide()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after dialogs or app switches, when the system may have shown the bars,
        // so the flags are set again.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Adds SYSTEM_UI_FLAG_IMMERSIVE next to IMMERSIVE_STICKY, while onCreate sets only the sticky
     * flag.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    companion object {

        // Restores the given flags once the system bars leave full screen
        @JvmStatic
        fun onSystemUiVisibilityChanged(visibility: Int, oldVisibility: Int, decorView: View){

            // The infix and binds tighter than ==, so this is true when FULLSCREEN was clear in
            // the old flags: old flags 0 give true and visibility is written to the decor view,
            // while old flags containing FULLSCREEN give false and nothing changes.
            val isFullScreen = (oldVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0)
            if(isFullScreen){
                decorView.systemUiVisibility = visibility
            }
        }
    }

}
