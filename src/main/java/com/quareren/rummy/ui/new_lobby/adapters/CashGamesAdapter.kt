/*
 * Binds the lobby's plan rows through EasyBindingSectionAdapter, which uses the header layout for
 * entries with a heading and an empty `_id` and the item layout for the rest. For an item row,
 * onBindItemHolder sets the binding's plan, fills the texts in showPlan, and resets and re-sets
 * each optional part from the plan and the adapter's flags. It then attaches click handlers that
 * capture that plan. The flags `fromSplLeaderboard` and `showFreeLabel` are read during binding,
 * so they take effect on rows bound after they change. submitList drops banner-only rows unless
 * promotions are asked for, then hands the list to the base adapter.
 */
package com.quareren.rummy.ui.new_lobby.adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quareren.rummy.R
import com.quareren.rummy.databinding.CashGamesHeaderBinding
import com.quareren.rummy.databinding.CashGamesNewItemviewBinding
import com.quareren.rummy.extensions.diffCheckerForce
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.ui.new_lobby.model.CashGamesPlans
import com.quareren.rummy.ui.profile.model.UserProfileDetailsInfo
import com.quareren.rummy.ui.profile.viewModel.ProfileViewModel
import com.quareren.rummy.ui.subscription.viewmodel.JaxSubscriptionViewModel
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import com.quareren.rummy.utils.EasyBindingSectionAdapter

/**
 * The lobby's cash-game plan list: a row per plan (cash_games_new_itemview, bound through its
 * `plan` variable) and a header row for plans that carry a heading. Join clicks of REAL plans pass
 * the play, address and fraud checks first (JoinPlanAction).
 */
class CashGamesAdapter(
    val walletViewModel: WalletViewModel,
    val profileViewModel: ProfileViewModel,
    val jaxSubscriptionViewModel: JaxSubscriptionViewModel,
    val fragment: Fragment? = null,
    val context: Context,
    val hideBonusBar: Boolean = false,
    val fromGuestUser: Boolean = false,
    val isFreeGames: Boolean = false,
    private val onJoinClick: (CashGamesPlans) -> Unit = {},
    private val onJoinWithTicketClick: (CashGamesPlans) -> Unit = {},
    private val onJoinWithTokensClick: (CashGamesPlans) -> Unit = {},
    private val onLeaderBoardClick: (CashGamesPlans) -> Unit = {},
    private val onSplLbLikeClick: (UserProfileDetailsInfo.Banner) -> Unit = {},
    private val onClick: (CashGamesPlans) -> Unit = {}
) : EasyBindingSectionAdapter<CashGamesPlans, CashGamesHeaderBinding, CashGamesNewItemviewBinding>(
    R.layout.cash_games_header,
    R.layout.cash_games_new_itemview,
    { it.heading != null && it._id.isEmpty() },
    // The socket's plan updates change the plans in place, so each resubmitted list rebinds its rows.
    diffCheckerForce { old, new -> old._id == new._id && old.heading == new.heading }
) {
    // When true, no row shows the leaderboard button, whatever the plan's isLeaderboard says.
    var fromSplLeaderboard = false
    // Once set true by submitList with isPlay, it stays true for this adapter, and every row then
    // shows the free-contest label.
    var showFreeLabel = false
    // Evaluated once at construction: false for guest adapters, true otherwise.
    var showBanners = !fromGuestUser

    // Hashes `_id` and heading together, so a header and a plan row get different ids. For
    // example, id "abc" with a null heading hashes the string "abcnull".
    override fun getItemId(position: Int): Long = getItem(position).let { (it._id + it.heading).hashCode().toLong() }

    // Forwards to the private constructor callback, so code holding the adapter can start the
    // join.
    fun onJoinCLicked(plan: CashGamesPlans) = onJoinClick(plan)

    fun onJoinWithTokensCLicked(plan: CashGamesPlans) = onJoinWithTokensClick(plan)

    // Calls the base submitList directly and skips the banner filter of the three-argument
    // submitList.
    fun submitListInternal(list: List<CashGamesPlans>) = super.submitList(list)

    /** [showPromotion] keeps the banner rows the list carries; without it they are left out. */
    fun submitList(list: List<CashGamesPlans>?, showPromotion: Boolean, isPlay: Boolean = false) {
        // A null list leaves the current rows unchanged.
        if (list == null) return
        // OR-ing makes the free label sticky: a later call with isPlay false does not clear it.
        showFreeLabel = showFreeLabel || isPlay
        // The filter keeps every row with a non-empty `_id` and drops only rows that have banner
        // content and no id. For example, a banner row with `_id` "" is removed when showPromotion
        // is false.
        submitListInternal(if (showPromotion) list else list.filter { it.gameTypeLobbyBannerContent == null || it._id.isNotEmpty() })
    }

    override fun onBindHeaderHolder(holder: HeaderHolder<CashGamesHeaderBinding>, position: Int) {
        holder.binding.title = getItem(position).heading
    }

    override fun onBindItemHolder(holder: ItemHolder<CashGamesNewItemviewBinding>, position: Int) {
        val plan = getItem(position)
        val binding = holder.binding
        binding.plan = plan
        showPlan(plan, binding)
        // The label shows for any of three reasons: the sticky flag, a free-games adapter, or a
        // plan in "PLAY" mode.
        binding.cvTypeFreeContest.visibility = if (showFreeLabel || isFreeGames || plan.mode == "PLAY") View.VISIBLE else View.GONE
        // The tokens button needs both: the plan allows tokens and its entryTokens is above zero.
        binding.flPlayNowBtnTokens.visibility = if (plan.canApplyTokens && plan.entryTokens > 0) View.VISIBLE else View.GONE
        // A null entryTickets counts as 0, so the button stays hidden.
        binding.flPlayNowBtnTickets.visibility = if ((plan.entryTickets ?: 0) > 0) View.VISIBLE else View.GONE
        binding.llCashGamesLeaderboardView.visibility = if (plan.isLeaderboard && !fromSplLeaderboard) View.VISIBLE else View.GONE
        // Both status views are reset to GONE before the checks below. A recycled holder would
        // otherwise keep the previous plan's status visible.
        binding.tvWaitingForPlayers.visibility = View.GONE
        binding.rlGameStatus.visibility = View.GONE
        // Both this check and the waiting check can make rlGameStatus visible, so a row can show
        // the table count and the waiting text together.
        if ((plan.activeTablesCount ?: 0) > 0) showGameInProgress(plan, holder, this)
        if (plan.waitingPlan) visibleWaitingForPlayers(holder)
        // The actions are built at each bind, so a click acts on the plan bound now, not on one
        // from an earlier bind.
        binding.flPlayNowBtn.onOneClick { JoinPlanAction(plan, this).invoke() }
        binding.flPlayNowBtnTokens.onOneClick { JoinWithTokensAction(this, plan).invoke() }
        binding.flPlayNowBtnTickets.onOneClick { onJoinWithTicketClick(plan) }
        binding.llCashGamesLeaderboardView.onOneClick { onLeaderBoardClick(plan) }
        // The like handler is attached only for plans that carry banner content.
        plan.gameTypeLobbyBannerContent?.let { banner -> binding.splLbIconIv.onOneClick { onSplLbLikeClick(banner) } }
        binding.root.onOneClick { onClick(plan) }
    }

    /**
     * The row's texts, as the lobby's other plan rows show them: the plan's name, the points plan's buy-in range (or a
     * prize pool), the players a table seats, and on the join button the point value or entry fee (rupees for cash,
     * chips for practice).
     */
    private fun showPlan(plan: CashGamesPlans, binding: CashGamesNewItemviewBinding) {
        // Every mode except "PLAY" counts as cash.
        val cash = plan.mode != "PLAY"
        // Cash values get a "₹" prefix before toDecimalFormat's text; practice values get the
        // formatted number alone.
        fun amount(value: Number) = if (cash) "₹" + value.toDecimalFormat() else value.toDecimalFormat()
        // The title depends on format. "Pools" gives the poolValue and the pool string, for
        // example "101 " followed by it. "Deals" strips the "Bo" prefix, so dealMode "Bo2" gives
        // "2 " followed by the deals string. Any other format is shown as it stands.
        binding.root.findViewById<TextView>(R.id.tv_cashGameType).text = when (plan.format) {
            "Pools" -> "${plan.poolValue} ${context.getString(R.string.pool)}"
            "Deals" -> "${plan.dealMode.removePrefix("Bo")} ${context.getString(R.string.deals)}"
            else -> plan.format
        }
        val range = binding.root.findViewById<TextView>(R.id.tv_cashGameRange)
        range.text = when {
            // For example, a cash Points plan with buy-ins 80 and 800 reads as the buy-in string,
            // then "₹80 - ₹800" as formatted by toDecimalFormat.
            plan.format == "Points" -> "${context.getString(R.string.buy_in)} ${amount(plan.minBuyIn)} - ${amount(plan.maxBuyIn)}"
            plan.prizePool > 0 -> "${context.getString(R.string.prize_pool)} ${amount(plan.prizePool)}"
            else -> ""
        }
        // The range line is hidden when the plan is not Points and has no positive prize pool.
        range.visibility = if (range.text.isEmpty()) View.GONE else View.VISIBLE
        binding.playersTv.text = "${plan.totalPlayers} ${context.getString(R.string.players)}"
        // Points plans show the point value; all other formats show the entry fee.
        binding.tvBetAmount.text = amount(if (plan.format == "Points") plan.pointsValue else plan.entryFee)
        // Cash rows pass 0; practice rows pass the chips drawable.
        binding.tvBetAmount.drawableLeft(if (cash) 0 else R.drawable.free_chips_jax)
    }

    // The helpers take the holder and adapter as arguments, so they work on any bound row.
    companion object {
        /** Shows the row's game-status strip with the count of tables in play. */
        fun showGameInProgress(plan: CashGamesPlans, holder: ItemHolder<CashGamesNewItemviewBinding>, adapter: CashGamesAdapter) {
            holder.binding.rlGameStatus.visibility = View.VISIBLE
            holder.binding.tvGamesInProgress.visibility = View.VISIBLE
            // A null activeTablesCount is shown as 0, though onBindItemHolder calls this only when
            // the count is above zero.
            holder.binding.tvGamesInProgress.text = "${plan.activeTablesCount ?: 0} ${adapter.context.getString(R.string.games_in_progress)}"
        }

        fun visibleWaitingForPlayers(holder: ItemHolder<CashGamesNewItemviewBinding>) {
            holder.binding.rlGameStatus.visibility = View.VISIBLE
            holder.binding.tvWaitingForPlayers.visibility = View.VISIBLE
        }
    }
}
