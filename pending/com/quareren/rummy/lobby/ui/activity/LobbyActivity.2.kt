package com.quareren.rummy.lobby.ui.activity

import android.view.View
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.common.utils.extensions.putUserString
import com.quareren.rummy.extensions.vibrate
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.lobby.data.ReferralResponse
import com.quareren.rummy.lobby.ui.adapters.LbMembersAdapter
import com.quareren.rummy.lobby.ui.adapters.LeaderboardsAdapter
import com.quareren.rummy.lobby.ui.adapters.MyGamesAdapter
import com.quareren.rummy.lobby.ui.adapters.MyLeaderboardsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LobbyActivity : Hilt_LobbyActivity() {
    private var currentTabSelection = 0

    private lateinit var binding: ActivityLobbyBinding

    private fun listeners() {
        // The empty handler still gives the progress overlay a click listener, so taps on it while
        // it shows do nothing else.
        binding.flProgressBar.onOneClick { }
        binding.llAddcash.onOneClick { walletClickListener(this) }
        binding.rlWalletExpanded.onOneClick { emptyListenerWalletToggle(this) }
        binding.rlNavSupport.onOneClick { supportClickListener(this) }
        binding.rlRewards.onOneClick { rewardsClickListener(this) }
        binding.ivNavLobby.onOneClick { lobbyNavListener(this) }
        binding.rlNavLobby.onOneClick { lobbyClickListener(this) }
        binding.rlNavWallet.onOneClick { walletNavListener(this) }
        binding.rlNavProfile.onOneClick { profileClickListener(this) }
        binding.btAll.onOneClick { filterAllListener(this) }
        binding.btPools.onOneClick { filterPoolsListener(this) }
        binding.btPoints.onOneClick { filterPointsListener(this) }
        binding.rlMyGames.onOneClick { showMyGamesListener(this) }
        binding.btMyGames.onOneClick { showMyGamesAltListener(this) }

        // The leaderboard row starts hidden; its listener stays attached, so making it visible is
        // enough to enable it.
        binding.rlLeaderboard.visibility = View.GONE
        binding.rlLeaderboard.onOneClick { myLeaderboardsListener(this) }

        // The logo forwards to ivBack, whose handler hides the keyboard and then clicks
        // rlNavLobby, so this chain ends on the lobby.
        binding.ivRummyJacksLogo.onOneClick { backClickListener(this) }
        binding.ivBack.onOneClick { hideKeyboardNavLobbyListener(this) }
    }

    /**
     * These handlers take the activity as a parameter because the companion has no instance of its
     * own.
     */
    companion object {

        // Opens the wallet tab, or toggles the expanded wallet when that tab is already selected.
        private fun walletClickListener(activity: LobbyActivity) {
            // Tab index 3 is the wallet, matching selectNavigation(3) in walletNavListener; the
            // other indexes used here are 0 support, 1 rewards and 4 profile.
            if (activity.currentTabSelection != 3) {
                activity.hideKeyboard()
                // Clicking through rlNavWallet runs its handler, so vibration, profile refresh and
                // tab selection stay in one place.
                activity.binding.rlNavWallet.performClicked()
            } else {
                if (activity.binding.rlWalletExpanded.visibility == View.VISIBLE) {
                    activity.binding.rlWalletExpanded.visibility = View.GONE
                } else {
                    activity.binding.rlWalletExpanded.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Tapping the expanded wallet only collapses it; it never opens it.
         */
        private fun emptyListenerWalletToggle(activity: LobbyActivity) {
            if (activity.binding.rlWalletExpanded.visibility == View.VISIBLE) {
                activity.binding.rlWalletExpanded.visibility = View.GONE
            }
        }

        private fun supportClickListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.profileViewModel.getProfile()
            activity.selectNavigation(0)
            activity.currentTabSelection = 0
            activity.onSupportClicked()
        }

        private fun rewardsClickListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.selectNavigation(1, true)
            activity.currentTabSelection = 1
            activity.onRewardsClicked()
        }

        private fun lobbyNavListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.binding.rlNavLobby.performClicked()
        }

        private fun lobbyClickListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.profileViewModel.getProfile()
            activity.currentTabSelection = 2
            activity.onLobbyClicked()
        }

        private fun walletNavListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.profileViewModel.getProfile()
            activity.selectNavigation(3)
            activity.currentTabSelection = 3
            activity.onWalletClicked()
        }

        private fun profileClickListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.selectNavigation(4)
            activity.currentTabSelection = 4
            activity.onProfileClicked()
        }

        /**
         * Each filter passes a game type string to the adapter and a button index (all 1, pools 2,
         * points 3); both must change together.
         */
        private fun filterAllListener(activity: LobbyActivity) {
            activity.adapter.filterByGameType("all")
            activity.filterSelection(1)
        }

        private fun filterPoolsListener(activity: LobbyActivity) {
            activity.adapter.filterByGameType("pools")
            activity.filterSelection(2)
        }

        private fun filterPointsListener(activity: LobbyActivity) {
            activity.adapter.filterByGameType("points")
            activity.filterSelection(3)
        }

        /**
         * Both My Games controls run the same action.
         */
        private fun showMyGamesListener(activity: LobbyActivity) {
            activity.showMyGames()
        }

        private fun showMyGamesAltListener(activity: LobbyActivity) {
            activity.showMyGames()
        }

        private fun myLeaderboardsListener(activity: LobbyActivity) {
            activity.showMyLeaderboards()
        }

        private fun backClickListener(activity: LobbyActivity) {
            activity.vibrate(50L) {}
            activity.binding.ivBack.performClicked()
        }

        private fun hideKeyboardNavLobbyListener(activity: LobbyActivity) {
            activity.hideKeyboard()
            activity.binding.rlNavLobby.performClicked()
        }

        private fun createLbAdapter(activity: LobbyActivity): LeaderboardsAdapter =
            LeaderboardsAdapter(
                activity,
                LbAdapterItemCallback(activity),
                LbAdapterCloseCallback(activity)
            )

        private fun createMyLbsAdapter(activity: LobbyActivity): MyLeaderboardsAdapter =
            MyLeaderboardsAdapter(
                activity,
                MyLbsItemCallback(activity),
                MyLbsCancelCallback(activity)
            )

        private fun createMyGamesAdapter(activity: LobbyActivity): MyGamesAdapter =
            MyGamesAdapter(
                activity,
                MyGamesItemCallback(activity),
                MyGamesCancelCallback(activity)
            )

        /**
         * Member rows get an empty callback, so tapping them does nothing.
         */
        private fun createLbMembersAdapter(activity: LobbyActivity): LbMembersAdapter =
            LbMembersAdapter(activity) { }
    }
}

/**
 * These keys must match wherever the referral link and bonus amounts are read back.
 */
private fun saveReferralInfo(response: ReferralResponse) {
    putUserString("REFERRAL_LINK", response.refer.referral_link)
    putUserString("INVITER_AMOUNT", response.refer.inviter_bonus)
    putUserString("INVITEE_AMOUNT", response.refer.invitee_bonus)
}
