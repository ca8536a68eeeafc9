/*
 * Shows the round-by-round breakdown of one game-history entry passed in through the intent. It
 * fetches the rounds through the view model and inflates one row per round into the ll_poolsView
 * container. Points games load in-play transactions, show credit or debit amounts, and sum them
 * into won and lost totals bound to the layout. Other modes load pool games, sorted by deal, and
 * show either a win or the points total. Each successful fetch stores the comma-joined game ids in
 * gameIds for the support link. Each row's replay button opens the replay screen with a JSON map
 * of format and game id.
 */
package com.quareren.rummy.ui.game_history.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.databinding.ActivityGameDetailsBinding
import com.quareren.rummy.extensions.formatTime
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.toJson
import com.quareren.rummy.extensions.triggerCustomFirebaseEvent
import com.quareren.rummy.ui.game.view.ReplayGameActivity
import com.quareren.rummy.ui.game.view.ReplaySupportActivity
import com.quareren.rummy.ui.game_history.model.GameHistory
import com.quareren.rummy.ui.wallet.viewModel.RecentTransactionsViewModel
import com.quareren.rummy.utils.Constants
import java.util.Date

/**
 * All of the screen's wiring happens in onCreate; rows are added asynchronously when the fetch
 * callback reports success.
 */
class GameDetailsActivity : BaseActivity() {
    /**
     * Read lazily from the "gameDetails" Parcelable extra and may be null, so every use goes
     * through safe calls with fallbacks.
     */
    val gameDetils: GameHistory.Info? by lazy {
        intent.getParcelableExtra("gameDetails")
    }

    /**
     * Assigned only inside a successful fetch callback, so reads must check isInitialized first.
     */
    lateinit var gameIds: String

    lateinit var binding: ActivityGameDetailsBinding

    // View model created without arguments and bound to this activity
    private val vm: RecentTransactionsViewModel by lazy {
        // NewInstanceFactory needs a no-argument constructor, so activity and context are assigned
        // afterwards. Because the provider can hand back an existing view model to a recreated
        // activity, this apply reattaches it to the current instance.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(RecentTransactionsViewModel::class.java).apply {
                activity = this@GameDetailsActivity
                context = this@GameDetailsActivity
            }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        triggerCustomFirebaseEvent(Constants.FirebaseCustomEvents.GAME_HISTORY_DETAILS.event)

        // The binding must exist before gameHistoryInfo and the won and lost amounts are assigned
        // to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_details)
        binding.gameHistoryInfo = gameDetils


        window.statusBarColor = Color.parseColor("#151515") // "#151515"
        val btn_back = findViewById<AppCompatImageView>(R.id.iv_backTournys)
        btn_back.onOneClick {
            finish()
        }
        val title = findViewById<TextView>(R.id.tv_tournysTitle)
        title.text = "Game Details"

        val llSupport = findViewById<View>(R.id.ll_support)
        llSupport.onOneClick {
            // Tapping support before any fetch succeeds falls back to an empty string instead of
            // touching the uninitialised gameIds.
            val games = if (this@GameDetailsActivity::gameIds.isInitialized) gameIds else ""
            launchActivity<ReplaySupportActivity>(){
                putExtra("refTxnId", gameDetils?.refTxnId)
                putExtra("game", gameDetils?.mode)
                putExtra("games", games)
            }
        }

        // Only the "Points" mode queries by txnId; every other mode queries pool games by
        // refTxnId.
        if (gameDetils?.mode == "Points") {
            vm.getPointsInPlayTransactions(gameDetils?.txnId ?: "") {
                if (it.success) {
                    val transactionsSize = it.info?.transactionHistory?.size
                    // Ids keep response order, so ids g1 and g2 become "g1,g2".
                    gameIds = it.info!!.transactionHistory.map { it.gameId }.joinToString(",")
                    var amountWon = 0.0
                    var amountLost = 0.0
                    // Each row is inflated with the container as parent so its layout params
                    // apply, but it is not attached until addView at the end.
                    it.info?.transactionHistory?.forEachIndexed { i, transactionHistory ->
                        val roundView = LayoutInflater.from(this@GameDetailsActivity).inflate(
                            R.layout.game_item,
                            findViewById<LinearLayout>(R.id.ll_poolsView),
                            false
                        )
                        roundView.findViewById<TextView>(R.id.tv_gameId).text = transactionHistory.gameId
                        roundView.findViewById<TextView>(R.id.tv_time).text =
                            transactionHistory.createdAt.formatTime()
                        roundView.findViewById<TextView>(R.id.roundTV).text = (i + 1).toString()
                        // Any txnMode other than "Credit" is shown in black with a minus sign and
                        // counted as lost.
                        if (transactionHistory.txnMode == "Credit") {
                            roundView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#559E4A"))
                            roundView.findViewById<TextView>(R.id.tv_amount).text =
                                "+ ₹${transactionHistory.amount.toDecimalFormat()}"
                            amountWon += transactionHistory.amount.toDouble()
                        } else {
                            roundView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.BLACK)
                            roundView.findViewById<TextView>(R.id.tv_amount).text =
                                "- ₹${transactionHistory.amount.toDecimalFormat()}"
                            amountLost += transactionHistory.amount.toDouble()
                        }

                        // Hides the divider on the last row: with 3 transactions, this matches at
                        // i = 2.
                        if (transactionsSize == i + 1) {
                            roundView.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
                        }

                        roundView.findViewById<TextView>(R.id.watchReplay).onOneClick {
                            launchActivity<ReplayGameActivity>(){
                                putExtra("gameDetails", mapOf(
                                    "gameFormat" to "points",
                                    "gameId" to transactionHistory.gameId
                                ).toJson())
                            }
                        }

                        findViewById<LinearLayout>(R.id.ll_poolsView).addView(roundView)
                    }
                    // Totals are bound after the loop, so with no transactions both show the
                    // formatted zero.
                    binding.wonAmt = "₹${amountWon.toDecimalFormat()}"
                    binding.lostAmt = "₹${amountLost.toDecimalFormat()}"
                }
            }
        } else {
            // Maps the stored mode to the name the pools query expects: "KO" becomes "Knockouts",
            // "Bo2" and "Bo3" become "Deals", and anything else passes through, or becomes empty
            // when null.
            vm.getPoolsGames(gameDetils?.refTxnId ?: "",
                when (gameDetils?.mode) {
                    "KO" -> "Knockouts"
                    "Bo2" , "Bo3" -> "Deals"
                    else -> gameDetils?.mode ?: ""
                }
            ) {
                if (it.success) {
                    val transactionsSize = it.info.size
                    // The ids are joined in response order, while the rows below follow the
                    // currentDeal order.
                    gameIds = it.info.map { it.gameUID }.joinToString(",")
                    // The round number index + 1 is the row's position after sorting by
                    // currentDeal, not its position in the response.
                    it.info.sortedBy { it.currentDeal }.forEachIndexed { index, transactionHistory ->
                        val roundView = LayoutInflater.from(this@GameDetailsActivity).inflate(
                            R.layout.game_item,
                            findViewById<LinearLayout>(R.id.ll_poolsView),
                            false
                        )

                        roundView.findViewById<TextView>(R.id.tv_gameId).text = transactionHistory.gameUID
                        roundView.findViewById<TextView>(R.id.tv_time).text =
                            transactionHistory.startTime.toLong().formatTime()
                        roundView.findViewById<TextView>(R.id.roundTV).text = (index + 1).toString()
                        // Shows the rejoin marker only for rounds flagged with rejoin.
                        roundView.findViewById<TextView>(R.id.r_icon_tv_me).visibility = if (transactionHistory.rejoin){
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Only the status "WINNER" shows the won text in green; any other status
                        // shows totalPoints in black.
                        if (transactionHistory.status == "WINNER") {
                            roundView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.parseColor("#559E4A"))
                            roundView.findViewById<TextView>(R.id.tv_amount).setText(R.string.won)
                        } else {
                            roundView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.BLACK)
                            roundView.findViewById<TextView>(R.id.tv_amount).text =
                                transactionHistory.totalPoints
                        }
                        // The sorted list has the same size as info, so this hides the divider on
                        // the last displayed row.
                        if (transactionsSize == index + 1) {
                            roundView.findViewById<View>(R.id.v_line).visibility = View.INVISIBLE
                        }

                        roundView.findViewById<TextView>(R.id.watchReplay).onOneClick{

                            launchActivity<ReplayGameActivity>(){
                                // The replay format uses a different mapping from the fetch:
                                // "Knockouts" or "KO" becomes "korummy", "Bo2" or "Bo3" becomes
                                // "deals", and "Tournament" becomes "rummytournament". Any other
                                // mode is lowercased, and a null mode gives a null value.
                                putExtra("gameDetails", mapOf(
                                    "gameFormat" to when (gameDetils?.mode) {
                                        "Knockouts" , "KO"-> "korummy"
                                        "Bo2","Bo3" -> "deals"
                                        "Tournament" -> "rummytournament"
                                        else -> gameDetils?.mode?.lowercase()
                                    },
                                    "gameId" to transactionHistory.gameUID
                                ).toJson())
                            }
                        }
                        // Rows are appended in sorted order, after the one created for the
                        // previous deal.
                        findViewById<LinearLayout>(R.id.ll_poolsView).addView(roundView)
                    }
                }
            }
        }
    }
}
