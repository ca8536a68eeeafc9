/*
 * Binds each Leaderboard to a game-table row. It sets the game-type artwork, the seat or table
 * counts, one buy-in button per buyInsInfo entry, a start or end time line and the prize pool,
 * then overlays live tableUpdate data when it is present. Each buy-in button is enabled or
 * disabled from the running, scheduledToComplete, subscription and acceptBuyIn flags. A
 * subscription with games still left starts a looping "Resume"/amount flip driven by a main-looper
 * Handler. A positive tableUpdate timer drives a CountDownTimer kept as a tag on the progress bar,
 * which drains the bar and then rebinds the row.
 */
package com.quareren.rummy.lobby.ui.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.GameTableItemBinding
import com.quareren.rummy.databinding.TableItemBuyinViewBinding
import com.quareren.rummy.lobby.data.LBBuyInData
import com.quareren.rummy.lobby.data.Leaderboard
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Both callbacks receive the whole Leaderboard: onLBJoinClicked comes from any buy-in button and
 * onLeaderboardCLicked from tvLeaderboard.
 */
class LeaderboardsAdapter (
    val context: Context,
    val onLBJoinClicked: (Leaderboard) -> Unit,
    val onLeaderboardCLicked: (Leaderboard) -> Unit
) : BaseAdapter<Leaderboard, GameTableItemBinding>() {

    /**
     * Flips both amount views between "Resume" and the rupee amount, starting with "Resume", for
     * as long as the row is attached. The attach listener on tvBetAmount stops the loop on detach
     * and restarts it on reattach. The restart runs at once and shows the state after the last one
     * shown, because showResume keeps its value.
     */
    private fun animateBetAmount(binding: TableItemBuyinViewBinding, data : LBBuyInData) {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // Captured by the runnable and inverted after every run, so successive runs alternate
        // between the two texts.
        var showResume = true

        val runnable = object : Runnable {
            override fun run() {
                if (showResume) {
                    // Set "Resume" immediately, sliding in from above
                    binding.tvSingleBetAmount.text = "Resume"
                    // fromY is minus the view's height, so the text starts one full height above
                    // its slot. For a 40px view it moves from -40 to 0 while tilting from 90° to
                    // flat. Before layout the height is 0, and only the rotation shows.
                    animateTextView(binding.tvSingleBetAmount, -binding.tvSingleBetAmount.height.toFloat(), 0f, 90f, 0f)

                    binding.tvBetAmount.text = "Resume"
                    animateTextView(binding.tvBetAmount, -binding.tvBetAmount.height.toFloat(), 0f, 90f, 0f)
                } else {
                    // Set the bet amount immediately, sliding in from below
                    binding.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                    // Mirror of the "Resume" case: the text rises from one height below and tilts
                    // from -90° to flat.
                    animateTextView(binding.tvBetAmount, binding.tvBetAmount.height.toFloat(), 0f, -90f, 0f)

                    binding.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                    animateTextView(binding.tvSingleBetAmount, binding.tvSingleBetAmount.height.toFloat(), 0f, -90f, 0f)
                }

                showResume = !showResume

                // Repeat every 3 seconds (2.5 sec stable + 0.5 sec animation)
                handler.postDelayed(this, 3000)
            }
        }


        // Posted with no delay, so the first "Resume" shows on the next main-loop pass rather than
        // after 3 s.
        handler.post(runnable)

        binding.tvBetAmount.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(runnable)
            }
        })
    }




    /**
     * Runs a 500 ms translationY animator and a 500 ms rotationX animator together, so the text
     * slides and turns in one motion. Callers pass 0 for toY and toRotation, which leaves the view
     * at its laid-out position and flat.
     */
    fun animateTextView(textView: TextView, fromY: Float, toY: Float, fromRotation: Float, toRotation: Float) {
        val translateAnim = ObjectAnimator.ofFloat(textView, "translationY", fromY, toY).apply {
            duration = 500
        }
        val rotateAnim = ObjectAnimator.ofFloat(textView, "rotationX", fromRotation, toRotation).apply {
            duration = 500
        }

        AnimatorSet().apply {
            playTogether(translateAnim, rotateAnim)
            start()
        }
    }


    override fun bindView(item: Leaderboard, binding: GameTableItemBinding, position: Int) {
        binding.llLeaderboardView.isVisible = true
        binding.ivGameType.isVisible = true
        // stakegame picks the game-type image, the round badge background and the badge text
        // colour as one set.
        when (item.stakegame) {
            true -> {
                binding.ivGameType.setImageResource(R.drawable.buyin_popup_points)
                binding.ibRoundType.background = context.resources.getDrawable(R.drawable.ic_table_item_5_rounds)
                binding.ibRoundType.setTextColor(Color.parseColor("#753405"))
            }
            false -> {
                binding.ivGameType.setImageResource(R.drawable.buyin_popup_101_pool)
                binding.ibRoundType.background = context.resources.getDrawable(R.drawable.ic_table_item_20_rounds)
                binding.ibRoundType.setTextColor(Color.parseColor("#163B1E"))
            }
        }
        binding.ibRoundType.text = item.round.roundCount.toString()
        // Seat text precedence is running players, then running tables, then the player count. For
        // example, 0 players and 3 tables gives "3 tables running", 1 table gives "1 table
        // running", and 0 tables falls back to "0/max Players".
        if(item.runningPlayersCount > 0) {
            binding.tvSpotsFilled.text = "${item.runningPlayersCount}/${item.maxPlayers} Players"
        }
        else {
            if(item.totalRunningTables > 0) {
                if(item.totalRunningTables == 1) {
                    binding.tvSpotsFilled.text = item.totalRunningTables.toString()+" table running"
                } else {
                    binding.tvSpotsFilled.text = item.totalRunningTables.toString()+" tables running"
                }
            }
            else {
                binding.tvSpotsFilled.text = "${item.runningPlayersCount}/${item.maxPlayers} Players"
            }
        }

        // A negative totalPlayers is shown as "0".
        binding.tvActivePlayers.text = if(item.totalPlayers >= 0) item.totalPlayers.toString() else "0"
        // Recycled rows still hold the buttons of their last item, so they are cleared before the
        // new buy-ins are added.
        binding.llBuyIns.removeAllViews()
        item.buyInsInfo.forEachIndexed { index, data ->
            val tvBetAmount = TableItemBuyinViewBinding.inflate(LayoutInflater.from(context), binding.llBuyIns, false)
            tvBetAmount.root.margins(0, tvBetAmount.root.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt(), 0, 0)
            // With one buy-in the single-amount view is shown; with several, the regular one is.
            // Both texts are still filled, so either view is ready.
            if(item.buyInsInfo.size == 1) {
                tvBetAmount.tvBetAmount.visibility = View.GONE
                tvBetAmount.tvSingleBetAmount.visibility = View.VISIBLE
            }
            else {
                tvBetAmount.tvBetAmount.visibility = View.VISIBLE
                tvBetAmount.tvSingleBetAmount.visibility = View.GONE
            }
            // Not running, or running but scheduledToComplete, gives a disabled button. Running
            // with an active subscription and games left gives an animated, enabled button.
            // Otherwise acceptBuyIn decides between enabled and disabled.
            if(item.isrunning) {
                if(item.scheduledToComplete) {
                    tvBetAmount.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                    tvBetAmount.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"


                    tvBetAmount.root.background = ContextCompat.getDrawable(context,R.drawable.button_disabled_background)
                    tvBetAmount.root.isClickable = false
                    tvBetAmount.root.isEnabled = false

                } else {
                    // The test always reads buyInsInfo[0] and its last subscription entry, so
                    // every button in a row gets the same outcome. With roundCount 5, gamesPlayed
                    // 3 animates, while 5 falls through to acceptBuyIn. last() throws on an empty
                    // entries list.
                    if(item.buyInsInfo[0].subscription.isActive() && item.buyInsInfo[0].subscription.entries.last().gamesPlayed.toInt() < item.round.roundCount) {
                            // No text is set on this path; the first run of the animation writes
                            // "Resume" into both views.
                            animateBetAmount(tvBetAmount,data)
                        tvBetAmount.root.background = ContextCompat.getDrawable(context,R.drawable.button_yellow_background)
                        tvBetAmount.root.isClickable = true
                        tvBetAmount.root.isEnabled = true
                    }
                    else {
                        if (item.acceptBuyIn) {
                            tvBetAmount.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                            tvBetAmount.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"

                            tvBetAmount.root.background = ContextCompat.getDrawable(context,R.drawable.button_yellow_background)
                            tvBetAmount.root.isClickable = true
                            tvBetAmount.root.isEnabled = true

                        } else {
                            if(!item.acceptBuyIn) {
                                tvBetAmount.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                                tvBetAmount.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"

                                tvBetAmount.root.background = ContextCompat.getDrawable(context,R.drawable.button_disabled_background)
                                tvBetAmount.root.isClickable = false
                                tvBetAmount.root.isEnabled = false
                            }
                        }
                    }
                }
            } else {
                 tvBetAmount.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                 tvBetAmount.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"

                tvBetAmount.root.background = ContextCompat.getDrawable(context,R.drawable.button_disabled_background)
                tvBetAmount.root.isClickable = false
                tvBetAmount.root.isEnabled = false
            }
            // Every button gets the handler whatever its state, and it passes the Leaderboard, not
            // this buy-in's data.
            tvBetAmount.root.onOneClick {
                onLBJoinClicked.invoke(item)
            }
            binding.llBuyIns.addView(tvBetAmount.root)
        }
        // A running board shows "Ends In: " with the time left, a completed one shows "Completed",
        // and any other board shows its start time. getTimeLeft returning "Completed" is taken to
        // mean the time has already passed.
        if(item.isrunning) {
            binding.tvLeaderboardStatus.text = "Ends In: "
            // When the end time has passed, the "Completed" text is shown alone and the "Ends In:
            // " prefix is hidden.
            if (getTimeLeft(item.endTime) != "Completed") {
                binding.tvLeaderboardTimeLeft.text = getTimeLeft(item.endTime).toString()
                binding.tvLeaderboardStatus.visibility = View.VISIBLE
            } else {
                binding.tvLeaderboardTimeLeft.text = getTimeLeft(item.endTime).toString()
                binding.tvLeaderboardStatus.visibility = View.GONE
            }
          }
        else if(item.completed) {
            binding.tvLeaderboardTimeLeft.text = "Completed"
            binding.tvLeaderboardStatus.visibility = View.GONE
        } else {
            if(getTimeLeft(item.startTime) != "Completed") {
                binding.tvLeaderboardStatus.text = "Starts at: "
                binding.tvLeaderboardTimeLeft.text =
                    getTimeLeft(item.startTime, true).toString()
                binding.tvLeaderboardStatus.visibility = View.VISIBLE
            } else {
                // The start time has passed but the board is neither running nor completed, so a
                // fixed "Starts Shortly" is shown without a prefix.
                binding.tvLeaderboardTimeLeft.text = "Starts Shortly"
                binding.tvLeaderboardStatus.visibility = View.GONE
            }
        }

       // Numeric winnings such as "2500" get the rupee sign and toDecimalFormat. "TBA" or any
       // other non-numeric text is shown unchanged.
       if(item.winnings != "TBA" && item.winnings.toDoubleOrNull() != null) {
           binding.tvLeaderboardPrizePool.text = "${context.resources.getString(R.string.rupee_icon)}${toDecimalFormat(item.winnings.toDouble())}"
       }
       else {
          binding.tvLeaderboardPrizePool.text = item.winnings
       }

        binding.tvLeaderboard.onOneClick {
            onLeaderboardCLicked.invoke(item)
        }
        // Live table data overrides the counts set above. The seat text follows the same
        // precedence, using tablePlayers and totalTables, and the last assignment made wins.
        if(item.tableUpdate != null) {
            binding.tvSpotsFilled.text = "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
            binding.tvActivePlayers.text = if(item.tableUpdate!!.totalTablePlayers >= 0) item.tableUpdate!!.totalTablePlayers.toString() else "0"
            if(item.tableUpdate!!.tablePlayers > 0) {
                binding.tvSpotsFilled.text = "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
            } else {
                if (item.tableUpdate!!.totalTables > 0) {
                    if (item.tableUpdate!!.totalTables == 1) binding.tvSpotsFilled.text = item.tableUpdate!!.totalTables.toString() + " table running"
                    else binding.tvSpotsFilled.text = item.tableUpdate!!.totalTables.toString() + " tables running"
                } else {
                    binding.tvSpotsFilled.text = "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
                }
            }
        // Times arrive in seconds and the bar works in milliseconds. With totalTime 30 and timer
        // 12, max is 30000 and progress starts at 12000 (40%). The bar then drains to 0 over 12 s,
        // updated every 50 ms.
        if (item.tableUpdate!!.timer > 0) {
            // Cancel any timer left on this recycled view
            (binding.pbTableItem.getTag(R.id.cash_game_timer) as CountDownTimer?)?.cancel()
            binding.pbTableItem.isVisible = true
            binding.pbTableItem.max = item.tableUpdate!!.totalTime * 1000
            binding.pbTableItem.progress = item.tableUpdate!!.timer * 1000
            val timer = object : CountDownTimer((item.tableUpdate!!.timer * 1000).toLong(), 50) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.pbTableItem.progress = millisUntilFinished.toInt()
                }

                override fun onFinish() {
                    binding.pbTableItem.isInvisible = true
                    // Rebinds this position when the countdown ends, so the row picks up its new
                    // state; the run-out timer is zeroed first, so the rebind starts no new one.
                    item.tableUpdate?.timer = 0
                    notifyItemChanged(position)
                }

            }.start()
            // The timer is stored on the view rather than the item, so the next bind of this
            // recycled view can cancel it whatever item it held.
            binding.pbTableItem.setTag(R.id.cash_game_timer,timer)
        } else {
            (binding.pbTableItem.getTag(R.id.cash_game_timer) as CountDownTimer?)?.cancel()
            binding.pbTableItem.isInvisible = true
            binding.pbTableItem.max = 0
            binding.pbTableItem.progress = 0
        }

        // Waiting players replace the kick-start label with a row of avatars, one per players
        // entry other than the literal string "null".
        if(item.tableUpdate!!.players.size > 0)
        {
            // Cleared first so that rebinds, including the one after the countdown ends, do not
            // stack avatars.
            binding.llWaitingPlayers.removeAllViews()
            binding.tvKickStart.isVisible = false

            binding.llWaitingPlayers.isVisible = true
            item.tableUpdate?.players?.forEach {
                    player ->
                if(player != "null") {
                    val playerImage = CircleImageView(context)
                    // Each avatar is 24sdp square with a 4sdp end margin, so the row keeps a fixed
                    // spacing.
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp),
                            context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp)
                        )
                    layoutParams.marginEnd =
                        context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp)
                    playerImage.layoutParams = layoutParams
                    playerImage.loadURL("https://$player")
                    binding.llWaitingPlayers.addView(playerImage)
                }
                }
            } else {
                // An empty players list shows the kick-start label instead of the avatar row.
                binding.tvKickStart.isVisible = true
                binding.llWaitingPlayers.isVisible = false
            }
        } else {
            (binding.pbTableItem.getTag(R.id.cash_game_timer) as CountDownTimer?)?.cancel()
            binding.tvKickStart.isVisible = true
            binding.pbTableItem.isInvisible = true
            binding.pbTableItem.max = 0
            binding.pbTableItem.progress = 0
            binding.llWaitingPlayers.isVisible = false
        }
    }
    /**
     * Inflated with the parent for layout params but not attached; attaching the row is left to
     * the caller.
     */
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup) =
        GameTableItemBinding.inflate(inflater, parent, false)
}
