/*
 * Overlays a progress view on the activity's root view and blocks touches on its window while the
 * overlay is shown. show swaps in a freshly inflated overlay and schedules hideRunnable for 30
 * seconds later. hide, whether called directly or by that runnable, cancels it, restores touch and
 * removes the overlay.
 */
package com.quareren.rummy.utils

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quareren.rummy.R
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.runOnUiThreadIfRunning

class ProgressBarHandler(private val activity: Activity) {

    /**
     * Created in init through runOnUiThreadIfRunning, so it stays null if that block does not run,
     * and the timeout calls are then skipped.
     */
    var handler: Handler? = null
    private lateinit var view: View
    val layout: ViewGroup

    init {
        activity.runOnUiThreadIfRunning {
            handler = Handler()
        }
        layout = activity.findViewById<View>(android.R.id.content).rootView as ViewGroup
    }

    fun show(apiName: String = "") {
        activity.runOnUiThreadIfRunning {
            try {
                // If hide is not called first, hideRunnable clears the overlay and the touch block
                // after 30000 ms.
                handler?.postDelayed(hideRunnable, 30000)
                activity.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                // Removes the previous overlay so that repeated show calls leave only one
                // attached.
                if (::view.isInitialized) {
                    layout.removeView(view)
                }
                view = activity.layoutInflater.inflate(R.layout.progressbar, null)
                view.z = 9999f
                layout.addView(view)
                view.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printTrace()
            }

        }
    }

    fun hide() {
        activity.runOnUiThreadIfRunning {
            try {
                handler?.removeCallbacks(hideRunnable)
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                if (::view.isInitialized) {
                    layout.removeView(view)
                }
            } catch (e: Exception) {
                e.printTrace()
            }

        }
    }

    val hideRunnable = Runnable {
        hide()
    }
}
