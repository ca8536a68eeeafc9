/*
 * Shows lobby game tables as list rows and keeps two lists: the full list and a subset filtered by
 * game type. updateItems stores the full list and reapplies the current filter, while
 * filterByGameType changes the filter and passes the subset to the base adapter. bindView fills
 * each row with game-type artwork, player counts, one button per buy-in and, when the table has a
 * live update, a countdown bar and avatars of waiting players. Countdown timers are stored as tags
 * on the progress bar, so a rebind can cancel the old one. When a timer finishes it sets the timer
 * to zero and rebinds the row by its position in filteredList.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseAdapter
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.margins
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.databinding.GameTableItemBinding
import com.quareren.rummy.databinding.TableItemBuyinViewBinding
import com.quareren.rummy.lobby.data.BuyInData
import com.quareren.rummy.lobby.data.Table

import de.hdodenhof.circleimageview.CircleImageView

/**
 * onJoinCLicked receives the table, the buy-in id and the buy-in amount as text when a buy-in
 * button is tapped.
 */
class GameTablesAdapter(val context: Context, val onJoinCLicked: (Table, String, String) -> Unit) :
    BaseAdapter<GameTableItemBinding, Table>() {
    /**
     * The game type filter survives across updateItems calls, and "all" or an empty string means
     * no filtering.
     */
    private var currentGameType: String = "all"
    /**
     * Holds the full list from the latest updateItems, so a narrowed filter can be widened again.
     */
    private var originalList: List<Table> = emptyList()

    /**
     * Holds the subset currently handed to the base adapter; onFinish searches it to find a row's
     * position.
     */
    private var filteredList: List<Table> = originalList

    // Filter the list based on the game type
    fun filterByGameType(gameType: String) {
        // Matching ignores case, so "Pools" selects tables whose gameType is "pools", and a type
        // that no table has gives an empty list.
        currentGameType = gameType
        filteredList = if (gameType.isEmpty() || gameType == "all") {
            originalList
        } else {
            originalList.filter { it.gameType.equals(gameType, ignoreCase = true) }
        }
        filterItems(filteredList)
        notifyDataSetChanged()
    }

    /**
     * Calls super.updateItems directly, which skips this class's override, so originalList is not
     * replaced by the subset.
     */
    private fun filterItems(filteredList: List<Table>) {
        super.updateItems(filteredList)
        this.filteredList = filteredList
    }

    /**
     * Replaces the full list but keeps the current filter in force: with currentGameType "points",
     * a new list of five tables with two points tables shows only those two.
     */
    override fun updateItems(newItems: List<Table>) {
        originalList = newItems // Store the original full list
        if (currentGameType.isEmpty() || currentGameType == "all") {
            filterItems(originalList) // Display all items
        } else {
            // Filter the list based on the current game type
            val filteredByType = originalList.filter {
                it.gameType.equals(currentGameType, ignoreCase = true)
            }
            this.filteredList = filteredByType
            filterItems(this.filteredList)
        }

    }

    /**
     * Rows are recycled, so each bind resets state: it hides the leaderboard view, clears the
     * buy-in and avatar containers, and cancels any earlier timer.
     */
    override fun bindView(item: Table, binding: GameTableItemBinding, position: Int) {
        binding.llLeaderboardView.visibility = View.GONE
        // Pool artwork depends on poolvalue: exactly 101 gives the 101 images, and any other value
        // gives the 201 images. Types other than "pools" and "points" keep whatever images the
        // recycled row already had.
        if (item.gameType == "pools") {
            if (item.poolvalue == 101) {
                binding.ivGameType.setImageResource(R.drawable.buyin_popup_101_pool)
                binding.ibRoundType.visibility = View.GONE
                binding.ibRoundTypePool.visibility = View.VISIBLE
                binding.ibRoundTypePool.background = context.resources.getDrawable(R.drawable.games_type_logo_101pool)
                binding.ibRoundTypePool.setImageResource(0)
                binding.ibRoundType.text=""
            } else {
                binding.ivGameType.setImageResource(R.drawable.buyin_popup_201_pool)
                binding.ibRoundType.visibility = View.GONE
                binding.ibRoundType.visibility = View.VISIBLE
                binding.ibRoundTypePool.background = context.resources.getDrawable(R.drawable.games_type_logo_201pool_bg)
                binding.ibRoundType.setTextColor(Color.parseColor("#01464F"))
                binding.ibRoundType.text = ""
                binding.ibRoundTypePool.setImageResource(R.drawable.games_type_logo_201pool_bg)
            }
        }else if(item.gameType=="points"){
            binding.ivGameType.setImageResource(R.drawable.buyin_popup_points)
            binding.ibRoundType.visibility = View.VISIBLE
            binding.ibRoundTypePool.visibility = View.GONE
            binding.ibRoundType.background=context.resources.getDrawable(R.drawable.ic_table_item_5_rounds)
            binding.ibRoundType.setTextColor(Color.parseColor("#753405"))
        }
        // This runs after the type branches, so the round count replaces the blank text set for
        // pools.
        binding.ibRoundType.text = item.round.roundCount.toString()
        // Occupancy text checks in order: seated players, then the running tables count with
        // singular or plural wording, then "0/max Players". For example, 0 players and 3 tables
        // gives "3 tables running".
        if (item.runningPlayersCount > 0) {
            binding.tvSpotsFilled.text = "${item.runningPlayersCount}/${item.maxPlayers} Players"
        } else if (item.totalRunningTables > 0) {
            if (item.totalRunningTables == 1) {
                binding.tvSpotsFilled.text = "${item.totalRunningTables} table running"
            } else {
                binding.tvSpotsFilled.text = "${item.totalRunningTables} tables running"
            }
        } else {
            binding.tvSpotsFilled.text = "${item.runningPlayersCount}/${item.maxPlayers} Players"
        }
        // A negative total is shown as "0".
        binding.tvActivePlayers.text = if (item.totalPlayers >= 0) "${item.totalPlayers}" else "0"
        // Buy-in buttons are rebuilt on every bind, so a recycled row drops the buttons of the
        // table it showed before.
        binding.llBuyIns.removeAllViews()
        item.buyInsInfo.forEachIndexed { bIndex, buyIn ->
            TableItemBuyinViewBinding.inflate(LayoutInflater.from(context), binding.llBuyIns, false)
                .apply {
                    root.margins(
                        0,
                        root.context.resources.getDimension(com.intuit.sdp.R.dimen._2sdp).toInt(),
                        0,
                        0
                    )
                    // One buy-in uses the single-amount view, and several buy-ins use the regular
                    // amount view.
                    if (item.buyInsInfo.size == 1) {
                        tvBetAmount.visibility = View.GONE
                        tvSingleBetAmount.visibility = View.VISIBLE
                    } else {
                        tvBetAmount.visibility = View.VISIBLE
                        tvSingleBetAmount.visibility = View.GONE
                    }
                    if (item.isActive) {
                        // The amount flips to "Resume" only while the subscription has started and
                        // fewer games than roundCount are played. For example, 2 of 5 games
                        // animates, while 5 of 5 shows the plain amount.
                        if (buyIn.subscription.isSubStarted && buyIn.subscription.gamesPlayed.toInt() < item.round.roundCount) {
                            animateBetAmount(this,buyIn)
                        } else {
                            tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${buyIn.buyInAmount}"
                            tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${buyIn.buyInAmount}"
                        }

                        root.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.button_yellow_background
                            )
                        root.isClickable = true
                        root.isEnabled = true
                    } else {
                        // An inactive table shows "Closed" and its button is made non-clickable
                        // and disabled.
                        tvBetAmount.text = "Closed"
                        tvSingleBetAmount.text = "Closed"
                        root.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.button_disabled_background
                            )
                        root.isClickable = false
                        root.isEnabled = false
                    }
                    // The amount is passed on as a string together with the buy-in id.
                    root.onOneClick {
                        onJoinCLicked(item, buyIn.buyInId, buyIn.buyInAmount.toString())
                    }
                }.also { binding.llBuyIns.addView(it.root) }

        }
        // When a live tableUpdate is present, its tablePlayers and totalTables overwrite the
        // counts just written from the table's own fields, using the same order of checks.
        item.tableUpdate?.apply {
            binding.tvSpotsFilled.text = "${tablePlayers}/${item.maxPlayers} Players"
            binding.tvActivePlayers.text = if (totalTablePlayers >= 0) "${totalTablePlayers}" else "0"
            if (tablePlayers > 0) {
                binding.tvSpotsFilled.text = "${tablePlayers}/${item.maxPlayers} Players"
            } else {
                if (totalTables > 0) {
                    if (totalTables == 1) {
                        binding.tvSpotsFilled.text = "${totalTables} table running"
                    } else {
                        binding.tvSpotsFilled.text = "${totalTables} tables running"
                    }
                } else {
                    binding.tvSpotsFilled.text = "${tablePlayers}/${item.maxPlayers} Players"
                }

            }
            // Seconds are scaled to milliseconds. For example, totalTime 30 and timer 12 give max
            // 30000 and progress 12000, which then counts down every 50 ms.
            if (timer > 0) {
                (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                binding.pbTableItem.visibility = View.VISIBLE
                binding.pbTableItem.max = totalTime * 1000
                binding.pbTableItem.progress = timer * 1000
                // onTick writes the remaining milliseconds straight into progress, which matches
                // the millisecond max set above.
                object : CountDownTimer((timer * 1000).toLong(), 50L) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        val sec = millisUntilFinished
                        binding.pbTableItem.progress = sec.toInt()
                    }

                    override fun onFinish() {
                        binding.pbTableItem.visibility = View.INVISIBLE
                        // Zeroes the run-out timer, so the rebind starts no new countdown, and
                        // looks up the table's current position to rebind its row.
                        item.tableUpdate?.timer = 0
                        // The position is looked up when the timer finishes, not taken from the
                        // bind, because the list may have been refiltered since. An index of -1
                        // means the table is no longer shown, so no row is rebound.
                        val currentPosition = filteredList.indexOf(item)
                        if (currentPosition >= 0) notifyItemChanged(currentPosition)
                    }

                }.start().let { binding.pbTableItem.setTag(R.id.cash_game_timer, it) }
            } else {
                (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
                // With no countdown running, the bar is hidden and its max and progress are reset
                // to zero.
                binding.pbTableItem.visibility = View.INVISIBLE
                binding.pbTableItem.max = 0
                binding.pbTableItem.progress = 0
            }
            if (players.size > 0) {
                binding.llWaitingPlayers.removeAllViews()
                binding.tvKickStart.visibility = View.GONE
                binding.llWaitingPlayers.visibility = View.VISIBLE
                item.tableUpdate?.players?.forEach { player ->
                    if (player != "null") {
                        CircleImageView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp),
                                context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._24sdp)
                            ).apply {
                                marginEnd =
                                    context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._4sdp)
                            }
                            loadURL("https://${player}")
                        }.also { binding.llWaitingPlayers.addView(it) }
                    }

                }
            } else {
                // When no players are waiting, the kick-start prompt replaces the avatar row.
                binding.tvKickStart.visibility = View.VISIBLE
                binding.llWaitingPlayers.visibility = View.GONE
            }

        } ?: run {
            (binding.pbTableItem.getTag(R.id.cash_game_timer) as? CountDownTimer)?.cancel()
            // Without a tableUpdate, the row falls back to an idle state: the stored countdown is
            // cancelled, the prompt is shown, and the bar is hidden and reset.
            binding.tvKickStart.visibility = View.VISIBLE
            binding.pbTableItem.visibility = View.INVISIBLE
            binding.pbTableItem.max = 0
            binding.pbTableItem.progress = 0
            binding.llWaitingPlayers.visibility = View.GONE
        }
    }

    /**
     * Starts a main-thread loop that swaps the two texts. The captured flag starts true, so the
     * first pass shows "Resume", and each pass schedules the next one 3000 ms later.
     */
    private fun animateBetAmount(binding: TableItemBuyinViewBinding, data: BuyInData) {
        val handler = Handler(Looper.getMainLooper())
        var isShowingResume = true

        val runnable = object : Runnable {
            override fun run() {
                if (isShowingResume) {
                    binding.tvBetAmount.text = "Resume"
                    // "Resume" slides in from above, since translationY starts at minus the
                    // height, while rotationX turns from 90 to 0. The amount enters from below
                    // with -90. If the view is not yet laid out, its height is 0 and only the
                    // rotation is visible.
                    animateTextView(binding.tvBetAmount, -binding.tvBetAmount.height.toFloat(), 0f, 90f, 0f)

                    binding.tvSingleBetAmount.text = "Resume"
                    animateTextView(binding.tvSingleBetAmount, -binding.tvSingleBetAmount.height.toFloat(), 0f, 90f, 0f)
                } else {
                    binding.tvBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                    animateTextView(binding.tvBetAmount, binding.tvBetAmount.height.toFloat(), 0f, -90f, 0f)

                    binding.tvSingleBetAmount.text = "${context.resources.getString(R.string.rupee_icon)}${data.buyInAmount}"
                    animateTextView(binding.tvSingleBetAmount, binding.tvSingleBetAmount.height.toFloat(), 0f, -90f, 0f)
                }

                isShowingResume = !isShowingResume
                handler.postDelayed(this, 3000)
            }
        }

        // The first pass runs on the next turn of the main looper.
        handler.post(runnable)

        // The loop pauses when the view is detached and restarts when it is attached again.
        // Pending posts are removed first, so this handler holds one scheduled run at a time. Each
        // call creates its own handler and listener.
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
     * Plays translationY and rotationX together for 500 ms toward the given end values, which is
     * well within the 3000 ms gap between flips.
     */
    fun animateTextView(view: TextView, translateYStart: Float, translateYEnd: Float, rotateXStart: Float, rotateXEnd: Float) {
        val objectAnimatorTranslateY =
            ObjectAnimator.ofFloat(view, "translationY", translateYStart, translateYEnd).apply {
                duration = 500
            }
        val objectAnimatorRotateX =
            ObjectAnimator.ofFloat(view, "rotationX", rotateXStart, rotateXEnd).apply {
                duration = 500
            }

        AnimatorSet().apply {
            playTogether(objectAnimatorTranslateY, objectAnimatorRotateX)
            start()
        }
    }


    /**
     * Inflates the row layout without attaching it to the parent.
     */
    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        GameTableItemBinding.inflate(layoutInflater, parent, false)
}
