/*
 * Shows one club's leaderboard in a bottom sheet: the club config arrives as JSON in the fragment
 * arguments and is parsed on first use. Once the view exists, the ranking is fetched through the
 * view model, and tapping the refresh icon fetches it again. Each successful result fills the
 * title and rebuilds the list only when the ranks differ from the last ones shown. Tapping the
 * root layout dismisses the sheet.
 */
package com.quareren.rummy.ui.new_lobby.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseBottomSheetFragment
import com.quareren.rummy.extensions.gson
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.store
import com.quareren.rummy.ui.jacks_club.adapter.JaxLeaderboardAdapter
import com.quareren.rummy.ui.jacks_club.model.JaxClubConfig
import com.quareren.rummy.ui.jacks_club.viewmodel.JaxViewModel
import com.quareren.rummy.ui.tournys.models.JaxLeaderboard
import com.quareren.rummy.ui.tournys.models.JaxRank

class JaxLeaderboardLobbyBottomSheetFragment : BaseBottomSheetFragment() {

    val jaxViewModel by store<JaxViewModel>()
    /**
     * Last ranking put on screen; because it starts empty, an empty first result counts as
     * unchanged and no adapter is set.
     */
    var previousData: List<JaxRank.UserRank> = listOf()
    // Set through newInstance before the sheet is shown, kept as JSON in the arguments, so each
    // sheet has its own and one the system re-creates still has it.
    val clubConfig: JaxClubConfig.Info by lazy {
        gson.fromJson(requireArguments().getString(ARG_CLUB_CONFIG), JaxClubConfig.Info::class.java)
    }
    companion object {
        private const val ARG_CLUB_CONFIG = "clubConfig"
        /**
         * Creating the fragment any other way leaves its arguments null, so the first read of
         * clubConfig throws from requireArguments.
         */
        fun newInstance(clubConfigData: JaxClubConfig.Info): JaxLeaderboardLobbyBottomSheetFragment {
            val frag = JaxLeaderboardLobbyBottomSheetFragment()
            frag.arguments = Bundle().apply { putString(ARG_CLUB_CONFIG, gson.toJson(clubConfigData)) }
            return frag
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Transparent)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val behavior = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // A tap outside the sheet cancels the dialog as well as closing it.
        behavior.setCanceledOnTouchOutside(true)
        return behavior
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_jax_leaderboard_lobby_bottom_sheet,
        null,
        false
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<FrameLayout>(R.id.root).onOneClick {
            dismiss()
        }
        // The first fetch is made here rather than earlier because the callback looks up views
        // with requireView.
        refreshLeaderBoard()
        requireView().findViewById<ImageView>(R.id.imageView3).onOneClick {
            refreshLeaderBoard()
        }
    }

    private fun refreshLeaderBoard() {
        jaxViewModel.getJaxLeaderboard(
            clubConfig.id,
            clubConfig.winning_configuration
        ) { it: JaxLeaderboard ->
            if (view == null) return@getJaxLeaderboard
            // A failed result leaves the sheet exactly as it was.
            if (it.success) {
                requireView().findViewById<LinearLayout>(R.id.titles).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textView11).text =
                    clubConfig.jax_type + " Leaderboard"
                // Only rebuild the list when the ranking actually changed
                if (previousData != it.info) {
                    // List equality compares element by element, so a refresh with equal ranks
                    // keeps the current adapter.
                    previousData = it.info
                    requireView().findViewById<RecyclerView>(R.id.jax_rv)
                        .adapter = JaxLeaderboardAdapter().apply { submitList(it.info) }
                }
            }
        }
    }
}
