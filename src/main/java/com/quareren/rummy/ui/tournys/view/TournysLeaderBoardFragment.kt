/*
 * Shows a paged leaderboard for one tournament and plan, whose ids and game format arrive as
 * fragment arguments written by newInstance and read back in onCreate. The view model loads the
 * first page when the view is created and again on each resume. Its list LiveData feeds a list
 * adapter. Scrolling to the last row asks for another page until the view model's stopApiCall
 * LiveData turns true, and that value is copied into a field checked before each request.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.viewModel
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.models.TournamentLeaderbaordInfo
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel

/**
 * These Bundle keys are shared by newInstance and onCreate, so each write must stay paired with
 * its read.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"

class TournysLeaderBoardFragment : BaseFragment() {
    private var tournamentId: String? = null
    private var planId: String? = null
    /**
     * Copied from the view model's observer; while it is true, scrolling to the end sends no more
     * page requests.
     */
    var stopApiCall: Boolean = false
    private var format: String?=null

    private val viewModel by viewModel<TournysLeaderBoardViewModel>()

    /**
     * Lazy so that format has already been read from the arguments in onCreate before the adapter
     * captures it; a missing format becomes an empty string.
     */
    private val adapter by lazy {
        TournamentsLeaderBoardAdapter(gameFormat = format ?: "")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tournamentId = it.getString(ARG_PARAM1)
            planId = it.getString(ARG_PARAM2)
            format = it.getString(ARG_PARAM3)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_tournys_leader_board, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Missing ids are sent as empty strings rather than skipping the request.
        viewModel.getTournamentLeaderbaord(tournamentId ?: "", planId ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For pools games the header shows a count label and drops its left icon.
        if(format!=null && format == "pools") {
            requireView().findViewById<TextView>(R.id.chipsTV).setText(getString(R.string.count))
            requireView().findViewById<TextView>(R.id.chipsTV).drawableLeft(0)
        }
            requireView().findViewById<RecyclerView>(R.id.rv_leaderBoardTournys).adapter = adapter
        viewModel.getTournamentLeaderbaord(tournamentId ?: "", planId ?: "")
        // Null or empty emissions are ignored, so the rows already shown stay. The items are
        // copied into a new list because ListAdapter skips a submitList call that passes the same
        // instance it already holds.
        viewModel.tournamentLeaderbaordInfoList.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val list = arrayListOf<TournamentLeaderbaordInfo>()
                list.addAll(it)
                adapter.submitList(list)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_leaderBoardTournys)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.rv_leaderBoardTournys).layoutManager as LinearLayoutManager
                    // Load the next page once the last item is visible
                    if (layoutManager.findLastVisibleItemPosition() == adapter.currentList.size - 1) {
                        // For example, with 20 rows loaded, seeing position 19 triggers a request
                        // with false as the third argument, which sets this call apart from the
                        // initial loads.
                        if (!stopApiCall)
                            viewModel.getTournamentLeaderbaord(
                                tournamentId ?: "",
                                planId ?: "",
                                false
                            )
                    }
                }
            })
        viewModel.stopApiCall.observe(viewLifecycleOwner) {
            stopApiCall = it
        }

    }

    /**
     * newInstance stores the values in the arguments Bundle, so they are restored with the
     * fragment after it is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(tournamentId: String, planId: String,format:String) =
            TournysLeaderBoardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, tournamentId)
                    putString(ARG_PARAM2, planId)
                    putString(ARG_PARAM3, format)

                }
            }
    }
}
