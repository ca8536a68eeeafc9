/*
 * Runs the rummy lobby screen: a banner, cash and tournament tabs backed by child fragments, a
 * waiting cash games list and a list of live tournaments the user is in. onViewCreated wires the
 * views and observers, and initUI watches the cash or practice toggle to load the matching wallet
 * while a Handler loop re-emits cash game plans until onDestroyView stops it. onResume refreshes
 * plans, active games, wallet, live tournaments and event tickets. The shared waiting section is
 * shown by both the cash plans observer and liveTourneyApiCall, so each checks the other's data
 * before hiding it. A rejoin tap leads through checkBalanceForRejoin to either a confirmation or
 * an insufficient balance popup.
 */
package com.quareren.rummy.ui.new_lobby

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.LevelUpClaimPopupBinding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.lobby.view.HomeActivity
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.new_lobby.adapters.CashGamesAdapter
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.view.BannerFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyCashGamesFragment
import com.quareren.rummy.ui.new_lobby.view.LobbyTournamentsFragment
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.offers.model.SkillInfo
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLbAdapterLoaded
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.tournys.adapters.LiveTournysAdapter
import com.quareren.rummy.ui.tournys.models.ActiveTournamentsInfo
import com.quareren.rummy.ui.tournys.popups.ShowTournamentsWinnersListPopup
import com.quareren.rummy.ui.tournys.popups.showTournamentsConfirmation
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel
import com.quareren.rummy.ui.wallet.view.InsufficientBalanceActivity
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.ui_new.CustomTypefaceSpan

import kotlin.math.abs

import org.kodein.di.generic.instance

import com.quareren.rummy.R

class NewLobbyFragment : BaseFragment() {
    /**
     * Supplies the isCash toggle read in initUI and onResume; callPageFromLobby is read through
     * homeViewModel instead, which is the same type obtained through the store delegate.
     */
    private val viewModel: HomeViewModel by sharedViewModel()
    private val homeViewModel: HomeViewModel by store()
    internal val walletViewModel: WalletViewModel by store()
    internal val cashGamesViewModel: CashGamesViewModel by store()
    private val apiServiceTourneys: ApiInterfaceTournaments by instance()
    private val jaxSubscriptionViewModel: JaxSubscriptionViewModel by store()
    private val offersViewModel: OffersViewModel by store()
    internal val tourneyViewModel: TournysViewModel by store()
    /**
     * Lazy because requireContext needs an attached fragment; it is first touched when
     * onViewCreated sets it on the live tournaments RecyclerView. Rejoin taps go to
     * checkBalanceForRejoin.
     */
    private val tourneysAdapter by lazy {
        LiveTournysAdapter(requireContext(),
            onItemClicked = TourneyItemClickListener(this),
            onWinnersClicked = WinnersClickHandler(this),
            onRejoinClicked = { checkBalanceForRejoin(it) })
    }
    val black = Color.parseColor("#151515")
    val gold = Color.parseColor("#F2B84F")
    /**
     * Returning the empty extras means view-model factories reached through this fragment get none
     * of the default extras, such as the fragment's arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_lobby, null)
    }


    /**
     * Needs nextTourney, its planId and its _id to be non-null, or the !! throws before any
     * request. The balance check result is observed with the fragment as owner and decides between
     * the confirmation and the shortfall paths.
     */
    internal fun checkBalanceForRejoin(
        activeTournamentsInfo: ActiveTournamentsInfo
    ) {
        val rejoinPlayingMode = activeTournamentsInfo.nextTourney!!
        tourneyViewModel.checkBalanceAndJoin(
            rejoinPlayingMode.planId!!,
            rejoinPlayingMode._id!!
        )
            .observe(this) { checkBalanceResponse ->
                log(
                    "checkUserAvailableBalanceResponse",
                    checkBalanceResponse.toJson().toString()
                )
                // Equal balance and fee counts as enough: available 50 with fee 50 goes to the
                // confirmation.
                if (checkBalanceResponse.info.availableBalance
                    >= checkBalanceResponse.info.totalEntryFee
                ) {
                    requireContext().showTournamentsConfirmation(
                        checkBalanceResponse.info,
                        activeTournamentsInfo.toJson().fromJson<ActiveTournamentsInfo>()
                            .apply {
                                _id = rejoinPlayingMode._id!!
                            },
                        onConfirmClicked = RejoinTournamentHandler(this)
                    )
                } else {
                    // In the multi-table game screen only a toast is shown; everywhere else the
                    // shortfall dialog is opened.
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_balance))
                    } else {
                        // The third argument is the shortfall: available 30 and fee 50 give abs(30
                        // - 50) = 20.
                        var balPopUp = InsufficientBalanceActivity.newInstance(
                            checkBalanceResponse.info.availableBalance,
                            checkBalanceResponse.info.totalEntryFee,
                            abs(checkBalanceResponse.info.availableBalance - checkBalanceResponse.info.totalEntryFee.toInt()),
                            false,
                            ""
                        )
                        // The dialog is shown only while the fragment still has an activity whose
                        // fragment manager can host it.
                        activity?.let {
                            balPopUp.show(it.supportFragmentManager, "")
                        }
                    }
                }
            }
    }

    /**
     * Keys that can arrive through callPageFromLobby; onViewCreated acts only on
     * KEY_OPEN_JAX_CLUB_PAGE, selecting the second tab.
     */
    companion object {
        const val KEY_OPEN_JAX_FUN_PAGE = "KEY_OPEN_JAX_FUN_PAGE"
        const val KEY_OPEN_JAX_CLUB_PAGE = "KEY_OPEN_JAX_CLUB_PAGE"
        const val KEY_OPEN_JAX_CASH_PAGE = "KEY_OPEN_JAX_CASH_PAGE"
    }

    /**
     * Joins the text parts in order, giving part i the font fonts[i]. For "You’ve completed " and
     * "Skill Bar!" with regular and semibold, characters 0 to 16 get the regular face and 17 to 26
     * the semibold face. Unequal list sizes throw IllegalArgumentException.
     */
    private fun createSpannableStringWithFonts(
        context: Context,
        textParts: List<String>,
        fonts: List<Int>
    ): SpannableString {
        val spannableStringBuilder = SpannableStringBuilder()

        if (textParts.size != fonts.size) {
            throw IllegalArgumentException("Text parts and font list must have the same size")
        }

        for (i in textParts.indices) {
            val text = textParts[i]
            val font = ResourcesCompat.getFont(context, fonts[i])
            SpannableString(text).apply {
                // Both spans cover only this part, so they move with it when it is appended to the
                // builder.
                setSpan(StyleSpan(Typeface.NORMAL), 0, text.length, 0)
                setSpan(CustomTypefaceSpan(font), 0, text.length, 0)
            }.also {
                spannableStringBuilder.append(it)
            }
        }
        return SpannableString(spannableStringBuilder)
    }

    /**
     * Called once per view from onViewCreated, so the observer and the first plans post are set up
     * each time the view is recreated.
     */
    private fun initUI() {
        // Local flag captured by the observer, separate from the isFirst field used by onResume;
        // it makes the first emission skip the blocked-user check.
        var isFirst = true
        if (isLoggedIn()) {
            viewModel.isCash.observe(viewLifecycleOwner) {
                putBoolean("isCash", it)
                // From the second emission on, a stored blocked flag shows the suspended popup,
                // whose callback finishes the activity, and no wallet is fetched.
                if (!isFirst && retrieveBoolean("isUserBlocked")) {
                    activity?.suspendedPopup {
                        activity?.finishAfterTransition()
                    }
                } else {
                    if (it)
                        walletViewModel.getWalletDetailsByToken()
                    else {
                        // Practice mode fetches the play wallet only once; later toggles re-emit
                        // the cached response so observers redraw without a new request.
                        if (walletViewModel.playWalletDetailsResponse.value == null)
                            walletViewModel.getPlayWalletDetailsByToken()
                        else {
                            walletViewModel.playWalletDetailsResponse.notify()
                        }
                    }
                }
                isFirst = false
            }
        }

        // The first re-emission comes 5 seconds after setup; after that the runnable reposts
        // itself every 3 seconds.
        plansUpdateHandler.postDelayed(plansUpdateRunnable, 5000)

        replaceChildFragment(BannerFragment(), R.id.bannerLayout, true)
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private val plansUpdateHandler = Handler()

    // Re-emits the cash game plans every 3 seconds
    private val plansUpdateRunnable = object : Runnable {
        override fun run() {
            // If notify throws, the repost is skipped and the loop ends until initUI posts it
            // again.
            try {
                cashGamesViewModel.cashGamesPlans.notify()
                plansUpdateHandler.postDelayed(this, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a title-less, cancelable dialog with a transparent window that shows the claimed
     * amount and the skill bar message, zooms in, and closes by its close button, by a 5 second
     * timeout or by cancel.
     */
    @SuppressLint("SetTextI18n")
    private fun onSuccessPopup(item: SkillInfo) {
        // setin  dialog and its properties
        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val binding = LevelUpClaimPopupBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)

        val zoomInAnimation =
            AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in)
        binding.root.startAnimation(zoomInAnimation)
        binding.paymentPopupClose.setOnClickListener { dialog.dismiss() }

        // Dismissing a dialog that was already closed by the user does nothing, so the timeout may
        // safely fire after a manual close.
        timeOut(5000) {
            dialog.dismiss()
        }

        // Prefixes the rupee sign to the rounded amount.
        binding.claimedAmount.text = "\u20b9${item.amount.convertTorounded()}"

        binding.tvLevel.text = createSpannableStringWithFonts(
            requireContext(),
            listOf("You\u2019ve completed ", "Skill Bar!"),
            listOf(
                R.font.proximanova_regular,
                R.font.proxima_nova_semibold,
            )
        )
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        // Runs on every way of closing, so the animation view is hidden whichever path dismissed
        // the dialog.
        dialog.setOnDismissListener {
            binding.animationView.visibility = View.GONE
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The class names are compared first so the HomeActivity cast below runs only in that
        // activity.
        if (requireActivity()::class.qualifiedName == HomeActivity::class.qualifiedName) {
            (activity as HomeActivity).setScreenTop("")
        }

        jaxSubscriptionViewModel.getJaxSubscriptionPackages()

        initUI()

        // First access here creates the lazy tourneysAdapter.
        this@NewLobbyFragment.requireView().findViewById<RecyclerView>(R.id.rv_tournys_live_lobby)
            .adapter = tourneysAdapter
        // Both child fragments are attached up front; the tab listener only switches the
        // visibility of their containers.
        replaceChildFragment(LobbyCashGamesFragment(), R.id.flCash)
        replaceChildFragment(LobbyTournamentsFragment(), R.id.flTourney, true)
        this@NewLobbyFragment.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).apply {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 shows cash; any other position shows tournaments and re-emits
                    // jaxClubConfig so that tab's observers redraw.
                    if (tab?.position == 0) {
                        this@NewLobbyFragment.requireView().findViewById<FrameLayout>(R.id.flCash).visibility = View.VISIBLE
                        this@NewLobbyFragment.requireView().findViewById<FrameLayout>(R.id.flTourney).visibility = View.GONE
                    } else {
                        jaxViewModel.jaxClubConfig.notify()
                        this@NewLobbyFragment.requireView().findViewById<FrameLayout>(R.id.flCash).visibility = View.GONE
                        this@NewLobbyFragment.requireView().findViewById<FrameLayout>(R.id.flTourney).visibility = View.VISIBLE
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })

        }

        // First access creates the lazy cashGamesAdapter.
        this@NewLobbyFragment.requireView().findViewById<RecyclerView>(R.id.rv_waiting_cashGames).adapter = cashGamesAdapter

        // Expand and minimize swap places: each shows the content or hides it and reveals the
        // other button.
        this@NewLobbyFragment.requireView().findViewById<TextView>(R.id.expand_tv).onOneClick {
            requireView().findViewById<LinearLayout>(R.id.upcomingGamesContentLayout).show()
            requireView().findViewById<TextView>(R.id.minimize_tv).show()
            requireView().findViewById<TextView>(R.id.expand_tv).hide()
        }
        this@NewLobbyFragment.requireView().findViewById<TextView>(R.id.minimize_tv).onOneClick {
            requireView().findViewById<LinearLayout>(R.id.upcomingGamesContentLayout).hide()
            requireView().findViewById<TextView>(R.id.expand_tv).show()
            requireView().findViewById<TextView>(R.id.minimize_tv).hide()
        }
        // Only plans with at least one active user count: plans A with 2 users, B with an empty
        // list and C with a null list leave [A].
        cashGamesViewModel.waitingCashGamesPlans.observe(viewLifecycleOwner) { plans: List<CashGamesPlans>? ->

            val filteredList = plans?.filter {
                it.activeUsersList?.isNotEmpty() == true
            }
            if (filteredList.isNullOrEmpty()) {
                try {
                    requireView().findViewById<RecyclerView>(R.id.rv_waiting_cashGames).hide()
                    // The section stays up while live tourneys are listed.
                    requireView().findViewById<LinearLayout>(R.id.waitingGamesLL).visible(
                        if (liveTourneyFilteredList.isEmpty())
                            View.GONE
                        else
                            View.VISIBLE
                    )
                } catch (e: Exception) {
                    // On any failure both the list and the section are hidden.
                    e.printTrace()
                    requireView().findViewById<RecyclerView>(R.id.rv_waiting_cashGames).hide()
                    requireView().findViewById<LinearLayout>(R.id.waitingGamesLL).hide()
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_waiting_cashGames)
                    .show()
                requireView().findViewById<LinearLayout>(R.id.waitingGamesLL)
                    .show()
                cashGamesAdapter.submitList(filteredList)
            }
        }

        // Selecting tab 1 fires onTabSelected only if it is not already selected; a reselect
        // reaches the empty onTabReselected.
        homeViewModel.callPageFromLobby.observe(viewLifecycleOwner) {
            when (it) {
                KEY_OPEN_JAX_CLUB_PAGE -> {
                    this@NewLobbyFragment.requireView().findViewById<TabLayout>(R.id.tlCashOrTourney).getTabAt(1)?.select()
                }
            }
        }
    }

    /**
     * Created lazily on first use in onViewCreated because it needs requireContext.
     */
    private val cashGamesAdapter by lazy {
        CashGamesAdapter(
            walletViewModel,
            profileViewModel,
            jaxSubscriptionViewModel,
            null,
            requireContext(),
            false,
            true
        )
    }


    /**
     * Builds the winners popup from the tapped item's plan details and joined users; the cast
     * throws if the host is not a BaseActivity.
     */
    internal fun onWinnersClicked(activeTournamentsInfo: ActiveTournamentsInfo) {
        val planDetails = activeTournamentsInfo.planDetails
        val activeJoinedUsers = activeTournamentsInfo.joinedUsers
        ShowTournamentsWinnersListPopup(
            activity = activity as BaseActivity,
            activeTournamentsInfo,
            planDetails,
            activeJoinedUsers
        )
    }

    /**
     * Runs only while a view exists; the ticket callback result is handed to
     * EventTicketCountUpdater through timeOut3 after 500 ms.
     */
    fun getActiveEventTicketsApiCall() {
        if (view != null) {
            walletViewModel.getEventTicketDetails {
                timeOut3(500, EventTicketCountUpdater(this, it))
            }
        }
    }

    /**
     * Shared with the waiting plans observer; both use it to decide whether waitingGamesLL stays
     * visible.
     */
    private var liveTourneyFilteredList: List<ActiveTournamentsInfo> = emptyList()
    /**
     * A failed response, or a success with a null or empty list, leaves the previous list and
     * section visibility unchanged.
     */
    fun liveTourneyApiCall() {
        if (activity != null) {
            apiServiceTourneys.getLiveTournamentsInfo().execute(
                requireActivity() as BaseActivity,
                true
            ) {
                if (it.success) {
                    if (it.info != null && it.info!!.isNotEmpty()) {
                        liveTourneyFilteredList =
                            it.info!!.filterTo(arrayListOf<ActiveTournamentsInfo>()) {
                                // An item is kept only if the user joined, nextTourney.canRejoin
                                // is non-null and the user is not ELIMINATED with
                                // groupRejoinEligible false. ELIMINATED with groupRejoinEligible
                                // true is kept only if next joinedUsers differs from rejoinsCount
                                // (8 and 8 drops it, 8 and 5 keeps it); ACTIVE, REJOINED and
                                // PROMOTED are kept; ELIMINATED with a null flag falls through and
                                // is dropped.
                                var flag = false
                                if (it.userJoined) {
                                    if (it.nextTourney?.canRejoin != null &&
                                        (it.userStatus != "ELIMINATED" || it.groupRejoinEligible != false)
                                    ) {
                                        flag = if (it.userStatus == "ELIMINATED" && it.groupRejoinEligible == true)
                                            it.nextTourney!!.joinedUsers != it.nextTourney!!.rejoinsCount
                                        else if (it.userStatus == "ACTIVE" && it.nextTourney!!.canRejoin == true
                                            || it.userStatus == "REJOINED"
                                        )
                                            true
                                        else if (it.userStatus == "PROMOTED") {
                                            log("tourneyCheck", "flag1")
                                            true
                                        } else
                                            it.userStatus == "ACTIVE"
                                    } else {
                                        flag = false
                                    }
                                } else {
                                    flag = false
                                }
                                flag
                            }

                        // A non-empty result always shows the section; an empty one hides the list
                        // and leaves the section visible only if waiting plans with active users
                        // exist.
                        if (liveTourneyFilteredList.isNotEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rv_tournys_live_lobby)
                                .show()
                            tourneysAdapter.submitList(liveTourneyFilteredList)
                            requireView().findViewById<LinearLayout>(R.id.waitingGamesLL)
                                .show()
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rv_tournys_live_lobby)
                                .hide()
                            // Same active-user filter as the waiting plans observer, so both paths
                            // agree on when the section may hide.
                            val plans =
                                cashGamesViewModel.waitingCashGamesPlans.value?.filter { plan ->
                                    plan.activeUsersList?.isNotEmpty() == true
                                }
                            requireView().findViewById<LinearLayout>(R.id.waitingGamesLL)
                                .visible(if (plans.isNullOrEmpty()) View.GONE else View.VISIBLE)
                        }
                    }

                }
            }
        }
    }

    fun getCount(): Int {
        return count
    }

    fun setCount(count: Int) {
        this.count = count
    }


    /**
     * Plans, live tournaments, the special leaderboard flag and event tickets refresh on every
     * resume; active games and wallet wait 2 seconds.
     */
    override fun onResume() {
        super.onResume()
        if (isLoggedIn()) {
            cashGamesViewModel.getDynamicPlansNew()
            timeOut(2000) {
                try {
                    lobbyViewModel.getActiveGamesNew(true, !isFirst, true, false)
                    // The wallet is refetched only when this fragment is the visible one and this
                    // is not the first resume; the first resume leaves that fetch to initUI's
                    // isCash observer.
                    if (getVisibleFragment(requireActivity() as HomeActivity) is NewLobbyFragment && !isFirst) {

                        // A null isCash or a host other than HomeActivity throws into the catch
                        // below, which skips setting isFirst, so the next resume is also treated
                        // as first.
                        if (viewModel.isCash.value!!) {
                            walletViewModel.getWalletDetailsByToken(true, false)
                        } else
                            walletViewModel.getPlayWalletDetailsByToken()
                    }
                    isFirst = false
                } catch (e: Exception) {
                    e.printTrace()
                }
            }

            liveTourneyApiCall()
            // Reset on each resume, while logged in.
            specialLbAdapterLoaded = false

            getActiveEventTicketsApiCall()
        }
    }

    /**
     * Removing pending runs stops the plans loop; without it the runnable would keep reposting
     * after the view is gone, and each new view would start another chain.
     */
    override fun onDestroyView() {
        plansUpdateHandler.removeCallbacks(plansUpdateRunnable)
        super.onDestroyView()
    }

    internal var leaveTableInProgress = false
    /**
     * Backing value for getCount and setCount.
     */
    private var count = 0
    /**
     * Set false only after onResume's delayed block succeeds.
     */
    private var isFirst = true
}
