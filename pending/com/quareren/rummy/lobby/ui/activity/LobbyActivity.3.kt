package com.quareren.rummy.lobby.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.common.utils.extensions.executeLogout
import com.quareren.rummy.extensions.loadURL
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.common.utils.extensions.putUserInt
import com.quareren.rummy.extensions.runOnMain
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.showSuccessFailurePopup
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.lobby.data.Account
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.profile.data.GetProfileResponse
import com.quareren.rummy.wallet.data.BonusCodesResponse
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class LobbyActivity : BaseActivity() {

    private lateinit var binding: ActivityLobbyBinding
    private lateinit var selLb: Leaderboard
    private var lobbyGamesItems: MutableList<Any>? = null

    private var isFromOnCreate = false

    private fun observers() {
        lobbyViewModel.account.observe(this, ::onAccountReceived)
        lobbyViewModel.generalCommunication.observe(this, ::onGeneralCommunication)
        lobbyViewModel.lobbySocketStatus.observe(this, ::onSocketStatusChanged)
        lobbyViewModel.lobbyGames.observe(this, ::onLobbyGamesChanged)
        lobbyViewModel.leaderboards.observe(this, ::onLeaderboardsChanged)
        lobbyViewModel.joinTable.observe(this, ::onJoinTable)
        lobbyViewModel.activeGames.observe(this, ::onActiveGames)
    }

    private fun onAccountReceived(account: Account) {
        // An account with an empty username is skipped entirely: no labels, profile, bonus codes
        // or banners.
        if (account.username.isEmpty()) return
        // For example, deposit 100, winnings 50 and bonus 25 give a balance of 175, shown later
        // once the profile arrives.
        val balance = account.run { deposit + winnings + bonus }
        serverLogger("Account information received balance: "+balance)
        binding.tvUserName.text = account.username.toString()
        binding.deposits.text = resources.getString(R.string.rupee_icon) + account.deposit
        binding.bonus.text = resources.getString(R.string.rupee_icon) + account.bonus
        binding.winnings.text = resources.getString(R.string.rupee_icon) + account.winnings
        profileViewModel.getProfile { onProfileReceived(balance, it) }
        walletViewModel.getBonusCodes(resultHandler = ::onBonusCodesReceived, errorHandler = ::onBonusCodesError)
        displayBanners()
        serverLogger("Account information executed")
    }

    private fun onProfileReceived(balance: Double, data: GetProfileResponse) {
        // View updates are posted to the main thread whatever thread the profile callback runs on.
        runOnMain {
            binding.flProgressBar.visibility = View.GONE
            with(binding) {
                // Balance replaces the add-cash label only after the first deposit is completed.
                if (data.data.ftd_completed) {
                    "${resources.getString(R.string.rupee_icon)}${balance.toDecimalFormat()}".also { tvAddCash.text = it }
                } else {
                    tvAddCash.text = resources.getString(R.string.add_cash).toString()
                }
                ivNavProfile.loadURL(data.data.user_profile_pic)
            }
        }
    }

    private fun onBonusCodesReceived(it: BonusCodesResponse) {
        putUserInt("BONUS_CODES_SIZE", it.data.size)
    }

    private fun onBonusCodesError(it: BaseResponse) {
        // On error the stored count becomes 0 instead of keeping an earlier value.
        putUserInt("BONUS_CODES_SIZE", 0)
    }

    private fun onGeneralCommunication(pair: Pair<String?, String?>) {
        serverLogger("general communication received: " + pair.first +" :"+ pair.second)
        // Unknown keys fall through with no UI change but are still logged.
        when (pair.first) {
            "denyjointable" -> {
                binding.flProgressBar.visibility = View.GONE
                // Second value picks the reason: 1, 2, 3 have their own messages; anything else,
                // including null, is shown as insufficient balance.
                if (pair.second == "1") {
                    showSuccessFailurePopup(this, false, "Max Limit Reached. Time to Play Real Money.",
                        "Ok", binding.root)
                } else if (pair.second == "2") {
                    // An empty id means no leaderboard to rebuy into, so no dialog is shown.
                    if (!::selLb.isInitialized || selLb.id.isEmpty()) return
                    serverLogger("lb join denied ${selLb.round.roundCount} and ${selLb.buyInsInfo[0].buyInAmount}")
                    showCustomDialog(0, "Sure?", "Ready for another entry in this Leaderboard? ${resources.getString(R.string.rupee_icon)}${selLb.buyInsInfo[0].buyInAmount.toDecimalFormat()} will be deducted.", "Sure?", "Cancel", {
                        serverLogger("lb rebuy confirm clicked for ${selLb.round.roundCount} and ${selLb.buyInsInfo[0].buyInAmount}")
                        // Always uses the first buy-in, the same entry whose amount the dialog
                        // showed.
                        lobbyViewModel.sendMessage("joinleaderboard#" + selLb.id + ":" + selLb.round.roundId + ":" + selLb.buyInsInfo[0].buyInId + ":true")
                    }, {
                        serverLogger("lb rebuy cancel clicked for ${selLb.round.roundCount} and ${selLb.buyInsInfo[0].buyInAmount}")
                    })
                } else if (pair.second == "3") {
                    showSuccessFailurePopup(this, false, "Rebuy-in time elapsed. Please Join the next Leaderboard.",
                        "Ok", binding.root)
                } else {
                    showSuccessFailurePopup(this, false, "Insufficient Balance",
                        "Ok", binding.root)
                }
            }
            "logout" -> {
                 serverLogger("logout state: " + pair.second)
                // Only state 2 logs the user out; other states are just logged.
                if (pair.second == "2") {
                    executeLogout()
                }
            }
            "onlinecount" -> {
                binding.tvOnlinePlayers.text = pair.second
            }
            "resetsubscriptionreject" -> {
                showSuccessFailurePopup(this, false, "The rounds reset failed\n Please complete your pending rounds", "Ok", binding.root)
            }
            "resetsubscriptionack" -> {
                showSuccessFailurePopup(this, true, "Rounds have been successfully reset.", "Ok", binding.root)
            }
        }
        serverLogger("general communication executed")
    }

    private fun onSocketStatusChanged(it: String) {
        log("Lobby Activity", it)
        // Any status other than "connected" leaves the progress overlay as it is.
        if (it == "connected") {
            binding.flProgressBar.visibility = View.GONE
        }
    }

    private fun onLobbyGamesChanged(lobbyGames: List<Any>) {
        lobbyGamesItems = ArrayList<Any>()
        // The adapter gets a new mutable copy, not the observed list itself.
        lobbyGamesItems = lobbyGames.toMutableList()
        adapter.updateItems(lobbyGamesItems)
    }
    
    private fun onLeaderboardsChanged(leaderboards: List<Leaderboard>) {
        serverLogger("leaderboards size: " + leaderboards.size)
        lbAdapter.updateItems(leaderboards)
        // Tab 1 shows the leaderboard panel, so it is made visible before the empty check below.
        if (binding.lobbySwitcherTl.selectedTabPosition == 1) {
            binding.rlLobbyLeaderboards.visibility = View.VISIBLE
        }
        if (binding.rlLobbyLeaderboards.isVisible) {
            if (lbAdapter.itemCount == 0) {
                binding.rvLeaderboard.visibility = View.GONE
                binding.rlLeaderboard.visibility = View.GONE
                binding.lvNoLeaderboards.visibility = View.VISIBLE
            } else {
                binding.rvLeaderboard.visibility = View.VISIBLE
                binding.rlLeaderboard.visibility = View.GONE
                binding.lvNoLeaderboards.visibility = View.GONE
                 lbAdapter.notifyDataSetChanged()
                // Restarted on every non-empty update so the timer follows the new items.
                stopTimer()
                startTimer()
            }
        }
        // Any leaderboard that is not completed turns the tab animation on; an empty list or
        // all-completed list turns it off.
        if (leaderboards.isNotEmpty() && leaderboards.filter { !it.completed }.isNotEmpty()) {
            binding.ivNavHistory.k()
            binding.ivNavHistorySelected.k()
            toggleLeaderboardsTabAnimation(true)
            // Jumps to tab 1 only when some leaderboard is running and this is the first update
            // after the flag was set.
            if (leaderboards.filter { it.isrunning }.size > 0 && isFromOnCreate) {
                binding.lobbySwitcherTl.selectTab(binding.lobbySwitcherTl.getTabAt(1))
            }
        } else {
            binding.ivNavHistory.h()
            binding.ivNavHistorySelected.h()
            toggleLeaderboardsTabAnimation(false)
        }
        // Same condition as above: the history view is opened only if a leaderboard is still not
        // completed.
        if (leaderboards.isNotEmpty() && leaderboards.filter { !it.completed }.isNotEmpty()) {
            if (isFromOnCreate) binding.rlNavHistory.performClicked()
        }
        // Cleared after the first leaderboard update, so the automatic tab switch and history
        // click happen at most once per time the flag is set.
        isFromOnCreate = false
    }

}
