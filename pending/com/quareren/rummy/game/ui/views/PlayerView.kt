/*
 * Renders one rummy seat: a FrameLayout that inflates its own seat layout, but routes every update
 * to the shared local-player panel in the activity binding when the player's name equals the
 * stored user name, and to its own inflated views otherwise. Construction fills the chosen views
 * from the Player, and the public update methods later change the same views and write status,
 * balance and skill points back into the Player. Discards are tagged, reversed and handed to a
 * horizontal adapter. Turn and show countdowns share one CountDownTimer, so starting either
 * cancels the other, and finishing either calls cancelTimers.
 */
package com.quareren.rummy.game.ui.views

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.common.utils.extensions.padSingleDigit
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.databinding.GamePlayerViewBinding
import com.quareren.rummy.game.data.Player
import com.quareren.rummy.game.ui.adapter.UserDiscardedCardsAdapter

/**
 * Built in code from the activity binding, so the constructor takes that binding and uses its root
 * context instead of taking a Context; attrs and defStyleAttr only matter for the FrameLayout
 * super call.
 */
@SuppressLint("ViewConstructor")
class PlayerView @JvmOverloads constructor(private val mainBinding: ActivityGameBinding,
    val player: Player,
    private var gameType: String,
    private var isLeaderBoard: Boolean,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(mainBinding.main.context, attrs, defStyleAttr) {
    /**
     * Assigned in init; any method reached before inflation would throw, because the property is
     * lateinit.
     */
    private lateinit var binding : GamePlayerViewBinding
    /**
     * Built on first use, which is in manageViews after init has inflated the binding, so the
     * binding's root context is already available here.
     */
    private val discardsAdapter : UserDiscardedCardsAdapter by lazy {
        createDiscardsAdapter(this)
    }
    var position: Pair<Float, Float> = Pair(0f, 0f)
    var playerDiscards: MutableList<String> = mutableListOf()
        private set
    /**
     * Read once at construction; every local-versus-opponent branch compares against this value.
     */
    private val ourPlayerName = getUserString("USER_NAME")
    /**
     * Copied from the Player in initiatePlayer before any other setup step, since every update
     * method branches on it.
     */
    private var playerName = ""
    /**
     * Shared by showShowTimer and showTurnTimer, so only one countdown runs per seat.
     */
    private var countDownTimer: CountDownTimer? = null

    val adapter: UserDiscardedCardsAdapter
        get() {
            return discardsAdapter
        }
    /**
     * Inflation must come first: it attaches the layout to this view and makes binding usable by
     * initiatePlayer.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.game_player_view, this, true
        )
        initiatePlayer()
    }

    private fun createDiscardsAdapter(view: PlayerView): UserDiscardedCardsAdapter {
        view.binding.apply {
            return UserDiscardedCardsAdapter(root.context)
        }
    }

    /**
     * Copies the name first, then lays out the panel, then replays the Player's current balance,
     * status, skill points and flags through the same setters that later updates use.
     */
    private fun initiatePlayer(){
        playerName = player.playerName
        manageViews()
        updateScore(player.balance)
        updatePlayerStatus(player.status)
        updateSkillPoints(player.totalSkillPoints.toString())
        compulsoryVisibility(player.compulsory)
        rejoinVisibility(player.rejoin)
        showResetRebuy(player.resetRebuy)
        showZeroComm(player.isZeroPercentComm)
    }

    /**
     * Both branches apply the same rules; only the target differs: the activity's local panel for
     * the user, or this view's own binding for an opponent.
     */
    private fun manageViews() {
        if (ourPlayerName == player.playerName) {
            mainBinding.rlMyPlayer.tvUserName.text = player.playerName
            if (player.profilePic.isNotEmpty()){
                mainBinding.rlMyPlayer.ivUserProfile.loadURL("https://${player.profilePic}")
            }
            mainBinding.rlMyPlayer.rvCardDetails.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mainBinding.rlMyPlayer.rvCardDetails.adapter = discardsAdapter
            // The realpool check comes first, so a realpool game styled as a leaderboard still
            // takes the realpool branch and keeps its points text.
            when {
                gameType == "realpool" -> {
                    mainBinding.rlMyPlayer.tvSkillPoints.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.tvAvatarCenter.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.tvTotalPoints.setTextColor(context.resources.getColor(R.color.white))
                }
                isLeaderBoard -> {
                    mainBinding.rlMyPlayer.tvSkillPoints.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.tvAvatarCenter.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.tvTotalPoints.setTextColor(context.resources.getColor(R.color.white))
                    // Placeholder rank until updatePlayerRank writes the real one.
                    mainBinding.rlMyPlayer.tvTotalPoints.text = "#0"
                }
                else -> {
                    mainBinding.rlMyPlayer.tvSkillPoints.visibility = View.GONE
                    mainBinding.rlMyPlayer.tvTotalPoints.setTextColor(
                        Color.parseColor("#52FF00")
                    )
                    mainBinding.rlMyPlayer.tvAvatarCenter.visibility = View.GONE
                }
            }
        }else {
            // Opponent seat: the same layout rules applied to this view's inflated children.
            binding.apply {
                tvUserName.text = player.playerName
                if (player.profilePic.isNotEmpty()){
                    ivUserProfile.loadURL("https://${player.profilePic}")
                }
                rvCardDetails.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvCardDetails.adapter = discardsAdapter
                when {
                    gameType == "realpool" -> {
                        tvSkillPoints.visibility = View.VISIBLE
                        tvAvatarCenter.visibility = View.VISIBLE
                        tvTotalPoints.setTextColor(context.resources.getColor(R.color.white))
                    }
                    isLeaderBoard -> {
                        tvSkillPoints.visibility = View.VISIBLE
                        tvAvatarCenter.visibility = View.VISIBLE
                        tvTotalPoints.setTextColor(context.resources.getColor(R.color.white))
                        tvTotalPoints.text = "#0"
                    }
                    else -> {
                        tvSkillPoints.visibility = View.GONE
                        tvTotalPoints.setTextColor(
                            Color.parseColor("#52FF00")
                        )
                        tvAvatarCenter.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Example: cards ["AS","5H","KD"] with indices [1] become ["AS:false","5H:true","KD:false"],
     * which is stored reversed as ["KD:false","5H:true","AS:false"]. Indices outside the list
     * range are ignored.
     */
    private fun markPickedCards(replaceCards: List<String>, joker: List<Int>) {
        // Each discard is tagged ":true" when its index is among the picked ones, else ":false"
        val disCardedRep: MutableList<String> = replaceCards.toMutableList()
        replaceCards.forEachIndexed { index, card ->
            if (joker.contains(index)) {
                disCardedRep[index] = "$card:true"
            } else {
                disCardedRep[index] = "$card:false"
            }
        }
        playerDiscards.clear()
        playerDiscards.addAll(disCardedRep)
    // Reversal puts the last discarded card first in the horizontal list.
    playerDiscards.reverse()
        // The same mutable playerDiscards instance is passed on each time, tagged "drop", and the
        // whole list is then refreshed rather than individual items.
        discardsAdapter.updateItems(listOf(Pair(playerDiscards, "drop")))
        discardsAdapter.notifyDataSetChanged()
    }

    fun addPlayerDiscards(discards: List<String>, indices: List<Int>) {
        markPickedCards(discards, indices)
    }

    /**
     * Hides both the local panel's timer views and this view's timer views, whichever player owns
     * the seat, and hides the activity-level progress bar.
     */
    fun cancelTimers() {
        countDownTimer?.cancel()
        mainBinding.rlMyPlayer.ivActiveGlow.visibility = View.INVISIBLE
        mainBinding.rlMyPlayer.rlDigitalTimer.visibility = View.INVISIBLE
        mainBinding.pbOurPlayer.visibility = View.GONE
        binding.apply {
            ivActiveGlow.visibility = View.INVISIBLE
            rlDigitalTimer.visibility = View.INVISIBLE
        }
    }

    /**
     * Swaps in a new list instead of clearing the old one, so a list handed out earlier keeps its
     * cards, and the adapter display is not refreshed here.
     */
    fun clearPlayerDiscards() {
        playerDiscards = mutableListOf()
    }

    fun compulsoryVisibility(show: Boolean) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.tvPlayerCompulsory.visibility = if (show) View.VISIBLE else View.GONE
        }else {
            binding.tvPlayerCompulsory.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun handleDealer(dealerVisibility: Int) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.tvDealer.visibility = dealerVisibility
        }else {
            binding.tvDealer.visibility = dealerVisibility
        }
    }

    /**
     * Only opponent seats are affected; the local panel's discard row is never hidden this way.
     */
    fun handleDiscardedCards(cardVisible: Int) {
        if (playerName != ourPlayerName ) {
            binding.rvCardDetails.visibility = cardVisible
        }
    }

    fun rejoinVisibility(show: Boolean) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.tvPlayerRejoin.visibility = if (show) View.VISIBLE else View.GONE
        }else {
            binding.tvPlayerRejoin.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
    fun showResetRebuy(show: Boolean) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.tvPlayerReset.visibility = if (show) View.VISIBLE else View.GONE
        }else {
            binding.tvPlayerReset.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows visuals only for the local player; for an opponent the timer still runs and its
     * onFinish still calls cancelTimers, but ticks change nothing on screen.
     */
    fun showShowTimer(duration: Int, totalDuration: Int) {
        // A duration of zero or less does nothing, and any countdown already running continues.
        if (duration > 0) {
            if (playerName == ourPlayerName) {
                mainBinding.rlMyPlayer.rlDigitalTimer.visibility = View.VISIBLE
                mainBinding.pbOurPlayer.visibility = View.VISIBLE
                // The bar counts in milliseconds. With totalDuration 30 and duration 20, max is
                // 30000 and progress starts at 20000.
                mainBinding.pbOurPlayer.max = totalDuration.times(1000)
                mainBinding.pbOurPlayer.progress = duration.times(1000)
                mainBinding.rlMyPlayer.waterWaveView.max = 90
            }
            // Stops the previous countdown so two timers never write to the same views.
            countDownTimer?.cancel()
            // Ticks every 50 ms, which keeps the millisecond progress bar smooth while the seconds
            // text changes once per second.
            countDownTimer = object : CountDownTimer((duration * 1000).toLong(), 50) {
                override fun onTick(millisUntilFinished: Long) {
                    val progressFinish = millisUntilFinished.toInt()
                    val progress: Int = (millisUntilFinished / 1000).toInt()
                    // Maps whole seconds left onto the wave's 0–90 range. With totalDuration 30
                    // and 14950 ms left: progress is 14, and 14/30×90 gives 42. A totalDuration of
                    // 0 gives a non-finite double whose Int conversion saturates.
                    val progressValue = (progress.toDouble() / totalDuration.toDouble() * 90)
                    if ( playerName == ourPlayerName) {
                        mainBinding.pbOurPlayer.progress = progressFinish
                        mainBinding.rlMyPlayer.tvTextTimer.text = padSingleDigit(progress.toString())
                        mainBinding.rlMyPlayer.waterWaveView.progress = progressValue.toInt()
                    }
                }
                // Ending the countdown clears the glow, timer and bar through the same path as an
                // explicit cancel.
                override fun onFinish() {
                    cancelTimers()
                }
            }.start()
        }
    }
    fun showTossWinning(tossWinnerVisibility: Int) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.ivTossIndication.visibility = tossWinnerVisibility
            mainBinding.rlMyPlayer.lavTossWinner.visibility = tossWinnerVisibility
        }else {
            binding.ivTossIndication.visibility = tossWinnerVisibility
            binding.lavTossWinner.visibility = tossWinnerVisibility
        }
    }

    /**
     * Same timing arithmetic as showShowTimer, but opponents also get a glow, a digital timer and
     * wave progress on their own views; the local glow is kept invisible.
     */
    @SuppressLint("SetTextI18n")
    fun showTurnTimer(duration: Int, totalDuration: Int) {
        if (duration > 0) {
            if (playerName == ourPlayerName) {
                mainBinding.rlMyPlayer.ivActiveGlow.visibility = View.INVISIBLE
                mainBinding.rlMyPlayer.rlDigitalTimer.visibility = View.VISIBLE
                mainBinding.pbOurPlayer.visibility = View.VISIBLE
                mainBinding.pbOurPlayer.max = totalDuration.times(1000)
                mainBinding.pbOurPlayer.progress = duration.times(1000)
                mainBinding.rlMyPlayer.waterWaveView.max = 90
            }else {
                binding.ivActiveGlow.visibility = View.VISIBLE
                binding.rlDigitalTimer.visibility = View.VISIBLE
                // The shared local progress bar is hidden while an opponent's turn runs.
                mainBinding.pbOurPlayer.visibility = View.GONE
                binding.waterWaveView.max = 90
            }
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer((duration * 1000).toLong(),
                50) {
                override fun onTick(millisUntilFinished: Long) {
                    val progressFinish = millisUntilFinished.toInt()
                    val progress: Int = (millisUntilFinished / 1000).toInt()
                    val progressValue = (progress.toDouble() / totalDuration.toDouble() * 90)
                    if ( playerName == ourPlayerName) {
                        mainBinding.pbOurPlayer.progress = progressFinish
                        mainBinding.rlMyPlayer.tvTextTimer.text = padSingleDigit(progress.toString())
                        mainBinding.rlMyPlayer.waterWaveView.progress = progressValue.toInt()
                    }else {
                        binding.tvTextTimer.text = padSingleDigit(progress.toString())
                        binding.waterWaveView.progress = progressValue.toInt()
                    }
                }

                override fun onFinish() {
                    cancelTimers()
                }
            }.start()
        }
    }

    /**
     * Only opponent seats carry this tag; the local panel is never changed here.
     */
    fun showZeroComm(isMarketingGame: Boolean) {
        if (playerName != ourPlayerName) {
            binding.tvZeroCommTag.visibility = if (isMarketingGame) View.VISIBLE else View.GONE
        }
    }

    /**
     * Re-runs only the layout styling; scores, ranks and skill points already shown are not
     * rewritten, so callers must push them again if the mode change should affect them.
     */
    fun updateGameType(type: String, isLeaderBoard: Boolean) {
        this.gameType = type
        this.isLeaderBoard = isLeaderBoard
        manageViews()
    }

    /**
     * Written into the points field, which leaderboard and realpool layouts use for rank.
     */
    fun updatePlayerRank(rank: String) {
        if (playerName == ourPlayerName) {
            mainBinding.rlMyPlayer.tvTotalPoints.text = "#$rank"
        }else {
            binding.tvTotalPoints.text = "#$rank"
        }
    }

    /**
     * Stores the status on the Player before drawing. The local panel shows icons only for drop
     * and wrong show, so "show" hides its icon there.
     */
    fun updatePlayerStatus(status: String) {
        player.status = status
        if (playerName == ourPlayerName) {
            when (status) {
                "drop", "middle_drop"  -> {
                    mainBinding.rlMyPlayer.ivPlayerStatus.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.ivPlayerStatus.setImageResource(R.drawable.player_status_drop)
                }
                "wrong_show" -> {
                    mainBinding.rlMyPlayer.ivPlayerStatus.visibility = View.VISIBLE
                    mainBinding.rlMyPlayer.ivPlayerStatus.setImageResource(R.drawable.player_status_wrong_show)
                }
                else -> {
                    mainBinding.rlMyPlayer.ivPlayerStatus.visibility = View.GONE
                }
            }
        }else {
            // The alpha is reset each call so a previous status cannot linger. Outside realpool,
            // "waiting" dims to 0.5; a drop then overrides to 0.75 in any game type.
            binding.root.alpha = 1f
            if (gameType != "realpool") {
                if (status == "waiting") {
                    binding.root.alpha = .5f
                }else {
                    binding.root.alpha = 1f
                }
            }
            when (status) {
                "show"-> {
                    binding.ivPlayerStatus.visibility = View.VISIBLE
                    binding.ivPlayerStatus.setImageResource(R.drawable.player_status_show)
                }
                "drop","middle_drop" -> {
                    binding.root.alpha = .75f
                    binding.ivPlayerStatus.visibility = View.VISIBLE
                    binding.ivPlayerStatus.setImageResource(R.drawable.player_status_drop)
                }
                "wrong_show"-> {
                    binding.ivPlayerStatus.visibility = View.VISIBLE
                    binding.ivPlayerStatus.setImageResource(R.drawable.player_status_wrong_show)
                }
                else -> {
                    binding.ivPlayerStatus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The score is ignored in leaderboard mode, where the points field holds the rank.
     */
    fun updateScore(score: String) {
        if (!score.contains("waiting", true) &&!isLeaderBoard) {
            if (playerName == ourPlayerName) {
                mainBinding.rlMyPlayer.tvTotalPoints.text =
                    score.toDouble().toDecimalFormat()
            }else {
                binding.tvTotalPoints.text = score.toDouble().toDecimalFormat()
            }
            // The balance is written back only after the text was formatted, so a rejected or
            // failing score leaves Player.balance unchanged.
            player.balance = score
        }
    }


    /**
     * Unlike updateScore, the "waiting" check here is case-sensitive, and empty input is also
     * skipped.
     */
    fun updateSkillPoints(skillPoints: String) {
        if (skillPoints != "waiting" && skillPoints.isNotEmpty()) {
            // The Player is updated before the view, so a non-numeric value throws before any text
            // changes.
            player.totalSkillPoints = skillPoints.toDouble()
            if (playerName == ourPlayerName) {
                when {
                    gameType == "realpool" -> {
                        mainBinding.rlMyPlayer.tvSkillPoints.text =
                            skillPoints.toDouble().toDecimalFormat().toString()
                    }
                    isLeaderBoard -> {
                        mainBinding.rlMyPlayer.tvSkillPoints.text =
                            skillPoints.toDouble().toDecimalFormat().toString()
                    }
                    else -> {
                        mainBinding.rlMyPlayer.tvTotalPoints.text =
                            skillPoints.toDouble().toDecimalFormat().toString()
                    }
                }
            }else {
                when {
                    gameType == "realpool" -> {
                        binding.tvSkillPoints.text = skillPoints.toDouble().toDecimalFormat()
                            .toString()
                    }
                    isLeaderBoard -> {
                        binding.tvSkillPoints.text = skillPoints.toDouble().toDecimalFormat()
                            .toString()
                    }
                    else -> {
                        binding.tvTotalPoints.text = skillPoints.toDouble().toDecimalFormat()
                            .toString()
                    }
                }
            }

        }
    }
}
