/*
 * Does the same lookup and hiding as CutCardHideAction, without a callback. Every failure,
 * including a missing playerViews entry or view id, is swallowed by the empty catch, so the call
 * can end silently after hiding only some of the views.
 */
package com.quareren.rummy.ui.game.view

// Hides the toss indicator and thumbs-up animation of the given player if it holds
// the turn, ignoring any failure.
class CutCardHideSafeAction(
    private val playerTurn: String,
    private val player: com.quareren.rummy.ui.game.model.Player,
    private val outer: PlayerViewsNew,
) : () -> Unit {
    override fun invoke() {

        try {
            // If another player holds the turn, invoke does nothing.
            if (playerTurn == player.userUniqueId) {
                if (playerTurn == outer.userId) {
                    // Ids ending in "Me" belong to the local user's layout; the others belong to
                    // opponents' layouts.
                    outer.playerViews.get(playerTurn)!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(com.quareren.rummy.R.id.tossIndicationViewMe).visibility = android.view.View.GONE
                    outer.playerViews.get(playerTurn)!!.findViewById<com.airbnb.lottie.LottieAnimationView>(com.quareren.rummy.R.id.thumpsUpAnimMe).visibility = android.view.View.GONE
                } else {
                    outer.playerViews.get(playerTurn)!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(com.quareren.rummy.R.id.tossIndicationView).visibility = android.view.View.GONE
                    outer.playerViews.get(playerTurn)!!.findViewById<com.airbnb.lottie.LottieAnimationView>(com.quareren.rummy.R.id.thumpsUpAnim).visibility = android.view.View.GONE
                }
            }
        } catch (e: Exception) {

        }
    }
}
