/*
 * Lists a special leaderboard's win distribution in a RecyclerView. The creator must assign
 * groupInfo before the view is created. If it does not, the list gets no adapter and stays empty.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.special_leaderboard.adapter.SpecialLBWinDistributionAdapter
import com.quareren.rummy.ui.special_leaderboard.model.SpecialLeaderboardDetails

class SpecialLBWinDistributionFragment : BaseFragment() {
    /**
     * Not set by this fragment; it must be assigned before onViewCreated runs.
     */
    lateinit var groupInfo: SpecialLeaderboardDetails.SpecialLeaderboardItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tourney_windistribution, null)
    }

    /**
     * The list is submitted only on first access, so later changes to groupInfo.winDistribution
     * are not shown.
     */
    private val adapter by lazy {
        SpecialLBWinDistributionAdapter().apply {
            submitList(groupInfo.winDistribution)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here avoids touching the lazy adapter, which would throw on an unset
        // groupInfo.
        if (!::groupInfo.isInitialized) return

        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }
}
