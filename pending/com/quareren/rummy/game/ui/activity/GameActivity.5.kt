package com.quareren.rummy.game.ui.activity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.core.view.GravityCompat
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearGameDialogs
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.frameCrash
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : LandingBaseActivity() {

    lateinit var binding: ActivityGameBinding

    private var playerViews: PlayerViews? = null

    private var runnable: Runnable? = null

    private var tableDetailsTimer: CountDownTimer? = null

    private val playerName: String get() = getUserString("USER_NAME")

    /**
     * The handler is bound to the main looper, so the delayed hide touches views on the UI thread.
     */
    private val discardsHandler = Handler(Looper.getMainLooper())

    private var currentCommunication: String? = null

    /**
     * Shows a message of the communication channel ("type:data"): the centre text with its
     * background and timers, the slabs or leaderboard views, or the player's discards.
     */
    private fun handlingCommunicationChannel(msg: String, durationInSec: Int, fromTableDetails: Boolean = true) {
        binding.rlCommunicationChannel.visibility = View.VISIBLE
        playerViews?.showPlayerDiscards(View.GONE)
        // Messages are "type" or "type:data". "submit" and "validate" read data[1], so they need a
        // colon, or the index throws. "slabs:" splits into ["slabs", ""].
        val data = msg.split(":")
        // While autodrop, submit or waiting is shown, new messages are ignored
        if (currentCommunication != "autodrop" && currentCommunication != "submit" && currentCommunication != "waiting") {
            currentCommunication = data[0]

            when (data[0]) {
                "preStart" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = null
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    // Cancel any earlier countdown so two timers never write the centre text at
                    // once.
                    this.tableDetailsTimer?.cancel()

                    // For example, 30 s gives 30000 ms with a tick each second. A zero duration
                    // goes straight to onFinish.
                    this.tableDetailsTimer = object : CountDownTimer(
                        (durationInSec * 1000).toLong(), 1000
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            // This is whole seconds rounded down, so 8999 ms left shows 8.
                            val seconds = millisUntilFinished / 1000
                            binding.tvCenterText.text =
                                resources.getString(R.string.waiting_for_players) + "\n" + seconds + " seconds"
                            // From 8 shown seconds down, each tick hides the menu, closes the end
                            // drawer and clears game dialogs, so none stay open as the game
                            // starts.
                            if (seconds < 9) {
                                binding.ivMenu.visibility = View.INVISIBLE
                                binding.drawerLayout.closeDrawer(GravityCompat.END)
                                clearGameDialogs()
                            }
                        }

                        override fun onFinish() {
                            binding.tvCenterText.visibility = View.GONE
                            // This runs even if autodrop, submit or waiting arrived during the
                            // countdown, so it also clears that lock.
                            currentCommunication = ""
                        }
                    }.start()
                }

                "submit" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text = data[1] + " " + resources.getString(R.string.please_group_cards)
                }

                "validate" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text = data[1] + " " + resources.getString(R.string.has_placed_show)
                }


                "connecting" -> {
                    binding.tvCenterText.background = null
                    handleCommunicationViews("text")
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                    binding.tvCenterText.text = resources.getString(R.string.setting_up_table)
                }

                "alreadypicked" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.you_already_picked_card)
                    // These short notices clear themselves after 3 s. Submit, validate, autodrop
                    // and waiting stay until replaced.
                    timeOut(3000L) {
                        if (currentCommunication == "alreadypicked") clearCommunicationChannel()
                    }
                }

                "6groups" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.cannot_create_more_than_6_groups)
                    timeOut(3000L) {
                        if (currentCommunication == "6groups") clearCommunicationChannel()
                    }
                }

                "opendenied" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.you_cannot_pick_joker)
                    timeOut(3000L) {
                        if (currentCommunication == "opendenied") clearCommunicationChannel()
                    }
                }

                "notyourturn" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.its_not_your_turn)
                    timeOut(3000L) {
                        if (currentCommunication == "notyourturn") clearCommunicationChannel()
                    }
                }

                "autodrop" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.you_will_be_dropped_when_turn_comes)
                }

                "waiting" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background = resources.getDrawable(R.drawable.center_text_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    binding.tvCenterText.text =
                        resources.getString(R.string.please_wait_game_to_finish)
                }

                "discards" -> {
                    if (playerViews?.getPlayerView(playerName)?.playerDiscards?.size == 0) {

                    }else{
                        handleCommunicationViews("discards")
                    }
                    // The "discards" type needs playerViews to be set, since this dereference
                    // throws when it is null.
                    playerViews!!.showPlayerDiscards(View.VISIBLE)
                    binding.rvOurCardDetails.visibility = View.VISIBLE
                    binding.rvOurCardDetails.adapter =
                        playerViews?.getPlayerView(playerName)?.adapter
                    // Only "discards:true" hides the discards again after 5 s. Without that flag
                    // they stay visible.
                    runnable?.let { discardsHandler.removeCallbacks(it) }
                    if (data.size > 1 && data[1] == "true") {
                        runnable = Runnable {
                            playerViews!!.showPlayerDiscards(View.GONE)
                            binding.rvOurCardDetails.visibility = View.GONE
                        }
                        discardsHandler.postDelayed(runnable!!, 5000)
                    }
                }

                "winnings1" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background =
                        resources.getDrawable(R.drawable.game_winnings_center_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                    binding.tvCenterText.text =
                        "Surprise! Win this game and get ${toDecimalFormat(gameViewModel.minSlabsMultiplier * gameViewModel.gameInfo.betAmount)}/-"
                    // Back to the slabs view after the reminder
                    timeOut(5000L) {
                        // This re-enters with "slabs:" to return to the slab views. If a locking
                        // message arrived in the meantime, the call is ignored and the channel
                        // keeps that message.
                        handlingCommunicationChannel("slabs:", 0)
                    }
                }

                "winnings2" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background =
                        resources.getDrawable(R.drawable.game_winnings_center_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                    // Both the multiplier and the prize are shown, e.g. "3x" and 3 × 50 = 150.
                    binding.tvCenterText.text =
                        "${toDecimalFormat(gameViewModel.maxSlabsMultiplier)}x Surprise! Win this game and get ${
                            toDecimalFormat(
                                gameViewModel.maxSlabsMultiplier * gameViewModel.gameInfo.betAmount
                            )
                        }/-"
                    timeOut(5000L) {
                        handlingCommunicationChannel("slabs:", 0)
                    }
                }

                "winnings3" -> {
                    handleCommunicationViews("text")
                    binding.tvCenterText.background =
                        resources.getDrawable(R.drawable.game_winnings_center_bg)
                    binding.tvCenterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

                    binding.tvCenterText.text =
                        "${toDecimalFormat(gameViewModel.partialSlabsMultiplier)}x Surprise! Win this game and get ${
                            toDecimalFormat(
                                gameViewModel.partialSlabsMultiplier * gameViewModel.gameInfo.betAmount
                            )
                        }/-"
                    timeOut(5000L) {
                        handlingCommunicationChannel("slabs:", 0)
                    }
                }

                "slabs" -> {
                    try {
                        if (!gameViewModel.gameInfo.isLeaderboard) {
                            //when it is not a leaderboard table
                            when (gameViewModel.slabStatus) {
                                // A slab status of 1 hides the slab views whatever skillSlabs
                                // holds.
                                1 -> {
                                    handleCommunicationViews("")
                                }

                                else -> {

                                    if (gameViewModel.skillSlabs.isNotEmpty()) {
                                        handleCommunicationViews("slabs")
                                    } else {
                                        handleCommunicationViews("")
                                    }
                                }
                            }
                        } else {
                            // Leaderboard tables show the racetrack instead of slabs, and only
                            // when lbMembers is not empty.
                            if (gameViewModel.lbMembers.isNotEmpty()) {
                                handleCommunicationViews("racetrack")

                            } else {
                                handleCommunicationViews("")
                            }
                        }
                    } catch (e: Exception) {
                        "comm channel".frameCrash(e)
                    }
                }

                "" -> {
                    // An empty type, from an empty message, clears the centre background and all
                    // channel views.
                    binding.tvCenterText.background = null
                    handleCommunicationViews("")
                }
            }
        }
    }

    override fun onDestroy() {
        tableDetailsTimer?.cancel()
        discardsHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
