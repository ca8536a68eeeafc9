/*
 * Runs the short Ready, Get Set, Let's Play countdown before a pools game. Each tick writes a
 * label or number to gameStartsTimer. onFinish hides the timer and tutorial and shows the
 * watermark, and if cutCardsView is still dimmed, it restores it, hides the table description and
 * notifies the view model's cutCards. It then sets the fragment's tutorialShownFlag and clears
 * submitCase.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.RelativeLayout
import android.view.View
import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

class StartCountdownTimer(
    private val fragment: PoolsGameFragment,    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000
) {
    override fun onFinish() {

        // An alpha below 1 marks cut cards as not yet triggered. Setting it to 1 makes this check
        // fail on later finishes until something dims the view again.
        if(fragment.view!!.findViewById<AppCompatImageView>(R.id.cutCardsView).alpha != 1.0F){
            fragment.view!!.findViewById<AppCompatImageView>(R.id.cutCardsView).alpha = 1.0F
            val tableDescriptionCl = fragment.view!!.findViewById<ConstraintLayout>(R.id.tableDescriptionCl)
            tableDescriptionCl.visibility = View.GONE
            fragment.viewModel.cutCards.notify()
        }
        fragment.view!!.findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
        fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
        fragment.view!!.findViewById<ConstraintLayout>(R.id.totorialCl).visibility = View.GONE
        fragment.tutorialShownFlag = true
        fragment.submitCase = false
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).setBackgroundResource(0)
        // Adds one to the truncated seconds: 4300 ms gives 5, 900 ms gives 1, and an exact 5000 ms
        // gives 6.
        val ceil = millisUntilFinished / 1000 + 1
        // Unit 1 is density-independent pixels. Above 5 the text keeps the size it already has.
        if(ceil<=5){
            fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).setTextSize(1,26F)
        }
            // 5 and 4 show Ready!, 3 and 2 show Get Set!, 1 shows Let's Play!, and any higher
            // value shows the number itself.
            when (ceil.toInt()) {
            1 -> {
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = " Let's Play!"

            }
            4 -> {
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
            }
            5 -> {
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = "Ready!"
            }
            3 -> {
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = "Get Set!"
            }
            2 -> {
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = "Get Set!"
            }
            else ->{
                fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text = ceil.toString()
            }

        }

    }



}
