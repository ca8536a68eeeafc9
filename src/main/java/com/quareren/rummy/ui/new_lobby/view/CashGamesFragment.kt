/*
 * Lists rummy game plans for one lobby tab and runs the join flow for each game format. Plans
 * arrive through the cashGamesPlans LiveData and pass through onPlanListLoaded. It regroups them
 * by a configured format order, filters them by mode, token use, active hour, tab and the selected
 * filter, and submits the result to one of two CashGamesAdapter instances. Adapter clicks come
 * back through listener objects into onJoinCLicked or onJoinWithTicketsCLicked. These run
 * eligibility checks, ask the format's view model for a balance or ticket check, show a buy-in
 * dialog and finally call joinTable with a result handler. Which mode is shown and joined depends
 * on forceGameMode, which onCreate derives from the tabPosition argument, so newInstance arguments
 * must be in place before onCreate runs.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quareren.rummy.MyApplication
import com.quareren.rummy.R
import com.quareren.rummy.base.*
import com.quareren.rummy.components.AdaptiveDialog
import com.quareren.rummy.databinding.CashWinDistributionItemBinding
import com.quareren.rummy.extensions.*
import com.quareren.rummy.new_login_flow.GuestUserActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.jacks_club.adapter.JaxClubRulesAdapter
import com.quareren.rummy.ui.jacks_club.adapter.TourneyPointsAdapter
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponseDeals
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePoints
import com.quareren.rummy.ui.lobby.model.AvailableBalanceResponsePools
import com.quareren.rummy.ui.lobby.viewmodel.DealsViewModel
import com.quareren.rummy.ui.lobby.viewmodel.HomeViewModel
import com.quareren.rummy.ui.lobby.viewmodel.KOViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PointsViewModel
import com.quareren.rummy.ui.lobby.viewmodel.PoolsViewModel
import com.quareren.rummy.ui.new_lobby.adapters.CashGamesAdapter
import com.quareren.rummy.ui.new_lobby.adapters.CashPrizePoolAdapter
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.new_lobby.viewModel.CashGamesViewModel
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.subscription.model.JaxSubscriptionDetailsResponse
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel
import com.quareren.rummy.ui.wallet.model.WalletDetailsResponse
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.EasyBindingAdapter

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.llLeaderboard
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.llRulesPointsDistribution
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.progress_bar
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.rvPrizePool
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.rvTourneyPoints
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.rv_how_it_works
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.rv_rules
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.tlLeaderboardPrize
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.tvTitle
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.tvTourneyPointsHeading
import kotlinx.android.synthetic.main.cashgames_leaderboard_popup.view.tvTourneyPointsTnC
import kotlinx.android.synthetic.main.deals_byin_popup.view.tv_playerCountDeals
import kotlinx.android.synthetic.main.points_byin_popup.view.available_bal
import kotlinx.android.synthetic.main.points_byin_popup.view.club_winning
import kotlinx.android.synthetic.main.points_byin_popup.view.decreaseIv
import kotlinx.android.synthetic.main.points_byin_popup.view.dropLL
import kotlinx.android.synthetic.main.points_byin_popup.view.dropValueTV
import kotlinx.android.synthetic.main.points_byin_popup.view.increaseIv
import kotlinx.android.synthetic.main.points_byin_popup.view.ll_available_balance
import kotlinx.android.synthetic.main.points_byin_popup.view.ll_avl_club_winning
import kotlinx.android.synthetic.main.points_byin_popup.view.maxByin
import kotlinx.android.synthetic.main.points_byin_popup.view.middleDropValueTV
import kotlinx.android.synthetic.main.points_byin_popup.view.minByin
import kotlinx.android.synthetic.main.points_byin_popup.view.seek
import kotlinx.android.synthetic.main.points_byin_popup.view.tv_playerCount
import kotlinx.android.synthetic.main.pools_byin_popup.view.amount
import kotlinx.android.synthetic.main.pools_byin_popup.view.availableBal
import kotlinx.android.synthetic.main.pools_byin_popup.view.byInAmt
import kotlinx.android.synthetic.main.pools_byin_popup.view.close
import kotlinx.android.synthetic.main.pools_byin_popup.view.discountByInAmt
import kotlinx.android.synthetic.main.pools_byin_popup.view.instruction_tv
import kotlinx.android.synthetic.main.pools_byin_popup.view.insufficient
import kotlinx.android.synthetic.main.pools_byin_popup.view.tv_betAmount
import kotlinx.android.synthetic.main.pools_byin_popup.view.tv_playerCountPools
import kotlinx.android.synthetic.main.pools_byin_popup.view.type_title

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads type and tabPosition from its arguments, so create it through newInstance. Plain vars such
 * as fromSpecialLbDetailsAct, splEligiblePlans, hideFilters and hideAllGames are read in
 * onViewCreated and on every list rebuild, so a later change only takes effect on the next
 * rebuild.
 */
class CashGamesFragment : BaseFragment() {

    /**
     * Supplies isCash, the home cash toggle. It is read with !! in three places: in isCash() when
     * forceGameMode is null, in every buy-in dialog's icon choice when neither the plan nor
     * forceGameMode is PLAY, and in the mode filter when forceGameMode is null.
     */
    private val homeViewModel by store<HomeViewModel>()
    /**
     * Points-only view model: the Points balance check and the Points joinTable.
     */
    private val viewModel by sharedViewModel<PointsViewModel>()
    /**
     * Pools balance and ticket checks, the Pools joinTable (cash and tickets) and the Pools
     * leaderboard request.
     */
    val poolsViewModel by store<PoolsViewModel>()
    /**
     * KO balance and ticket checks and the KO joinTable; the KO observers and join callbacks skip
     * null emissions from it.
     */
    private val koViewModel by sharedViewModel<KOViewModel>()
    /**
     * Deals balance and ticket checks, the Deals joinTable and the Deals leaderboard request.
     */
    private val dealsViewModel by sharedViewModel<DealsViewModel>()
    val walletViewModel by store<WalletViewModel>()
    /**
     * Holds the plan list, the format filter (cashGameFilter), the popup filter, the sort
     * direction and the walkthrough flag; most list rebuilds start from a change here.
     */
    val cashGamesViewModel by store<CashGamesViewModel>()
    /**
     * Passed to both adapters and observed by the Points dialog to decide whether club winnings
     * replace the available balance.
     */
    private val jaxSubscriptionViewModel by store<JaxSubscriptionViewModel>()
    /**
     * Its only effect here is being copied into cashGamesAdapter.showFreeLabel on the non-Fun list
     * paths.
     */
    var fromFunGamesActivity = false
    private val tourneyLeaderBoardViewModel by store<TournysLeaderBoardViewModel>()

    var showSplLbTopBar = true
    /**
     * Set from arguments in onCreate. Tab 4 forces PLAY mode and shows the free-games list; tabs
     * 1, 2 and 3 narrow the unfiltered list to Pools, Points and Deals; on tab 2 the main list is
     * also hidden when the filtered result is empty.
     */
    var tabPosition = 0
    var isFastFillingEnabled: Boolean = true

    /**
     * Main list adapter, built on first access with requireContext(), so it must not be touched
     * before the fragment is attached. fromGuestUser is evaluated at that moment; because onCreate
     * always assigns forceGameMode, it is true whenever the adapter is first used from
     * onViewCreated or later. The leaderboard callback passes heading as the title and falls back
     * to format when heading is null.
     */
    val cashGamesAdapter: CashGamesAdapter by lazy {
        CashGamesAdapter(
            walletViewModel,
            profileViewModel,
            jaxSubscriptionViewModel,
            context = requireContext(),
            onJoinClick = CashGamesJoinListener(this),
            onJoinWithTicketClick = CashGamesJoinWithTicketsListener(this),
            onJoinWithTokensClick = CashGamesJoinWithTokensListener(this),
            onLeaderBoardClick = {
                CashGamesLeaderBoardListener(this)(
                    it._id,
                    it.winDistribution,
                    it.heading ?: it.format,
                    it.format
                )
            },
            onSplLbLikeClick = CashGamesSpecialLbLikeListener(this),
            hideBonusBar = false,
            fromGuestUser = forceGameMode != null,
            onClick = {
            }
        )
    }
    /**
     * Second adapter, bound to rvFreeGames and filled only on tab 4 for logged-in users, with PLAY
     * plans whose jaxTag is blank. It mirrors cashGamesAdapter but routes every click through the
     * Free* listener objects and sets isFreeGames.
     */
    val freeCashGamesAdapter: CashGamesAdapter by lazy {
        CashGamesAdapter(
            walletViewModel,
            profileViewModel,
            jaxSubscriptionViewModel,
            context = requireContext(),
            onJoinClick = FreeCashGamesJoinListener(this),
            onJoinWithTicketClick = FreeCashGamesJoinWithTicketsListener(this),
            onJoinWithTokensClick = FreeCashGamesJoinWithTokensListener(this),
            onLeaderBoardClick = {
                FreeCashGamesLeaderBoardListener(this)(
                    it._id,
                    it.winDistribution,
                    it.heading ?: it.format,
                    it.format
                )
            },
            onSplLbLikeClick = FreeCashGamesSpecialLbLikeListener(this),
            hideBonusBar = false,
            fromGuestUser = forceGameMode != null,
            isFreeGames = true,
            onClick = {
            }
        )
    }
    /**
     * Token selection: "all" (the default) keeps only plans that cannot apply tokens, and any
     * other value keeps only plans that can. The second submitList argument is true only for
     * "all".
     */
    var type = "all"
    var hideBonusBar = false
    var showFilterLayout = false
    var hideUpComingTourneys = false
    var hideFilters = false
    var fromGuestUserActivity = false
    var fromSpecialLbDetailsAct = false
    /**
     * Plan ids allowed when fromSpecialLbDetailsAct is set; every path that fills cashGamesAdapter
     * narrows to these ids in that case.
     */
    var splEligiblePlans: ArrayList<String> = arrayListOf()
    /**
     * When true, the filtered paths hide rv_cashGames instead of applying the tab-2 empty check.
     */
    var hideAllGames = false
    /**
     * Overrides the home cash toggle in isCash(), in the dialog icon choice and in the mode
     * filter; onCreate sets it from tabPosition.
     */
    var forceGameMode: String? = null // "REAL" or "PLAY"
    /**
     * Logged-in users get a default format filter: only Pools when opened from special leaderboard
     * details, with the adapter flagged for that case, and All otherwise. The plans LiveData is
     * then notified so that its observer, onPlanListLoaded, applies the filter. Guests get no
     * filter value here, only a top padding of 1 on the scroll view. onPlanListLoaded reads
     * cashGameFilter.value with !!, so for guests it relies on that value already being set.
     */
    fun filterUI() {
        if (isLoggedIn()) {
            if (fromSpecialLbDetailsAct) {
                cashGamesViewModel.cashGameFilter.value = listOf("Pools")
                cashGamesAdapter.fromSplLeaderboard = true
            } else {
                cashGamesViewModel.cashGameFilter.value = listOf("All")
            }
            cashGamesViewModel.cashGamesPlans.notify()
        } else {
            requireView().findViewById<NestedScrollView>(R.id.nsv_cashgamesfrag)
                .padding(top = 1)
        }
    }

    /**
     * Entry point for the adapter's join button. A guest inside GuestUserActivity is sent to the
     * mobile number popup. A guest in any other activity passes neither check, and nothing
     * happens. For logged-in users, a non-PLAY plan must pass checkUserAllowToPlay and then the
     * address verification check before the join starts; a PLAY plan starts directly.
     */
    internal fun onJoinCLicked(plans: CashGamesPlans) {
        if (!isLoggedIn()) {
            if (activity is GuestUserActivity) {
                (activity as GuestUserActivity).enterMobileNumberPopup()
                return
            }
        }
        if (isLoggedIn()) {
            if (plans.mode != "PLAY") {
                requireActivity().checkUserAllowToPlay {
                    requireActivity().checkUserAddressVerificationStatus {
                        onJoinCLickedGoto(plans)
                    }
                }
            } else {
                onJoinCLickedGoto(plans)
            }
        }
    }

    /**
     * Routes by plan format; any format other than these four does nothing.
     */
    private fun onJoinCLickedGoto(plans: CashGamesPlans) {
        when (plans.format) {
            "Points" -> joinPoints(plans)
            "KO" -> joinKO(plans)
            "Deals" -> joinDeals(plans)
            "Pools" -> joinPools(plans)
        }
    }

    internal fun onJoinWithTokensCLicked(plans: CashGamesPlans) {
    }

    /**
     * Same gate as onJoinCLicked, except that the address verification step only runs when
     * isFromPlayStore() is true; otherwise non-PLAY plans go straight on after
     * checkUserAllowToPlay.
     */
    internal fun onJoinWithTicketsCLicked(plans: CashGamesPlans) {
        if (!isLoggedIn()) {
            if (activity is GuestUserActivity) {
                (activity as GuestUserActivity).enterMobileNumberPopup()
                return
            }
        }
        if (isLoggedIn()) {
            if (plans.mode != "PLAY") {
                requireActivity().checkUserAllowToPlay {
                    if (isFromPlayStore()) {
                        requireActivity().checkUserAddressVerificationStatus {
                            onJoinWithTicketsGoto(plans)
                        }
                    } else {
                        onJoinWithTicketsGoto(plans)
                    }
                }
            } else {
                onJoinWithTicketsGoto(plans)
            }

        }
    }

    /**
     * Only KO, Deals and Pools have a ticket flow; a Points plan reaches no branch.
     */
    private fun onJoinWithTicketsGoto(plans: CashGamesPlans) {
        when (plans.format) {
            "KO" -> joinKOWithTickets(plans)
            "Deals" -> joinDealsWithTickets(plans)
            "Pools" -> joinPoolsWithTickets(plans)
        }
    }

    /**
     * Asks poolsViewModel for the user's balance against this plan and builds the buy-in dialog
     * from the answer. Each call adds a new observer, bound to the view lifecycle, on the LiveData
     * returned. A failed check shows the response description in a snackbar. On a shortfall, the
     * dialog is either skipped with a toast inside MultiTableGameActivity or bypassed by the
     * add-money action in cash mode; otherwise the join button calls joinPoolsNow.
     */
    private fun joinPools(plans: CashGamesPlans) {
        val tableId = plans._id

        // Set when the add-money action is triggered directly, to keep the dialog from showing. It
        // is declared outside the observer, so once true it stays true for any later emission of
        // the same LiveData.
        var isFreeMode1 = false
        poolsViewModel.checkUserAvailableBalance(
            tableId
        ).observe(viewLifecycleOwner) { res ->
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.pools_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode

                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    // Chips for any PLAY plan, whatever forceGameMode or the cash toggle say.
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        // Only a non-PLAY plan on a non-PLAY tab reaches the cash toggle: rupee
                        // when isCash is true, chips otherwise; a null value throws at !!.
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data
                dialogView.amount.text = balanceInfo.planDetails.poolValue.toDecimalFormat()
                // The available balance and the fee carry the icon chosen above, except on the
                // discount branch, where the fees use a ₹ prefix instead.
                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()
                dialogView.availableBal.drawableLeft(balanceIcon)
                // Discounted plans show the full fee struck through at 12sp next to the discounted
                // fee, or "Free" when discountEntryFee is 0 or below. The amount later sent by
                // joinPoolsNow is totalEntryFee.
                if (plans.isDiscountApplicable) {
                    dialogView.byInAmt.text =
                        "\u20b9" + balanceInfo.totalEntryFee.toDecimalFormat()
                    dialogView.discountByInAmt.isVisible = true
                    dialogView.byInAmt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    dialogView.discountByInAmt.text = if (plans.discountEntryFee > 0.0)
                        "\u20b9" + plans.discountEntryFee.toDecimalFormat()
                    else "Free"
                    dialogView.byInAmt.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    dialogView.byInAmt.text =
                        balanceInfo.totalEntryFee.toDecimalFormat()
                    dialogView.byInAmt.drawableLeft(balanceIcon)
                }
                dialogView.tv_playerCountPools.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                // A negative remainingBalance takes the shortfall path; zero counts as enough.
                if (balanceInfo.remainingBalance < 0.0) {
                    // Inside MultiTableGameActivity no dialog is shown for a shortfall: a toast
                    // appears and the observer returns before dialog.show().
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_balance_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE
                        // Cash mode: the button becomes add money and is clicked programmatically
                        // right away, and isFreeMode1 keeps the dialog hidden. Free mode: the
                        // button reads add coins but still calls joinPoolsNow, leaving the outcome
                        // to the join request.
                        if (isCash()) {
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                CashGamesJoinPoolsInsufficient(balanceInfo, this)()
                            }
                            isFreeMode1 = true
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinPoolsNow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    // With enough balance the button keeps its layout label and registers
                    // joinPoolsNow through onOneClick with delay = 5000 rather than the default.
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinPoolsNow(
                            plans,
                            tableId,
                            balanceInfo,
                            dialogView,
                            dialog
                        )
                    }
                }
                if (!isFreeMode1) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Ticket version of joinPools, using checkUserAvailableTickets. It puts ticket icons on the
     * balance and fee, shows no discount and uses a tickets-specific toast. In cash mode a ticket
     * shortfall still triggers the same add-money action as the balance path. Joining goes through
     * joinPoolsWithTicketsNow.
     */
    private fun joinPoolsWithTickets(plans: CashGamesPlans) {
        val tableId = plans._id

        var isFreeMode1 = false
        poolsViewModel.checkUserAvailableTickets(
            tableId
        ).observe(viewLifecycleOwner) { res ->
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.pools_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode, not used for tickets
                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data
                dialogView.amount.text = balanceInfo.planDetails.poolValue.toDecimalFormat()
                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()
                dialogView.availableBal.drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.byInAmt.text = balanceInfo.totalEntryFee.toDecimalFormat()
                dialogView.byInAmt.drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.tv_playerCountPools.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                if (balanceInfo.remainingBalance < 0.0) {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_tickets_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE
                        if (isCash()) {
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                CashGamesJoinPoolsInsufficient(balanceInfo, this)()
                            }
                            isFreeMode1 = true
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinPoolsWithTicketsNow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinPoolsWithTicketsNow(
                            plans,
                            tableId,
                            balanceInfo,
                            dialogView,
                            dialog
                        )
                    }
                }
                if (!isFreeMode1) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * KO buy-in flow. It reuses the pools_byin_popup layout and the Pools info type and skips null
     * emissions. It picks the title and instruction from the player count: exactly 2 players gives
     * KO1 with ko1_desc, and any other count gives KO with ko_cash_desc. Shortfall handling
     * matches joinPools, with joinKONow as the join action.
     */
    private fun joinKO(plans: CashGamesPlans) {
        val tableId = plans._id

        var isFreeMode = false
        koViewModel.checkUserAvailableBalance(tableId).observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.pools_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode

                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data

                if (balanceInfo.planDetails.totalPlayers == 2) {
                    dialogView.instruction_tv.text = getString(R.string.ko1_desc)
                    dialogView.type_title.text = "KO1 ${getString(R.string.deals)}"
                } else {
                    dialogView.instruction_tv.text = getString(R.string.ko_cash_desc)
                    dialogView.type_title.text = "KO ${getString(R.string.deals)}"
                }

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()

                dialogView.availableBal.drawableLeft(balanceIcon)

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()

                dialogView.availableBal.drawableLeft(balanceIcon)

                dialogView.byInAmt.text = balanceInfo.totalEntryFee.toDecimalFormat()
                dialogView.byInAmt.drawableLeft(balanceIcon)
                dialogView.tv_playerCountPools.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                if (balanceInfo.remainingBalance < 0.0) {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_balance_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE

                        if (isCash()) {
                            // Set before the programmatic click, as in the Pools flows, so the
                            // dialog stays hidden once the add-money action runs.
                            isFreeMode = true
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                CashGamesJoinPoolsInsufficient(balanceInfo, this)()
                            }
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinKONow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinKONow(plans, tableId, balanceInfo, dialogView, dialog)
                    }
                }
                if (!isFreeMode) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Ticket version of joinKO, using checkUserAvailableTickets; the ticket shortfall toast and
     * the ticket join through joinKOWithTicketsNow differ, and the rest matches.
     */
    private fun joinKOWithTickets(plans: CashGamesPlans) {
        val tableId = plans._id

        var isFreeMode = false
        koViewModel.checkUserAvailableTickets(tableId).observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.pools_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode
                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data

                if (balanceInfo.planDetails.totalPlayers == 2) {
                    dialogView.instruction_tv.text = getString(R.string.ko1_desc)
                    dialogView.type_title.text = "KO1 ${getString(R.string.deals)}"
                } else {
                    dialogView.instruction_tv.text = getString(R.string.ko_cash_desc)
                    dialogView.type_title.text = "KO ${getString(R.string.deals)}"
                }

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()

                dialogView.availableBal.drawableLeft(balanceIcon)

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()

                // Replaces the mode icon applied to the same view a few steps earlier, so the
                // balance shows the ticket icon.
                dialogView.availableBal.drawableLeft(R.drawable.ticket_icon_tiny)

                dialogView.byInAmt.text = balanceInfo.totalEntryFee.toDecimalFormat()
                dialogView.byInAmt.drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.tv_playerCountPools.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                if (balanceInfo.remainingBalance < 0.0) {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_tickets_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE

                        if (isCash()) {
                            isFreeMode = true
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                CashGamesJoinPoolsInsufficient(balanceInfo, this)()
                            }
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinKOWithTicketsNow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinKOWithTicketsNow(plans, tableId, balanceInfo, dialogView, dialog)
                    }
                }
                if (!isFreeMode) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Deals buy-in flow, using the deals_byin_popup layout and the Deals info type. The title
     * reads KO3 when dealMode is "Bo3" and KO2 for any other value, and the player count goes to
     * tv_playerCountDeals. A cash-mode shortfall runs ShowInsufficientBalanceAction instead of the
     * Pools add-money handler.
     */
    private fun joinDeals(plans: CashGamesPlans) {
        val tableId = plans._id

        var isFreeMode = false
        dealsViewModel.checkUserAvailableBalance(tableId).observe(viewLifecycleOwner) { res ->
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.deals_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode

                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data

                if (balanceInfo.planDetails.dealMode == "Bo3") {
                    dialogView.type_title.text = "KO3 ${getString(R.string.deals)}"
                } else {
                    dialogView.type_title.text = "KO2 ${getString(R.string.deals)}"
                }
                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()
                dialogView.availableBal.drawableLeft(balanceIcon)
                dialogView.byInAmt.text = balanceInfo.totalEntryFee.toDecimalFormat()
                dialogView.byInAmt.drawableLeft(balanceIcon)
                dialogView.tv_playerCountDeals.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                if (balanceInfo.remainingBalance < 0.0) {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_balance_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE

                        if (isCash()) {
                            isFreeMode = true
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                ShowInsufficientBalanceAction(balanceInfo, this)()
                            }
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinDealsNow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinDealsNow(plans, tableId, balanceInfo, dialogView, dialog)
                    }
                }
                if (!isFreeMode) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Ticket version of joinDeals: ticket icons, the tickets toast, and joinDealsWithTicketsNow as
     * the join action.
     */
    private fun joinDealsWithTickets(plans: CashGamesPlans) {
        val tableId = plans._id
        var isFreeMode = false
        dealsViewModel.checkUserAvailableTickets(tableId).observe(viewLifecycleOwner) { res ->
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.deals_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode, not used for tickets
                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data
                if (balanceInfo.planDetails.dealMode == "Bo3") {
                    dialogView.type_title.text = "KO3 ${getString(R.string.deals)}"
                } else {
                    dialogView.type_title.text = "KO2 ${getString(R.string.deals)}"
                }

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()
                dialogView.availableBal.drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.byInAmt.text = balanceInfo.totalEntryFee.toDecimalFormat()
                dialogView.byInAmt.drawableLeft(R.drawable.ticket_icon_tiny)
                dialogView.tv_playerCountDeals.text = balanceInfo.planDetails.totalPlayers.toString()
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }

                if (balanceInfo.remainingBalance < 0.0) {
                    if (currentActivity is MultiTableGameActivity) {
                        showToast(getString(R.string.insufficient_tickets_full))
                        return@observe
                    } else {
                        dialogView.insufficient.visibility = View.VISIBLE

                        if (isCash()) {
                            isFreeMode = true
                            dialogView.tv_betAmount.text = getString(R.string.add_money)
                            dialogView.tv_betAmount.onOneClick {
                                ShowInsufficientBalanceAction(balanceInfo, this)()
                            }
                            dialogView.tv_betAmount.performClicked()
                        } else {
                            dialogView.tv_betAmount.text = getString(R.string.add_coins)
                            dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                            dialogView.tv_betAmount.onOneClick {
                                joinDealsWithTicketsNow(
                                    plans,
                                    tableId,
                                    balanceInfo,
                                    dialogView,
                                    dialog
                                )
                            }
                        }
                    }
                } else {
                    dialogView.tv_betAmount.onOneClick(delay = 5000) {
                        joinDealsWithTicketsNow(plans, tableId, balanceInfo, dialogView, dialog)
                    }
                }
                if (!isFreeMode) {
                    dialog.show()
                }
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Copies each element of a JSON array as a string, in order; an empty array gives an empty
     * list. It is only called inside the try block of onLeaderBoardClicked, so a JSONException
     * from getString lands in that catch.
     */
    private fun jsonArrayToList(jsonArray: JSONArray): List<String> {
        val list = ArrayList<String>()
        for (i in 0 until jsonArray.length()) {
            list.add(jsonArray.getString(i))
        }
        return list
    }

    /**
     * Points buy-in flow. Unlike the fixed-fee formats, the user picks a buy-in between minBuyIn
     * and maxBuyIn with a seek bar whose progress is the amount above the minimum.
     * validatedBalanceSufficient sets the join button's label, action and visibility for the
     * current amount: first for minBuyIn, then on every progress change. The dialog may also swap
     * the balance row for club winnings.
     */
    private fun joinPoints(plans: CashGamesPlans) {
        val tableId = plans._id
        viewModel.checkUserAvailableBalance(tableId).observe(viewLifecycleOwner) { res ->
            if (res.success) {
                val balanceInfo = res.info
                val dialogView =
                    LayoutInflater.from(context).inflate(R.layout.points_byin_popup, null)
                val dialog = AdaptiveDialog(dialogView)
                //this is balance icon according to plans mode

                val balanceIcon = if (res.info.planDetails.mode == "PLAY") {
                    R.drawable.free_chips_jax
                } else {
                    if (forceGameMode == "PLAY") {
                        R.drawable.free_chips_jax
                    } else {
                        if (homeViewModel.isCash.value!!) R.drawable.rupee else R.drawable.free_chips_jax
                    }
                }

                //bind data
                fun showClubWinnings(response: JaxSubscriptionDetailsResponse?) {
                    // TRIAL and EXPERIMENTAL subscribers see club winnings in place of the
                    // available balance. The amount falls back to 0.0 when wallet details are not
                    // loaded. No package (the view model posts null) shows the available balance.
                    if (response != null && response.info.existing_subscriber_data != null && (response.info.existing_subscriber_data!!.package_name == "TRIAL" || response.info.existing_subscriber_data!!.package_name == "EXPERIMENTAL")) {
                        dialogView.ll_avl_club_winning.visibility = View.VISIBLE
                        dialogView.ll_available_balance.visibility = View.GONE
                        dialogView.club_winning.text = "\u20b9${walletViewModel.walletDetailsResponse.value?.info?.trail_winnings ?: 0.0}"
                    } else {
                        dialogView.ll_avl_club_winning.visibility = View.GONE
                        dialogView.ll_available_balance.visibility = View.VISIBLE
                    }
                }
                // Requests subscription packages and observes their details with the fragment as
                // owner. removeObservers(this) first drops every observer this fragment registered
                // on that LiveData, including one left by an earlier Points dialog that would
                // otherwise keep updating that older dialog's views.
                kotlin.run {
                    jaxSubscriptionViewModel.getJaxSubscriptionPackages()
                    jaxSubscriptionViewModel.jaxSubscriptionDetails.removeObservers(this)
                    jaxSubscriptionViewModel.jaxSubscriptionDetails.observe(this) {
                        showClubWinnings(it)
                    }
                }

                // The table's points value, with the mode icon.
                dialogView.amount.text = balanceInfo.planDetails.pointsValue.toDecimalFormat()
                dialogView.amount.drawableLeft(balanceIcon)

                dialogView.availableBal.text =
                    balanceInfo.availableBalance.toDecimalFormat()

                dialogView.availableBal.drawableLeft(balanceIcon)

                // available_bal belongs to the row shown when club winnings are hidden and carries
                // a ₹ prefix; availableBal carries the mode icon instead.
                dialogView.available_bal.text = "\u20b9${balanceInfo.availableBalance.toDecimalFormat()}"

                dialogView.tv_playerCount.text = balanceInfo.planDetails.totalPlayers.toString()
                // The minimum and maximum are truncated to Int, both for display and for the seek
                // range below.
                dialogView.minByin.text = balanceInfo.minBuyIn.toInt().toDecimalFormat()
                dialogView.minByin.drawableLeft(balanceIcon)
                dialogView.maxByin.text = balanceInfo.maxBuyIn.toInt().toDecimalFormat()
                dialogView.maxByin.drawableLeft(balanceIcon)
                // The seek range is the span above the minimum. Example: minBuyIn 100 and maxBuyIn
                // 1000 give max 900, so progress 0 means a buy-in of 100 and progress 900 means
                // 1000.
                dialogView.seek.max = balanceInfo.maxBuyIn.toInt() - balanceInfo.minBuyIn.toInt()
                dialogView.byInAmt.drawableLeft(balanceIcon)
                // Drop values appear only when the plan has configDetails, and their row is hidden
                // inside MultiTableGameActivity.
                if (plans.configDetails != null) {
                    dialogView.dropLL.visibility = if (currentActivity !is MultiTableGameActivity) View.VISIBLE else View.GONE
                    dialogView.dropValueTV.text = plans.configDetails!!.firstDropValue.toString()
                    dialogView.middleDropValueTV.text = plans.configDetails!!.middleDropValue.toString()
                }
                // The first check uses minBuyIn, before the seek listener exists. Setting the
                // progress further down then fires the listener and re-checks with the real
                // amount, as long as the progress actually changes.
                validatedBalanceSufficient(balanceInfo, dialogView, this, plans, tableId, dialog, balanceInfo.minBuyIn)
                // Inside MultiTableGameActivity a negative remainingBalance ends here with a
                // toast, and the dialog is never shown.
                if (balanceInfo.remainingBalance < 0.0 && currentActivity is MultiTableGameActivity) {
                    showToast(getString(R.string.insufficient_balance_full))
                    return@observe
                }

                // buy-in steps by the minimum buy-in
                dialogView.decreaseIv.setOnClickListener { dialogView.seek.progress = dialogView.seek.progress - balanceInfo.minBuyIn.toInt() }
                dialogView.increaseIv.setOnClickListener { dialogView.seek.progress = dialogView.seek.progress + balanceInfo.minBuyIn.toInt() }
                dialogView.close.onOneClick {
                    dialog.dismiss()
                }
                dialogView.seek.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Shows the whole-number buy-in and re-runs the sufficiency check with it.
                        // Example: min 100 and progress 250 show "350" and check 350.0 against the
                        // available balance.
                        dialogView.byInAmt.text = ((balanceInfo.minBuyIn + progress).toInt()).toString()
                        validatedBalanceSufficient(balanceInfo, dialogView, this@CashGamesFragment, plans, tableId, dialog, (balanceInfo.minBuyIn + progress))
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    }
                })
                // Starts the slider at the largest buy-in the balance allows. Example: min 100,
                // max 1000 and available 450 give progress 350 and the text "450.0" (the Double as
                // is); available 2000 gives progress 900 and "1000".
                if (balanceInfo.availableBalance < balanceInfo.maxBuyIn) {
                    dialogView.seek.progress = (balanceInfo.availableBalance - balanceInfo.minBuyIn).toInt()
                    dialogView.byInAmt.text = balanceInfo.availableBalance.toString()
                } else {
                    dialogView.seek.progress = (balanceInfo.maxBuyIn - balanceInfo.minBuyIn).toInt()
                    dialogView.byInAmt.text = (balanceInfo.maxBuyIn.toInt()).toString()
                }
                // When the balance is below the minimum, the progress clamps at 0 but the text
                // shows the balance, so the text is raised to minByin's text. Example: available
                // 60 and min 100 give progress -40, clamped to 0, and "60.0" is replaced. The
                // earlier minBuyIn check has already marked this amount as insufficient.
                if (dialogView.byInAmt.text.toString().toDouble().toInt() < dialogView.minByin.text.toString().toDouble().toInt()) {
                    dialogView.byInAmt.text = dialogView.minByin.text.toString()
                }
                dialog.show()
            } else {
                showSnack(res.description)
            }
        }
    }

    /**
     * Sets up the join button for a candidate buy-in value. On a shortfall the insufficient label
     * appears: in cash mode the button becomes add money and passes value to
     * CashGamesJoinPointsAddBalance, and in free mode it reads add coins but still joins. With
     * enough balance the label is hidden, the button reads join table and joins with delay = 5000.
     * Example: available 450 and value 450.0 are not a shortfall.
     */
    private fun validatedBalanceSufficient(
        balanceInfo: AvailableBalanceResponsePoints.Info,
        dialogView: View,
        cashGamesFragment: CashGamesFragment,
        plans: CashGamesPlans,
        tableId: String,
        dialog: AdaptiveDialog,
        value: Double
    ) {

        if (balanceInfo.availableBalance < value) {
            dialogView.insufficient.visibility = View.VISIBLE
            if (isCash()) {
                dialogView.tv_betAmount.text = getString(R.string.add_money)
                dialogView.tv_betAmount.onOneClick {
                    CashGamesJoinPointsAddBalance(this, value, balanceInfo)()
                }
            } else {
                dialogView.tv_betAmount.text = getString(R.string.add_coins)
                dialogView.tv_betAmount.drawableLeft(R.drawable.free_chips_jax)
                dialogView.tv_betAmount.onOneClick {
                    joinPointsNow(
                        plans,
                        dialogView,
                        balanceInfo,
                        tableId,
                        dialog
                    )
                }
            }
        } else {
            dialogView.insufficient.visibility = View.GONE
            dialogView.tv_betAmount.text = getString(R.string.join_table)
            dialogView.tv_betAmount.onOneClick(delay = 5000) {
                joinPointsNow(plans, dialogView, balanceInfo, tableId, dialog)
            }
        }
        // The button is hidden only for a shortfall inside MultiTableGameActivity; everywhere else
        // it stays visible.
        dialogView.tv_betAmount.isVisible = !(balanceInfo.availableBalance < value && currentActivity is MultiTableGameActivity)
    }

    /**
     * Registers the game setup through lobbyViewModel and passes its id as setUpId; _id is the
     * plan id. PointsJoinNowResult receives the view, amount, dialog and room id.
     */
    private fun joinPointsNow(
        plans: CashGamesPlans,
        view: View,
        info: AvailableBalanceResponsePoints.Info,
        _id: String,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        // The amount comes from the seek bar, not from the displayed text: minBuyIn plus progress,
        // e.g. 100 + 350 = 450.0. When the balance was below the minimum the progress is 0, so
        // minBuyIn is sent.
        val tableAmt = (info.minBuyIn + view.seek.progress).toDouble()
        viewModel.joinTable(
            planId = _id,
            amount = tableAmt,
            setUpId = roomId,
            callback = PointsJoinNowResult(this, view, tableAmt, dialog, roomId)
        )
    }

    /**
     * The Pools join sends totalEntryFee as the amount, the setup id from addSetUpAndLaunch, and
     * JoinPoolsJoinNowHandler for the result.
     */
    private fun joinPoolsNow(
        plans: CashGamesPlans,
        _id: String,
        balanceInfo: AvailableBalanceResponsePools.Info,
        dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        poolsViewModel.joinTable(
            planId = _id,
            amount = balanceInfo.totalEntryFee.toDouble(),
            setUpId = roomId,
            callback = JoinPoolsJoinNowHandler(this, dialogView, balanceInfo, dialog, roomId)
        )
    }

    /**
     * Same as joinPoolsNow, but the amount is marked with amountType "Tickets".
     */
    private fun joinPoolsWithTicketsNow(
        plans: CashGamesPlans,
        _id: String,
        balanceInfo: AvailableBalanceResponsePools.Info,
        dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        poolsViewModel.joinTable(
            planId = _id,
            amount = balanceInfo.totalEntryFee.toDouble(),
            amountType = "Tickets",
            setUpId = roomId,
            callback = JoinPoolsJoinNowHandler(this, dialogView, balanceInfo, dialog, roomId)
        )
    }

    /**
     * The callback ignores a null result; a non-null result goes to KoJoinNowResult along with the
     * dialog and room id.
     */
    private fun joinKONow(
        plans: CashGamesPlans,
        _id: String,
        balanceInfo: AvailableBalanceResponsePools.Info,
        dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        koViewModel.joinTable(
            planId = _id,
            amount = balanceInfo.totalEntryFee.toDouble(),
            setUpId = roomId,
            callback = { it?.let(KoJoinNowResult(this, dialogView, balanceInfo, dialog, roomId)) }
        )
    }

    private fun joinKOWithTicketsNow(
        plans: CashGamesPlans,
        _id: String,
        balanceInfo: AvailableBalanceResponsePools.Info,
        dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        koViewModel.joinTable(
            planId = _id,
            amount = balanceInfo.totalEntryFee.toDouble(),
            amountType = "Tickets",
            setUpId = roomId,
            callback = { it?.let(KoJoinNowResult(this, dialogView, balanceInfo, dialog, roomId)) }
        )
    }

    /**
     * Deals ticket join: totalEntryFee marked as "Tickets", with a null result ignored as in the
     * KO joins.
     */
    private fun joinDealsWithTicketsNow(
        plans: CashGamesPlans,
        _id: String,
        balanceInfo: AvailableBalanceResponseDeals.Info,
        dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        dealsViewModel.joinTable(
            planId = _id,
            amount = balanceInfo.totalEntryFee.toDouble(),
            amountType = "Tickets",
            setUpId = roomId,
            callback = { it?.let(JoinDealsResultCallback(this, dialogView, balanceInfo, dialog, roomId)) }
        )
    }

    private fun joinDealsNow(
        plans: CashGamesPlans, _id1: String,
        balanceInfo: AvailableBalanceResponseDeals.Info, dialogView: View,
        dialog: AdaptiveDialog
    ) {
        val roomId = lobbyViewModel.addSetUpAndLaunch(plans)
        dealsViewModel.joinTable(
            planId = _id1,
            amount = balanceInfo.totalEntryFee.toDouble(),
            setUpId = roomId,
            callback = { it?.let(JoinDealsResultCallback(this, dialogView, balanceInfo, dialog, roomId)) }
        )
    }

    /**
     * forceGameMode wins over the home toggle: REAL gives true, any other non-null value gives
     * false, and only a null forceGameMode reads homeViewModel.isCash with !!. Because onCreate
     * always assigns forceGameMode, after onCreate this is false on tab 4 and true on every other
     * tab.
     */
    fun isCash(): Boolean {
        return if (forceGameMode == null) {
            homeViewModel.isCash.value!!
        } else forceGameMode == "REAL"
    }

    /**
     * Rebuilds the list on every resume, which also re-evaluates the active-hours filter against
     * the current hour.
     */
    override fun onResume() {
        super.onResume()
        cashGamesViewModel.cashGamesPlans.notify()
    }

    /**
     * Reads type (default "all") and tabPosition (default 0) from the arguments when they exist;
     * without arguments both keep their field values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments.let { bundle ->
            if (bundle != null) {
                type = bundle.getString("type", "all")
                tabPosition = bundle.getInt("tabPosition", 0)
            }
        }
        // Tab 4 is PLAY and every other tab REAL. This overwrites any forceGameMode assigned
        // before onCreate, so it is never null afterwards.
        forceGameMode = if (tabPosition == 4)
            "PLAY" else "REAL"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cash_games, container, false)
    }

    /**
     * Returns early, leaving the lists unbound, when isActive() is false. Otherwise it seeds the
     * filter unless hideFilters is set, binds both RecyclerViews, fetches plans only when none are
     * cached, and then attaches the plans observer that drives onPlanListLoaded.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isActive()) return

        if (!hideFilters) {
            filterUI()
        }
        // Makes the flag follow fromSpecialLbDetailsAct in every case, including false and guests,
        // since filterUI only sets it for logged-in users from special leaderboard details.
        cashGamesAdapter.fromSplLeaderboard = fromSpecialLbDetailsAct
        // Ticket count and cash toggle changes both rebuild the list; the cash toggle feeds the
        // mode filter when forceGameMode is null.
        walletViewModel.ticketCount.observe(viewLifecycleOwner) {
            onTicketCountChanged(it)
        }
        homeViewModel.isCash.observe(viewLifecycleOwner) {
            onCashModeChanged(it)
        }
        view.findViewById<RecyclerView>(R.id.rv_cashGames).apply {
            layoutManager = LinearLayoutManager(this@CashGamesFragment.context)
            // Stable ids are set before the adapter is attached; RecyclerView throws if this is
            // done on an adapter that already has observers.
            cashGamesAdapter.setHasStableIds(true)
            itemAnimator = null
            adapter = cashGamesAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rvFreeGames).apply {
            layoutManager = LinearLayoutManager(this@CashGamesFragment.context)
            freeCashGamesAdapter.setHasStableIds(true)
            itemAnimator = null
            adapter = freeCashGamesAdapter
        }

        // Fetches plans only when the cached list is null or empty, so recreating the view reuses
        // an existing list.
        if (cashGamesViewModel.cashGamesPlans.value == null || cashGamesViewModel.cashGamesPlans.value?.isEmpty() == true) {
            cashGamesViewModel.getDynamicPlansNew()
        }
        cashGamesViewModel.cashGamesPlans.observe(viewLifecycleOwner) {
            onPlanListLoaded(it)
        }
        cashGamesViewModel.walkthrough2Show.observe(viewLifecycleOwner) {
            showPoolsWalkthrough(it)
        }
        // Sets the initial visibility by tab; onPlanListLoaded can change it later.
        showGamesByPosition(tabPosition)

    }

    /**
     * Tab 4 shows only the free-games list; every other tab shows only the main list.
     */
    private fun showGamesByPosition(tabPosition: Int) {
        if (tabPosition == 4) {
            requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rvFreeGames).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.rvFreeGames).visibility = View.GONE
        }
    }


    /**
     * Builds the leaderboard popup for a plan. It shows the title, a progress bar while the Pools
     * or Deals leaderboard request runs, the prize pool list when prizePool is not null, and a
     * rules and points section read from a stored JSON string. Tab 0 shows the leaderboard and tab
     * 1 the rules section.
     */
    internal fun onLeaderBoardClicked(
        _id: String,
        prizePool: List<CashGamesPlans.WinDistribution>?,
        title: String,
        format: String
    ) {
        log("ablog", prizePool)
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.cashgames_leaderboard_popup, null)
        val dialog = AdaptiveDialog(dialogView)
        dialogView.close.onOneClick {
            dialog.dismiss()
        }
        dialogView.tvTitle.text = title

        dialogView.progress_bar.visibility = View.VISIBLE
        // No other format makes a request, so for KO or Points the progress bar stays visible.
        when (format) {
            "Pools" -> poolsViewModel.planLeaderBoard(_id) {
                onLeaderBoardPools(dialogView)
            }

            "Deals" -> dealsViewModel.planLeaderBoard(_id) {
                onLeaderBoardDeals(dialogView)
            }
        }

        if (prizePool != null) {
            dialogView.rvPrizePool.apply {
                val prizeAdapter: EasyBindingAdapter<CashGamesPlans.WinDistribution, CashWinDistributionItemBinding> =
                    CashPrizePoolAdapter()
                prizeAdapter.submitList(prizePool)
                adapter = prizeAdapter
            }
        }

        //tourney point distribution
        try {
            // The stored JSON is chosen by format: Pools has its own key, and every other format
            // uses the Deals key. Expected shape: an object with "title" and "tnc" strings and
            // optional "how_it_works" (string array), "points" (object) and "rules" (string
            // array). A missing title or tnc throws before the optional parts are read. The catch
            // only prints the trace, so fields already set keep their values.
            val jsonString = when (format) {
                "Pools" -> "POOL_LEADERBOARD_POINTS".retrieveString()
                else -> "DEAL_LEADERBOARD_POINTS".retrieveString()
            }
            if (jsonString.isNotEmpty()) {
                val jsonObject = JSONObject(jsonString)
                dialogView.tvTourneyPointsHeading.text = jsonObject.getString("title")
                dialogView.tvTourneyPointsTnC.text = jsonObject.getString("tnc")
                if (jsonObject.has("how_it_works")) {
                    val jsonArray = jsonObject.getJSONArray("how_it_works")
                    dialogView.rv_how_it_works.layoutManager = LinearLayoutManager(activity)
                    dialogView.rv_how_it_works.adapter =
                        JaxClubRulesAdapter(jsonArrayToList(jsonArray))
                }
                if (jsonObject.has("points")) {
                    // Gson parses the text of the "points" object into a map that
                    // TourneyPointsAdapter renders.
                    val map =
                        Gson().fromJson(jsonObject.getString("points"), Map::class.java) as Map<String, String>
                    dialogView.rvTourneyPoints.layoutManager = LinearLayoutManager(activity)
                    dialogView.rvTourneyPoints.adapter =
                        TourneyPointsAdapter(requireActivity(), map)
                }
                if (jsonObject.has("rules")) {
                    val jsonArray = jsonObject.getJSONArray("rules")
                    dialogView.rv_rules.layoutManager = LinearLayoutManager(activity)
                    dialogView.rv_rules.adapter = JaxClubRulesAdapter(jsonArrayToList(jsonArray))
                }
            } else {
                // With no stored JSON the rules section starts hidden; selecting tab 1 still makes
                // it visible.
                dialogView.llRulesPointsDistribution.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Positions other than 0 and 1, including a null tab, change nothing.
        dialogView.tlLeaderboardPrize.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        dialogView.llLeaderboard.visibility = View.VISIBLE
                        dialogView.llRulesPointsDistribution.visibility = View.GONE
                    }
                    1 -> {
                        dialogView.llLeaderboard.visibility = View.GONE
                        dialogView.llRulesPointsDistribution.visibility = View.VISIBLE
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        dialog.show()
    }

    /**
     * Hides the progress bar one second after the leaderboard callback. Posting to the main looper
     * runs it on the UI thread whichever thread delivered the callback.
     */
    private fun onLeaderBoardDeals(dialogView: View) {
        Handler(Looper.getMainLooper()).postDelayed({
            dialogView.progress_bar.visibility = View.GONE
        }, 1000)
    }

    private fun onLeaderBoardPools(dialogView: View) {
        Handler(Looper.getMainLooper()).postDelayed({
            dialogView.progress_bar.visibility = View.GONE
        }, 1000)
    }

    /**
     * The toggle value itself is not used; the rebuild reads it again from homeViewModel.
     */
    private fun onCashModeChanged(it: Boolean) {
        cashGamesViewModel.cashGamesPlans.notify()
    }

    private fun onTicketCountChanged(it: Int?) {
        cashGamesViewModel.cashGamesPlans.notify()
    }

    /**
     * Turns the raw plan list into what the adapters show. It regroups and sorts by format order
     * and handles the special-leaderboard case on its own. It then filters by mode, token use and
     * active hour, and fills the free-games adapter on tab 4. Finally it applies the format
     * filter, the popup filter or the tab's format and submits to cashGamesAdapter. Each of these
     * final paths returns or ends after its own submission, so only one runs per call.
     */
    private fun onPlanListLoaded(plans: List<CashGamesPlans>?) {
        var planList = plans
        // The format order is a JSON string array stored under REMOTE_CONFIG_GAME_TYPE_ORDER and
        // defaults to Deals, Pools, Points. Plans whose format is not listed, KO under the
        // default, are dropped during regrouping.
        val customOrder: List<String> = MyApplication.sharedPreferencesDontClear
            .getString("REMOTE_CONFIG_GAME_TYPE_ORDER", null)
            ?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
            ?: listOf("Deals", "Pools", "Points")
        val finalPlanList = ArrayList<CashGamesPlans>()
        // regroup the plans by the configured format order, sorted by value
        cashGamesViewModel.isIncreasingSorted.removeObservers(this)
        // The regrouping runs inside this observer. Its result only reaches planList below if the
        // observer runs during observe(), which LiveData does when the fragment is at least
        // started and isIncreasingSorted already holds a value; otherwise finalPlanList is still
        // empty when read. True sorts ascending, and false or null descending. Points sort by
        // pointsValue and the others by entryFee. removeObservers(this) first clears observers
        // from earlier calls.
        cashGamesViewModel.isIncreasingSorted.observe(this) { isIncreasingSorted ->
            if (planList != null) {
                for (format in customOrder) {
                    val formatPlans = planList!!.filter { it.format == format }
                    val sortedPlans = if (isIncreasingSorted == true) {
                        if (format == "Points") formatPlans.sortedBy { it.pointsValue } else formatPlans.sortedBy { it.entryFee }
                    } else {
                        if (format == "Points") formatPlans.sortedByDescending { it.pointsValue } else formatPlans.sortedByDescending { it.entryFee }
                    }
                    for (plan in sortedPlans) {
                        finalPlanList.add(plan)
                    }
                }
            }
        }
        // From here on the regrouped copy is used, and the list passed in is not read again.
        planList = finalPlanList
        if (jaxViewModel.jaxClubConfig.value != null) {
            jaxViewModel.jaxClubConfig.notify()
        }
        // Skips every filter below and shows a single plan. Eligible plans are in splEligiblePlans
        // and not in activePlanIds, and upcoming means a startTime after the server-adjusted
        // current time. The reduce keeps the later plan on equal fees: fees 50, 100, 100 pick the
        // second 100. With no eligible plan nothing is submitted, and the adapter keeps its
        // previous list.
        if (fromSpecialLbDetailsAct && !planList.isNullOrEmpty()) {
            // show only the eligible plan with the highest entry fee, preferring upcoming tables
            val eligiblePlans = planList.filter {
                splEligiblePlans.contains(it._id) && !activePlanIds.contains(it._id)
            }
            if (eligiblePlans.isNotEmpty()) {
                val upcomingPlans = eligiblePlans.filter {
                    it.tableDetails != null && it.tableDetails!!.startTime > System.currentTimeMillis() - timeDiffWithServer
                }
                cashGamesAdapter.submitList(
                    listOf((if (upcomingPlans.isNotEmpty()) upcomingPlans else eligiblePlans)
                        .reduce { best, plan -> if (best.entryFee > plan.entryFee) best else plan }),
                    false,
                    false
                )
            }
            return
        }
        // The hour (0–23) comes from device time shifted by timeDiffWithServer, in the default
        // time zone. A plan with activeHours [20, 21] shows only from 20:00 to 21:59, and a null
        // or empty activeHours list shows at any hour.
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis() - timeDiffWithServer)
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // Nothing to show: return without touching either adapter, so both keep their previous
        // lists.
        if (planList.isNullOrEmpty()) return

        var filteredList: List<CashGamesPlans> = ArrayList()
        // With Fun in the filter, only PLAY plans are kept, and only when forceGameMode is null or
        // REAL; on a PLAY tab the list stays empty. Otherwise a plan's mode must equal
        // forceGameMode, or REAL/PLAY from the cash toggle when forceGameMode is null.
        if (cashGamesViewModel.cashGameFilter.value!!.contains("Fun")) {
            if (forceGameMode == null || forceGameMode == "REAL") {
                filteredList = planList.filter {
                    it.mode == "PLAY" &&
                            (if (type == "all") !it.canApplyTokens else it.canApplyTokens) &&
                            (it.activeHours.isNullOrEmpty() || it.activeHours!!.contains(currentHour))
                }
            }
        } else {
            filteredList = planList.filter {
                it.mode == (forceGameMode ?: if (homeViewModel.isCash.value!!) "REAL" else "PLAY") &&
                        (if (type == "all") !it.canApplyTokens else it.canApplyTokens) &&
                        (it.activeHours.isNullOrEmpty() || it.activeHours!!.contains(currentHour))
            }
        }
        // The free list is taken from the full regrouped list, so the token and active-hour
        // filters above do not apply to it, and it is only filled on tab 4.
        if (isLoggedIn() && forceGameMode == "PLAY" && !planList.isNullOrEmpty()) {
            val freeJaxPlans = planList.filter { it.mode == "PLAY" }.filter { it.jaxTag.isBlank() }
            if (freeJaxPlans.isNotEmpty() && tabPosition == 4) {
                requireView().findViewById<RecyclerView>(R.id.rvFreeGames).visibility = View.VISIBLE
                freeCashGamesAdapter.submitList(freeJaxPlans, false, true)
            }
        }
        // A specific format filter is set, meaning it is non-empty and not All. A non-empty popup
        // filter hands filteredList to filterFromPopup on the main dispatcher and returns at once,
        // before the coroutine body runs.
        if (!cashGamesViewModel.cashGameFilter.value.isNullOrEmpty() &&
            !cashGamesViewModel.cashGameFilter.value!!.contains("All")
        ) {
            if (!cashGamesViewModel.cashGameFilterPopup.value.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    filterFromPopup(filteredList)
                }
                return
            }
            // tourneyFL is hidden. rv_cashGames is hidden when hideAllGames is set, shown or
            // hidden by emptiness on tab 2, and left as is on other tabs. The tab-2 check uses the
            // list before the format refinement below.
            requireView().findViewById<FrameLayout>(R.id.tourneyFL).visibility = View.GONE
            if (hideAllGames) {
                requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility = View.GONE
            } else if (tabPosition == 2) {
                requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility =
                    if (filteredList.isNotEmpty()) View.VISIBLE else View.GONE
            }
            filteredList = if (cashGamesViewModel.cashGameFilter.value!!.contains("Fun")) {
                filteredList.filter { it.mode == "PLAY" }
            } else {
                filteredList.filter {
                    cashGamesViewModel.cashGameFilter.value!!.contains(it.format) && it.mode == "REAL"
                }
            }
            // Plans for which checkPlanId returns true are dropped before submission, on every
            // non-popup path.
            filteredList = filteredList.filter { !checkPlanId(it._id) }
            if (cashGamesViewModel.cashGameFilter.value!!.contains("Fun")) {
                cashGamesAdapter.showFreeLabel = true
                if (fromSpecialLbDetailsAct) {
                    filteredList = filteredList.filter { splEligiblePlans.contains(it._id) }
                }
                cashGamesAdapter.submitList(filteredList, type == "all", true)
                return
            }
            cashGamesAdapter.showFreeLabel = fromFunGamesActivity
            if (fromSpecialLbDetailsAct) {
                filteredList = filteredList.filter { splEligiblePlans.contains(it._id) }
                // keep only the plan with the highest entry fee
                var maxEntryFee = 0.0
                var maxEntryFeePlanId = ""
                // Only a fee above the running maximum, which starts at 0.0, is recorded. So the
                // first of several equal top fees wins (fees 50, 100, 100 pick the first 100,
                // unlike the reduce above), and a plan whose fee is 0.0 or below is never chosen.
                for (plan in filteredList) {
                    if (plan.entryFee > maxEntryFee) {
                        maxEntryFee = plan.entryFee
                        maxEntryFeePlanId = plan._id
                    }
                }
                filteredList = filteredList.filter { it._id == maxEntryFeePlanId }
            }
            cashGamesAdapter.submitList(filteredList, type == "all", false)
            return
        }
        // All-filter path: a popup filter, if set, takes over. Otherwise it applies the same
        // visibility handling, the checkPlanId drop and the special-leaderboard restriction, then
        // narrows to the tab's format.
        if (!cashGamesViewModel.cashGameFilterPopup.value.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                filterFromPopup(filteredList)
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.tourneyFL).visibility = View.GONE
            if (hideAllGames) {
                requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility = View.GONE
            } else if (tabPosition == 2) {
                requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility =
                    if (filteredList.isNotEmpty()) View.VISIBLE else View.GONE
            }
            filteredList = filteredList.filter { !checkPlanId(it._id) }
            cashGamesAdapter.showFreeLabel = fromFunGamesActivity
            if (fromSpecialLbDetailsAct) {
                filteredList = filteredList.filter { splEligiblePlans.contains(it._id) }
            }
            // tabs 1-3 show a single format
            cashGamesAdapter.submitList(
                filteredList.filter {
                    // jaxClub plans are excluded on every tab, including 0 and 4. The third
                    // submitList argument is true only when forceGameMode is PLAY.
                    !it.jaxClub && when (tabPosition) {
                        1 -> it.format == "Pools"
                        2 -> it.format == "Points"
                        3 -> it.format == "Deals"
                        else -> true
                    }
                },
                type == "all",
                forceGameMode == "PLAY"
            )
        }
    }

    /**
     * Applies the popup-filtered plans. It drops plans matched by checkPlanId, applies the same
     * visibility and special-leaderboard rules as onPlanListLoaded, and submits them. Unlike
     * onPlanListLoaded, it does not hide tourneyFL.
     */
    internal suspend fun handleFilterFromPopup(plans: List<CashGamesPlans>) {
        var popupFilteredList: List<CashGamesPlans> = ArrayList()
        // The copy is made on the main dispatcher, and join() suspends until it is done, so the
        // filtering below always sees the copied list.
        CoroutineScope(Dispatchers.Main).launch {
            popupFilteredList = ArrayList(plans)
        }.join()
        popupFilteredList = popupFilteredList.filter { !checkPlanId(it._id) }
        if (hideAllGames) {
            requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility = View.GONE
        } else if (tabPosition == 2) {
            requireView().findViewById<RecyclerView>(R.id.rv_cashGames).visibility =
                if (popupFilteredList.isNotEmpty()) View.VISIBLE else View.GONE
        }
        if (fromSpecialLbDetailsAct) {
            popupFilteredList = popupFilteredList.filter { splEligiblePlans.contains(it._id) }
        }
        cashGamesAdapter.submitList(popupFilteredList, type == "all", forceGameMode == "PLAY")
    }

    /**
     * When the flag is true, finds the first Pools plan in the raw cashGamesPlans value rather
     * than in the adapter's filtered and regrouped order. It scrolls toward it and reports that
     * plan to the view model. Any exception is printed and ignored.
     */
    private fun showPoolsWalkthrough(it: Boolean) {
        if (it) {
            try {
                var plans: List<CashGamesPlans> =
                    cashGamesViewModel.cashGamesPlans.value ?: ArrayList()
                var poolsIndex = -1
                for (i in plans.indices) {
                    if (plans[i].format == "Pools") {
                        poolsIndex = i
                        break
                    }
                }
                if (poolsIndex != -1) {
                    // The child index is the first Pools position offset by 6. getChildAt only
                    // covers attached children and returns null otherwise; the ?. chain then skips
                    // the focus request.
                    poolsIndex += 6
                    val rvCashGames = requireView().findViewById<RecyclerView>(R.id.rv_cashGames)
                    rvCashGames.getChildAt(poolsIndex)?.parent?.requestChildFocus(
                        rvCashGames.getChildAt(poolsIndex),
                        rvCashGames.getChildAt(poolsIndex)
                    )
                    log("poolsIndex", poolsIndex.toString())
                    var walkthroughIndex = 0

                    for (j in plans.indices) {
                        if (plans[j].format == "Pools") {
                            walkthroughIndex = j
                            break
                        }
                    }
                    // Reports the same first Pools plan with its entryTickets, or 0 when that is
                    // null.
                    cashGamesViewModel.setWalkthrough2Showing(
                        plans[walkthroughIndex].entryTickets ?: 0,
                        plans[walkthroughIndex]
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Likes the banner by id, sending 0 when the id is null, and ignores the callback.
     */
    internal fun onSpecialLbLikeClicked(it: UserProfileDetailsInfo.Banner) {
        profileViewModel.likeLobbyBanner(id = it.id ?: 0L, callback = {})
    }


    /**
     * type is stored with putSerializable and read back in onCreate with getString, which returns
     * it because the stored value is a String. tabPosition also decides forceGameMode there.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: String, tabPosition: Int): CashGamesFragment {
            return CashGamesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putInt("tabPosition", tabPosition)
                }
            }
        }
    }
}
