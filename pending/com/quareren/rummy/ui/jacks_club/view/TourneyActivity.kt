/*
 * Shows the tourney entries from the club configuration in a list, each paired with a matching KO
 * cash-game plan for the current mode. onCreate builds the adapter from the cached profile,
 * observes jaxViewModel.jaxClubConfig and starts a main-thread polling loop that onDestroy
 * cancels. Adapter callbacks send taps through play and address checks into one of three flows: a
 * details screen, a token-paid KO table join through a buy-in dialog, or a freeroll purchase
 * guarded by subscription popups. The dialog field carries the buy-in dialog from handlePools to
 * joinNow, which dismisses it.
 */
package com.quareren.rummy.ui.jacks_club.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.salomonbrys.kotson.get
import com.github.salomonbrys.kotson.jsonObject
import com.github.salomonbrys.kotson.string
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.extensions.store
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.ActivityTourneyBinding
import com.quareren.rummy.extensions.checkUserAddressVerificationStatus
import com.quareren.rummy.extensions.checkUserAllowToPlay
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.getTimeDiffWithServer
import com.quareren.rummy.extensions.isLoggedIn
import com.quareren.rummy.extensions.isRunning
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.putBoolean
import com.quareren.rummy.extensions.putJsonExtra
import com.quareren.rummy.extensions.showSnack
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.TourneysAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.AuthenticationActivity
import com.quareren.rummy.utils.Constants
import com.quareren.rummy.utils.showMaintenanceAndServerErrorBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class TourneyActivity : BaseActivity() {
    lateinit var binding: ActivityTourneyBinding

    val koViewModel: KOViewModel by store()
    private var tourneysAdapter: TourneysAdapter? = null
    /**
     * Filters both cash plans and club entries by mode; nothing in this class reassigns it, so
     * only "REAL" entries are listed.
     */
    private var gameTypeMode: String = "REAL"
    /**
     * Holds the polling coroutine so stopApiCalls can cancel it.
     */
    private var job: Job? = null

    /**
     * Returns null when the profile has not loaded yet; onCreate calls this only once, so in that
     * case tourneysAdapter stays null and onJaxConfigChanged updates nothing.
     */
    private fun getAdapterInstance(): TourneysAdapter? {
        var adapter: TourneysAdapter? = null
        profileViewModel.userProfileInfo.value?.let { userInfo ->
            adapter = TourneysAdapter(this, userInfo.category, userInfo.is_jax_club_member, (R.drawable.item_cash_games_bg), { jaxData ->
                try {
                    // Tapping an entry does nothing while the multi-table game screen is the
                    // current activity.
                    if (currentActivity is MultiTableGameActivity) return@TourneysAdapter
                    checkUserAllowToPlay {
                        checkUserAddressVerificationStatus(jaxData)
                    }
                }catch (e: Exception){ e.printStackTrace()
                    return@TourneysAdapter }
            }, { tablePlay, plan ->
                try {
                    // Logged-out users are sent to authentication, and the refresh below is
                    // skipped because of the early return.
                    if (!isLoggedIn()) { launchActivity<AuthenticationActivity> { }; return@TourneysAdapter }
                    checkUserAllowToPlay {
                        checkUserAddressVerificationStatusForJoin(tablePlay, plan)
                    }
                }catch (e: Exception){ e.printStackTrace() }
                // Runs after the check has been started, so the configuration is re-requested
                // whether or not the join goes ahead.
                jaxViewModel.getJaxClubConfiguration()
            },  {
                jaxViewModel.getJaxClubConfiguration()
            }, {
                jaxViewModel.unregisterJaxClub(it.jaxGamesType, it.id) { unregisterResponse ->
                    if (unregisterResponse.success == true) {
                        jaxViewModel.getJaxClubConfiguration()
                        walletModel.getWalletDetailsByToken(true)
                        walletModel.getPlayWalletDetailsByToken(false)
                    } else showToast(unregisterResponse.description ?: "")
                }
                jaxViewModel.getJaxClubConfiguration()
            }, {
                jaxViewModel.getJaxClubConfiguration()
            }, { jaxClub ->
                startLoader()
                checkUserAllowToPlay {
                    checkUserAddressVerificationStatusForFreeroll(jaxClub)
                }
                stopLoader()
            })
        }
        return adapter
    }


    val jaxSubscriptionViewModel: JaxSubscriptionViewModel by store()
    val walletModel: WalletViewModel by store()

    /**
     * Opens the details screen with the entry serialized as a JSON extra, but only once the
     * address check passes.
     */
    private fun checkUserAddressVerificationStatus(jaxClubConfigInfo: JaxClubConfig.Info) {
        checkUserAddressVerificationStatus {
            launchActivity<JaxClubDetailsActivity> {
                putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
            }
        }
    }

    /**
     * Joins with tokens only when the user has joined the club and holds enough, for example 5
     * tokens against a plan needing 3; an entry not yet joined opens the details screen instead,
     * and a joined entry that is short of tokens shows a toast.
     */
    private fun checkUserAddressVerificationStatusForJoin(jaxClubConfigInfo: JaxClubConfig.Info, cashGamePlan: CashGamesPlans) {
        checkUserAddressVerificationStatus {
            // Reading tokens falls back to 0 if it throws, which leads to the insufficient-tokens
            // toast for a joined entry.
            val entryTokens = try {
                jaxClubConfigInfo.tokens
            } catch (e: Exception){ 0 }
            if (jaxClubConfigInfo.isJoined && entryTokens >= cashGamePlan.entryTokens) {
                // Only plans of KO format go on to the balance check; a joined entry with any
                // other format does nothing.
                if (cashGamePlan.format == "KO") {
                    // first() throws when data is empty and !! throws when purchaseId is null;
                    // both are caught by the adapter callback's try block.
                    koViewModel.checkUserAvailableTokens(cashGamePlan._id, jaxClubConfigInfo.id, jaxClubConfigInfo.data.first().purchaseId!!).observe(this, Observer { pools ->
                        this.handlePools(this, jaxClubConfigInfo, cashGamePlan, pools)
                    })
                }
            } else if (!jaxClubConfigInfo.isJoined){
                if (currentActivity is MultiTableGameActivity) return@checkUserAddressVerificationStatus
                launchActivity<JaxClubDetailsActivity> {
                    putJsonExtra("jaxClubConfigInfo", jaxClubConfigInfo)
                }
            } else showToast(getString(R.string.insufficient_tokens))
        }
    }


    /**
     * Does nothing when canBuyAgain is false, then tests the member freeroll cases in order, and
     * falls back to the paid buy-in popup.
     */
    private fun checkUserAddressVerificationStatusForFreeroll(jaxClub: JaxClubConfig.Info) {
        checkUserAddressVerificationStatus {
            if (!jaxClub.canBuyAgain) {
                return@checkUserAddressVerificationStatus
            }else if (jaxClub.freeroll_category != "NOT_FREEROLL" && profileViewModel.userProfileInfo.value?.is_jax_club_member == true && jaxSubscriptionViewModel.jaxSubscriptionDetails.value?.info?.existing_subscriber_data?.tourney_ticket_limit!! < jaxClub.tickets){
                showSubscriptionUpgradePopup(R.drawable.bell_icon_with_border, "It’s Time to Upgrade.", "Upgrade your subscription \nto join this tourney.", "UPGRADE") {
                    launchActivity<HomeActivity> {
                        putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                    }
                }
            }else if (jaxClub.freeroll_category != "NOT_FREEROLL" && profileViewModel.userProfileInfo.value?.is_jax_club_member == true && jaxSubscriptionViewModel.jaxSubscriptionDetails.value?.info?.existing_subscriber_data?.freeRollLeft!! >= jaxClub.tickets){
                // Claims the freeroll at an entry fee of 0.0, then reloads the configuration and
                // the subscription packages.
                jaxViewModel.purchaseJaxClub(jaxClub.id, 0.0) {
                    jaxViewModel.getJaxClubConfiguration()
                    jaxSubscriptionViewModel.getJaxSubscriptionPackages()
                }
            }else if (jaxClub.freeroll_category != "NOT_FREEROLL" && profileViewModel.userProfileInfo.value?.is_jax_club_member == true && jaxSubscriptionViewModel.jaxSubscriptionDetails.value?.info?.existing_subscriber_data?.freeRollLeft!! < jaxClub.tickets){
                showSubscriptionStatusPopup(R.raw.package_box_anim, "It’s Time to Renew", "Insufficient Tickets to\nPlay this Tourney.", "BUY NOW", false) {
                    launchActivity<HomeActivity> {
                        putExtra(HomeActivity.DESTINATION, HomeActivity.OFFERS)
                    }
                }
            } else {
                // Members and non-members get the same buy-in popup, seeded with the wallet total
                // or 0.0 when wallet details are not loaded.
                if (profileViewModel.userProfileInfo.value?.is_jax_club_member == true){
                    showJaxBuyInPopup(this, walletModel.walletDetailsResponse.value?.info?.total ?: 0.0, jaxClub, false, jaxClub.entry_fee.toDouble(), jaxClub.id, true){ }
                }else showJaxBuyInPopup(this, walletModel.walletDetailsResponse.value?.info?.total ?: 0.0, jaxClub, false, jaxClub.entry_fee.toDouble(), jaxClub.id, true){ }
            }
        }
    }


    /**
     * A failed balance check shows its description in a snackbar and stops; otherwise a new
     * AdaptiveDialog replaces the one held in dialog.
     */
    private fun handlePools(activity: TourneyActivity, jaxClubConfigInfo: JaxClubConfig.Info, cashGamePlan: CashGamesPlans, pools: AvailableBalanceResponsePools) {
        if (!pools.success) return showSnack(pools.description)
        val view = LayoutInflater.from(this).inflate(R.layout.pools_byin_popup, null)
        activity.dialog = AdaptiveDialog(view)
        // Two-player tables and larger ones differ only in the instruction text; the title uses
        // jaxClubCount in both cases.
        if (pools.info.planDetails.totalPlayers == 2) {
            view.findViewById<TextView>(R.id.instruction_tv).text = activity.getString(R.string.ko1_desc)
            view.findViewById<TextView>(R.id.type_title).text = "JAX${jaxClubConfigInfo.jaxClubCount} Table Buy-in"
        } else {
            view.findViewById<TextView>(R.id.instruction_tv).text = activity.getString(R.string.ko_cash_desc)
            view.findViewById<TextView>(R.id.type_title).text = "JAX${jaxClubConfigInfo.jaxClubCount} Table Buy-in"
        }
        view.findViewById<TextView>(R.id.availableBal).text = pools.info.availableBalance.toDecimalFormat()
        view.findViewById<TextView>(R.id.availableBal).drawableLeft(R.drawable.rupee)
        // Sets the same text again and replaces the rupee icon, so the balance ends up shown with
        // the ticket icon.
        view.findViewById<TextView>(R.id.availableBal).text = pools.info.availableBalance.toDecimalFormat()
        view.findViewById<TextView>(R.id.availableBal).drawableLeft(R.drawable.ticket_icon_tiny)
        view.findViewById<TextView>(R.id.byInAmt).text = pools.info.totalEntryFee.toDecimalFormat()
        view.findViewById<TextView>(R.id.byInAmt).drawableLeft(R.drawable.ticket_icon_tiny)
        view.findViewById<TextView>(R.id.tv_playerCountPools).text = pools.info.planDetails.totalPlayers.toString()
        view.findViewById<ImageView>(R.id.close).onOneClick { dialog!!.dismiss() }
        // A negative remaining balance turns the button into add-money; the shortfall passed is
        // abs(available minus fee truncated to Int), so 3.0 against 5.7 gives 2.0.
        if (pools.info.remainingBalance < 0) {
            view.findViewById<TextView>(R.id.insufficient).isVisible = true
            view.findViewById<TextView>(R.id.tv_betAmount).text = getString(R.string.add_money)
            view.findViewById<TextView>(R.id.tv_betAmount).onOneClick {
                InsufficientBalanceActivity.newInstance(pools.info.availableBalance, pools.info.totalEntryFee, abs(pools.info.availableBalance - pools.info.totalEntryFee.toInt()), false, "").show(
                    supportFragmentManager, "")
            }
        } else view.findViewById<TextView>(R.id.tv_betAmount).onOneClick(5000L) { activity.joinNow(activity, cashGamePlan, pools.info, jaxClubConfigInfo, view) }
        dialog!!.show()
    }

    /**
     * The value returned by addSetUpAndLaunch identifies a pending launch entry, which is replaced
     * with the real table on success or removed on any failure.
     */
    private fun TourneyActivity.joinNow(activity: TourneyActivity, plans: CashGamesPlans, info: AvailableBalanceResponsePools.Info, jaxClubConfigInfo: JaxClubConfig.Info, view: View) {
        val launchId = lobbyViewModel.addSetUpAndLaunch(plans)
        putBoolean("IS_BREAK_ENABLED", false)
        // Pays in "Tokens" with the club id and the first data entry's purchaseId, or an empty
        // string when that is null.
        koViewModel.joinJaxTable(plans._id, info.totalEntryFee, null, "Tokens", jaxClubConfigInfo.id, jaxClubConfigInfo.data.first().purchaseId ?: "", launchId){
            // The view is touched only while the activity is running; clearing FLAG_NOT_TOUCHABLE
            // gives touch input back to the window.
            if (isRunning()) {
                view.findViewById<ProgressBar>(R.id.progress_bar).isVisible = false
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
            if (it.success) {
                dialog!!.dismiss()
                // The analytics event is sent only when the join happens from the multi-table game
                // screen.
                if (currentActivity is MultiTableGameActivity) customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_KO_JOIN.event)
                // The launch entry is rebuilt from the response: table id, planId read as a string
                // from planDetails, and the plan and config objects, tagged with the JAX count and
                // purchase id.
                lobbyViewModel.replaceGame(launchId, jsonObject(
                    "type" to "ko", "isJaxClub" to true,
                    "jaxType" to "JAX${jaxClubConfigInfo.jaxClubCount}",
                    "tableId" to it.info["tableId"],
                    "planId" to it.info["planDetails"]["planId"].string,
                    "planDetails" to it.info["planDetails"],
                    "configDetails" to it.info["configDetails"],
                    "clubConfigId" to jaxClubConfigInfo.id,
                    "purchaseId" to (jaxClubConfigInfo.data.first().purchaseId ?: "")
                ))
            } else {
                // Error code 2 shows the maintenance sheet and code 3 shows the restricted sheet,
                // both closing the dialog; any other failure shows a toast and leaves the dialog
                // open.
                if (it.errorCode == 2){
                    lobbyViewModel.removeGame(launchId)
                    dialog!!.dismiss()
                    showMaintenanceAndServerErrorBottomSheet()
                }else if (it.errorCode == 3){
                    lobbyViewModel.removeGame(launchId)
                    dialog!!.dismiss()
                    showRestrictedBottomSheetDialog(it.description) { }
                }else{
                    lobbyViewModel.removeGame(launchId)
                    showToast(it.description)
                }
            }
        }
    }

    /**
     * Set by handlePools and dismissed by the close button and by joinNow; the !! calls assume
     * handlePools created it first.
     */
    var dialog: AdaptiveDialog? = null

    // Refreshes the club configuration every 30 seconds until cancelled.
    private fun startApiCalls(){
        // The scope is not tied to the activity lifecycle, so only stopApiCalls ends the loop;
        // delay suspends without blocking the main thread, and the first request fires at once.
        job = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                jaxViewModel.getJaxClubConfiguration()
                delay(30000L)
            }
        }
    }

    private fun stopApiCalls() {
        job?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root set two lines below replaces this layout as the content view.
        setContentView(R.layout.activity_tourney)
        binding = ActivityTourneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.toolbar.findViewById<TextView>(R.id.tv_tournysTitle).text = getString(R.string.tourneys)
        binding.toolbar.findViewById<AppCompatImageView>(R.id.iv_backTournys).onOneClick {
            finish()
        }
        binding.rvTourneys.layoutManager = LinearLayoutManager(this)
        // The request is issued before the observer is attached; the observer still receives the
        // current value when it is registered.
        jaxViewModel.getJaxClubConfiguration()
        tourneysAdapter = getAdapterInstance()
        binding.rvTourneys.adapter = tourneysAdapter
        jaxViewModel.jaxClubConfig.observe(this) { jaxClubInfo -> onJaxConfigChanged(jaxClubInfo) }

        startApiCalls()
    }

    /**
     * Does nothing for a null or empty list or while cash plans are not loaded; if no KO club plan
     * matches the mode, the adapter keeps its previous list.
     */
    private fun onJaxConfigChanged(list: List<JaxClubConfig.Info>?) {
        list?.let {
            if (it.isNotEmpty()) {
                val plansAvailable = cashGamesViewModel.cashGamesPlans.value
                if (!plansAvailable.isNullOrEmpty()) {
                    val jaxPlans =
                        cashGamesViewModel.cashGamesPlans.value!!.filter { plans -> plans.format == "KO" && plans.jaxClub && plans.mode == gameTypeMode }
                    // Attaches the first plan whose jaxTag matches jax_type ignoring case, so
                    // "jax1" pairs with "JAX1", or null when none matches.
                    it.forEach { i ->
                        i.cashGamesPlans = jaxPlans.firstOrNull { plans -> plans.mode == gameTypeMode && plans.jaxTag.uppercase() == i.jax_type.uppercase() }
                    }
                    if (jaxPlans.isNotEmpty()) {
                        val filteredList = ArrayList<JaxClubConfig.Info>()
                        it.forEach { i ->
                            if (i.jaxGamesType == gameTypeMode) {
                                if (i.cashGamesPlans != null) {
                                    // Keeps entries whose display end is later than the local
                                    // clock corrected by the server offset; with an offset of 2000
                                    // ms, the end must fall after now minus 2000 ms.
                                    if (i.display_end_time.getFormattedDate() > System.currentTimeMillis() - getTimeDiffWithServer()) {
                                        filteredList.add(i)
                                    }
                                }
                            }
                        }
                        // The list is cleared before submitting, so entries that drop out of the
                        // filter disappear from the screen.
                        tourneysAdapter?.clearList()
                        tourneysAdapter?.submitJaxList(filteredList)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels polling; without this the loop would keep requesting the configuration after the
        // screen is gone.
        stopApiCalls()
    }


}
