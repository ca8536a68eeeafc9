/*
 * Shows the players who joined one tournament plan as a paged list. The host must set tournamentId
 * and planId before the view is created, because onViewCreated requests the first page with them
 * straight away. Results arrive through the view model's tournamentUsersList LiveData, which
 * switches the screen between the list and the empty message. A scroll listener asks for further
 * pages until the view model's stopApiCall LiveData, mirrored into the field, becomes true.
 */
package com.quareren.rummy.ui.tournys.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvonex.vita.VitaOwner
import com.lanvonex.vita.vita
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.ui.tournys.adapters.TournamentsPlayersJoinedAdapter
import com.quareren.rummy.ui.tournys.viewModel.TicketsViewModel
import com.quareren.rummy.ui.tournys.viewModel.TournysViewModel

class PlayersJoinedTournysFragment : BaseFragment() {

    var tournamentId = ""
    var planId = ""
    /**
     * Local copy of viewModel.stopApiCall; while it is true, the scroll listener requests no more
     * pages.
     */
    var stopApiCall: Boolean = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.activity_players_joined_tournys, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_playersJoined).adapter = adapter
        requireView().findViewById<LinearLayout>(R.id.titles).visibility = View.GONE
        // The first page is requested before the observer is attached, and each later emission of
        // tournamentUsersList replaces what the list shows.
        viewModel.getTournamentUsers(tournamentId, planId)
        viewModel.tournamentUsersList.observe(viewLifecycleOwner) { tournamentUserlist ->
            if (tournamentUserlist.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.negative_info).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_playersJoined).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_playersJoined).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_player_not_joined).visibility = View.GONE
                // A new list instance is passed so the adapter diffs it against its current list
                // instead of skipping an identical reference.
                adapter.submitList(tournamentUserlist.map { it })
            }
        }
        // Request the next page once the last loaded item becomes visible
        requireView().findViewById<RecyclerView>(R.id.rv_playersJoined).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // No layout manager is assigned in this class, so the RecyclerView must already
                // have a LinearLayoutManager, or this cast throws.
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_playersJoined).layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // This fires when the final loaded item is on screen: with 20 items loaded, the
                // next page is requested once position 19 (20 - 1) is the last visible one.
                if (lastVisibleItem == adapter.currentList.size - 1 && !stopApiCall) {
                    viewModel.getTournamentUsers(tournamentId, planId,true)


                }
            }
        })
        viewModel.stopApiCall.observe(viewLifecycleOwner) { stopApiCall = it }


    }

    val viewModel: TournysViewModel by lazy {
        // The view model is built with NewInstanceFactory and scoped to this fragment. The host is
        // cast to BaseActivity on first access, which happens in onViewCreated while the fragment
        // is attached.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TournysViewModel::class.java].apply {
            activity = this@PlayersJoinedTournysFragment.activity as BaseActivity
        }
    }

    val ticketsViewModel: TicketsViewModel by lazy {
        vita.with(VitaOwner.Multiple(viewLifecycleOwner)).getViewModel<TicketsViewModel>().also {
            it.activity = activity as BaseActivity
            it.isStore = true
        }
    }

    private val adapter by lazy { TournamentsPlayersJoinedAdapter() }
}
