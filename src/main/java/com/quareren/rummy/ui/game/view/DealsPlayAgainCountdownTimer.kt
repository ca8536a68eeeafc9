/*
 * Counts down in one-second ticks on the fragment's exitGameTimer, then turns the game-ended panel
 * into a choice between a new game and the lobby. The from tag, fixed at construction, decides
 * whether finishing also reports that the opponent left.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.quareren.rummy.R

class DealsPlayAgainCountdownTimer : CountDownTimer {
    val from: String
    private val gameFragment: DealsGameFragment

    constructor(
        millisInFuture: Long,
        dealsGameFragment: DealsGameFragment,
        from: String
    ) : super(millisInFuture, 1000) {
        gameFragment = dealsGameFragment
        this.from = from
    }

    override fun onTick(millisUntilFinished: Long) {
        gameFragment.view!!.findViewById<TextView>(R.id.exitGameTimer).text =
            (millisUntilFinished / 1000).toString()
    }

    override fun onFinish() {
        // Both recognised tags write the same message using the view model's opponentName; any
        // other tag leaves gameEndedTV as it was.
        if (from == "fromAwaitingConfirmation") {
            gameFragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text =
                "Oops! " + gameFragment.viewModel.opponentName + " had left."
        } else if (from == "opponentRequested") {
            gameFragment.view!!.findViewById<TextView>(R.id.gameEndedTV).text =
                "Oops! " + gameFragment.viewModel.opponentName + " had left."
        }

        gameFragment.view!!.findViewById<TextView>(R.id.exitGameTimer).visibility =
            View.GONE
        // The play-again button is relabelled with the new-game string and shown alongside the
        // lobby exit.
        gameFragment.view!!.findViewById<TextView>(R.id.play_again_btn).text = gameFragment.getString(R.string.new_game)
        gameFragment.view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        gameFragment.view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        gameFragment.view!!.findViewById<TextView>(R.id.exitGameEnded).text = gameFragment.getString(R.string.lobby)
    }
}
