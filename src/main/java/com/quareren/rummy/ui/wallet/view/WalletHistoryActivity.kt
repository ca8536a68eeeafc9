/*
 * Shows the user's wallet history in one list that each tab of a TabLayout refills from a
 * different source. The first four tabs load wallet transactions by category, over the selected
 * subscription's dates or over a window from 30 days ago to tomorrow. The other tabs show cash
 * leaderboards, completed club and tourney games with passes, and subscription purchases. The
 * selected subscription position lives in RecentTransactionsViewModel; onCreate resets it to -1
 * and observes it, and each emission rebuilds the tab listener, loads the "All" history and
 * selects the first tab. Leaderboard rows and completed-game rows call back into this activity to
 * open a leaderboard popup or a detail screen.
 */
package com.quareren.rummy.ui.wallet.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.ActivityWalletHistoryBinding
import com.quareren.rummy.extensions.convertInJAX
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubCompletedModel
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.view.JaxClubCompletedActivity
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.wallet.adapter.JaxTourneyAdapter
import com.quareren.rummy.ui.wallet.adapter.WalletHistoryRvAdapter
import com.quareren.rummy.ui.wallet.adapter.WalletHistoryRvAdapterSubs
import com.quareren.rummy.ui.wallet.model.history.WalletHistory
import com.quareren.rummy.ui.wallet.model.history.WalletHistoryRequest
import com.quareren.rummy.ui.wallet.viewModel.RecentTransactionsViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Receives clicks from two adapters: completed-game rows through onItemClicked and leaderboard
 * rows through onPlanClicked.
 */
class WalletHistoryActivity : BaseActivity(), JaxTourneyAdapter.ItemClicked, WalletHistoryRvAdapter.planClicked {

    // Tabs List
    data class Tab(val title: String, val type: String)

    /**
     * One layout manager is reused by every adapter this screen puts on rvWalletHistory, so list
     * orientation is set in one place.
     */
    val layoutManager = LinearLayoutManager(this)

    /**
     * Setting the position to -1 means "no subscription chosen", so the first load uses the 30-day
     * window instead of a subscription's dates; it also hides the no-subscription panel and sets
     * the empty-state text.
     */
    private fun checkActiveSubscription() {
        recentTransactionsViewModel.updateSelectedPosition(-1)
        binding.activityWalletHistoryLlNoSubscription.visibility = View.GONE
        binding.tvTransactionDes.text = "No transactions found."
    }


    lateinit var binding: ActivityWalletHistoryBinding

    /**
     * Keeps only the date part of an ISO-like timestamp, e.g. a value shaped
     * yyyy-MM-ddTHH:mm:ss.SSSSSS becomes yyyy-MM-dd. The parser stops after the seconds, so a
     * trailing fraction is allowed.
     */
    private fun formatDate(inputDate: String): String {
        // Define the input date format; any fraction after the seconds is ignored
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        return try {
            // Parse the input string to a Date object
            val date = inputFormat.parse(inputDate)

            // Create an output format to get just the date in the desired format
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            // Return the formatted date
            outputFormat.format(date)
        } catch (e: ParseException) {
            // On text that does not match the pattern the date is returned as an empty string, and
            // that string goes into the request as is.
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gives tomorrow's timestamp, the end of the default window, so transactions made later today
     * still fall inside it; callers pass the result through formatDate, so only the date part
     * reaches the request.
     */
    private fun getCurrentFormattedDate(): String {
        val calendar = Calendar.getInstance()
        // Set the time to current date and time
        calendar.time = Date()
        // Add one day to the current date
        calendar.add(Calendar.DATE, 1)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * Gives the timestamp 30 days before now, the start of the default window; like the end date
     * it is cut to yyyy-MM-dd by formatDate before use.
     */
    private fun getFormattedDate30DaysAgo(): String {
        val calendar = Calendar.getInstance()
        // Set the time to current date and time
        calendar.time = Date()
        // Subtract 30 days from the current date
        calendar.add(Calendar.DATE, -30)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }



    /**
     * The toolbar action opens the subscription selector only once some subscription history
     * exists; an empty history hides the action instead.
     */
    private fun observers(){
        jaxSubscriptionViewModel.subscriptionHistory.observe(this) {
            // The transaction tabs (positions 0 to 3) make the action visible again when selected.
            if(it.isEmpty()) {
                binding.ivToolbarRightAction.visibility = View.GONE
            }
            else{
                binding.ivToolbarRightAction.onOneClick {

                    WalletHistorySelectorFragment().show(supportFragmentManager, "")

                }
            }


        }

    }

    /**
     * Builds a popup for one cash leaderboard: it requests the leaderboard by id, and when the
     * data arrives it fills the popup's list with one rank row per entry.
     */
    private fun onLeaderBoardClicked(leaderboardId: String,leaderboardName : String) {
        val layout = android.view.LayoutInflater.from(this).inflate(R.layout.cashgames_leaderboard_popup, null)
        val dialog = AdaptiveDialog(layout)

        layout.findViewById<ImageView>(R.id.close).onOneClick {
            dialog.dismiss()
        }

        walletVM.getCashLeaderboard(leaderboardId)
        // The observer is tied to this activity, not to the dialog, so it keeps updating the
        // popup's list while the activity lives.
        walletVM.cashLeaderboard.observe(this) { leaderboard: CashLeaderboardResponse ->
            val ranks = mutableListOf<JaxRank.UserRank>()
            leaderboard.info.forEach {
                // The current user's rank is placed at the top
                if (it.userUniqueId == retrieveString("USER_ID")) {
                    ranks.add(0,JaxRank.UserRank("", "",it.rank, 0.0, 0, it.points , it.winnings , it.userName , it.profilePath , it.userUniqueId , 0.0, 0.0,"",try {
                        // games_lost is converted to an Int; any failure in the conversion gives
                        // null instead of stopping the list.
                        it.games_lost.toInt()
                    }catch (e:Exception){
                        null
                    }))
                }
                else
                    ranks.add(JaxRank.UserRank("", "", it.rank, 0.0, 0, it.points, it.winnings, it.userName, it.profilePath, it.userUniqueId,0.0,0.0,"",try {
                        it.games_lost.toInt()
                    }catch (e:Exception){
                        null
                    }))
            }
            layout.findViewById<RecyclerView>(R.id.rvLeaderboard).adapter = JaxLeaderboardAdapter().apply {
                submitList(ranks)
            }
        }

        layout.findViewById<TextView>(R.id.tvTitle).text = leaderboardName
        // The popup layout has a prize TabLayout that this screen does not use, so it is hidden.
        layout.findViewById<TabLayout>(R.id.tlLeaderboardPrize).visibility = View.GONE
        dialog.show()
    }
    /**
     * Gives each tab a 30 px right margin. The loop runs over tabCount, so with no tabs it does
     * nothing.
     */
    private fun setMarginToTabs() {

        // Get the tab layout directly from the binding
        val tabLayout = binding.activityWalletTransactionHistoryTabLayout

        // Iterate over each tab in the TabLayout
        for (i in 0 until tabLayout.tabCount) {
            // The TabLayout's first child holds one view per tab, so its child i is the view of
            // tab i.
            val tabView = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)

            // Set margin to the tabView
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 30, 0) // Right margin of 30 pixels
            tabView.requestLayout()
        }
    }

    /**
     * Wires the tab listener. List index equals tab position, and for positions 0 to 3 the type
     * string is sent as the transaction category of the request.
     */
    private fun setUpViewPager() {
        val tabsList = listOf(
            Tab("All", "All"),
            Tab("Transactions", "transactionHistory"),
            Tab("Bonus", "bonusHistory"),
            Tab("Game", "gameHistory"),
            Tab("Tourney","" ),
            Tab("0%","" ),
            Tab("T - Pass","" ),
        )

        binding.activityWalletTransactionHistoryTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { it ->
                    val selectedPosition = recentTransactionsViewModel.currentlySelectedPackagePosition.value
                    val subscriptionList = jaxSubscriptionViewModel.subscriptionHistory.value

                    // Positions 0 to 3 share one path and differ only in category, e.g. position 2
                    // requests "bonusHistory".
                    if(it.position >= 0 && it.position < 4){
                        binding.ivToolbarRightAction.visibility = View.VISIBLE
                        if(selectedPosition!! >= 0){
                            val type = tabsList[it.position].type

                            // A chosen subscription sets the window: its creation date to its
                            // expiry date, each cut to yyyy-MM-dd.
                            val fromDate = formatDate(subscriptionList!![selectedPosition].creation_date)
                            val toDate = formatDate(subscriptionList[selectedPosition].expiry_date)

                            getTransactionHistory(
                                WalletHistoryRequest(type, fromDate, toDate))

                        }
                        else{
                            val type = tabsList[it.position].type

                            getTransactionHistory(WalletHistoryRequest(
                                type, formatDate(getFormattedDate30DaysAgo()),
                                formatDate(getCurrentFormattedDate())
                            ))

                        }
                    }
                    else if(it.position == 4){

                        // The tourney tab turns the cash leaderboard configuration into
                        // wallet-history rows; the three maps of pools, deals and points are
                        // grouped by key and each group holds leaderboard entries.
                        walletVM.getCashLeaderboardConfiguration(true){ it1->
                            run {
                                // The empty panel appears only when all three maps are empty; one
                                // entry in any of them shows the list.
                                if(it1.pools.isEmpty() && it1.deals.isEmpty() && it1.points.isEmpty()){
                                    binding.rvWalletHistory.visibility = View.GONE
                                    binding.activityWalletHistoryLlNoSubscription.visibility = View.VISIBLE
                                }
                                else{
                                    binding.rvWalletHistory.layoutManager = layoutManager
                                    binding.rvWalletHistory.visibility = View.VISIBLE
                                    binding.activityWalletHistoryLlNoSubscription.visibility = View.GONE
                                    val adapter = WalletHistoryRvAdapter(this@WalletHistoryActivity)
                                    binding.rvWalletHistory.adapter = adapter

                                        val list : MutableList<WalletHistory> = mutableListOf()

                                            it1.pools.keys.forEach {
                                                it1.pools[it]?.forEach {
                                                    val cashvalue = it.entryFee
                                                    // The description joins format, fee and a suffix,
                                                    // e.g. format "Pool" with fee 50 gives "Pool ₹50
                                                    // Leaderboard"; the entry fee also becomes the row
                                                    // amount.
                                                    val name = it.gameFormat+" ₹"+it.entryFee+" Leaderboard"
                                                    val leaderboardId = it.leaderboardId
                                                    val leaderboardTime = it.leaderboardTime
                                                    val cashLeaderboardIcon = "https://assets.example/stage/leaderboard-icon.png"
                                                // Only pool rows carry the leaderboard id as
                                                // refTxnId and the "skilledGames" type. Through
                                                // WalletHistoryRvAdapter, a row click reaches
                                                // onPlanClicked with an id.
                                                list.add(WalletHistory(refTxnId = leaderboardId, creationTime = leaderboardTime, amount = cashvalue.toFloat(), description = name, txnType = "skilledGames", txnImage = cashLeaderboardIcon, closingBalance = 0f))
                                                }
                                            }

                                            it1.deals.keys.forEach {
                                                it1.deals[it]?.forEach {
                                                    val cashvalue = it.entryFee
                                                    val name = it.gameFormat+" ₹"+it.entryFee+" Leaderboard"
                                                    val leaderboardTime = it.leaderboardTime

                                                    // Deal and point rows use the same name and icon but
                                                    // set no reference id or type.
                                                    list.add(WalletHistory(creationTime = leaderboardTime, amount = cashvalue.toFloat(), description = name, txnImage ="https://assets.example/stage/leaderboard-icon.png", closingBalance = 0f))
                                                }
                                            }

                                            it1.points.keys.forEach {
                                                it1.points[it]?.forEach {
                                                    val cashvalue = it.entryFee
                                                    val name = it.gameFormat+" ₹"+it.entryFee+" Leaderboard"
                                                    val leaderboardTime = it.leaderboardTime

                                                    list.add(WalletHistory(creationTime = leaderboardTime, amount = cashvalue.toFloat(), description = name, txnImage ="https://assets.example/stage/leaderboard-icon.png", closingBalance = 0f))
                                                }
                                            }



                                    // The category is an empty string here because these rows do
                                    // not come from a wallet-history request.
                                    adapter.updateList(list,"")
                                }
                            }
                        }

                    }
                    else if(it.position == 5){
                        binding.ivToolbarRightAction.visibility = View.GONE
                        // The list is filled from three sources in turn: club games, tourney games
                        // and passes. It is sorted once at the end.
                        val list = ArrayList<JaxClubCompletedModel.CompletedInfo>()

                        recentTransactionsViewModel.getJaxCompletedList {
                            if (it.jaxClub.isEmpty() && it.tourney.isEmpty()) {
                                binding.rvWalletHistory.visibility = View.GONE
                                binding.activityWalletHistoryLlNoSubscription.visibility = View.VISIBLE
                            } else {
                                binding.rvWalletHistory.layoutManager = layoutManager
                                binding.rvWalletHistory.visibility = View.VISIBLE
                                binding.activityWalletHistoryLlNoSubscription.visibility = View.GONE

                                it.jaxClub.forEach {
                                    list.add(it)

                                    // Reads the first user rank, so each club entry needs at least
                                    // one rank. A win adds a second row whose config copy carries
                                    // the won amount in tooltip_text.
                                    if(it.userRanks[0].wonAmt > 0.0){

                                        val existingItem : JaxClubCompletedModel.CompletedInfo = JaxClubCompletedModel.CompletedInfo(
                                            it.config.copy(), it.jaxGamesType, it.purchases, it.userRanks, it.totalJoins, null
                                        )

                                        existingItem.config.tooltip_text = it.userRanks[0].wonAmt.toString()

                                        // Add the updated item
                                        list.add(list.lastIndex, existingItem)

                                    }
                                }
                                it.tourney.forEach {
                                    // Tourney entries are converted to the club config shape and
                                    // marked "REAL", with no purchases or pass.
                                    list.add(JaxClubCompletedModel.CompletedInfo(
                                       config =  convertInJAX(it.config), jaxGamesType = "REAL", purchases = listOf(),
                                        userRanks = it.userRanks, totalJoins = it.totalJoins, passInfo = null
                                    ))
                                }

                                // If pass history already holds a value while the screen is
                                // started, LiveData hands it over during observe, so pass rows
                                // join the list before the sort below.
                                jaxSubscriptionViewModel.passHistory.observe(this@WalletHistoryActivity){

                                        it.forEach {


                                            // Pass rows reuse the config only to carry the pass
                                            // expiry date in tooltip_text; the pass itself goes in
                                            // passInfo.
                                            val tourney = JaxClubConfig.Info(tooltip_text = it.expiryDate)

                                            list.add(JaxClubCompletedModel.CompletedInfo(config = tourney , jaxGamesType = "", purchases = listOf(), userRanks = listOf(), totalJoins = 0, passInfo = it))

                                        }



                                }

                                // Newest games first
                                binding.rvWalletHistory.adapter = JaxTourneyAdapter(this@WalletHistoryActivity, this@WalletHistoryActivity).apply {
                                    updateList(list.sortedByDescending { it.config.game_start_time })
                                }
                            }
                        }
                        binding.ivToolbarRightAction.visibility = View.GONE
                    }
                    else if(it.position == 6){

                        binding.ivToolbarRightAction.visibility = View.GONE
                        // The T-Pass tab lists the subscription history itself, with an empty
                        // panel when there is none.
                        jaxSubscriptionViewModel.subscriptionHistory.observe(this@WalletHistoryActivity){
                            it1-> run {
                                if(it1.isEmpty()){
                                    binding.rvWalletHistory.visibility = View.GONE
                                    binding.activityWalletHistoryLlNoSubscription.visibility = View.VISIBLE
                                }
                                else{
                                    binding.rvWalletHistory.visibility = View.VISIBLE
                                    binding.activityWalletHistoryLlNoSubscription.visibility = View.GONE

                                    binding.rvWalletHistory.layoutManager = layoutManager
                                    val adapter = WalletHistoryRvAdapterSubs()

                                    binding.rvWalletHistory.adapter = adapter
                                    adapter.updateList(it1)
                                }
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Margins are set after the listener is attached and apply to the tabs that exist at this
        // point.
        setMarginToTabs()
    }

    /**
     * The three view models come from the store extension and are created lazily on first use.
     */
    private val recentTransactionsViewModel by store<RecentTransactionsViewModel>()

    private val jaxSubscriptionViewModel by store<JaxSubscriptionViewModel>()

    private val poolsViewModel by store<PoolsViewModel>()


    /**
     * Fetches one page of wallet history and puts a new WalletHistoryRvAdapter on the shared list
     * each time, so no rows are carried over from the previous tab.
     */
    fun getTransactionHistory(walletRequest: WalletHistoryRequest) {
        recentTransactionsViewModel.getWalletHistory(walletRequest) {

            // The size check treats an empty walletHistory as no data; info itself must be present
            // because of the !!.
            if (it.info!!.walletHistory.size <= 0) {
                binding.rvWalletHistory.visibility = View.GONE
                binding.activityWalletHistoryLlNoSubscription.visibility = View.VISIBLE
            }

            else {
                binding.rvWalletHistory.layoutManager = layoutManager
                binding.rvWalletHistory.visibility = View.VISIBLE
                binding.activityWalletHistoryLlNoSubscription.visibility = View.GONE

                val adapter = WalletHistoryRvAdapter(this)

                binding.rvWalletHistory.adapter = adapter
                // The category tells the adapter which kind of history it shows; a request with a
                // null category leaves the new adapter with no list.
                walletRequest.transactionCategory?.let { category -> adapter.updateList(it.info!!.walletHistory, category) }
            }
        }

    }


    lateinit var fragment: Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created before super.onCreate, so the view tree exists before the base
        // activity's setup runs.
        binding = ActivityWalletHistoryBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(binding.root)

        binding.tvToolbarTitle.text = "Transaction History"
        binding.ivToolbarBack.onOneClick {
            finish()
        }
        // Both histories are requested at start: subscriptions drive the toolbar action, the date
        // window and the T-Pass tab, and passes feed the completed-games tab.
        jaxSubscriptionViewModel.getSubscriptionHistory()
        jaxSubscriptionViewModel.getPassHistory()
        observers()
        checkActiveSubscription()
        // Each change of the selected subscription reloads the "All" history for that
        // subscription's dates, or for the 30-day window when the position is negative.
        recentTransactionsViewModel.currentlySelectedPackagePosition.observe(
            this@WalletHistoryActivity
        ) { selectedPosition ->
            setUpViewPager()
            if (selectedPosition >= 0) {
                // A position of 0 or more indexes the subscription list, so that list must already
                // be loaded when a subscription is picked.
                val subscriptionList = jaxSubscriptionViewModel.subscriptionHistory.value!!
                val fromDate = formatDate(subscriptionList[selectedPosition].creation_date)
                val toDate = formatDate(subscriptionList[selectedPosition].expiry_date)

                getTransactionHistory(
                    WalletHistoryRequest("All", fromDate, toDate)
                )

            } else {
                getTransactionHistory(
                    WalletHistoryRequest(
                        "All", formatDate(
                            getFormattedDate30DaysAgo()
                        ), formatDate(
                            getCurrentFormattedDate()
                        )
                    )
                )
            }
            // TabLayout reports a tab that is already selected as reselected, and onTabReselected
            // does nothing here, so the direct load above is what fills the list in that case.
            binding.activityWalletTransactionHistoryTabLayout.getTabAt(0)?.select()

        }
    }
    override fun onItemClicked(data: JaxClubCompletedModel.CompletedInfo) {
        // The whole completed-game item is passed as a JSON extra under "TourneyConfig" for the
        // detail screen to read.
        val init: Intent.() -> Unit = { putJsonExtra("TourneyConfig", data) }
        // Skip launching when a multi-table game screen is already in front
        val canLaunchActivity = JaxClubCompletedActivity::class.java.simpleName != "MultiTableGameActivity" || currentActivity == null || currentActivity !is MultiTableGameActivity
        if (canLaunchActivity) {
            log("$$$ launchActivity", JaxClubCompletedActivity::class.simpleName)
            val intent = Intent(this, JaxClubCompletedActivity::class.java)
            intent.init()
            // A negative request code makes this behave like startActivity, so no result comes
            // back to this activity.
            startActivityForResult(intent, -1, null)
        }
    }

    /**
     * Leaderboard row clicks from WalletHistoryRvAdapter open the leaderboard popup with the row's
     * id and title.
     */
    override fun onPlanClicked(leaderboardId : String,title : String) {
        onLeaderBoardClicked(leaderboardId,title)

    }

}
