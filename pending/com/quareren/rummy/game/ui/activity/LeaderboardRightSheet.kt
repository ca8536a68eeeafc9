/*
 * Shows a leaderboard member list in a sheet and, on request, swaps it for one member's round-wise
 * skill points. Data arrives from outside through updateItems, which also stores the subscription
 * id. Tapping a member does nothing until that id is non-empty; after that, a tap shows a progress
 * overlay and asks the hosting GameActivity to fetch the points. The results come back through
 * updateRoundWiseSkillPoints, which hides the list and shows the round-wise view, and the back
 * icon restores the list.
 */
package com.quareren.rummy.game.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.databinding.LeaderboardRightSheetBinding
import com.quareren.rummy.game.data.RoundWiseSP
import com.quareren.rummy.game.ui.adapter.RoundWiseSklPtsAdapter
import com.quareren.rummy.game.viewmodel.GameViewModel
import com.quareren.rummy.lobby.data.LbMember
import com.quareren.rummy.lobby.ui.adapters.LbMembersAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LeaderboardRightSheet : Hilt_LeaderboardRightSheet() {

    /**
     * Set in onCreateView; reading binding before then throws NullPointerException.
     */
    private var _binding: LeaderboardRightSheetBinding? = null
    private val binding get() = _binding!!

    private val gameViewModel: GameViewModel by viewModels()

    /**
     * Empty until updateItems runs, so member taps do nothing before the first update.
     */
    private var subscriptionId = ""

    /**
     * Built on first read. If no context is attached at that moment, the cached value stays null
     * and later ?. calls on it do nothing.
     */
    private val roundWiseSklPtsAdapter by lazy {
        context?.let {
            RoundWiseSklPtsAdapter(it)
        }
    }

    private val lbMembersAdapter by lazy {
        context?.let {
            LbMembersAdapter(it) { member ->
                if (subscriptionId.isNotEmpty()) {
                    // The overlay is hidden after 3000 ms or when results arrive, whichever comes
                    // first. The cast below throws unless the host activity is a GameActivity.
                    binding.flProgressBar.visibility = View.VISIBLE
                    // Hide the progress bar after 3 seconds
                    timeOut(3000L) {
                        binding.flProgressBar.visibility = View.GONE
                    }
                    (activity as GameActivity).getRoundWiseSkillPoints(member)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate binding
        _binding = LeaderboardRightSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss on backdrop click
        binding.rootLayout.onOneClick { dismiss() }
        //Prevent click-through inside content
        binding.content.onOneClick { /* consume click */ }

        // RecyclerView
        binding.rvMyGames.layoutManager = LinearLayoutManager(context)
        binding.rvMyGames.adapter = lbMembersAdapter

        binding.rvRwSkillPoints.layoutManager = LinearLayoutManager(context)
        binding.rvRwSkillPoints.adapter = roundWiseSklPtsAdapter


        binding.ivLbClose.onOneClick { dismiss() }
        // Restores the same visibility set that updateItems applies, without reloading any data.
        binding.ivLbBack.onOneClick {
            // Return to the leaderboard list
            binding.llLbRankTabs.visibility = View.VISIBLE
            binding.rvMyGames.visibility = View.VISIBLE
            binding.ivLbClose.visibility = View.VISIBLE
            binding.llRwSklPtsTabs.visibility = View.GONE
            binding.rvRwSkillPoints.visibility = View.GONE
            binding.tvRoundWiseNoRounds.visibility = View.GONE
            binding.ivLbBack.visibility = View.GONE
        }
    }

    fun updateItems(members: List<LbMember>, header: String, subscriptionId: String) {
        // Returns silently when the view is absent, so updates sent before creation or after
        // teardown are dropped, including the subscription id.
        if (!isAdded || view == null || _binding == null) return // Prevent crash

        binding.llLbRankTabs.visibility = View.VISIBLE
        binding.rvMyGames.visibility = View.VISIBLE
        binding.ivLbClose.visibility = View.VISIBLE
        binding.llRwSklPtsTabs.visibility = View.GONE
        binding.rvRwSkillPoints.visibility = View.GONE
        binding.tvRoundWiseNoRounds.visibility = View.GONE
        binding.ivLbBack.visibility = View.GONE

        // The header and subscription id are replaced on every call, so a later call with an empty
        // id turns member taps off again.
        lbMembersAdapter?.updateItems(members)
        binding.tvLbHeader.text = header
        this.subscriptionId = subscriptionId
    }

    /**
     * Has no added-state check, so it must only be called while the view exists.
     */
    fun updateRoundWiseSkillPoints(response: List<RoundWiseSP>) {
        // Hide the progress bar when done
        binding.flProgressBar.visibility = View.GONE
        binding.llLbRankTabs.visibility = View.GONE
        binding.rvMyGames.visibility = View.GONE
        binding.ivLbClose.visibility = View.GONE

        //Update other UI like RecyclerView

        binding.rvRwSkillPoints.visibility = View.VISIBLE
        binding.ivLbBack.visibility = View.VISIBLE
        roundWiseSklPtsAdapter?.updateItems(response)

        // Example: an empty response gives itemCount 0, so only the no-rounds text shows next to
        // the back icon. A null adapter gives null, which is not equal to 0, so it takes the list
        // branch.
        if(roundWiseSklPtsAdapter?.itemCount == 0){
            binding.tvRoundWiseNoRounds.visibility = View.VISIBLE
            binding.rvRwSkillPoints.visibility = View.GONE
            binding.llRwSklPtsTabs.visibility = View.GONE
        }else{
            binding.tvRoundWiseNoRounds.visibility = View.GONE
            binding.rvRwSkillPoints.visibility = View.VISIBLE
            binding.llRwSklPtsTabs.visibility = View.VISIBLE
        }

    }
}
