/*
 * Runs the waiting screen for a points game over its own socket connection. The screen joins the
 * waiting table named by the intent's joinId whenever a connection becomes available, on reconnect
 * and on refresh. Its exit hook cancels that same table. Table labels come from the cash game
 * whose id matches the intent's planId. A handler polls the lobby's active games, first after 10
 * seconds and then every 15, until finish or onDestroyView clears it.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.replaceChildFragment
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.socket.SocketIoInstance
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.new_lobby.viewModel.cashGames
import com.quareren.rummy.utils.loadImage
import kotlinx.android.synthetic.main.fragment_waiting_game.*

class WaitingGameFragment :
    GameFragment<WaitingGameViewModel>(
        SocketIoInstance("https://points.game-server.example/", "PointsGame"),
        WaitingGameViewModel::class
    ) {

    // Drives the polling loop; all of its pending posts are dropped in finish and onDestroyView,
    // so no run outlives the screen.
    private val activeGamesHandler = Handler()

    // Reposts itself after each fetch. A null activity skips the fetch but still reschedules. An
    // exception from the fetch skips the repost, which ends polling.
    private val activeGamesRunnable = object : Runnable {
        override fun run() {
            try {
                currentActivity?.lobbyViewModel?.getActiveGamesNew(
                    shouldOpen = false
                )

                // Schedule the next execution after 15 seconds
                activeGamesHandler.postDelayed(this, 15000)
            } catch (e: Exception) {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_waiting_game, container, false)

    override fun joinAndPlayAgain(restartGame: (() -> Unit)?) {
    }

    override fun openChatFromLeaderboard() {
    }

    override fun openMemeFromLeaderboard() {
    }

    override fun connectionAvailable() {
        viewModel.joinWaitingTable(intent["joinId"].string)
    }

    // Lazy, so the instance placed in the settings container is the same one exitGameEnded calls
    // exit on.
    private val gamePreferencesFragment by lazy {
        GamePreferencesFragment().apply {
            type = "waiting"
            onExitClicked = {
                viewModel.cancelWaitingTable(intent["joinId"].string)
            }
        }
    }

    companion object {
        /**
         * A null theme leaves the table image and label colours unchanged.
         */
        private fun applyTheme(fragment: WaitingGameFragment, theme: Theme?) {
            theme?.let {
                with(fragment) {
                    ivTable.loadImage(theme.table)
                    pointValue.setTextColor(theme.secondaryTextColor)
                    actualPointValue.setTextColor(theme.secondaryTextColor)
                }
            }
        }

        /**
         * Toggles the end-side drawer; the view argument is unused.
         */
        private fun toggleDrawer(fragment: WaitingGameFragment, view: View) {
            if (fragment.drawer_layout.isDrawerOpen(GravityCompat.END)) {
                fragment.drawer_layout.closeDrawer(GravityCompat.END)
            } else {
                fragment.drawer_layout.openDrawer(GravityCompat.END)
            }
        }

        // The settings sidebar is the screen's left drawer, as at the tables.
        private fun onSettingsBackgroundClick(fragment: WaitingGameFragment, view: View) {
            fragment.drawer_layout.openDrawer(GravityCompat.START)
        }
    }

    // Refreshes active games without opening one and rejoins the waiting table, both on the main
    // thread; the refresh button reuses this.
    override fun reconnected() {
        runOnMain {
            lobbyViewModel.getActiveGamesNew(
                shouldOpen = false
            )
            viewModel.joinWaitingTable(intent["joinId"].string)
        }
    }

    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        "timetaken".log("speed: $speed")
    }

    // Closes the start drawer before the end drawer, one per press; with neither open the press
    // does nothing here.
    override fun onBackPressed() {
        try {
            if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
                drawer_layout.closeDrawer(GravityCompat.START)
            } else if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                drawer_layout.closeDrawer(GravityCompat.END)
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainLayout = rootLayout
        viewModel.isPoints = true
        replaceChildFragment(gamePreferencesFragment, R.id.settingsFragment)
        replaceChildFragment(settingsNewFragment, R.id.settingsFragmentNew)
        val planId = intent["planId"].string
        // No match leaves plans null, so the point labels stay unset and GameInfoFragment receives
        // null.
        val plans = cashGames.find { it._id == planId }
        try {
            val fragment = GameInfoFragment.newInstance(plans, viewModel.amountType)
            ivGameInfo.onOneClick {
                fragment.show(childFragmentManager, "GameInfoFragment")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        plans?.let {
            // With 6 players in REAL mode the label reads "6P", the pts string, then ": ₹" and the
            // formatted points value. Other modes put the value in actualPointValue with a chip
            // icon, which also marks the player's total.
            if (it.mode == "REAL") {
                pointValue.text =
                    "${plans.totalPlayers}P${getString(com.quareren.rummy.R.string.pts)}: ₹${plans.pointsValue.toDecimalFormat()}"
            } else {
                pointValue.text = "${plans.totalPlayers}P${getString(com.quareren.rummy.R.string.pts)}: "
                actualPointValue.text = plans.pointsValue.toDecimalFormat()
                actualPointValue.drawableLeft(com.quareren.rummy.R.drawable.free_chips_jax)
                totalPoints_me.drawableLeft(com.quareren.rummy.R.drawable.free_chips_jax)

            }
        }
        profileViewModel.userProfileInfo.value?.let {
            iv_userProfile_me.loadImage(it.profile_pic_path)
            myName.text = it.username
            // The rupee prefix appears only in REAL mode; a missing plan gives no prefix.
            totalPoints_me.text =
                "${(if (plans?.mode == "REAL") "₹" else "")}${
                    intent["inPlayAmount"].string.toDecimalFormat()
                }"
        }
        // Copies the combined point labels into the preview; in REAL mode actualPointValue is not
        // set here.
        previewView?.findViewById<TextView>(R.id.gamePoints)?.text =
            "${pointValue.text}${actualPointValue.text}"

        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) {
            applyTheme(this, it)
        }

        rightMenu.setOnClickListener {
            toggleDrawer(this, it)
        }

        refresh.onOneClick {
            reconnected()
        }

        settingsMenu.setOnClickListener {
            onSettingsBackgroundClick(this, it)
        }

        exitGameEnded.onOneClick {
            gamePreferencesFragment.exit(true)
        }

        // Starts the active-games poll 10 seconds after the view is created.
        activeGamesHandler.postDelayed(activeGamesRunnable, 10000)
    }

    override fun finish() {
        super.finish()
        // Passing null removes every pending post on this handler, stopping the poll loop.
        activeGamesHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the poll here too, since the view can be destroyed without finish being called.
        activeGamesHandler.removeCallbacksAndMessages(null)
    }
}
