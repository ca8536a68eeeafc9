package com.quareren.rummy.ui.game.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.text.format.DateUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.github.salomonbrys.kotson.j
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.model.LeaderboardInfo
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.DealsGameViewModel
import com.quareren.rummy.ui.subscription.adapter.PackageAdapter

@SuppressLint("SetTextI18n")
class DealsGameFragment : GameFragment<DealsGameViewModel>(), PackageAdapter.ItemClicked {

    var activeButtonAlpha: Float = 1f
    var inActiveButtonAlpha: Float = 0.7f


    /**
     * Start game starts in countdown timer for deals game
     * */


    fun startGameStartsInCountdownInLB(useTime: Long){
        stopPlayAgainCountdownInLB()
        requireView().findViewById<TextView>(R.id.exitGameTimer).visibility = View.VISIBLE
        countDownPlayAgainTimer = object : CountDownTimer(useTime, 1000){
            override fun onTick(millisUntilFinished: Long) {
                // Ticks can arrive after the view is destroyed, and requireView() would throw
                // then.
                if(getView() != null) {
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        View.VISIBLE
                    // Integer division truncates, so 9500 ms left shows as 9 seconds ("00:09").
                    val timeLeft = (millisUntilFinished / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.exitGameTimer).text =
                        "${getString(R.string.gameStartsIn)} ${getString(R.string.timeLeft, DateUtils.formatElapsedTime(timeLeft.toLong()))}"
                }
            }

            override fun onFinish() {
                // Keeps the timer visible with the last tick's text when the countdown ends.
                if(getView() != null) {
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        View.VISIBLE
                }
            }
        }
        countDownPlayAgainTimer?.start()
    }

    /**
     * Start play again in countdown timer
     * */

    fun startPlayAgainCountdownInLB(from: String, useTime: Long) {
        stopPlayAgainCountdownInLB()
        countDownPlayAgainTimer = object : CountDownTimer(useTime, 1000) {
            override fun onFinish() {
                // Runs once the exit countdown ends, switching the end screen to new-game and
                // lobby options.
                playAgainTimeout()
            }

            override fun onTick(millisUntilFinished: Long) {
                if(getView() != null) {
                    requireView().findViewById<TextView>(R.id.exitGameTimer).visibility =
                        if ((from == "game_over") || !viewModel.opponentLeft.value) View.VISIBLE else View.GONE
                    val timeLeft = (millisUntilFinished / 1000).toInt()
                    requireView().findViewById<TextView>(R.id.exitGameTimer).text =
                        "${getString(R.string.exit)} ${
                            getString(
                                R.string.timeLeft,
                                DateUtils.formatElapsedTime(timeLeft.toLong())
                            )
                        }"
                }
            }
        }
        countDownPlayAgainTimer?.start()
    }

    /**
     * Stop play again countdown
     * */

    fun stopPlayAgainCountdownInLB() {
        // Both countdowns share countDownPlayAgainTimer, so each start cancels the previous one
        // first. Otherwise two timers would keep writing to the same exitGameTimer text.
        try {
            countDownPlayAgainTimer?.cancel()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Handle play again timeout
     * */

    fun playAgainTimeout() {
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.new_game)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }

    /**
     * Reset play again layout
     * */

    fun resetPlayAgainLayout() {
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.rematch)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }

    /**
     * Reset play again layout after opponent left
     * */

    fun resetPlayAgainLayoutAfterOpponentLeft() {
        requireView().findViewById<TextView>(R.id.exitGameTimer).let {
            it.visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.play_again_btn).let {
            it.text = getString(R.string.new_game)
            it.visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.exitGameEnded).let {
            it.visibility = View.VISIBLE
            it.text = getString(R.string.lobby)
        }
    }

    /**
     * Current turn
     * */

    var turnCount = 0

    /**
     * Current shown card
     * */

    var showCard: View? = null


    /**
     * Show control buttons after a short delay
     * */

    lateinit var controlBtnVisibilityHandler: Handler

    fun showControlButtons() {
        // Clears any pending post, so rapid calls show the buttons once, 300 ms after the last
        // call. This also drops anything else queued on this handler.
        controlBtnVisibilityHandler.removeCallbacksAndMessages(null)
        controlBtnVisibilityHandler.postDelayed(
            ControlButtonsVisibilityRunnable(
                this,
                2
            ), 300
        )
    }

    /**
     * Show group buttons
     * */

    fun showGroupButtons() {
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnLeft).visibility =  View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.groupBtnRight).visibility = View.VISIBLE
    }

    /**
     * Show current turn and round text
     * */

    lateinit var turnTextHandler: Handler

    fun showTurnText(turnTemp: Int) {
        // A turn of 0 returns early, leaving the turn and round text and the stored counts
        // unchanged.
        if(turnTemp == 0)
            return
        // Keeps the leaderboard's turn count in step with the one shown here.
        currentTurnCount = turnTemp
        leaderboardFragment.turnCount = currentTurnCount

        requireView().findViewById<TextView>(R.id.turnNumberText).let {
            it.text = createSpannableStringWithFonts(requireContext(),
                listOf("${getString(R.string.turn)} ", "${turnTemp}"),
                listOf(R.font.proximanova_regular, R.font.proxima_nova_bold)
            )
            requireView().findViewById<TextView>(R.id.showHereText).visibility = View.GONE
            if (turnTemp != 0)
                it.visibility = View.VISIBLE
            else
                it.visibility = View.INVISIBLE
        }

        requireView().findViewById<TextView>(R.id.roundCountTv).let {
            it.visibility = View.VISIBLE
            it.text = createSpannableStringWithFonts(requireContext(),
                listOf(
                    "${getString(R.string.round)} ",
                    "${(viewModel as DealsGameViewModel).currentDealCount.value}"
                ),
                listOf(R.font.proximanova_regular, R.font.proxima_nova_bold)
            )
        }

    }

    /**
     * Update game preferences prize value for the given amount type
     * */

    fun updateGamePreferenceFragmentPrizeValue(amountType: String){
        // Any other amountType leaves the current prize unchanged.
        when(amountType){
            "Tokens"-> gamePreferencesFragment.prize = planDetails["entryTokens"].j
            "Cash"->gamePreferencesFragment.prize = planDetails["entryFee"].j
            "Tickets"->gamePreferencesFragment.prize = planDetails["entryTickets"].j
        }
    }

    /**
     * Calculate prev and next leaderboard position
     * */

    private fun calculatePosition(leaderboardInfoList: List<LeaderboardInfo>): Bar {
        val bar: Bar
        var prev = 0
        var next = Int.MAX_VALUE
        bar = Bar(null,null,null)
        for(i in leaderboardInfoList.indices){
            if(leaderboardInfoList[i].userId == viewModel.userId && leaderboardInfoList[i].amount > 0){
                bar.user = i
                break
            }
        }
        if(bar.user != null){
            for(i in leaderboardInfoList.indices){
                // The strict comparisons skip rows that share the user's rank. Among equal
                // candidate ranks, the first index found is kept.
                if(leaderboardInfoList[bar.user!!].rank < leaderboardInfoList[i].rank && next > leaderboardInfoList[i].rank){
                    bar.next = i
                    next = leaderboardInfoList[i].rank
                }
                // prev starts at 0, so a rank of 0 or less is never chosen as prev.
                if(leaderboardInfoList[bar.user!!].rank > leaderboardInfoList[i].rank && prev < leaderboardInfoList[i].rank){
                    bar.prev = i
                    prev = leaderboardInfoList[i].rank
                }
            }
        }
        return bar
    }

lateinit var gameFormat: String

    data class Bar(var prev: Int?,var user: Int?,var next: Int?)

    override fun openChatFromLeaderboard() {
        requireView().findViewById<FrameLayout>(R.id.gameChat).visibility  = View.VISIBLE
        gameChatFragment.chatActive = true
        gameChatFragment.chatIconVisible = false
    }

    override fun openMemeFromLeaderboard() {
        memeFragment.memeActive = true
    }

    var showAnimInProgress = false

    var cardFromOpen: Card? = null

    var countDownPlayAgainTimer: CountDownTimer? = null

    /**
     * Whether the tutorial was shown
     * */

    var tutorialShownFlag = false
    lateinit var gameInfoFragment: GameInfoFragment
}
