/*
 * Shows cash leaderboards in three levels: game format (pools, deals, points), then entry amount,
 * then hourly time slot, and for the chosen slot fetches and lists the players' ranks.
 * onViewCreated loads the configuration into finalData. A format tab click copies that format's
 * map into selectedFormatData and rebuilds the entry tabs. An entry tab click rebuilds the time
 * chips and clicks the last one, and a chip click requests that slot's leaderboard. The prev*
 * views remember which tab or chip is highlighted, the current* indices follow the key order of
 * selectedFormatData, and requestedLeaderboardId drops stale responses.
 */
package com.quareren.rummy.ui.subscription.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleObserver
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.store
import com.quareren.rummy.databinding.FragmentJaxClubOffersBinding
import com.quareren.rummy.databinding.LeaderboardFragTabitemBinding
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.performClicked
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.offers.model.CashLeaderboardResponse
import com.quareren.rummy.ui.subscription.model.Game
import com.quareren.rummy.ui.subscription.model.ResponseInfo
import com.quareren.rummy.ui.tournys.models.JaxRank
import com.quareren.rummy.ui.wallet.viewModel.WalletViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SetTextI18n")
class ClubOffersFragment : BaseFragment(), LifecycleObserver {
    private lateinit var binding: FragmentJaxClubOffersBinding
    private val walletViewModel: WalletViewModel by store<WalletViewModel>()

    /**
     * Previously highlighted views, kept so that selecting a new one can reset the old one's tint
     * or underline.
     */
    private var prevGameFormatSelectedTab: View? = null
    private var prevTabSelected: View? = null
    private var prevChipSelected: View? = null

    /**
     * Indices into the key iteration order of selectedFormatData and into the chosen key's game
     * list, matching child positions in llEntryTabs and llTimeChips.
     */
    private var currentSelectedTab = 0
    private var currentSelectedChip = 0
    /**
     * Id of the latest leaderboard request, compared in the response callback to discard older
     * responses.
     */
    private var requestedLeaderboardId: String? = null

    private var finalData: ResponseInfo? = null
    /**
     * Entry amount mapped to its games: each key becomes an entry tab and each game a time chip.
     */
    private var selectedFormatData: Map<String, List<Game>> = emptyMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJaxClubOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When all three formats are empty, the empty state is shown. Otherwise the listeners are
        // attached before the default tab is chosen, because choosing it fires a click.
        walletViewModel.getCashLeaderboardConfiguration(false) {
            finalData = it
            if (it.pools.isEmpty() && it.points.isEmpty() && it.deals.isEmpty()) {
                binding.rlNoLeaderboards.visibility = View.VISIBLE
                binding.rlLeaderboardView.visibility = View.GONE
            } else {
                binding.rlNoLeaderboards.visibility = View.GONE
                binding.rlLeaderboardView.visibility = View.VISIBLE
                setUpClickListener()
                setUpGameFormatTabs()
            }
        }
    }

    private fun setUpClickListener() {
        binding.tvPoolsTab.onOneClick {
            // Non-null here because these listeners are only registered after finalData has been
            // assigned in the configuration callback.
            selectedFormatData = finalData!!.pools
            setUpViews()
            // The old tab is whitened before the new one is tinted. When nothing is selected yet,
            // the null-safe call skips the reset.
            prevGameFormatSelectedTab?.background?.setTint(Color.WHITE)
            binding.tvPoolsTab.background.setTint(Color.parseColor("#E9BC42"))
            prevGameFormatSelectedTab = binding.tvPoolsTab
        }
        binding.tvDealsTab.onOneClick {
            selectedFormatData = finalData!!.deals
            setUpViews()
            prevGameFormatSelectedTab?.background?.setTint(Color.WHITE)
            binding.tvDealsTab.background.setTint(Color.parseColor("#E9BC42"))
            prevGameFormatSelectedTab = binding.tvDealsTab
        }
        binding.tvPointsTab.onOneClick {
            selectedFormatData = finalData!!.points
            setUpViews()
            prevGameFormatSelectedTab?.background?.setTint(Color.WHITE)
            binding.tvPointsTab.background.setTint(Color.parseColor("#E9BC42"))
            prevGameFormatSelectedTab = binding.tvPointsTab
        }
    }

    private fun setUpGameFormatTabs() {
        // Formats without data are hidden, so the loop below skips them when choosing the default.
        if (finalData!!.pools.isEmpty()) {
            binding.tvPoolsTab.visibility = View.GONE
        }
        if (finalData!!.deals.isEmpty()) {
            binding.tvDealsTab.visibility = View.GONE
        }
        if (finalData!!.points.isEmpty()) {
            binding.tvPointsTab.visibility = View.GONE
        }
        // Select the first game format tab that is still shown
        for (i in 0..<3) {
            // Children 0 to 2 are checked in order, so the leftmost visible format becomes the
            // default selection.
            val tab = binding.llGameFormatTab.getChildAt(i)
            if (tab.visibility == View.VISIBLE) {
                tab.performClicked()
                prevGameFormatSelectedTab = tab
                break
            }
        }
    }

    private fun setUpViews() {
        // Entry tabs are rebuilt on every format switch, so tab positions always match the new
        // map's key order.
        binding.llEntryTabs.removeAllViews()
        selectedFormatData.keys.forEachIndexed { index, it ->
            addTab(it, index)
        }
        // The first tab is clicked after a 50 delay, while prevTabSelected is set at once so
        // itemClicked has a previous tab to clear with its non-null assertion.
        timeOut(50) {
            binding.llEntryTabs.getChildAt(0).performClicked()
        }
        prevTabSelected = binding.llEntryTabs.getChildAt(0)
    }

    private fun addTab(tabName: String, position: Int) {
        val tabLayout = LeaderboardFragTabitemBinding.inflate(LayoutInflater.from(activity))
        // For example, key "50" gives the label "₹50 Entry".
        tabLayout.tvTabText.text = "₹${tabName} Entry"
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Only the first tab starts with its underline shown, which matches the tab selected by
        // default.
        if (position != 0) {
            tabLayout.vBottomLine.visibility = View.INVISIBLE
        }
        // A weight of 1 on every tab shares the row's width equally.
        layoutParams.weight = 1f
        tabLayout.root.layoutParams = layoutParams
        binding.llEntryTabs.addView(tabLayout.root)

        tabLayout.root.onOneClick {
            itemClicked(tabLayout.root)
        }
    }

    private fun itemClicked(v: View) {
        // Entry tabs are inflated layouts whose root is a RelativeLayout, and time chips are plain
        // TextViews, so the view's type tells which kind was clicked.
        if (v is RelativeLayout) {
            // The tab's child index equals its key index because addTab was called in key order.
            currentSelectedTab = binding.llEntryTabs.indexOfChild(v)
            prevTabSelected!!.findViewById<View>(R.id.vBottomLine).visibility = View.INVISIBLE
            v.findViewById<View>(R.id.vBottomLine).visibility = View.VISIBLE
            prevTabSelected = v
            // Chips are rebuilt for the chosen entry amount, one per game, in list order.
            binding.llTimeChips.removeAllViews()

            selectedFormatData.keys.forEachIndexed { index, it ->
                if (index == currentSelectedTab) {
                    selectedFormatData[it]?.forEach {
                        addChips(
                            getHourFromFullDate(it.leaderboardTime)
                        )
                    }
                }
            }
            // The first chip is recorded as previous while the last chip is clicked below, so the
            // chip branch whitens the first chip and highlights the last.
            prevChipSelected = binding.llTimeChips.getChildAt(0)

            // Position of the last time chip of the selected entry tab
            var count = 0

            selectedFormatData.keys.forEachIndexed { index, it ->
                if (index == currentSelectedTab) {
                    // The last chip's index is size minus one: four games give index 3. A missing
                    // list gives 0.
                    count = selectedFormatData[it]?.size?.minus(1) ?: 0
                }
            }

            binding.llTimeChips.getChildAt(count).performClicked()

            // Scrolling right after a 100 delay brings the selected last chip into view once the
            // new chips have been laid out.
            binding.svTimeChips.postDelayed({
                binding.svTimeChips.fullScroll(View.FOCUS_RIGHT)
            }, 100)

        } else if (v is TextView) {
            // The chip's child index equals its game index because chips were added in list order.
            currentSelectedChip = binding.llTimeChips.indexOfChild(v)
            prevChipSelected?.background?.setTint(Color.WHITE)
            v.background.setTint(Color.parseColor("#E9BC42"))
            prevChipSelected = v
            // The nested loops find the game at currentSelectedChip within the list of the key at
            // currentSelectedTab and load its leaderboard.
            selectedFormatData.keys.forEachIndexed { index, it ->
                if (index == currentSelectedTab) {
                    selectedFormatData[it]?.forEachIndexed { index, v ->
                        if (index == currentSelectedChip) {
                            setUpLeaderBoard(v.leaderboardId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The input is parsed as a local time with no zone and shown as a 12-hour hour with AM/PM, so
     * a time of 14:30:00 gives "02 PM" in an English locale. Input that doesn't match the pattern
     * makes parse throw ParseException.
     */
    private fun getHourFromFullDate(fullDate: String): String {
        val fulltimeformat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val outputFormat: DateFormat = SimpleDateFormat("hh a", Locale.getDefault())
        return outputFormat.format(fulltimeformat.parse(fullDate))
    }

    private fun addChips(time: String) {
        // Chips are built in code with fixed pixel padding and margins and a white tint over the
        // rounded background. Selection swaps the tint to the highlight color.
        val chip = TextView(context)
        chip.text = time
        chip.setBackgroundResource(R.drawable.tab_layout_background_rounded_gray)
        chip.background.setTint(Color.WHITE)
        chip.setPadding(40, 20, 40, 20)
        chip.typeface = context?.let {
            ResourcesCompat.getFont(it, R.font.proximanova_regular)
        }
        chip.setTextColor(Color.parseColor("#000000"))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(20, 0, 20, 0)
        chip.layoutParams = layoutParams
        chip.onOneClick {
            itemClicked(chip)
        }
        binding.llTimeChips.addView(chip)
    }

    private fun setUpLeaderBoard(leaderboardId: String) {
        // The list stays hidden until a matching response arrives, so the previous slot's ranks
        // are never shown under the new chip.
        binding.rvCashLeaderboard.visibility = View.GONE
        // The id is recorded before the request, so the guard in the callback compares against the
        // latest selection.
        requestedLeaderboardId = leaderboardId
        walletViewModel.getCashLeaderboard(leaderboardId, callback = callback@{ it: CashLeaderboardResponse ->
            // Only the most recently requested leaderboard is shown
            if (leaderboardId != requestedLeaderboardId) return@callback
            // Each entry becomes a UserRank with purchaseId, status and firstRankSkillPoints
            // filled with fixed values, since the response supplies no values for them.
            val tempList = arrayListOf<JaxRank.UserRank>()
            it.info.forEach {
                // The current user's entry is placed at the top of the list
                if (it.userUniqueId == retrieveString("USER_ID")) {
                    // Inserting at index 0 puts the current user ahead of the entries already
                    // added. Everyone else keeps the server's order.
                    tempList.add(
                        0, JaxRank.UserRank(
                            clubConfigId = leaderboardId,
                            purchaseId = "",
                            rank = it.rank,
                            totalSkillPoints = it.points,
                            wonAmt = it.winnings,
                            userName = it.userName,
                            userProfilePic = it.profilePath,
                            userUniqueId = it.userUniqueId,
                            firstRankSkillPoints = 0.0,
                            status = "",
                            gameLost = try {
                                // If games_lost can't be converted, gameLost becomes null instead
                                // of failing the whole list.
                                it.games_lost.toInt()
                            } catch (e: Exception) {
                                null
                            }
                        )
                    )
                } else {
                    // Entries of other users are appended, keeping the order in which the response
                    // lists them.
                    tempList.add(
                        JaxRank.UserRank(
                            clubConfigId = leaderboardId,
                            purchaseId = "",
                            rank = it.rank,
                            totalSkillPoints = it.points,
                            wonAmt = it.winnings,
                            userName = it.userName,
                            userProfilePic = it.profilePath,
                            userUniqueId = it.userUniqueId,
                            firstRankSkillPoints = 0.0,
                            status = "",
                            gameLost = try {
                                it.games_lost.toInt()
                            } catch (e: Exception) {
                                null
                            }
                        )
                    )
                }
            }

            binding.rvCashLeaderboard.visibility = View.VISIBLE
            // A new adapter is created for every response and given the complete list.
            val adapter = JaxLeaderboardAdapter()
            adapter.submitList(tempList)
            binding.rvCashLeaderboard.adapter = adapter
        })
    }
}
