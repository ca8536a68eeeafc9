/*
 * Shows a game leaderboard: a list of players fed through LeaderboardAdapter, plus a message
 * banner, exit button and rank and total headers. Public properties are set from outside, and
 * their setters write straight into the inflated view. Theme styling comes from a ThemesViewModel
 * shared with the hosting activity. Setters that touch the view only work after onViewCreated;
 * most catch and log failures, but rankVisibility and totalTvText throw when there is no view.
 */
package com.quareren.rummy.ui.game.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.game.adapter.LeaderboardAdapter
import com.quareren.rummy.ui.game.model.LeaderboardPlayer
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import viewmodelbinding.observe
import viewmodelstore.obtainViewModel

class LeaderboardFragment : BaseFragment() {

    // Shared with the hosting activity
    private val themesViewModel by lazy {
        // Created on first access, which is in onViewCreated; a detached fragment throws "Invalid
        // Activity" here.
        activity?.let {
            obtainViewModel(it, ThemesViewModel::class.java).apply {
                // The activity must be a BaseActivity, otherwise this cast throws.
                observe(it as BaseActivity, this@LeaderboardFragment)
            }
        } ?: throw  Exception("Invalid Activity")
    }

    private val adapter by lazy {
        LeaderboardAdapter(requireContext())
    }
    /**
     * Read once when the fragment is constructed; it is compared against each player's
     * userUniqueId when sorting.
     */
    private val userId = retrieveString("USER_ID")

    var exitClicked: (() -> Unit)? = null
    var leaderboardMsgText: String? = null
        set(value) {
            // A null value is stored, but the forced unwrap below throws, is logged, and leaves
            // the old text on screen.
            field = value
            try {
                (requireView().findViewById(R.id.leaderboardMsgtext) as TextView).text = field!!
            } catch (e: Exception) {
                printTrace(e)
            }
        }
    var leaderboardPlayers: List<LeaderboardPlayer>? = null
        set(value) {
            field = value
            try {
                // Winners and valid shows first; the current user is then lifted into the top group
                if (isActive && view != null)
                    // When this check fails the list is stored but not shown, and nothing
                    // resubmits it later.
                    adapter.submitList(field!!.sortedByDescending { it.status == "WINNER" || it.status == "VALID_SHOW" }
                        .sortedWith { o1, o2 -> compareValues(o2.status == "WINNER" || o2.status == "VALID_SHOW" || o2.userUniqueId == userId, o1.status == "WINNER" || o1.status == "VALID_SHOW" || o1.userUniqueId == userId) })
            } catch (e: Exception) {
                printTrace(e)
            }

        }
    var leaderboardMsgVisibility: Int? = null
        set(value) {
            field = value
            try {
                (requireView().findViewById(R.id.leaderboardMsg) as FrameLayout).visibility = field!!
            } catch (e: Exception) {
                printTrace(e)
            }
        }
    var leaderboardMsgAlpha: Float? = null
        set(value) {
            field = value
            try {
                (requireView().findViewById(R.id.leaderboardMsgtext) as TextView).alpha = field!!
            } catch (e: Exception) {
                printTrace(e)
            }
        }

    var anim: ObjectAnimator? = null
    var nextGameStartsIn: Long = 0
        set(value) {
            field = value
            // Changing the countdown value stops any running animator.
            anim?.cancel()
        }

    var exitVisibility: Int? = null
        set(value) {
            field = value
            try {
                (requireView().findViewById(R.id.exit) as TextView).visibility = field!!
            } catch (e: Exception) {
                printTrace(e)
            }
        }

    /**
     * The default 8 equals View.GONE. There is no try block, so setting this before the view
     * exists throws.
     */
    var rankVisibility: Int = 8
        set(value) {
            field = value
            requireView().findViewById<TextView>(R.id.rankHeaderTV).visibility = value
        }

    var totalTvText: String = ""
        set(value) {
            field = value
            // Only the exact text "Total" turns on skipCoins; any other header turns it off.
            adapter.skipCoins = value == "Total"
            requireView().findViewById<TextView>(R.id.totalTV).text = value
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent means the root's layout params from XML are not applied.
        return inflater.inflate(R.layout.leadrboard_fragment, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv).addItemDecoration(l_2(context))
        requireView().findViewById<RecyclerView>(R.id.leaderboard_rv).adapter = adapter
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // A null theme leaves the current styling as it is.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner) { theme: Theme? ->
            theme?.let {
                requireView().findViewById<LinearLayout>(R.id.topStrip).background =
                    it.leaderboard.stripDrawable
                requireView().findViewById<FrameLayout>(R.id.leaderboardMsg).background =
                    it.leaderboard.stripDrawable
                requireView().findViewById<FrameLayout>(R.id.timerFL).background =
                    it.leaderboard.timerDrawable

                (requireView().findViewById<CardView>(R.id.root) as CardView).setCardBackgroundColor(it.leaderboard.background)
            }
        }
        requireView().findViewById<TextView>(R.id.exit).onOneClick {
            // If no handler has been assigned, the click does nothing.
            exitClicked?.invoke()
        }
    }
}
