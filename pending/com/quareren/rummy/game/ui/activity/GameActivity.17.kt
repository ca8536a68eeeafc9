package com.quareren.rummy.game.ui.activity

import android.os.Handler
import android.util.Log
import androidx.core.view.isVisible
import com.quareren.rummy.common.utils.extensions.clearResetDialog
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.setEvenlyDistributedProgress
import com.quareren.rummy.common.utils.extensions.setUpRaceTrack
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityGameBinding
import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    lateinit var binding: ActivityGameBinding


    private lateinit var playerViews: PlayerViews

    private val playerName: String get() = getUserString("USER_NAME")

    private fun resetRebuyDeniedListener(activity: GameActivity, handler: Handler, runnable: Runnable) {
        serverLogger("reset rebuy popup denied clicked", activity.gameViewModel.gameId)
        // Cancels the pending runnable so it does not run after the popup has been answered.
        handler.removeCallbacks(runnable)
    }

    private fun resetDialogRunnable() {
        Log.d("#####", "inside runnable")
        clearResetDialog()
    }


    private fun zeroCommissionAcceptListener(activity: GameActivity, handler: Handler, runnable: Runnable) {
        serverLogger("Zero Commission popup accept clicked", activity.gameViewModel.gameId)
        activity.binding.lvResetRippleAnimation.progress = 0F
        activity.binding.lvResetRippleAnimation.h()
        activity.gameViewModel.sendMessage(
            "zerocommission", activity.binding.tvGameId.text.toString(), activity.gameViewModel.roundsCount, true
        )
        handler.removeCallbacks(runnable)
    }

    private fun zeroCommissionDeniedListener(activity: GameActivity) =
        serverLogger("Zero commission popup denied clicked", activity.gameViewModel.gameId)

    private fun noOpListener() {  }

    private fun noOpCloseListener() {  }

    private fun renderRaceTrack() {
        val members = gameViewModel.getRaceTrackMembers()
        // The race track is drawn only when the local player is among the members, since their
        // skill points are read below.
        if (members.isNotEmpty() && members.any { member -> member.userName == playerName }) {
            setUpRaceTrack(members, binding.llRaceTrackPlayers, binding.llRaceTrackPoints)
            binding.tvCurrSkillPoints.text = playerViews.getPlayerView(playerName)?.player?.totalSkillPoints!!.toDecimalFormat().toString()
            if (binding.ivWaterMark.isVisible && gameViewModel.getGameState() == "playing") {
                handlingCommunicationChannel("slabs:", 0)
            }
        }
    }

    private fun renderSlabs() {
        // An empty slab list returns before anything is cleared, so the previously drawn slabs
        // stay on screen.
        if (gameViewModel.getSkillSlabs().isEmpty()) return
        // All three containers are emptied first so that repeated calls redraw the slabs instead
        // of appending duplicate views.
        binding.llSlabs.removeAllViews()
        binding.llSkillPoints.removeAllViews()
        binding.llSbBackground.removeAllViews()
        // The seek bars only display progress set in code, so touch input is turned off.
        binding.sbSlabs.isEnabled = false
        binding.sbDummy.isEnabled = false
        // Player views may not be set up yet when slabs arrive
        if (::playerViews.isInitialized) {
            // With no players, the containers stay empty because they were already cleared above.
            if (playerViews.getPlayersSize() == 0) return
            setEvenlyDistributedProgress(
                    binding.llSbBackground, binding.sbSlabs, binding.sbDummy, binding.tvProgress, binding.llSlabs, binding.llSkillPoints, gameViewModel.getSkillSlabs(),
                    playerViews.getPlayerView(playerName)?.player?.totalSkillPoints!!
            )
            binding.tvSpCurrSkillPoints.text = playerViews.getPlayerView(playerName)?.player?.totalSkillPoints!!.toDecimalFormat().toString()
        }
    }
}
