/*
 * Shows a tournament group's win distribution as a RecyclerView list. The caller must set
 * groupInfo, and freeEntryWinnings if needed, before the view is created. The adapter copies both
 * values once, the first time it is accessed, so later changes to them are not reflected.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.tournys.adapters.TournamentsWinDistributionAdapter
import com.quareren.rummy.ui.tournys.models.TourneyGroupInfo

class TournysWinDistributionFragment : BaseFragment() {
    lateinit var groupInfo: TourneyGroupInfo.Info
    var freeEntryWinnings = false

    /**
     * Reading this property reads groupInfo, so it must only be accessed after groupInfo is
     * assigned.
     */
    private val adapter by lazy {
        TournamentsWinDistributionAdapter().apply {
            submitList(groupInfo.planDetails.winDistributions)
            freeEntryWinningsInAdapter = freeEntryWinnings
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tourney_windistribution,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If groupInfo was never assigned, the list is left without an adapter instead of
        // throwing.
        if (::groupInfo.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        }
    }
}
