package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.j
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.KOGameViewModel

class KOGameFragment : GameFragment<KOGameViewModel>() {

    lateinit var gameFormat: String
    var isBreakEnabled = false
    var cardFromOpen: Card? = null
    var showAnimInProgress = false
    var showCard: View? = null
    var turnCount = 0
    var countDownPlayAgainTimer: CountDownTimer? = null
    lateinit var gameInfoFragment: GameInfoFragment
    lateinit var controlBtnVisibilityHandler: Handler
    lateinit var turnTextHandler: Handler
    var tutorialShownFlag: Boolean = false
    var activeButtonAlpha:Float = 0f
    var inActiveButtonAlpha:Float = 0f


    override fun openChatFromLeaderboard() {
        view!!.findViewById<FrameLayout>(R.id.gameChat).visibility = View.VISIBLE
        gameChatFragment.setChatActive(true)
        gameChatFragment.setChatIconVisible(false)
    }

    override fun openMemeFromLeaderboard() {
        memeFragment.setMemeActive(true)
    }

    /**
     * Outside Jax club, the play again button turns into a new game button once the timer is
     * hidden.
     */
    fun playAgainTimeout(){
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        if(!isJaxClub()) {
            view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
            view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    /**
     * Unlike the timeout layout, this shows the rematch button even in Jax club.
     */
    fun resetPlayAgainLayout(){
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.rematch)
        view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    fun resetPlayAgainLayoutAfterOpponentLeft() {
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.GONE
        if(!isJaxClub()) {
            view!!.findViewById<TextView>(R.id.play_again_btn).text = getString(R.string.new_game)
            view!!.findViewById<TextView>(R.id.play_again_btn).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.exitGameEnded).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.exitGameEnded).text = getString(R.string.lobby)
    }

    fun showControlButtons() {
        // Clearing pending tasks before posting means repeated calls within 300 ms leave only the
        // last task scheduled, so the buttons update once.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        controlBtnVisibilityHandler.postDelayed(ControlButtonsVisibilityTask(this@KOGameFragment, 1), 300)
    }

    fun showGroupButtons() {
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility = View.VISIBLE
        view!!.findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE
    }

    fun showTurnText(counter:Int) {
        // The leaderboard gets the same turn count so both views show the same number.
        currentTurnCount = counter
        this@KOGameFragment.leaderboardFragment.turnCount = currentTurnCount
        // Label and number get separate fonts, e.g. counter 3 shows "Turn " in regular and "3" in
        // bold.
        view!!.findViewById<TextView>(R.id.turnNumberText).text = createSpannableStringWithFonts(requireContext(), listOf(getString(R.string.turn) + " ", counter.toString()), listOf(R.font.proximanova_regular, R.font.proxima_nova_bold))
        view!!.findViewById<TextView>(R.id.showHereText).visibility = View.GONE
        // Turn 0 uses INVISIBLE rather than GONE, so the label keeps its space and the layout does
        // not shift.
        if (counter != 0)
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility = View.VISIBLE
        else
            view!!.findViewById<TextView>(R.id.turnNumberText).visibility = View.INVISIBLE


        view!!.findViewById<TextView>(R.id.roundCountTv).visibility = View.VISIBLE
        if (isJaxClub()) {
            view!!.findViewById<TextView>(R.id.roundCountTv).text  = "Game: "
        } else {
            view!!.findViewById<TextView>(R.id.roundCountTv).text = createSpannableStringWithFonts(requireContext(), listOf(getString(R.string.round) + " ", viewModel.currentDealCount.value.toString()), listOf(R.font.proximanova_regular, R.font.proxima_nova_bold))
        }
    }


    fun startGameStartsInCountdownInLB(millis: Long) {
        // Any running countdown is cancelled first, so only one timer drives the leaderboard text
        // and the field always holds the newest one.
        stopPlayAgainCountdownInLB()
        view!!.findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        countDownPlayAgainTimer = StartGameStartsInCountdownTimer(millis, this).start()
    }

    fun startPlayAgainCountdownInLB(from: String, millis: Long) {
        // Cancelling first keeps a previous countdown from running alongside this one.
        stopPlayAgainCountdownInLB()
        countDownPlayAgainTimer = StartPlayAgainCountdownTimer(millis, this, from).start()
    }

    fun stopPlayAgainCountdownInLB() {
        // Exceptions from cancelling are ignored, so callers can always go on to start a new
        // timer.
        try {
            countDownPlayAgainTimer?.cancel()
        } catch(noOpt: Exception) {
            //no op
        }
    }

    /**
     * Any other amount type leaves the prize as it was.
     */
    fun updateGamePreferenceFragmentPrizeValue(amountType: String) {
        when (amountType) {
            "Tokens" -> {
                gamePreferencesFragment.setPrize(planDetails.get("entryTokens").j)
            }
            "Cash" -> {
                gamePreferencesFragment.setPrize(planDetails.get("entryFee").j)
            }
            "Tickets" -> {
                gamePreferencesFragment.setPrize(planDetails.get("entryTickets").j)
            }
        }
    }

}
