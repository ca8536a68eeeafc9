/*
 * Schedules the home promo popup at most once per stored time window. It sets up a delayed show
 * through the activity's handler fields, and the shown popup routes taps to PopupInfoClickHandler
 * and closes to SurveyPopupCloseHandler.
 */
package com.quareren.rummy.ui.lobby.view

import android.os.Handler
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.retrieveLong
import com.quareren.rummy.extensions.save24HrsTimeline
import com.quareren.rummy.utils.Constants

internal class PromoPopupAction(
    private val activity: HomeActivity
) : () -> Unit {

    override fun invoke() {
        val previousTime = retrieveLong("LAST_POPUP_SHOWN")
        val currentTime = System.currentTimeMillis()
        // Zero means nothing is stored yet; otherwise the stored time must have passed before the
        // popup is scheduled again.
        if (previousTime != 0L && currentTime < previousTime) {
            log("show_popup", "24 Hrs not completed")
            return
        }
        // The window is saved before scheduling, so another call made before the show still
        // returns early.
        save24HrsTimeline(activity, "LAST_POPUP_SHOWN", true)

        with(activity) {
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, normally the main thread.
            handlerUserInteraction = Handler()
            runnableUserInteraction = Runnable { showPromoPopup(this) }
            startHandler()
        }
    }

    companion object {
        private fun showPromoPopup(activity: HomeActivity) {

            activity.promoPopupShown = true

            with(activity)
            {
                showPopup(
                    true,
                    Constants.PopupEvents.HOME.name,
                    PopupInfoClickHandler(activity),
                    SurveyPopupCloseHandler
                )
            }
        }
    }
}
