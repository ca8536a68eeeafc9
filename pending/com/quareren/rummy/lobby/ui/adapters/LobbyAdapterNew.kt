/*
 * Binds lobby rows for a base adapter, drawing either a cash Table or a Leaderboard into the same
 * GameTableItemBinding layout, with tabPosition alone deciding which. updateItems saves the raw
 * list in originalList and narrows it by the remembered game type. filterItems then narrows it by
 * item type, hands the result to the base adapter and keeps it in filteredList. Per row, bindTable
 * or bindLeaderboard inflate one button per buy-in, choose its enabled or disabled look, and may
 * start a repeating Resume/amount flip through animateBetAmount and animateTextView. Live
 * tableUpdate data drives a CountDownTimer stored as a tag on the progress bar; it is cancelled on
 * rebind and, when it finishes, refreshes its row by looking the item up in filteredList.
 */
package com.quareren.rummy.lobby.ui.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.GameTableItemBinding
import com.quareren.rummy.databinding.TableItemBuyinViewBinding
import com.quareren.rummy.lobby.data.BuyInData
import com.quareren.rummy.lobby.data.LBBuyInData
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.ui.activity.LobbyActivity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Takes the callbacks that receive row clicks and the tab index that decides both what survives
 * filtering and how each row is bound. onJoinCLicked gets the table, the buy-in id, the buy-in
 * amount as a string, whether the tap came from a started subscription, and that subscription's
 * autoRefill flag; for plain taps the last two are false.
 */
class LobbyAdapterNew(
    val context: Context,
    val onJoinCLicked: (table: Table, buyInId: String, betAmount: String, isSubscriptionClick: Boolean, autoRefillByUser: Boolean) -> Unit,
    val onLBJoinClicked: (Leaderboard) -> Unit,
    val onLeaderboardCLicked: (Leaderboard) -> Unit,
    val tabPosition: Int
) : BaseAdapter<Any, GameTableItemBinding>()
{

    /**
     * Last list given to updateItems, unfiltered; filterByGameType filters from it again, so a
     * game-type change needs no new data.
     */
    private var originalList: List<Any> = emptyList()

    // Filtered list
    private var filteredList: List<Any> = originalList

    // Current game type for filtering
    private var currentGameType: String = "all"

    /**
     * Starts an endless flip on one buy-in button between the text Resume and the rupee_icon
     * string plus buyInAmount, switching every 3000 ms. The handler, runnable and isShowingResume
     * flag are local to this call, so each call owns its own loop; only the attach listener below
     * pauses or restarts it.
     */
    private fun animateBetAmount(binding: TableItemBuyinViewBinding, data: LBBuyInData) {
        val handler = Handler(Looper.getMainLooper())
        // Starts true, so the first run, posted at once, shows Resume; each run then flips it for
        // the next one.
        var isShowingResume = true
        val runnable = object : Runnable {
            override fun run() {
                if (isShowingResume) {
                    // Show "Resume"
                    binding.tvSingleBetAmount.text = "Resume"
                    // Resume enters from above: translationY goes from minus the view height to 0
                    // while rotationX goes from 90 to 0. With a 40 px tall view it slides from -40
                    // to 0 over 500 ms; before layout the height is 0, so only the tilt is seen.
                    animateTextView(
                        binding.tvSingleBetAmount,
                        -binding.tvSingleBetAmount.height.toFloat(),
                        0f,
                        90f,
                        0f
                    )
                    binding.tvBetAmount.text = "Resume"
                    animateTextView(
                        binding.tvBetAmount,
                        -binding.tvBetAmount.height.toFloat(),
                        0f,
                        90f,
                        0f
                    )
                } else {
                    // Show normal bet amount
                    binding.tvBetAmount.text =
                        context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                    // The amount enters from below, the mirror of the Resume entry: translationY
                    // from plus the height to 0 and rotationX from -90 to 0.
                    animateTextView(
                        binding.tvBetAmount,
                        binding.tvBetAmount.height.toFloat(),
                        0f,
                        -90f,
                        0f
                    )
                    binding.tvSingleBetAmount.text =
                        context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                    animateTextView(
                        binding.tvSingleBetAmount,
                        binding.tvSingleBetAmount.height.toFloat(),
                        0f,
                        -90f,
                        0f
                    )
                }

                isShowingResume = !isShowingResume
                // Reposting itself keeps the loop alive while the view stays attached; nothing
                // else in this method ends it.
                handler.postDelayed(this, 3000) // Repeat after 3 seconds
            }
        }

        // The first run is posted without waiting for the view to be attached, so the text appears
        // on the next main-loop turn.
        handler.post(runnable)

        // Stop handler when view is detached
        binding.tvBetAmount.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            // On reattach removeCallbacks comes first, so the re-post does not leave a second copy
            // of the runnable pending, which would give a second, interleaved flip loop. The
            // listener sits on tvBetAmount even when that view is GONE; visibility does not affect
            // window attach events.
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(runnable)
                handler.post(runnable)
            }
            override fun onViewDetachedFromWindow(v: View) {
                // Detaching removes the pending run, so a row scrolled off screen stops posting
                // until it is attached again.
                handler.removeCallbacks(runnable)
            }
        })
    }

    /**
     * Same flip as the LBBuyInData overload, used for table buy-ins; only the order in which the
     * two text views are updated differs, and both are written in each run whichever one is
     * visible.
     */
    private fun animateBetAmount(binding: TableItemBuyinViewBinding, data: BuyInData) {
        val handler = Handler(Looper.getMainLooper())
        var isShowingResume = true
        val runnable = object : Runnable {
            override fun run() {
                if (isShowingResume) {
                    // Show "Resume"
                    binding.tvBetAmount.text = "Resume"
                    animateTextView(
                        binding.tvBetAmount,
                        -binding.tvBetAmount.height.toFloat(),
                        0f,
                        90f,
                        0f
                    )
                    binding.tvSingleBetAmount.text = "Resume"
                    animateTextView(
                        binding.tvSingleBetAmount,
                        -binding.tvSingleBetAmount.height.toFloat(),
                        0f,
                        90f,
                        0f
                    )
                } else {
                    // Show normal bet amount
                    binding.tvBetAmount.text =
                        context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                    animateTextView(
                        binding.tvBetAmount,
                        binding.tvBetAmount.height.toFloat(),
                        0f,
                        -90f,
                        0f
                    )
                    binding.tvSingleBetAmount.text =
                        context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                    animateTextView(
                        binding.tvSingleBetAmount,
                        binding.tvSingleBetAmount.height.toFloat(),
                        0f,
                        -90f,
                        0f
                    )
                }

                isShowingResume = !isShowingResume
                handler.postDelayed(this, 3000) // Repeat after 3 seconds
            }
        }

        handler.post(runnable)

        // Stop handler when view is detached
        binding.tvBetAmount.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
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
     * Plays a 500 ms slide on translationY and a 500 ms tilt on rotationX together through one
     * AnimatorSet. Each pair runs from its first value to its second, so callers pass a start
     * offset and 0 to bring the text to rest in place.
     */
    private fun animateTextView(
        textView: TextView,
        translateY: Float,
        translateY2: Float,
        rotateX: Float,
        rotateX2: Float
    ) {
        val move = ObjectAnimator.ofFloat(textView, "translationY", translateY, translateY2).apply {
            duration = 500 // Duration for movement animation
        }

        val rotate =
            ObjectAnimator.ofFloat(textView, "rotationX", rotateX, rotateX2).apply {
                duration = 500
            }

        // Combine animations
        val animatorSet = AnimatorSet().apply {
            playTogether(move, rotate)
        }

        // Start animation
        animatorSet.start()
    }


    /**
     * Draws one leaderboard row: game icon and round badge from stakegame, player and table
     * counts, one button per buyInsInfo entry, status and time text, prize pool, and live
     * tableUpdate data. Every buy-in button reports the whole Leaderboard to onLBJoinClicked
     * rather than a single buy-in.
     */
    private fun bindLeaderboard(item: Leaderboard, binding: GameTableItemBinding, position: Int) {
        binding.apply {
            // The pools footer is hidden and the leaderboard block shown, since leaderboards and
            // tables share this row layout.
            llLeaderboardView.visibility = View.VISIBLE
            rlPoolsFooter.visibility = View.GONE

            // stakegame true picks the points icon and badge; false is drawn as a 101 pool. Only
            // the false branch also sets ibRoundType visible and ibRoundTypePool gone.
            if (item.stakegame) {  //PointsRummy
                ivGameType.setImageResource(com.quareren.rummy.R.drawable.buyin_popup_points)
                ibRoundType.background =
                    context.resources.getDrawable(com.quareren.rummy.R.drawable.ic_table_item_5_rounds)

                ibRoundType.setTextColor(Color.parseColor("#753405"))
            } else {  //101Pool

                ivGameType.setImageResource(com.quareren.rummy.R.drawable.buyin_popup_101_pool)
                ibRoundType.background =
                    context.resources.getDrawable(com.quareren.rummy.R.drawable.ic_table_item_20_rounds)

                ibRoundType.setTextColor(Color.parseColor("#163B1E"))
                ibRoundType.visibility = View.VISIBLE
                ibRoundTypePool.visibility = View.GONE
                ibRoundTypePool.background =
                    context.resources.getDrawable(com.quareren.rummy.R.drawable.games_type_logo_101pool)
                ibRoundTypePool.setImageResource(0)
            }
            // The round badge shows roundCount whichever icon was chosen.
            ibRoundType.text = item.round.roundCount.toString()

            // Occupancy text: with runningPlayersCount 3 and maxPlayers 6 it reads 3/6 Players.
            // With no running players it falls back to the table count, 1 giving 1 table running
            // and 4 giving 4 tables running; when both are 0 it reads 0/6 Players. A tableUpdate
            // below replaces this text.
            if (item.runningPlayersCount > 0) {
                binding.tvSpotsFilled.text =
                    "${item.runningPlayersCount}/${item.maxPlayers} Players"
            } else {
                if (item.totalRunningTables > 0) {
                    if (item.totalRunningTables == 1) {
                        binding.tvSpotsFilled.text =
                            "${item.totalRunningTables.toString()} table running"
                    } else {
                        binding.tvSpotsFilled.text =
                            "${item.totalRunningTables.toString()} tables running"

                    }
                } else {
                    binding.tvSpotsFilled.text =
                        "${item.runningPlayersCount}/${item.maxPlayers} Players"
                }
            }

            // Negative totals are shown as 0.
            tvActivePlayers.text = if (item.totalPlayers >= 0) item.totalPlayers.toString() else "0"

            // Old buttons are cleared first because the row view is reused and the loop below adds
            // a fresh button for each entry.
            llBuyIns.removeAllViews()
            item.buyInsInfo.forEachIndexed { posi, data ->
                val buyInBinding = TableItemBuyinViewBinding.inflate(
                    LayoutInflater.from(context), llBuyIns, false
                )
                // A 2sdp top margin on each button keeps stacked buttons apart.
                buyInBinding.root.margins(
                    0, buyInBinding.root.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt(), 0, 0
                )

                // A lone buy-in uses tvSingleBetAmount and several buy-ins use tvBetAmount, the
                // other being GONE; text is written to both, so whichever is shown is correct.
                if (item.buyInsInfo.size == 1) {
                    buyInBinding.tvBetAmount.visibility = View.GONE
                    buyInBinding.tvSingleBetAmount.visibility = View.VISIBLE
                } else {
                    buyInBinding.tvBetAmount.visibility = View.VISIBLE
                    buyInBinding.tvSingleBetAmount.visibility = View.GONE
                }


                // Button state, checked in order: not running gives a disabled button showing the
                // amount; running and scheduledToComplete gives disabled; running with an active
                // subscription whose first entry has played fewer games than roundCount starts the
                // Resume flip and enables; otherwise acceptBuyIn alone decides. Example:
                // roundCount 5 with gamesPlayed 3 gives Resume, while gamesPlayed 5 falls through
                // to acceptBuyIn.
                if (item.isrunning)
                {
                    if (item.scheduledToComplete)
                    {
                        buyInBinding.tvBetAmount.text =
                            context.resources.getString(R.string.rupee_icon) + data.buyInAmount
                        buyInBinding.tvSingleBetAmount.text =
                            context.resources.getString(R.string.rupee_icon) + data.buyInAmount

                        buyInBinding.root.background =
                            ContextCompat.getDrawable(context, R.drawable.button_disabled_background)
                        buyInBinding.root.isClickable = false
                        buyInBinding.root.isEnabled = false
                    }
                    else if (data.subscription.isActive && data.subscription.entries.isNotEmpty() && data.subscription.entries.first()
                            .gamesPlayed.toInt() < item.round.roundCount
                    ) {
                        // Text is not set here; the flip's first run, posted right away, writes
                        // Resume to both views.
                        animateBetAmount(buyInBinding, data)

                        buyInBinding.root.background = ContextCompat.getDrawable(
                            context, R.drawable.button_yellow_background
                        )
                        buyInBinding.root.isClickable = true
                        buyInBinding.root.isEnabled = true
                    }
                    else if (item.acceptBuyIn)
                    {
                        buyInBinding.tvBetAmount.text =
                            context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                        buyInBinding.tvSingleBetAmount.text =
                            context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount

                        buyInBinding.root.background = ContextCompat.getDrawable(
                            context, R.drawable.button_yellow_background
                        )
                        buyInBinding.root.isClickable = true
                        buyInBinding.root.isEnabled = true
                    }
                    else if (!item.acceptBuyIn)
                    {
                        buyInBinding.tvBetAmount.text =
                            context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                        buyInBinding.tvSingleBetAmount.text =
                            context.resources.getString(R.string.rupee_icon) + data.buyInAmount

                        buyInBinding.root.background =
                            ContextCompat.getDrawable(context, R.drawable.button_disabled_background)
                        buyInBinding.root.isClickable = false
                        buyInBinding.root.isEnabled = false
                    }
                }
                else
                {
                    buyInBinding.tvBetAmount.text =
                        context.resources.getString(com.quareren.rummy.R.string.rupee_icon) + data.buyInAmount
                    buyInBinding.tvSingleBetAmount.text =
                        context.resources.getString(R.string.rupee_icon) + data.buyInAmount

                    buyInBinding.root.background =
                        ContextCompat.getDrawable(context, R.drawable.button_disabled_background)
                    buyInBinding.root.isClickable = false
                    buyInBinding.root.isEnabled = false
                }
                // Set on every button whatever enabled state was chosen above.
                buyInBinding.root.onOneClick {
                    onLBJoinClicked(item)
                }

                llBuyIns.addView(buyInBinding.root)
            }

            // Running rows show Ends In: with endTime's time left, and the label is hidden once
            // getTimeLeft returns Completed while the time view still shows that string.
            // Non-running rows show Completed when completed is set, else Starts at: with
            // startTime.getTimeLeft(true), or Starts Shortly once the start time reads Completed.
            if (item.isrunning) {
                tvLeaderboardStatus.text = "Ends In: "
                if (item.endTime.getTimeLeft() != "Completed") {
                    tvLeaderboardTimeLeft.text = item.endTime.getTimeLeft().toString()
                    tvLeaderboardStatus.visibility = View.VISIBLE
                } else {
                    tvLeaderboardTimeLeft.text = item.endTime.getTimeLeft().toString()
                    tvLeaderboardStatus.visibility = View.GONE
                }
            } else {
                if (item.completed) {
                    tvLeaderboardTimeLeft.text = "Completed"
                    tvLeaderboardStatus.visibility = View.GONE
                } else {
                    if (item.startTime.getTimeLeft() != "Completed") {
                        tvLeaderboardStatus.text = "Starts at: "
                        tvLeaderboardTimeLeft.text = item.startTime.getTimeLeft(true).toString()
                        tvLeaderboardStatus.visibility = View.VISIBLE
                    } else {
                        tvLeaderboardTimeLeft.text = "Starts Shortly"
                        tvLeaderboardStatus.visibility = View.GONE
                    }
                }
            }

            // winnings is text: TBA, or any value that does not parse as a Double, is shown as is;
            // a numeric value such as 5000 is parsed, passed through toDecimalFormat and prefixed
            // with the rupee_icon string.
            if (item.winnings != "TBA" && item.winnings.toDoubleOrNull() != null) {
                binding.tvLeaderboardPrizePool.text =
                    context.resources.getString(com.quareren.rummy.R.string.rupee_icon) +
                            item.winnings.toDouble().toDecimalFormat()
            } else {
                binding.tvLeaderboardPrizePool.text = item.winnings.toString()
            }


            tvLeaderboard.onOneClick {
                onLeaderboardCLicked(item)
            }


            // Live data, when present, redraws the counts above by the same rules using
            // tablePlayers and totalTables. The first assignment is always replaced by the branch
            // that follows.
            if (item.tableUpdate != null) {
                binding.tvSpotsFilled.text =
                    "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
                binding.tvActivePlayers.text =
                    if (item.tableUpdate!!.totalTablePlayers >= 0) item.tableUpdate!!.totalTablePlayers.toString() else "0"

                if (item.tableUpdate!!.tablePlayers > 0) {
                    binding.tvSpotsFilled.text =
                        "${item.tableUpdate!!.tablePlayers.toString()}/${item.maxPlayers} Players"
                } else {
                    if (item.tableUpdate!!.totalTables > 0) {
                        if (item.tableUpdate!!.totalTables == 1) {
                            binding.tvSpotsFilled.text =
                                "${item.tableUpdate!!.totalTables.toString()} table running"
                        } else {
                            binding.tvSpotsFilled.text =
                                "${item.tableUpdate!!.totalTables.toString()} tables running"

                        }
                    } else {
                        binding.tvSpotsFilled.text =
                            "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
                    }
                }

                // A positive timer, in seconds left, shows a draining bar. With totalTime 30 and
                // timer 12, max becomes 30000 and progress 12000; the CountDownTimer then runs
                // 12000 ms, ticking every 50 ms and setting progress to the milliseconds left, so
                // the bar falls from 12000 toward 0.
                if (item.tableUpdate!!.timer > 0) {
                    // The timer from this view's previous bind is kept as a tag under
                    // R.id.cash_game_timer. Cancelling it first stops an old countdown from
                    // writing into this reused progress bar.
                    val currentTimer = binding.pbTableItem.getTag(R.id.cash_game_timer)
                    if (currentTimer != null) {
                        (currentTimer as CountDownTimer).cancel()
                    }
                    binding.pbTableItem.visibility = View.VISIBLE
                    binding.pbTableItem.max = item.tableUpdate!!.totalTime * 1000
                    binding.pbTableItem.progress = item.tableUpdate!!.timer * 1000

                    val timer = object : CountDownTimer((item.tableUpdate!!.timer * 1000).toLong(), 50) {
                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            binding.pbTableItem.progress = millisUntilFinished.toInt()
                        }

                        // When the countdown ends the bar is hidden, the run-out timer is zeroed
                        // (so the rebind starts no new countdown) and the table's row, at its
                        // current position, is rebound.
                        override fun onFinish() {
                            binding.pbTableItem.visibility = View.INVISIBLE
                            item.tableUpdate?.timer = 0
                            val currentPosition = filteredList.indexOf(item)
                            if (currentPosition >= 0) notifyItemChanged(currentPosition)
                        }
                    }.start()
                    // Stored so the next bind of this view can find and cancel it.
                    binding.pbTableItem.setTag(R.id.cash_game_timer, timer)
                } else {
                    (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                    // With no countdown the tag is cleared and the bar is reset to empty and
                    // hidden, so progress left by an earlier item is not shown.
                    binding.pbTableItem.setTag(R.id.cash_game_timer, null)
                    binding.pbTableItem.visibility = View.INVISIBLE
                    binding.pbTableItem.max = 0
                    binding.pbTableItem.progress = 0
                }

                // Waiting players replace the kick-start text, and the strip is rebuilt from
                // scratch with one 24sdp circular image per entry, spaced by a 4sdp end margin.
                // Entries equal to the text null are skipped; each other entry is prefixed with
                // the https scheme before loadURL. An empty list shows tvKickStart instead.
                if (item.tableUpdate!!.players.size > 0) {
                    binding.llWaitingPlayers.removeAllViews()
                    binding.tvKickStart.visibility = View.GONE
                    binding.llWaitingPlayers.visibility = View.VISIBLE

                    item.tableUpdate?.players?.forEach {
                        if (it != "null") {

                            val view = CircleImageView(context)
                            view.layoutParams = LinearLayout.LayoutParams(
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp),
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp)
                            ).apply {
                                marginEnd = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp)
                            }
                            view.loadURL(
                                "https://" + it
                            )
                            binding.llWaitingPlayers.addView(view)

                        }
                    }
                } else {
                    binding.tvKickStart.visibility = View.VISIBLE
                    binding.llWaitingPlayers.visibility = View.GONE
                }

            } else {
                // Without live data there is no countdown, so any tagged timer is cancelled and
                // the bar and waiting-players strip are hidden.
                binding.tvKickStart.visibility = View.VISIBLE
                binding.pbTableItem.visibility = View.INVISIBLE
                binding.pbTableItem.max = 0
                binding.pbTableItem.progress = 0
                (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                binding.pbTableItem.setTag(R.id.cash_game_timer, null)
                binding.llWaitingPlayers.visibility = View.GONE
            }

        }
    }

    /**
     * Draws one table row: pool styling and the subscription footer for pools tables, then the
     * same occupancy, buy-in buttons and live tableUpdate handling as leaderboard rows. Unlike
     * leaderboards, a buy-in tap reports that specific buy-in to onJoinCLicked.
     */
    private fun bindTable(item: Table, binding: GameTableItemBinding, position: Int) {
        binding.apply {
            llLeaderboardView.visibility = View.GONE

            // Only gameType pools sets up the footer; points has an empty branch, and other values
            // skip both.
            if (item.gameType == "pools") {
                rlPoolsFooter.visibility = View.VISIBLE
                llLeaderboardView.visibility = View.GONE

                // poolvalue 101 takes the 101 styling; any other value, not only 201, takes the
                // 201 styling. Both branches show ibRoundTypePool and hide ibRoundType.
                if (item.poolvalue == 101) {
                    ivGameType.setImageResource(com.quareren.rummy.R.drawable.buyin_popup_101_pool)
                    context.resources.getDrawable(com.quareren.rummy.R.drawable.ic_table_item_20_rounds)

                    ibRoundType.setTextColor(Color.parseColor("#163B1E"))
                    ibRoundType.visibility = View.GONE
                    ibRoundTypePool.visibility = View.VISIBLE
                    ibRoundTypePool.background =
                        context.resources.getDrawable(com.quareren.rummy.R.drawable.games_type_logo_101pool)
                    ibRoundTypePool.setImageResource(0)
                } else {
                    ivGameType.setImageResource(com.quareren.rummy.R.drawable.buyin_popup_201_pool)
                    ibRoundType.background =
                        context.resources.getDrawable(com.quareren.rummy.R.drawable.ic_table_item_10_rounds)

                    ibRoundType.setTextColor(Color.parseColor("#01464F"))
                    ibRoundType.visibility = View.GONE
                    ibRoundTypePool.visibility = View.VISIBLE
                    ibRoundTypePool.background =
                        context.resources.getDrawable(com.quareren.rummy.R.drawable.games_type_logo_201pool_bg)
                    ibRoundTypePool.setImageResource(com.quareren.rummy.R.drawable.game_type_logo_201pool)
                }


                // These stay 0 and empty unless a started subscription has a non-empty
                // gamesPlayed.
                var gamesPlayed = 0
                var skillPoints = ""
                // Count started subscriptions; the first one supplies games played and skill points
                var subscriptionCount = 0
                // A buy-in counts only when its subscription is both isActive and isSubStarted.
                // Example: three buy-ins of which two qualify give subscriptionCount 2 and the
                // multiple-subscription footer; the first qualifying one still supplies
                // gamesPlayed and skillPoints, but they are not shown.
                item.buyInsInfo.forEach { data ->
                    Log.d(
                        "Lobby message received ", "before3 " + data.subscription.isActive + " - " + item.poolvalue + " - " +
                                data.subscription.skillPoints + "- " + data.subscription.isActive
                    )
                    if (data.subscription.isActive && data.subscription.isSubStarted) {
                        Log.d(
                            "Lobby message received ",
                            "before1 " + data.subscription.isActive + " - " + item.poolvalue + " - " + data.subscription.isActive
                        )
                        subscriptionCount++
                        if (subscriptionCount == 1) {
                            val gp = data.subscription.gamesPlayed
                            if (gp.isNotEmpty()) {
                                gamesPlayed = gp.toInt()
                                skillPoints = data.subscription.skillPoints
                            }

                        }

                    }
                }



                // The two flags exclude each other: a count of 1 sets singleSubscription, 2 or
                // more sets multipleSubscription, and 0 leaves both false.
                var singleSubscription = false
                var multipleSubscription = false
                if (subscriptionCount > 1) {
                    multipleSubscription = true
                } else if (subscriptionCount == 1) {
                    singleSubscription = true
                }


                // With one started subscription the timer icon joins that buy-in directly as a
                // subscription click, passing its autoRefill flag. With several it calls
                // showMyGames, which needs the adapter's context to be a LobbyActivity. With none,
                // the icon is hidden below, so taps cannot reach this listener.
                ivPoolTimer.setOnClickListener {

                    if (singleSubscription && !multipleSubscription) {
                        item.buyInsInfo.forEachIndexed { posi, data ->
                            if (data.subscription.isActive && data.subscription.isSubStarted) {
                                onJoinCLicked(
                                    item,
                                    data.buyInId,
                                    data.buyInAmount.toString(),
                                    true,
                                    data.subscription.autoRefill
                                )
                            }
                        }
                    } else {
                        (context as LobbyActivity).showMyGames(item)
                    }
                }

                tvPoolRoundCounter.setOnClickListener {
                }
                Log.d(
                    "Lobby message received ",
                    "before " + singleSubscription + " - " + multipleSubscription
                )
                // Footer by subscription count. None uses the no-subscription background, a blank
                // counter and the zero-commission icon when isZeroPercentCommission is set, and
                // hides prize and skill views with INVISIBLE so they keep their space. One shows
                // the mygames_underline text, gamesPlayed / roundCount such as 3 / 5, and SklPts:
                // with the skill points. Several show only the mygames text.
                if (!singleSubscription && !multipleSubscription) {
                    rlPoolsFooter.background = ResourcesCompat.getDrawable(
                        context.resources,
                        com.quareren.rummy.R.drawable.games_item_no_subscriptions_footer_bg,
                        null
                    )
                    tvPoolRoundCounter.text = ""
                    ivPoolTimer.visibility = View.GONE
                    if (item.isZeroPercentCommission) {
                        ivZeroCommIc.visibility = View.VISIBLE
                    } else {
                        ivZeroCommIc.visibility = View.GONE
                    }
                    tvPoolsPrizePool.visibility = View.INVISIBLE
                    tvSkillPointsValue.visibility = View.INVISIBLE
                } else {
                    ivPoolTimer.visibility = View.VISIBLE
                    rlPoolsFooter.visibility = View.VISIBLE
                    ivZeroCommIc.visibility = View.GONE
                    rlPoolsFooter.background = ResourcesCompat.getDrawable(
                        context.resources,
                        com.quareren.rummy.R.drawable.games_item_subscriptions_footer_bg,
                        null
                    )
                    Log.d("Lobby message received ", "before " + skillPoints)
                    if (singleSubscription && !multipleSubscription) {
                        Log.d("Lobby message received ", "after " + skillPoints)


                        tvPoolRoundCounter.text = context.getString(R.string.mygames_underline)
                        tvPoolsPrizePool.text =
                            gamesPlayed.toString() + " / " + item.round.roundCount.toString()
                        tvSkillPointsValue.text = "SklPts: " + skillPoints

                        tvPoolsPrizePool.visibility = View.VISIBLE
                        tvSkillPointsValue.visibility = View.VISIBLE

                    } else {
                        tvPoolRoundCounter.text = context.getString(R.string.mygames_underline)
                        tvPoolsPrizePool.visibility = View.INVISIBLE
                        tvSkillPointsValue.visibility = View.INVISIBLE

                    }
                }
            } else if (item.gameType == "points") {
            }
            // Set for every game type, so the badge text follows roundCount even where the badge
            // is hidden.
            ibRoundType.text = item.round.roundCount.toString()


            // Same occupancy rules as in bindLeaderboard: player count if any are running, else 1
            // table running or N tables running, else 0/max Players.
            if (item.runningPlayersCount > 0) {
                binding.tvSpotsFilled.text =
                    "${item.runningPlayersCount}/${item.maxPlayers} Players"
            } else {
                if (item.totalRunningTables > 0) {
                    if (item.totalRunningTables == 1) {
                        binding.tvSpotsFilled.text =
                            "${item.totalRunningTables.toString()} table running"
                    } else {
                        binding.tvSpotsFilled.text =
                            "${item.totalRunningTables.toString()} tables running"

                    }
                } else {
                    binding.tvSpotsFilled.text =
                        "${item.runningPlayersCount}/${item.maxPlayers} Players"
                }
            }

            binding.tvActivePlayers.text =
                if (item.totalPlayers >= 0) item.totalPlayers.toString() else "0"

            // Buttons are rebuilt on each bind as in bindLeaderboard, one per buyInsInfo entry,
            // each with the same 2sdp top margin.
            binding.llBuyIns.removeAllViews()
            item.buyInsInfo.forEachIndexed { posi, data ->
                val buyInBinding = TableItemBuyinViewBinding.inflate(
                    LayoutInflater.from(context), binding.llBuyIns, false
                )

                buyInBinding.root.margins(
                    0, buyInBinding.root.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt(), 0, 0
                )

                if (item.buyInsInfo.size == 1) {
                    buyInBinding.tvBetAmount.visibility = View.GONE
                    buyInBinding.tvSingleBetAmount.visibility = View.VISIBLE
                } else {
                    buyInBinding.tvBetAmount.visibility = View.VISIBLE
                    buyInBinding.tvSingleBetAmount.visibility = View.GONE
                }



                // Active tables get enabled yellow buttons; inactive ones show "Closed" and are
                // disabled. The Resume animation runs only for a started subscription with rounds
                // left. gamesPlayed is parsed only when isSubStarted is true and it is non-empty;
                // other non-numeric text still makes toInt() throw.
                if (item.isActive) {
                    // Example: roundCount 5 with gamesPlayed 3 starts the flip, while gamesPlayed
                    // 5 or an unstarted subscription shows the plain amount. Only isSubStarted is
                    // checked here, not the subscription's isActive flag.
                    if (data.subscription.isSubStarted && data.subscription.gamesPlayed.isNotEmpty() && data.subscription.gamesPlayed.toInt() < item.round.roundCount) {
                        animateBetAmount(buyInBinding, data)

                    } else {
                        buyInBinding.tvBetAmount.text =
                            context.resources.getString(R.string.rupee_icon) + data.buyInAmount
                        buyInBinding.tvSingleBetAmount.text =
                            context.resources.getString(R.string.rupee_icon) + data.buyInAmount
                    }
                    buyInBinding.root.background = ContextCompat.getDrawable(
                        context, R.drawable.button_yellow_background
                    )
                    buyInBinding.root.isClickable = true
                    buyInBinding.root.isEnabled = true
                } else {
                    buyInBinding.tvBetAmount.text = "Closed"
                    buyInBinding.tvSingleBetAmount.text = "Closed"

                    buyInBinding.root.background =
                        ContextCompat.getDrawable(context, R.drawable.button_disabled_background)
                    buyInBinding.root.isClickable = false
                    buyInBinding.root.isEnabled = false
                }

                // The subscription flag and autoRefill are sent only when the buy-in's
                // subscription is active and started; any other tap is a plain join with both
                // false. The amount is passed as buyInAmount's string form.
                buyInBinding.root.onOneClick {
                    if (data.subscription.isActive && data.subscription.isSubStarted) {
                        onJoinCLicked(
                            item, data.buyInId, data.buyInAmount.toString(), true, data.subscription.autoRefill
                        )
                    } else {
                        onJoinCLicked(
                            item, data.buyInId, data.buyInAmount.toString(), false, false
                        )
                    }
                }

                binding.llBuyIns.addView(buyInBinding.root)
            }


            // Live updates replace the counts drawn above using tablePlayers and totalTables, in
            // the same branch order as the counts from the item.
            if (item.tableUpdate != null) {
                binding.tvSpotsFilled.text =
                    "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
                binding.tvActivePlayers.text =
                    if (item.tableUpdate!!.totalTablePlayers >= 0) item.tableUpdate!!.totalTablePlayers.toString() else "0"

                if (item.tableUpdate!!.tablePlayers > 0) {
                    binding.tvSpotsFilled.text =
                        "${item.tableUpdate!!.tablePlayers.toString()}/${item.maxPlayers} Players"
                } else {
                    if (item.tableUpdate!!.totalTables > 0) {
                        if (item.tableUpdate!!.totalTables == 1) {
                            binding.tvSpotsFilled.text =
                                "${item.tableUpdate!!.totalTables.toString()} table running"
                        } else {
                            binding.tvSpotsFilled.text =
                                "${item.tableUpdate!!.totalTables.toString()} tables running"

                        }
                    } else {
                        binding.tvSpotsFilled.text =
                            "${item.tableUpdate!!.tablePlayers}/${item.maxPlayers} Players"
                    }
                }


                // Countdown handling matches bindLeaderboard: cancel the tagged timer, set max and
                // progress in milliseconds, tick every 50 ms, and store the new timer under
                // R.id.cash_game_timer.
                if (item.tableUpdate!!.timer > 0) {
                    val currentTimer = binding.pbTableItem.getTag(R.id.cash_game_timer)
                    if (currentTimer != null) {
                        (currentTimer as CountDownTimer).cancel()
                    }
                    binding.pbTableItem.visibility = View.VISIBLE
                    binding.pbTableItem.max = item.tableUpdate!!.totalTime * 1000
                    binding.pbTableItem.progress = item.tableUpdate!!.timer * 1000

                    val timer = object : CountDownTimer((item.tableUpdate!!.timer * 1000).toLong(), 50) {
                        @SuppressLint("SetTextI18n")
                        override fun onTick(millisUntilFinished: Long) {
                            binding.pbTableItem.progress = millisUntilFinished.toInt()
                        }

                        // On finish the bar hides and timer is set to 0 on the item's tableUpdate,
                        // so the rebind that notifyItemChanged triggers takes the no-countdown
                        // branch. The row is found again by indexOf in filteredList; nothing is
                        // refreshed when the item is no longer listed.
                        override fun onFinish() {
                            binding.pbTableItem.visibility = View.INVISIBLE
                            item.tableUpdate?.timer = 0
                            val currentPosition = filteredList.indexOf(item)
                            if (currentPosition >= 0) notifyItemChanged(currentPosition)
                        }
                    }.start()
                    binding.pbTableItem.setTag(R.id.cash_game_timer, timer)
                } else {
                    (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                    binding.pbTableItem.visibility = View.INVISIBLE
                    binding.pbTableItem.max = 0
                    binding.pbTableItem.progress = 0
                }

                // Waiting-player avatars are rebuilt as in bindLeaderboard, skipping entries equal
                // to the text null.
                if (item.tableUpdate!!.players.size > 0) {
                    binding.llWaitingPlayers.removeAllViews()
                    binding.tvKickStart.visibility = View.GONE
                    binding.llWaitingPlayers.visibility = View.VISIBLE

                    item.tableUpdate?.players?.forEach {
                        if (it != "null") {
                            val view = CircleImageView(context)
                            view.layoutParams = LinearLayout.LayoutParams(
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp),
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp)
                            ).apply {
                                marginEnd = context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp)
                            }
                            view.loadURL(
                                "https://" + it
                            )
                            binding.llWaitingPlayers.addView(view)
                        }
                    }
                } else {
                    binding.tvKickStart.visibility = View.VISIBLE
                    binding.llWaitingPlayers.visibility = View.GONE
                }

            } else {
                (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                // With no live data the tagged countdown is cancelled, and the bar and avatars are
                // hidden in favour of the kick-start text.
                binding.tvKickStart.visibility = View.VISIBLE
                binding.pbTableItem.visibility = View.INVISIBLE
                binding.pbTableItem.max = 0
                binding.pbTableItem.progress = 0
                binding.llWaitingPlayers.visibility = View.GONE
            }

        }
    }

    /**
     * Table instances survive this filter, and Leaderboard items only on the leaderboards tab
     * (tabPosition 1); other items are dropped before they reach the base adapter. The same list
     * is kept in filteredList.
     */
    private fun filterItems(items: List<Any>) {
        // Example with tabPosition 0: a list holding a Leaderboard L and a Table T becomes just T;
        // with tabPosition 1 both stay.
        val filteredItems = items.filter { item ->
            when (item) {
                is Table -> true
                is Leaderboard -> tabPosition == 1
                else -> false
            }
        }
        // The base adapter receives the same list that filteredList then holds; countdown finishes
        // look up row positions in filteredList, so the two must match.
        super.updateItems(filteredItems) // Call base adapter update
        filteredList = filteredItems // Store filtered list
    }

    /**
     * Remembers gameType so later updateItems calls apply it too, then filters originalList. Empty
     * or all keeps every item; any other value keeps only Table items whose gameType matches
     * ignoring case, so POOLS matches pools. Unlike updateItems, this path passes no Leaderboard
     * items on.
     */
    fun filterByGameType(gameType: String) {
        currentGameType = gameType
        val table = originalList.filterIsInstance<Table>().filter { item ->
            item.gameType.equals(gameType, ignoreCase = true)
        }
        val leader = originalList.filterIsInstance<Leaderboard>()
        val filtered = if (gameType.isEmpty() || gameType == "all") {
            originalList
        } else {
            table
        }
        // filterItems sets filteredList again after its type filter, so its final value is the
        // list the base adapter holds.
        filteredList = filtered
        filterItems(filteredList)
        notifyDataSetChanged()
    }

    /**
     * Entry point for new lobby data: the list is saved whole in originalList, then the remembered
     * currentGameType is applied again, so a filter chosen earlier survives each refresh.
     */
    override fun updateItems(newItems: List<Any>) {


        originalList = newItems

        if (currentGameType.isEmpty() || currentGameType == "all") {
            filterItems(originalList)
        }else{
            val tab = originalList.filterIsInstance<Table>().filter { item ->
                item.gameType.equals(currentGameType, ignoreCase = true)
            }

            // Leaderboards are placed ahead of the matching tables here; filterItems then keeps
            // the leaderboards only on the leaderboards tab.
            val leader = originalList.filterIsInstance<Leaderboard>()
            // Apply current filter if not showing all items
            val addList = leader + tab
            // Leaderboards come ahead of the matching tables in this list, so on tab 1 they fill
            // the first rows.
            filterItems(addList)

        }
        // A full refresh, since the filtered list may differ in size and order from the one shown
        // before.
        notifyDataSetChanged()
    }

    /**
     * The binder is chosen by tab alone, not by item type: on tab 1 every item is cast to
     * Leaderboard, and elsewhere every item is cast to Table.
     */
    override fun bindView(item: Any, binding: GameTableItemBinding, position: Int) {
        if (tabPosition == 1) { // Leaderboards tab
            bindLeaderboard(item as Leaderboard, binding, position)
        } else {
            bindTable(item as Table, binding, position)
        }
    }

    /**
     * Creates the row binding with attachToRoot false, leaving the parent view group to attach the
     * row itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): GameTableItemBinding {
        return GameTableItemBinding.inflate(inflater, parent, false)
    }

}
