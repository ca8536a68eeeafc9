package com.quareren.rummy.lobby.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvotor.k_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.common.base.BaseResponse
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.getAppBoolean
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.LbMembersBottomSheetBinding
import com.quareren.rummy.databinding.MyGamesBottomPopupBinding
import com.quareren.rummy.databinding.TableBuyinPopupBinding
import com.quareren.rummy.game.data.RoundWiseSPResponse
import com.quareren.rummy.game.ui.adapter.RoundWiseSklPtsAdapter
import com.quareren.rummy.lobby.data.BannersResponse
import com.quareren.rummy.lobby.data.JoinTable
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.data.Leaderboard
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.ui.adapters.LbMembersAdapter
import com.quareren.rummy.lobby.ui.adapters.LeaderboardsAdapter
import com.quareren.rummy.lobby.ui.adapters.LobbyAdapterNew
import com.quareren.rummy.lobby.ui.adapters.MyGamesAdapter
import com.quareren.rummy.lobby.ui.adapters.MyLeaderboardsAdapter
import com.quareren.rummy.lobby.viewmodel.LobbyViewModel
import com.quareren.rummy.profile.data.GetProfileResponse
import com.quareren.rummy.profile.ui.ProfileFragment
import com.quareren.rummy.profile.viewmodel.ProfileViewModel
import com.quareren.rummy.rewards.ui.RewardsFragment
import com.quareren.rummy.support.ui.SupportFragment
import com.quareren.rummy.wallet.data.BonusCodesResponse
import com.quareren.rummy.wallet.ui.WalletFragment
import com.quareren.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer

@AndroidEntryPoint
class LobbyActivity : BaseValidationActivity() {

    private val lobbyViewModel: LobbyViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    private val walletViewModel: WalletViewModel by viewModels()

    private lateinit var binding: ActivityLobbyBinding

    private var lobbyGamesItems: MutableList<Any> = mutableListOf()
    private var lbGamesItems: MutableList<Any> = mutableListOf()
    private var combinedLobbyGamesItems: MutableList<Any> = mutableListOf()

    /**
     * Built on first access, and it reads binding, so binding must be assigned before this adapter
     * is first touched or the lateinit throws. The tab position is captured once here and does not
     * follow later tab changes.
     */
    private val adapter: LobbyAdapterNew by lazy {
        LobbyAdapterNew(this, ::onTableJoinClicked, ::onMatchHistoryClicked,
            ::showRefer,this.binding.lobbySwitcherTl.selectedTabPosition
        )
    }

    private var isFromOnCreate = false
    /**
     * Same rule as the lobby adapter: binding must already be set, and the selected tab position
     * is read only when this adapter is first created.
     */
    val lbAdapter: LeaderboardsAdapter by lazy {
        LeaderboardsAdapter(
            this, ::onLBJoinClicked,
            ::onLeaderboardCLicked, this.binding.lobbySwitcherTl.selectedTabPosition,::showRefer
        )
    }
    private val myGamesAdapter: MyGamesAdapter by lazy {
        MyGamesAdapter(this, ::onRejoinClicked)
    }
    private val myLbsAdapter: MyLeaderboardsAdapter by lazy {
        MyLeaderboardsAdapter(this, ::onMyLeaderboardClicked)
    }
    private val lbMembersAdapter: LbMembersAdapter by lazy {
        LbMembersAdapter(this, ::onLbMemberClicked)
    }
    private val roundWiseSklPtsAdapter: RoundWiseSklPtsAdapter by lazy {
        RoundWiseSklPtsAdapter(this)
    }

    /**
     * Each read of this getter builds a new fragment instance, so nothing carries over between
     * replacements.
     */
    private val profileFragment: ProfileFragment
        get() = ProfileFragment()
    private val rewardsFragment: RewardsFragment
        get() = RewardsFragment()
    private val supportFragment: SupportFragment
        get() = SupportFragment()
    private val walletFragment: WalletFragment
        get() = WalletFragment()

    private var timer: Timer? = null
    private var myGamesSheet: BottomSheetDialog? = null
    private var myLbsSheet: BottomSheetDialog? = null
    private var numberOfClicks = 0

    /**
     * Starts at 2 before any tab is chosen.
     */
    private var currentTabSelection = 2
    private var selLb = Leaderboard()

    private fun displayBanners() {
        // Each time the banners callback fires, the fragment in flBanners is replaced with one
        // built from that response.
        lobbyViewModel.getBanners {
            replaceFragment(
                BannerFragment.newInstance(
                    banners = it.banners,
                ),R.id.flBanners,true
            )
        }
    }

    /**
     * 1 highlights All, 2 highlights Pools and 3 highlights Points. The other two buttons are
     * reset to the unselected look. Any other value leaves all three buttons unchanged.
     */
    private fun filterSelection(selection: Int) {
        when (selection) {
            1 -> {
                binding.btAll.background = resources.getDrawable(R.drawable.lobby_filter_tab_selected)
                binding.btAll.setTextColor(resources.getColor(R.color.white))
                binding.btPools.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btPools.setTextColor(resources.getColor(R.color.black))
                binding.btPoints.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btPoints.setTextColor(resources.getColor(R.color.black))
            }
            2 -> {
                binding.btAll.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btAll.setTextColor(resources.getColor(R.color.black))
                binding.btPools.background = resources.getDrawable(R.drawable.lobby_filter_tab_selected)
                binding.btPools.setTextColor(resources.getColor(R.color.white))
                binding.btPoints.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btPoints.setTextColor(resources.getColor(R.color.black))
            }
            3 -> {
                binding.btAll.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btAll.setTextColor(resources.getColor(R.color.black))
                binding.btPools.background = resources.getDrawable(R.drawable.lobby_filter_tab_unselected)
                binding.btPools.setTextColor(resources.getColor(R.color.black))
                binding.btPoints.background = resources.getDrawable(R.drawable.lobby_filter_tab_selected)
                binding.btPoints.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * The progress bar is shown and isFromOnCreate is set before connectToLobby, so both are
     * already in place when the connection starts. Both adapters are created here, after binding
     * is available.
     */
    private fun initUi() {
        binding.flProgressBar.visibility = View.VISIBLE
        isFromOnCreate = true
        serverLogger("calling connect to lobby from initUI")
        lobbyViewModel.connectToLobby()
        binding.rvGameTables.layoutManager = LinearLayoutManager(this)
        binding.rvGameTables.adapter = adapter
        binding.rvLeaderboard.layoutManager = LinearLayoutManager(this)
        binding.rvLeaderboard.adapter = lbAdapter

        setupTabView()
        onLobbyClicked()
        k_2.h(this, getUserString("USER_ACCOUNT_ID"))

        // The caution strip is shown only when the LOCATION_REGULATIONS flag is true. Otherwise it
        // is removed from layout with GONE.
        if (getAppBoolean("LOCATION_REGULATIONS")) {
            binding.flCaution.visibility = View.VISIBLE
            binding.tvCaution.isSelected = true
        } else {
            binding.flCaution.visibility = View.GONE
        }

        lobbyViewModel.getReferralLink { }
    }

}
