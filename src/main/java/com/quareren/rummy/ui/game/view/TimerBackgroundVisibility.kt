package com.quareren.rummy.ui.game.view

// Shows the timer background again if the given user still holds the turn.
class TimerBackgroundVisibility(
    private val outer: PlayerViewsNew,
    private val timerBg: android.widget.FrameLayout,
) : (String) -> Unit {
    override fun invoke(userIdOld: String) {
        // A turn that has since passed to another player leaves the background hidden.
        if (outer.playerTurn?.playerTurn == userIdOld) {
            timerBg.visibility = android.view.View.VISIBLE
        }
    }
}
