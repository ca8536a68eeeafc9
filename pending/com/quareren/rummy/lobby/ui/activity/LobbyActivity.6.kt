package com.quareren.rummy.lobby.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.replaceFragment
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.common.utils.extensions.getUserString
import com.quareren.rummy.databinding.ActivityLobbyBinding
import com.quareren.rummy.databinding.TableBuyinPopupBinding
import com.quareren.rummy.databinding.TableBuyinPopupNewBinding
import com.quareren.rummy.game.ui.adapter.RoundWiseSklPtsAdapter
import com.quareren.rummy.lobby.data.BuyInData
import com.quareren.rummy.lobby.data.Table
import com.quareren.rummy.lobby.ui.adapters.LbMembersAdapter
import com.quareren.rummy.lobby.viewmodel.LobbyViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LobbyActivity : BaseActivity() {

    private val lobbyViewModel: LobbyViewModel by viewModels()
    /**
     * Each lazy fragment is created once per activity and reused. That is why the isAdded and
     * isVisible checks refer to the same instance each time.
     */
    private val walletFragment: WalletFragment by lazy {
        WalletFragment.newInstance()
    }
    private val profileFragment: ProfileFragment by lazy {
        ProfileFragment.newInstance()
    }
    private val poolsFragment: PoolsFragment by lazy {
        PoolsFragment.newInstance()
    }
    private val pointsFragment: PointsFragment by lazy {
        PointsFragment.newInstance()
    }

    /**
     * The adapter starts empty. Tapping a member passes that player's uuid to showProfileDialog.
     */
    private val lbMembersAdapter: LbMembersAdapter by lazy {
        LbMembersAdapter(
            this, mutableListOf(), ::showProfileDialog
        )
    }
    private val roundWiseSklPtsAdapter: RoundWiseSklPtsAdapter by lazy {
        RoundWiseSklPtsAdapter(this)
    }
    private lateinit var binding: ActivityLobbyBinding

    override fun getLayout() = R.layout.activity_lobby

    override fun onViewInit(v: View?, context: Context, savedInstanceState: Bundle?) {
        // Throws if the layout view is null.
        binding = ActivityLobbyBinding.bind(v!!)
        Log.d("Device Height and Width", "${CommonUtils.getScreenWidth()}  ${CommonUtils.getScreenWidth()}")

        // Closes the splash screen if an instance of it is still around.
        if (SplashActivity.INSTANCE_PRESENT) {
            SplashActivity.getInstance()?.finish()
        }
        binding.apply {
            adapter = ViewPagerAdapter(supportFragmentManager)
            vpPoolsPoints.offscreenPageLimit = 2
        }
    }
    override fun onInitialDataLoad(c: Context?, B: Bundle?) {
        log("LobbyActivity","onInitialDataLoad called ")
        replaceFragment(if (poolsFragment.isVisible) poolsFragment else pointsFragment, R.id.vpPoolsPoints,true, FragmentTransitionAnimation.LEFT_RIGHT,true)

    }

    private val changeListener = OnPageChangeListener(::onPageSelected)

    /**
     * Page 0 maps to tab 1 and every other page maps to tab 2; after that, the pool and points
     * button colours are updated.
     */
    private fun onPageSelected(pos: Int){
        Log.d("LobbyActivity","onPageSelected Called")
        if(pos ==0){
            onTabTypeClicked(1)
        }
        else{
            onTabTypeClicked(2)
        }
        when(pos){
            1-> {
                binding.btPool.setTextColor(resources.getColor(R.color.green_lobby_txt))
                binding.btPool.setBackgroundDrawable(getDrawable(R.drawable.roundedstroke_green))
                binding.btPoints.setTextColor(resources.getColor(R.color.white))
                binding.btPoints.setBackgroundDrawable(getDrawable(R.drawable.roundedbg_green))
            }
            0->{
                binding.btPool.setTextColor(resources.getColor(R.color.white))
                binding.btPool.setBackgroundDrawable(getDrawable(R.drawable.roundedbg_green))
                binding.btPoints.setTextColor(resources.getColor(R.color.green_lobby_txt))
                binding.btPoints.setBackgroundDrawable(getDrawable(R.drawable.roundedstroke_green))
            }
        }
    }

    override fun setListeners() {
        binding.tlPoolsPoints.setOnClickListener(OnTabTypeListener(::onTabTypeClicked))
        binding.rlNavWallet.setOnClickListener { onWalletClicked() }
        binding.rlNavProfile.setOnClickListener { onProfileClicked() }
        binding.btPool.setOnClickListener(OnTabTypeListener(::onTabTypeClicked))
        binding.btPoints.setOnClickListener(OnTabTypeListener(::onTabTypeClicked))
        binding.vpPoolsPoints.addOnPageChangeListener(changeListener)
    }

    /**
     * The profile fragment is replaced in only when it is not added, or is added but hidden. This
     * keeps a second tap from replaying the transition. The bottom nav then highlights profile and
     * dims wallet.
     */
    private fun onProfileClicked(){
        if (profileFragment.isAdded) {
            if (!profileFragment.isVisible) {
                replaceFragment(profileFragment, R.id.flLobby, true,FragmentTransitionAnimation.FADE,false)
            }
        }else{
            replaceFragment(profileFragment, R.id.flLobby, true,FragmentTransitionAnimation.FADE,false)

        }
        binding.apply {
            rivNavWallet.setImageResource(R.drawable.ic_addcash_icon)
            tvNavWallet.setTextColor(this@LobbyActivity.getColor(R.color.non_selected_tab_text_clr))

            rivNavProfile.setImageResource(R.drawable.ic_menu_profile_selected)
            tvNavProfile.setTextColor(this@LobbyActivity.getColor(R.color.white))
        }

    }

    /**
     * Position 1 means the pools page (0) and position 2 means the points page (1); other values
     * are ignored. onPageSelected calls back into this method, so both must keep the same mapping.
     */
    private fun onTabTypeClicked(position:Int){
        when(position){
            1->{
                binding.vpPoolsPoints.currentItem = 0
                binding.mtPools.rbTabPools.buttonDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_selected_tab)
                binding.mtPools.ttPools.setTextColor(ContextCompat.getColor(applicationContext, R.color.green_background))
                binding.mtPoints.rbTabPoints.buttonDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_unselected_tab)
                binding.mtPoints.ttPoints.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            }
            2->{
                binding.vpPoolsPoints.currentItem = 1
                binding.mtPools.rbTabPools.buttonDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_unselected_tab)
                binding.mtPools.ttPools.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                binding.mtPoints.rbTabPoints.buttonDrawable = ContextCompat.getDrawable(applicationContext, R.drawable.ic_selected_tab)
                binding.mtPoints.ttPoints.setTextColor(ContextCompat.getColor(applicationContext, R.color.green_background))
            }
        }
    }


    private fun onWalletClicked() {
        replaceFragment(walletFragment, R.id.flLobby)
    }

    private fun showProfileDialog(selectedPlayerUuid: String) {
        // Looks up the selected table by id. If there are no tables or no match, nothing opens.
        // When several match, the first one supplies the points rate.
        val tableViewModel = lobbyViewModel.tables.value?.filter { it.id == lobbyViewModel.selectedTableId.value }

        if (tableViewModel != null && tableViewModel.isNotEmpty()) {
            val intent = Intent(applicationContext, ProfileActivity::class.java)
            intent.apply {
                putExtra("playerUuid", selectedPlayerUuid)
                        putExtra("pointsRate",tableViewModel[0].points.pointsValue)

                        putExtra("avatarUrl", selectedPlayerUuid)
            }
            startActivity(intent)
        }
    }

    private fun showJoinTableDialog(table: Table) {
        PoConstants.isTableHolderClicked = true
        lobbyViewModel.selectedTableId.value = table.id
        lobbyViewModel.selectedTableName.value = table.name
        log("onTableJoinClicked", "table.id ${table.id} roundId ${table.round.roundId}")
        // Index 0 is read before the size check below, so this expects buyInsInfo to hold at least
        // one entry.
        log("onTableJoinClicked", "table.buyInsInfo[0].buyInAmount ${table.buyInsInfo[0].buyInAmount}")
        // A single buy-in skips the picker and goes straight to the join sheet.
        if (table.buyInsInfo.size == 1) {
            onTableJoinClicked(table, table.buyInsInfo[0].buyInAmount.toString(),table.buyInsInfo[0].buyInId)
        } else {
            val parentList = ArrayList<String>()
            // Buy-in amounts are listed in ascending order. The same ordering is used for
            // sortedDataList below, so the indices of the two lists line up.
            table.buyInsInfo.sortedBy { it.buyInAmount }.forEach {
                parentList.add(it.buyInAmount.toString())
            }
            PoConstants.BUY_IN_LIST.value = parentList
            val sortedDataList: List<BuyInData> = table.buyInsInfo.sortedBy { it.buyInAmount }
            var indexPool:Int = 1
            // gameType is compared to the exact strings "points" and "pools". Any other value
            // leaves the header text unchanged.
            if (table.gameType == "points") {
                PoConstants.BUY_IN_ARRAY = resources.getStringArray(R.array.points_buyin)

            }else{
                    // For pools, the preselected index is where the first unsorted buy-in lands
                    // after sorting. For amounts 50, 10, 20 the sorted list is 10, 20, 50, so the
                    // index is 2. For points it stays 1.
                    indexPool = sortedDataList.indexOf(table.buyInsInfo[0])
                    PoConstants.BUY_IN_ARRAY = resources.getStringArray(R.array.pools_buyin)

            }

            val dialog = BottomSheetDialog(this@LobbyActivity, R.style.TransparentBottomSheetDialog)
            val inflater: LayoutInflater = LayoutInflater.from(this@LobbyActivity)
            val binding1: TableBuyinPopupNewBinding = TableBuyinPopupNewBinding.inflate(inflater)

            dialog.setContentView(binding1.getRoot())
            dialog.getWindow()?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back press and outside taps are ignored, so ivClose or the play button are the only
            // ways out.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            if (table.gameType == "pools") {
                binding1.tvTableNameHeader.text = "Pool - ${table.poolvalue} -"
            } else if (table.gameType == "points") {
                binding1.tvTableNameHeader.text = "Points - ${table.points.pointsValue}/pt -"
            }
            Log.d("LobbyActivity", " Gametype ${table.gameType} ")
            binding1.rvBuyIn.adapter = mJoinTablePopupItemAdapter
            // Two-winner tables use their own list and set DATA_POOL directly instead of going
            // through categoryInteractionListener.
            if (table.winners ==2) {
                mJoinTablePopupItemAdapter.submitList(PoConstants.TwoWinner_15BUY_IN_ARRAY_COMBINED)
                PoConstants.DATA_POOL = indexPool
            } else{
                if(table.buyInsInfo.size == 1) {
                    mJoinTablePopupItemAdapter.submitList(PoConstants.BUY_IN_ARRAY_COMBINED)
                    categoryInteractionListener(indexPool) // The other code is  written in it's definition.
                }else{
                    mJoinTablePopupItemAdapter.submitList(PoConstants.BUY_IN_ARRAY_COMBINED)

                    categoryInteractionListener(indexPool) // The other code is  written in it's definition.
                }
            }

            binding1.apply {

                if (table.gameType == "pools") {
                    tvPools.text = "Pools - "
                } else if (table.gameType == "points") {
                    tvPoints.text = "Points - "
                }
                tvActivePlayers.text = table.totalPlayers.toString()
                ivClose.onOneClick { dialog.dismiss() }
                if (table.autoReBuyEnabled){
                    cbAutoReBuy.visibility =View.VISIBLE
                } else{
                    cbAutoReBuy.visibility = View.GONE
                }
                // For two-winner tables, auto re-buy is forced on and cannot be changed.
                if(table.winners ==2){
                    cbAutoReBuy.isChecked = true
                    cbAutoReBuy.isEnabled = false
                    cbAutoReBuy.isClickable = false
                }

                // If drops are enabled with a positive limit, the limit is shown. If drops are
                // enabled with a limit of 0, the note is hidden. If drops are disabled, a "no
                // drops" note is shown.
                if(table.dropEnabled) {
                    if(table.maxAllowedDrops > 0) {
                        tvDropsNote.text = "Note : Maximum of ${table.maxAllowedDrops} drops allowed."
                        tvDropsNote.visibility = View.VISIBLE
                    }else{
                        tvDropsNote.visibility = View.GONE
                    }
                }else{
                    tvDropsNote.visibility = View.VISIBLE
                    tvDropsNote.text = "Note : No drops are allowed in the game."
                }
                if (table.gameType == "pools") {
                    tvRounds.text = resources.getString(R.string.pools)
                    tvPointValue.text = table.points.pointsValue.toString()
                } else if (table.gameType == "points") {
                    tvRounds.text = "${table.round.roundCount} points rounds"
                    tvPointValue.text = table.maxPlayers.toString()
                }
            }

            dialog.show()
        }
    }

    /**
     * Shows the confirm sheet for one buy-in. The subscription state decides whether it shows
     * resume details or buy-in and balance details.
     */
    private fun onTableJoinClicked(table: Table, buyInAmount: String, buyInId: String) {
        PoConstants.isBuyinClicked = true
        val dialog = BottomSheetDialog(this@LobbyActivity, R.style.TransparentBottomSheetDialog)
        val inflater: LayoutInflater = LayoutInflater.from(this@LobbyActivity)
        val binding1: TableBuyinPopupBinding = TableBuyinPopupBinding.inflate(inflater)

        dialog.setContentView(binding1.getRoot())
        dialog.getWindow()?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding1.tvActivePlayers.text = table.totalPlayers.toString()
        if (table.gameType == "pools") {
            binding1.tvHeader.text = "${table.poolvalue} Pool - ${resources.getString(R.string.rupee_icon)}$buyInAmount"
        } else if (table.gameType == "points") {
            binding1.tvHeader.text = "${table.round.roundCount} Rounds - Points - ${resources.getString(R.string.rupee_icon)}$buyInAmount"
        }

        // Matches the chosen buy-in by id. If nothing matches, the plain buy-in layout in the else
        // branch is used.
        val buyIn: List<BuyInData> = table.buyInsInfo.filter { it.buyInId == buyInId }
        if (buyIn.isNotEmpty()) {
            // A re-buy amount of exactly 0.0 drops the per-round price from the label.
            if(buyIn[0].reBuyInAmount!=0.0) {
                binding1.cbAutoReBuy.text = "Auto Re-Buy Rounds, ${resources.getString(R.string.rupee_icon)}${buyIn[0].reBuyInAmount.toDecimalFormat()} per Round."
            }else{
                binding1.cbAutoReBuy.text = "Auto Re-Buy Rounds"
            }
            // An existing subscription locks the checkbox to its autoRefill setting.
            if (buyIn[0].subscription.subscriptionId.isNotEmpty()) {
                if (buyIn[0].subscription.autoRefill) {
                    binding1.cbAutoReBuy.isChecked = true
                    binding1.cbAutoReBuy.isClickable = false
                } else {
                    binding1.cbAutoReBuy.isChecked = false
                    binding1.cbAutoReBuy.isClickable = false
                }
            }
            // This is the resume path: a subscription has started and not all rounds are used. For
            // example, 3 games played of 6 rounds shows "3/6" and the button reads "Resume".
            if (buyIn[0].subscription.isSubStarted && buyIn[0].subscription.gamesPlayed.toInt()< table.round.roundCount) {
                binding1.rlBalance.visibility = View.GONE
                binding1.tvBuyInAmountHeader.text = getString(R.string.rounds)
                binding1.tvPlayersHeader.text = getString(R.string.skill_points)
                binding1.tvBuyInAmount.text = "${buyIn[0].subscription.gamesPlayed}/${table.round.roundCount}"
                binding1.tvPlayers.text = buyIn[0].subscription.skillPoints.toDouble().toDecimalFormat().toString()
                binding1.tvPlayNow.text = "Resume"
                if (buyIn[0].subscription.slabId.isNotEmpty()) {
                    // Lowest positive slab threshold
                    val slabItem = lobbyViewModel.getSlab(buyIn[0]).mapNotNull { it.first.toDouble() }.sorted().firstOrNull{it > 0}

                    slabItem?.let { log("slabs", it.toDouble().toString()) }
                    // Reset is offered only past the halfway round, and only when skill points are
                    // below the lowest slab. The halving is integer division, so with 5 rounds it
                    // needs 3 or more games played. When slabId is empty, these two views keep the
                    // visibility set by the layout.
                    if(buyIn[0].subscription.gamesPlayed.toInt()>table.round.roundCount/2) {
                        if (slabItem != null && buyIn[0].subscription.skillPoints.toDouble() < slabItem.toDouble()) {
                            binding1.llDeleteRounds.visibility = View.VISIBLE
                            binding1.viewDelete.visibility = View.VISIBLE
                        } else {
                            binding1.llDeleteRounds.visibility = View.GONE
                            binding1.viewDelete.visibility = View.GONE
                        }
                    }
                    else{
                        binding1.llDeleteRounds.visibility = View.GONE
                        binding1.viewDelete.visibility = View.GONE
                    }
                }
                // Confirming sends "resetsubscription#<subscriptionId>" and closes the sheet.
                binding1.llDeleteRounds.onOneClick {
                    showCustomDialog(
                        title = "Sure?",
                        subTitle = "Are you sure you want to reset?",
                        btnText = "Sure?",
                        btnNegativeText = "Cancel",
                        confirmClick = {

                            lobbyViewModel.sendMessage(
                                "resetsubscription#" + buyIn[0].subscription.subscriptionId
                            )
                            dialog.dismiss()
                        })
                }
            }
            else{
                binding1.rlBalance.visibility = View.VISIBLE
                binding1.tvBuyInAmountHeader.text = getString(R.string.buy_in)
                binding1.tvPlayersHeader.text = getString(R.string.players)
                binding1.tvBalanceValue.text = getUserString("USER_BALANCE", "0").toDouble().toDecimalFormat().toString()
                binding1.tvBuyInAmount.text = resources.getString(R.string.rupee_icon) + buyInAmount
                binding1.tvPlayers.text = table.maxPlayers.toString()
                binding1.tvPlayNow.text = getString(R.string.play_now)
                binding1.llDeleteRounds.visibility = View.GONE
                binding1.viewDelete.visibility = View.GONE
                // The buy-in string and the stored balance are both parsed as Double. A missing
                // balance counts as "0", and text that is not a number throws
                // NumberFormatException. The button stays enabled either way; only its label
                // changes, and the tap handler branches on that label.
                if (buyInAmount.toDouble() <= getUserString("USER_BALANCE", "0").toDouble()) {
                    binding1.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                    binding1.tvPlayNow.isClickable = true
                    binding1.tvPlayNow.isEnabled = true
                    binding1.tvPlayNow.text = getString(R.string.play_now)
                    binding1.tvInSuffBal.visibility = View.GONE
                    serverLogger("have sufficient balance")
                } else {
                    binding1.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                    binding1.tvPlayNow.isClickable = true
                    binding1.tvPlayNow.isEnabled = true
                    binding1.tvPlayNow.text = getString(R.string.add_cash)
                    binding1.tvInSuffBal.visibility = View.VISIBLE
                    serverLogger("no sufficient balance")
                }
            }
        } else {
            binding1.rlBalance.visibility = View.VISIBLE
            binding1.tvBuyInAmountHeader.text = getString(R.string.buy_in)
            binding1.tvPlayersHeader.text = getString(R.string.players)
            binding1.tvBalanceValue.text = getUserString("USER_BALANCE", "0")
            binding1.tvBuyInAmount.text = resources.getString(R.string.rupee_icon) + buyInAmount
            binding1.tvPlayers.text = table.maxPlayers.toString()
            binding1.tvPlayNow.text = getString(R.string.play_now)
            binding1.llDeleteRounds.visibility = View.GONE
            binding1.viewDelete.visibility = View.GONE
            if (buyInAmount.toDouble() <= getUserString("USER_BALANCE").toDouble()) {
                binding1.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                binding1.tvPlayNow.isClickable = true
                binding1.tvPlayNow.isEnabled = true
                binding1.tvPlayNow.text = getString(R.string.play_now)
                binding1.tvInSuffBal.visibility = View.GONE
                serverLogger("have sufficient balance")
            } else {
                binding1.tvPlayNow.background = getDrawable(R.drawable.button_yellow_background)
                binding1.tvPlayNow.isClickable = true
                binding1.tvPlayNow.isEnabled = true
                binding1.tvPlayNow.text = getString(R.string.add_cash)
                binding1.tvInSuffBal.visibility = View.VISIBLE
                serverLogger("no sufficient balance")
            }
        }

        binding1.ivClose.onOneClick { dialog.dismiss() }


        if (table.autoReBuyEnabled){
            binding1.cbAutoReBuy.visibility =View.VISIBLE
        } else{
            binding1.cbAutoReBuy.visibility = View.GONE
        }

        if(table.dropEnabled) {
            if(table.maxAllowedDrops > 0) {
                binding1.tvDropsNote.text = "Note : Maximum of ${table.maxAllowedDrops} drops allowed."
                binding1.tvDropsNote.visibility = View.VISIBLE
            }else{
                binding1.tvDropsNote.visibility = View.GONE
            }
        }else{
            binding1.tvDropsNote.visibility = View.VISIBLE
            binding1.tvDropsNote.text = "Note : No drops are allowed in the game."
        }

        binding1.tvPlayNow.onOneClick {
            // The button's label decides what a tap does. Play now or "Resume" sends the join
            // message. Any other label, such as add cash, closes the sheet and opens the wallet.
            // Changing these strings changes the behaviour.
            if (binding1.tvPlayNow.text.toString() == getString(R.string.play_now) || binding1.tvPlayNow.text.toString() == "Resume") {
                log("Lobby Activity", "tableId: ${table.id}, roundId: ${table.round.roundId}")
                serverLogger("play now clicked")
                binding.flProgressBar.isVisible = true
                // Message format is "jointable#<tableId>:<roundId>:<buyInId>:<true|false>". The
                // last field is the auto re-buy checkbox state at the moment of the tap.
                lobbyViewModel.sendMessage(
                    "jointable#${table.id}:${table.round.roundId}:$buyInId:${binding1.cbAutoReBuy.isChecked}"
                )
                dialog.dismiss()
            } else {
                // Insufficient balance: open the wallet instead
                dialog.dismiss()
                binding.rlNavWallet.performClicked()

            }

        }

        dialog.show()
    }

}

/**
 * Forwards the checked button's text and its checked state. It throws if the group is null or the
 * id is not a MaterialButton in it.
 */
private class OnLeaderboardCheckListener constructor(
    private val receiver: (String, Boolean) -> Unit
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup?, checkedId: Int, isChecked: Boolean) {
        receiver.invoke(group?.findViewById<MaterialButton>(checkedId)!!.text.toString(), isChecked)
    }
}
