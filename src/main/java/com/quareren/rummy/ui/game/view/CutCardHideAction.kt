/*
 * Acts as a function object wherever a () -> Unit is expected. It finds the player's root view in
 * outer.playerViews by the turn id, hides the local-user ("Me") or opponent variants of both
 * views, and then runs callback.
 */
package com.quareren.rummy.ui.game.view

// Hides the toss indicator and thumbs-up animation of the given player if it holds
// the turn, then runs `callback`.
class CutCardHideAction(
    private val playerTurn: String,
    private val player: com.quareren.rummy.ui.game.model.Player,
    private val outer: PlayerViewsNew,
    val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Nothing is hidden unless the turn belongs to this player, but callback still runs.
        if (playerTurn == player.userUniqueId) {
            if (playerTurn == outer.userId) {
                // The !! throws if playerViews has no entry for playerTurn. Nothing here catches
                // that, so callback is then never run.
                outer.playerViews.get(playerTurn)!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(com.quareren.rummy.R.id.tossIndicationViewMe).setVisibility(android.view.View.GONE)
                outer.playerViews.get(playerTurn)!!.findViewById<com.airbnb.lottie.LottieAnimationView>(com.quareren.rummy.R.id.thumpsUpAnimMe).visibility = android.view.View.GONE
            } else {
                outer.playerViews.get(playerTurn)!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(com.quareren.rummy.R.id.tossIndicationView).setVisibility(android.view.View.GONE)
                outer.playerViews.get(playerTurn)!!.findViewById<com.airbnb.lottie.LottieAnimationView>(com.quareren.rummy.R.id.thumpsUpAnim).visibility = android.view.View.GONE
            }
        }
        callback.invoke()
    }
}
