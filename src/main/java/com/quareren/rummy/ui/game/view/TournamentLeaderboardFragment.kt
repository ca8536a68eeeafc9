/*
 * Shows a tournament leaderboard in a right-side sheet and pages its rows from the leaderboard
 * view model into a list adapter. The game view model supplies the tournament id and format, and
 * the format sets the adapter and the column headers. That view model comes from the parent
 * container fragment if there is one, otherwise from the activity. Each time the list reaches its
 * end, another fetch is made unless stopApiCall has been set. Tapping the backdrop, back arrow or
 * rank label closes the sheet.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.RightSheetFragment
import com.quareren.rummy.components.VerticalTextView
import com.quareren.rummy.extensions.drawableLeft
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel
import com.quareren.rummy.ui.tournys.adapters.TournamentsLeaderBoardAdapter
import com.quareren.rummy.ui.tournys.viewModel.TournysLeaderBoardViewModel

class TournamentLeaderboardFragment : RightSheetFragment() {

  /**
   * Mirrors viewModel.stopApiCall; while it is true, reaching the end of the list sends no
   * request.
   */
  var stopApiCall = false

  private val viewModel: TournysLeaderBoardViewModel by lazy {
    // Scoped to this sheet through NewInstanceFactory. The activity cast runs on first access and
    // throws if the fragment is not attached.
    ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TournysLeaderBoardViewModel::class.java).apply {
      activity = this@TournamentLeaderboardFragment.activity as BaseActivity
      context = this@TournamentLeaderboardFragment.context
    }
  }

  // Shared with the parent container fragment when there is one, otherwise with the activity
  private val gameVM: TournamentsGameViewModel by lazy {
    if (parentContainerFragment == null) {
      activity?.let {
        ViewModelProvider(it).get(TournamentsGameViewModel::class.java).apply {
          activity = it as BaseActivity
          context = this@TournamentLeaderboardFragment.context
        }
      } ?: throw Exception("Invalid Activity")

    } else
      parentContainerFragment?.let {
        ViewModelProvider(it).get(TournamentsGameViewModel::class.java).apply {
          activity = it.activity as BaseActivity
          context = this@TournamentLeaderboardFragment.context
        }
      } ?: throw Exception("Container Fragment")
  }

  /**
   * Lazy, so gameVM.format is read on first use in onViewCreated, after the fragment is attached.
   */
  private val adapter: TournamentsLeaderBoardAdapter by lazy {
    TournamentsLeaderBoardAdapter(
      true,
      gameVM.format
    )
  }


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // With no parent passed, layout params on the layout's root element are not applied.
    return inflater.inflate(R.layout.fragment_tournament_leaderboard, /* root = */ null, /* attachToRoot = */ false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
      dismiss()
    }

    requireView().findViewById<ScrollView>(R.id.content)
      .setOnClickListener {}

    requireView().findViewById<ImageView>(R.id.back).onOneClick {
      dismiss()
    }
    requireView().findViewById<VerticalTextView>(R.id.rankTV).onOneClick {
      dismiss()
    }

    requireView().findViewById<RecyclerView>(R.id.rv_leaderBoardTournys).adapter = adapter

    // For "pools" and "ko", the chips header shows the table string without its left icon and the
    // skill points column appears. Every other format hides that column.
    if (gameVM.format == "pools" || gameVM.format == "ko") {
      requireView().findViewById<TextView>(R.id.chipsTV).text = getString(R.string.table)
      requireView().findViewById<TextView>(R.id.chipsTV).drawableLeft(0)
      requireView().findViewById<TextView>(R.id.tv_skillPoints).visibility = View.VISIBLE
    } else {
      requireView().findViewById<TextView>(R.id.tv_skillPoints).visibility = View.GONE
    }
    // Requests the first page; later pages are requested from onEndReached below.
    viewModel.getTournamentLeaderbaord(gameVM.tournamentId, "")
    viewModel.tournamentLeaderbaordInfoList.observe(viewLifecycleOwner) {
      // A null or empty result leaves the list already shown unchanged.
      if (it.isNullOrEmpty()) {
        if (viewModel.offset == 0) {
        }
        return@observe
      }
      // map gives submitList a new list instance instead of the one held by the LiveData.
      adapter.submitList(it.map { info -> info })

    }

    // The flag stops requests once the view model reports that paging is finished.
    requireView().findViewById<RecyclerView>(R.id.rv_leaderBoardTournys).onEndReached {
      if (!stopApiCall) {
        viewModel.getTournamentLeaderbaord(gameVM.tournamentId, "")
      }
    }

    viewModel.stopApiCall.observe(viewLifecycleOwner) {
      stopApiCall = it
    }

  }

}
