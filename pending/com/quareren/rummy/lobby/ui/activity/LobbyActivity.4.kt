package com.quareren.rummy.lobby.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseActivity
import com.quareren.rummy.common.base.RummyApplication
import com.quareren.rummy.common.utils.extensions.allowUserForCashGames
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.TableBuyinPopupBinding
import com.quareren.rummy.game.ui.activity.GameActivity
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.profile.data.GetProfileResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LobbyActivity : BaseActivity() {
    private lateinit var binding: ActivityLobbyBinding

    private var selLb: Leaderboard? = null

    private var myGamesSheet: BottomSheetDialog? = null
    private var myLbsSheet: BottomSheetDialog? = null

    private var numberOfClicks = 0

    private fun onActiveTableChanged(table: JoinTable?) {
        binding.flProgressBar.visibility = View.GONE
        // Opens the game only for a non-empty table id and only if GameActivity is not already
        // current, so a repeat update does not stack a second game screen.
        if (!table?.id.isNullOrEmpty() && RummyApplication.currentActivity !is GameActivity) {
            val intent = Intent(this, GameActivity::class.java)
            putTableExtra(table, intent)
            startActivity(intent, null)
        }
    }

    private fun putTableExtra(table: JoinTable?, intent: Intent) {
        intent.putExtra("tableData", table)
    }

    private fun onActiveGamesReceived(table: JoinTable?) {
            serverLogger("activeGames received")
            // Uses the same guard as onActiveTableChanged, so both the active-games path and the
            // table-change path open at most one game screen.
            if (!table?.id.isNullOrEmpty() && RummyApplication.currentActivity !is GameActivity) {
                serverLogger("activeGames received: ${table?.id} moving to game table")
                val intent = Intent(this, GameActivity::class.java)
                putTableExtra(table, intent)
                startActivity(intent, null)
            }
            serverLogger("activeGames executed")
        }


    private fun resetClickCount() {
        numberOfClicks = 0
    }

    fun onDeleteClicked(subscriptionId: String) {
        // The games sheet is closed first, so the confirmation dialog is not shown over it.
        myGamesSheet?.dismiss()
        showCustomDialog(
            title = "Sure?",
            message = "Are you sure you want to reset?",
            positiveText = "Sure?",
            negativeText = "Cancel",
            onPositiveClick = { resetSubscription(subscriptionId) }
        )
    }

    private fun resetSubscription(subscriptionId: String){
        // The reset message is "resetsubscription#" followed by the subscription id.
        lobbyViewModel.sendMessage("resetsubscription#${subscriptionId}")
    }

    private fun onHistoryClicked() {
        // With no leaderboards, only the empty-state view is shown.
        if (lbAdapter.itemCount == 0) {
            binding.rvLeaderboard.visibility = View.GONE
            binding.rlLeaderboard.visibility = View.GONE
            binding.lvNoLeaderboards.visibility = View.VISIBLE
        } else {
            binding.rvLeaderboard.visibility = View.VISIBLE
            binding.rlLeaderboard.visibility = View.VISIBLE
            binding.lvNoLeaderboards.visibility = View.GONE
            lbAdapter.notifyDataSetChanged()

            // The timer is stopped before it is restarted, so only one runs.
            stopTimer()
            startTimer()

            val winnings = lobbyViewModel.myLeaderboardsWinnings
            // The amount is shown only for winnings above zero. Otherwise the header falls back to
            // "My Leaderboards".
            if (winnings > 0) {
                binding.ivWinnings.setImageResource(R.drawable.ic_winning_balance)
                binding.tvLbHeader.setText("Winnings")
                binding.tvWinnings.visibility = View.VISIBLE
                binding.tvWinnings.text = "${resources.getString(R.string.rupee_icon)} ${toDecimalFormat(winnings)}"
            } else {
                binding.ivWinnings.setImageResource(R.drawable.ic_lb_my_games)
                binding.tvLbHeader.setText("My Leaderboards")
                binding.tvWinnings.visibility = View.GONE
                binding.tvWinnings.text = "0"
            }
        }
    }

    fun onLBJoinClicked(leaderboard: Leaderboard) {
        // Every buyInsInfo[0] read here and in the popup expects at least one buy-in entry.
        serverLogger("lb selected to join ${leaderboard.round.roundCount} rounds and ${resources.getString(
            R.string.rupee_icon)}${leaderboard.buyInsInfo[0].buyInAmount} amount")
        // The progress overlay stays up until the profile returns, where onProfileLoaded hides it.
        binding.flProgressBar.visibility = View.VISIBLE
        myLbsSheet?.dismiss()
        profileViewModel.getProfile { onProfileLoaded(leaderboard, it) }
    }

    private fun onProfileLoaded(leaderboard: Leaderboard, response: GetProfileResponse) {
        binding.flProgressBar.visibility = View.GONE
        allowUserForCashGames(this) {
            showBuyInPopup(leaderboard)
        }
    }

    private fun showBuyInPopup(leaderboard: Leaderboard) {
        val dialog = BottomSheetDialog(this, R.style.TransparentBottomSheetDialog)
        val inflater = LayoutInflater.from(this)
        val buyinBinding = TableBuyinPopupBinding.inflate(inflater)
        dialog.setContentView(buyinBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The sheet cannot be dismissed by back or an outside tap. Only ivClose or tvPlayNow close
        // it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        buyinBinding.tvActivePlayers.text = leaderboard.totalPlayers.toString()

        //rounds
        if(leaderboard.poolgame){
            buyinBinding.tvHeader.text =
                "${leaderboard.round.roundCount} Rounds - ${leaderboard.poolvalue} Pool - ${
            resources.getString(R.string.rupee_icon)
                }${leaderboard.buyInsInfo[0].buyInAmount}"
        }else{
            buyinBinding.tvHeader.text =
                "${leaderboard.round.roundCount} Rounds - Points - ${
                    resources.getString(R.string.rupee_icon)
                }${leaderboard.buyInsInfo[0].buyInAmount}"
        }

        if (leaderboard.buyInsInfo[0].subscription.isActive) {
            buyinBinding.rlBalance.visibility = View.GONE
            buyinBinding.tvBuyInAmountHeader.text = resources.getString(R.string.rounds)
            buyinBinding.tvPlayersHeader.text = resources.getString(R.string.skill_points)
            val entries = leaderboard.buyInsInfo[0].subscription.entries
            // sortBy reorders the subscription's own entries list in place, ascending by skill
            // points, so first() below picks the lowest-scoring entry.
            entries.sortBy { it.skillPoints }
            // Prefer an entry that has started but not yet finished all rounds
            val activeEntries = entries.filter { it.gamesPlayed.toInt() > 0 && it.gamesPlayed.toInt() < leaderboard.round.roundCount }
            // When no entry is in progress, all entries are used instead, so this expects the
            // subscription to hold at least one entry.
            val activeEntry = activeEntries.ifEmpty { entries }.first()
            buyinBinding.tvBuyInAmount.text = activeEntry.gamesPlayed + "/" + leaderboard.round.roundCount
            buyinBinding.tvPlayers.text = toDecimalFormat(activeEntry.skillPoints.toDouble())
            buyinBinding.tvPlayNow.text = "Resume"
        } else {
            buyinBinding.rlBalance.visibility = View.VISIBLE

            buyinBinding.tvBuyInAmountHeader.text = resources.getString(R.string.buy_in)
            buyinBinding.tvPlayersHeader.text = resources.getString(R.string.players)
            buyinBinding.tvBalanceValue.text = toDecimalFormat(getUserString("USER_BALANCE", "0").toDouble())
            buyinBinding.tvBuyInAmount.text =
                "${resources.getString(R.string.rupee_icon)} ${leaderboard.buyInsInfo[0].buyInAmount}"
            buyinBinding.tvPlayers.text = leaderboard.maxPlayers.toString()
            buyinBinding.tvPlayNow.text = resources.getString(R.string.play_now)

            buyinBinding.llDeleteRounds.visibility = View.GONE
            buyinBinding.viewDelete.visibility = View.GONE

            // The stored balance defaults to "0" and must parse as a number. A balance equal to
            // the buy-in counts as enough.
            if (leaderboard.buyInsInfo[0].buyInAmount <= getUserString("USER_BALANCE", "0").toDouble()) {
                buyinBinding.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                buyinBinding.tvPlayNow.isClickable = true
                buyinBinding.tvPlayNow.isEnabled = true
                buyinBinding.tvPlayNow.text = resources.getString(R.string.play_now)
                buyinBinding.tvInSuffBal.visibility = View.GONE

                serverLogger("have sufficient balance")
            } else {
                // The button stays enabled with too little balance, because its add-cash label
                // routes the tap to the wallet.
                buyinBinding.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                buyinBinding.tvPlayNow.isClickable = true
                buyinBinding.tvPlayNow.isEnabled = true
                buyinBinding.tvPlayNow.text = resources.getString(R.string.add_cash)
                buyinBinding.tvInSuffBal.visibility = View.VISIBLE

                serverLogger("no sufficient balance")
            }
        }

        if(leaderboard.dropEnabled){
            // When drops are enabled, the note appears only for a positive limit. A limit of 0
            // hides it.
            if(leaderboard.maxAllowedDrops > 0){
                buyinBinding.tvDropsNote.text = "Note : Maximum of ${leaderboard.maxAllowedDrops} drops allowed."
                buyinBinding.tvDropsNote.visibility = View.VISIBLE
            }else {
                buyinBinding.tvDropsNote.visibility = View.GONE
            }
        }else{
            buyinBinding.tvDropsNote.visibility = View.VISIBLE
            buyinBinding.tvDropsNote.text = "Note : No drops are allowed in the game."
        }

        buyinBinding.ivClose.onOneClick {
            dialog.dismiss()
        }

        buyinBinding.tvPlayNow.onOneClick { // join the leaderboard, or open the wallet to add cash
            // The action follows the button label set above. "Play now" or "Resume" joins, while
            // any other label (add cash) opens the wallet, so renaming a label changes which
            // branch runs.
            if (buyinBinding.tvPlayNow.text.toString() == resources.getString(R.string.play_now) || buyinBinding.tvPlayNow.text.toString() == "Resume") {
                val roundId = leaderboard.round.roundId
                log("Lobby Activity", "tableId: ${leaderboard.id}, roundId: $roundId")
                serverLogger("lb play now clicked")
                // The overlay stays visible after this tap. onActiveTableChanged is one place that
                // hides it.
                binding.flProgressBar.visibility = View.VISIBLE
                selLb = leaderboard
                // The join message is "joinleaderboard#" followed by id, roundId and buyInId
                // separated by colons, ending in false.
                lobbyViewModel.sendMessage("joinleaderboard#${leaderboard.id}:${leaderboard.round.roundId}:${leaderboard.buyInsInfo[0].buyInId}:false")
                dialog.dismiss()
            } else {
                dialog.dismiss()
                binding.rlNavWallet.performClicked()
            }
        }

        dialog.show()
    }
}
