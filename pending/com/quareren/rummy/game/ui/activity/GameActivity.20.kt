package com.quareren.rummy.game.ui.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import com.quareren.rummy.R
import com.quareren.rummy.common.utils.extensions.clearGameDialogs
import com.quareren.rummy.common.utils.extensions.getTimeLeft
import com.quareren.rummy.common.utils.extensions.handleNavigationBarIcons
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.LbMember
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {
    val unit = 0

    private var timerJob: Job? = null
    private var countFlipJob: Job? = null


    lateinit var binding: ActivityGameBinding


    //variables for dimensions of cards are here
    var playWidth = 0

    var tableDetailsTimer:
            CountDownTimer? = null

    private fun showShadowOnCards() {
        val playerStatus = gameViewModel.playerStatus
        val cards = gameViewModel.cardViews
        //Adding shadow layout
        (binding.rlShadowView).apply {
            // The shadow spans from the last card's x to the right edge of the first card, so the
            // first card sits furthest right. For example, first at 400, last at 100 and cardWidth
            // 80 give a width of 380. This needs cardViews to be non-empty with positions set, or
            // first()/position!! throws.
            widthHeightRaw(
                cards.first().position!!.first - cards.last().position!!.first + cardWidth,
                cardHeight.toFloat()
            )
            x = cards.last().position!!.first
            y = cards.last().position!!.second
            // A clickable, enabled overlay consumes taps, so they do not reach the cards beneath
            // it.
            isClickable = true
            isEnabled = true
            visibility = View.VISIBLE
        }
        (binding.tvShadowView).apply {
            visibility = View.VISIBLE
            // Any status not listed leaves the label empty while the shadow stays visible.
            text = when (playerStatus) {
                "drop" -> resources.getString(R.string.dropped)
                "wrong_show" -> resources.getString(R.string.wrong_show)
                "middle_drop" -> resources.getString(R.string.dropped)
                "auto_drop" -> resources.getString(R.string.dropped_message)
                else -> ""
            }
        }
    }

    private fun startFlipCount() {
        // Only one flip loop runs at a time; calling again while a job exists does nothing. To
        // restart it, call stopFlipCount first.
        if (countFlipJob == null) {
            countFlipJob?.cancel()
            // This runs on the main thread because it touches views. The scope is not tied to the
            // activity, so the loop ends only through stopFlipCount.
            countFlipJob = CoroutineScope(Dispatchers.Main).launch {
                // The first flip comes after 5 s and then every 5 s. A tick is skipped while
                // llSklPts is visible.
                delay(5000)
                while (true) {
                    if (binding.llSklPts.visibility != View.VISIBLE) {
                        flipSkillPoints()
                    }
                    delay(5000)
                }
            }
            countFlipJob?.start()
        }
    }

    private fun startTimer() {
        // Only one timer loop runs; stopTimer must clear the job before a new one can start.
        if (timerJob == null) {
            timerJob?.cancel()
            timerJob = CoroutineScope(Dispatchers.Main).launch {
                while (true) {
                    // The text refreshes every 30 s. An empty lbEndTime skips the update, but the
                    // loop keeps polling.
                    if (gameViewModel.gameInfo.lbEndTime.isNotEmpty()) {
                        binding.tvLbTime.text = getTimeLeft(gameViewModel.gameInfo.lbEndTime).let {
                            // "Completed" is shown as "0m".
                            if (it == "Completed") {
                                "0m"
                            } else {
                                getTimeLeft(gameViewModel.gameInfo.lbEndTime).toString()
                            }
                        }
                    }
                    delay(30000)
                }
            }
            timerJob?.start()
        }
    }

    private fun stopFlipCount() {
        countFlipJob?.cancel()
        countFlipJob = null
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }


    //closing game activity
    fun closingGameActivity(case: String) {
        resetGame()
        binding.apply {
            // The message format is "close#<game id text>:<table id>"; a null joinTable puts
            // "null" in the string. It is sent before the socket is closed.
            val closeMessage = "close#" + tvGameId.text + ":" + gameViewModel.joinTable?.id
            gameViewModel.sendMessage(closeMessage)
            gameViewModel.closeSocket()
        }
        // On a rejoin reject, the activity stays open and the view model handles it; any other
        // case finishes.
        if (case == "rejoinreject") {
            gameViewModel.handleOurPlayerRejoinReject()
        } else {
            finish()
        }
    }

    fun getRoundWiseSkillPoints(lbMember: LbMember) {
        gameViewModel.getRoundWiseSkillPoints(
            gameViewModel.gameInfo.subscriptionId,
            true,
            { roundWisePoints -> showRoundWiseSkillPoints(lbMember, roundWisePoints) },
            { error -> showRoundWiseSkillPointsError(error) }
        )


    }

    /**
     * Skipping the super call is what stops the default finish, so the lint check is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back navigation is ignored while a game is running
    }

    //Override this method when configuration change happens
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape repeats the onResume re-attach steps, portrait clears the callback as onPause
        // does, and other orientations do nothing.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                serverLogger(
                    "game lifecycle on config called landscape",
                    gameViewModel.gameId
                )
                protocols()
                if (gameViewModel.gameInfo.isLeaderboard) {
                    binding.tvLbTime.text =
                        getTimeLeft(gameViewModel.gameInfo.lbEndTime).let {
                            if (it == "Completed") {
                                "0m"
                            } else {
                                getTimeLeft(gameViewModel.gameInfo.lbEndTime).toString()
                            }
                        }
                    // Stop, then start, because startTimer does nothing while a job exists; this
                    // restarts the 30 s cycle.
                    stopTimer()
                    startTimer()
                }
                gameViewModel.acknowledgeEventProcessed()
                restoreGameState()
                if (gameViewModel.reconnectionStatus) {
                    serverLogger(
                        "game on config connecting to game",
                        gameViewModel.gameId
                    )
                    gameViewModel.connectToGame()
                }
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                serverLogger(
                    "game lifecycle on config called portrait",
                    gameViewModel.gameId
                )
                gameViewModel.callback = null
            }
        }
    }

    //Override this method when the activity is created
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        serverLogger(
            "game lifecycle on create called",
            gameViewModel.gameId
        )
        hideNavigation()
        binding = ActivityGameBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        //This line of code is used to keep the screen on and prevent lock
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // joinTable is replaced only when the extra exists. A value of another type throws
        // ClassCastException.
        if (intent.hasExtra("tableData")) {
            gameViewModel.joinTable = intent.getSerializableExtra("tableData") as JoinTable
        }

        handleNavigationBarIcons(this)
        observers()
        listeners()
        leftMenuListeners()
        rightMenuListeners()
        initUi()
    }

    //Override this method when the activity is paused
    override fun onPause() {
        super.onPause()
        serverLogger("game lifecycle on pause called", gameViewModel.gameId)
        gameViewModel.callback = null
    }

    //Override this method when the activity is destroyed
    override fun onDestroy() {
        stopTimer()
        stopFlipCount()
        super.onDestroy()
    }

    //Override this method when the activity is resumed
    override fun onResume() {
        super.onResume()
        serverLogger("game lifecycle on resume called", gameViewModel.gameId)
        protocols()
        if (gameViewModel.gameInfo.isLeaderboard) {
            binding.tvLbTime.text =
                getTimeLeft(gameViewModel.gameInfo.lbEndTime).let {
                    if (it == "Completed") {
                        "0m"
                    } else {
                        getTimeLeft(gameViewModel.gameInfo.lbEndTime).toString()
                    }
                }
            stopTimer()
            startTimer()
        }
        gameViewModel.acknowledgeEventProcessed()
        restoreGameState()
        // The game reconnects here only when reconnectionStatus is set.
        if (gameViewModel.reconnectionStatus) {
            serverLogger("game on resume connecting to game", gameViewModel.gameId)
            gameViewModel.connectToGame()
        }
    }

    //Override to change behavior based on focus
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // System UI is hidden again each time the window regains focus.
            hideSystemUI()
        }
    }

    //Going to next game
    fun sendNextGameRequest() {
        binding.apply {
            ivMenu.visibility = View.INVISIBLE
            drawerLayout.closeDrawer(GravityCompat.END)
            clearGameDialogs()
        }

    }

    val unit2 = 0

    fun sendRejoinRequest(status: String) {
        // Only the exact string "accept" accepts; any other value rejects and closes the game.
        if (status == "accept") {
            binding.apply {
                gameViewModel.sendMessage(
                    "rejoin#" + tvGameId.text + ":" + gameViewModel.joinTable?.id
                )
            }
        } else {
            closingGameActivity("rejoinreject")
        }
    }

    fun sendSplitRequest(status: String) {
        // Any status other than "accept" sends splitreject.
        if (status == "accept") {
            binding.apply {
                gameViewModel.sendMessage(
                    "splitaccept#" + tvGameId.text + ":" + gameViewModel.joinTable?.id
                )
            }
        } else {
            binding.apply {
                gameViewModel.sendMessage(
                    "splitreject#" + tvGameId.text + ":" + gameViewModel.joinTable?.id
                )
            }
        }
    }

    val groupDistance = 0

    var cardDistance = 0
    var cardWidth = 0
    var cardHeight = 0

}
