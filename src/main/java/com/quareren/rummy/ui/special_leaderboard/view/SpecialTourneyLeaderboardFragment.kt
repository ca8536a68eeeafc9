/*
 * Shows a special tournament's leaderboard in a RecyclerView and pins the signed-in user's own row
 * above it. On view creation it fetches the winners list first if the shared
 * specialLeaderboardWinnersList is still null, then asks the view model for the leaderboard of
 * groupId. If the first entry belongs to the stored USER_ID, that entry is drawn by setOwnPlayerUI
 * and removed before the rest goes to the adapter; reaching the list's end repeats the request.
 * Adapter callbacks show a prize popup under a row and open an opponent profile sheet, with at
 * most one sheet showing at a time. groupId and fromSPLLBLeftSheetFragMain must be set before
 * onViewCreated, because the lazy adapter copies them on first access.
 */
package com.quareren.rummy.ui.special_leaderboard.view

import binding.bindViewModel
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.base.currentActivity
import com.quareren.rummy.databinding.FragmentSpeciallbUserlistBinding
import com.quareren.rummy.extensions.customGameFirebaseEvent
import com.quareren.rummy.extensions.drawableRight
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onEndReached
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.retrieveString
import com.quareren.rummy.ui.CustomFragActivity
import com.quareren.rummy.ui.game.view.MultiTableGameActivity
import com.quareren.rummy.ui.profile.OpponentProfileLeftSheetFragment
import com.quareren.rummy.ui.special_leaderboard.adapter.SpecialTourneyLeaderboardAdapter
import com.quareren.rummy.ui.special_leaderboard.viewmodel.SpecialLeaderboardViewModel
import com.quareren.rummy.ui.special_leaderboard.viewmodel.specialLeaderboardWinnersList
import com.quareren.rummy.ui.tournys.models.MultiTourneyLeaderboardPlayers
import com.quareren.rummy.utils.Constants

class SpecialTourneyLeaderboardFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so setOwnPlayerUI only works after the view has been created.
     */
    lateinit var dataBinding: FragmentSpeciallbUserlistBinding

    /**
     * When false, tapping the pinned own row starts CustomFragActivity. When true, it opens the
     * profile sheet over the current screen instead. The adapter gets a copy of this value when it
     * is created.
     */
    var fromSPLLBLeftSheetFragMain: Boolean = false

    /**
     * Created on first access. That access must happen while the fragment is attached to a
     * BaseActivity, because the activity is cast for bindViewModel.
     */
    val vm: SpecialLeaderboardViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SpecialLeaderboardViewModel::class.java).also {
            bindViewModel(it, activity as BaseActivity, this)
        }
    }
    /**
     * Holds the one sheet instance so that repeated taps do not stack sheets. Each new open
     * replaces it, and onDestroy dismisses whichever sheet it holds last.
     */
    var opponentProfileLeftSheetFragment: OpponentProfileLeftSheetFragment? = null
    /**
     * Tournament id passed to the view model, the adapter and each profile sheet. It stays empty
     * unless the caller sets it before the view is created.
     */
    var groupId = ""

    /**
     * The first access happens in onViewCreated. At that point contextAdapter, splTourneyId and
     * fromSPLLBLeftSheetFrag are copied once, so later changes to groupId or the flag never reach
     * the adapter.
     */
    val adapter: SpecialTourneyLeaderboardAdapter by lazy {

        // Popup callback: a tap while the popup is visible only hides it. Otherwise it anchors the
        // popup to the row one past position, showing message there.
        SpecialTourneyLeaderboardAdapter({ itemView, prize, message, position ->
            val clPopup = requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl)
            if (clPopup.visibility == View.VISIBLE) {
                requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).visibility = View.GONE
            } else {
                try {
                    val rvDisplayLeaderboard = requireView().findViewById<RecyclerView>(R.id.rv_leaderboard)
                    // findViewHolderForAdapterPosition returns null when that row is not laid out.
                    // The resulting exception is what sends control to the fallback below.
                    val holder = rvDisplayLeaderboard.findViewHolderForAdapterPosition(position + 1)!!.itemView
                    // The popup sits 50 px below the anchor row's top. For example, a row at y =
                    // 400 puts the popup at y = 450.
                    requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).y = holder.y + 50f
                    requireView().findViewById<TextView>(R.id.popup_tv1).text = message
                    requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).visibility = View.VISIBLE
                } catch (e: Exception) {
                    // Fall back to the row at the position itself when the next row is not available
                    try {
                        val rvDisplayLeaderboard = requireView().findViewById<RecyclerView>(R.id.rv_leaderboard)
                        val holder = rvDisplayLeaderboard.findViewHolderForAdapterPosition(position)!!.itemView
                        requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).y = holder.y + 50f
                        requireView().findViewById<TextView>(R.id.popup_tv1).text = message
                        requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }
            // The listener is set again on every callback. Tapping the popup toggles it between
            // visible and gone.
            requireView().findViewById<ConstraintLayout>(R.id.custom_popup_cl).setOnClickListener {
                it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        },
                { item: MultiTourneyLeaderboardPlayers.Info ->
                    // Open a new profile sheet only when none is currently showing
                    if (!(opponentProfileLeftSheetFragment?.dialog != null && opponentProfileLeftSheetFragment?.dialog?.isShowing != false)) {
                        // Logs MULTI_TABLE_ADD before the sheet is shown and SPL_LB_TABLE after
                        // it, in that order.
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
                        opponentProfileLeftSheetFragment = OpponentProfileLeftSheetFragment().also {
                            it.opponentUserUniqueId = item.userUniqueId
                            it.tourneyId = groupId
                        }
                        opponentProfileLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
                        customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event)
                    }
                }
        ).also {
            // Values are copied at creation time and not refreshed afterwards.
            it.contextAdapter = context
            it.splTourneyId = groupId
            it.fromSPLLBLeftSheetFrag = fromSPLLBLeftSheetFragMain
        }
    }
    var refIdList = arrayListOf<String>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speciallb_userlist, container, false)
        return dataBinding.root
    }

    /**
     * Dismisses any sheet this fragment opened so it does not stay on screen after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        opponentProfileLeftSheetFragment?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvDisplayLeaderboard = requireView().findViewById<RecyclerView>(R.id.rv_leaderboard)
        rvDisplayLeaderboard.adapter = adapter

        // If the winners list has not been loaded yet, it is fetched first without surfacing
        // errors, and the leaderboard is requested only inside its callback. Otherwise the
        // leaderboard is requested straight away.
        if (specialLeaderboardWinnersList == null) {
            vm.getSpecialLeaderBoardWinnersListNoError {
                log("splwinnerlist1", it)
                vm.getSpecialLeaderboardList(groupId) { leaderboardList ->
                    val tempList = leaderboardList as ArrayList<MultiTourneyLeaderboardPlayers.Info>
                    // Only the first entry is checked. If the user is first, their row is pinned
                    // and removed from the list. If the user appears at any other index, the row
                    // stays in the list and nothing is pinned.
                    if (tempList.isNotEmpty() && tempList.first().userUniqueId == retrieveString("USER_ID")) {
                        setOwnPlayerUI(tempList[0])
                        tempList.removeAt(0)
                    }
                    // Passes the adapter a fresh list instance rather than tempList itself.
                    adapter.submitList(tempList.map { it })
                }
            }
        } else {
            // Same handling as the branch above, without the winners-list fetch.
            vm.getSpecialLeaderboardList(groupId) { leaderboardList ->
                val tempList = leaderboardList as ArrayList<MultiTourneyLeaderboardPlayers.Info>
                if (tempList.isNotEmpty() && tempList.first().userUniqueId == retrieveString("USER_ID")) {
                    setOwnPlayerUI(tempList[0])
                    tempList.removeAt(0)
                }
                adapter.submitList(tempList.map { it })
            }
        }


        // Sets the column headers for this board to points and winnings.
        requireView().findViewById<TextView>(R.id.level_tv).text = getString(R.string.points)
        requireView().findViewById<TextView>(R.id.prize_tv).text = getString(R.string.winnings)

        // Fires the same request for groupId again. Here the first entry is only dropped when it
        // is the user's, and setOwnPlayerUI is not called, so the pinned row keeps its earlier
        // values.
        rvDisplayLeaderboard.onEndReached {
            vm.getSpecialLeaderboardList(groupId) { leaderboardList ->
                val tempList = leaderboardList as ArrayList<MultiTourneyLeaderboardPlayers.Info>
                if (tempList.isNotEmpty() && tempList.first().userUniqueId == retrieveString("USER_ID")) {
                    tempList.removeAt(0)
                }
                adapter.submitList(tempList.map { it })
            }
        }

    }


    /**
     * Fills the pinned row from userData through the binding. It also sets the tap behaviour and
     * the background colour for that row.
     */
    fun setOwnPlayerUI(userData: MultiTourneyLeaderboardPlayers.Info) {
        val opponentUserUniqueId = retrieveString("USER_ID")
        val color1 = Color.parseColor("#3e5233")
        val color2 = Color.parseColor("#272727")
        dataBinding.ownUserData = userData
        dataBinding.ownPlayerItem.root.visibility = View.VISIBLE
        // The arrow shows only when the rank number fell. For example, previousRank 12 and rank 8
        // shows it, while 8 and 8 hides it.
        dataBinding.ownPlayerItem.arrowIconIv.visibility = if (userData.previousRank > userData.rank) View.VISIBLE else View.GONE
        dataBinding.ownPlayerItem.winningsTv.drawableRight(0)
        // Winnings are shown with a rupee prefix in front of the model's formatted value.
        dataBinding.ownPlayerItem.winningsTv.text = "₹${userData.getTournamentWinningsFormatted()}"
        // Ranks 1–3 show their medal's icon beside the numeric rank.
        if (userData.rank > 3) {
            dataBinding.ownPlayerItem.rankTv.visibility = View.VISIBLE
            dataBinding.ownPlayerItem.jaxProIv.visibility = View.GONE
        } else {
            dataBinding.ownPlayerItem.rankTv.visibility = View.VISIBLE
            dataBinding.ownPlayerItem.jaxProIv.visibility = View.VISIBLE
            // Any rank of 3 or below that is not 1 or 2 gets the third-rank image.
            dataBinding.ownPlayerItem.jaxProIv.setImageResource(when (userData.rank) { 1 -> R.drawable.first_rank; 2 -> R.drawable.second_rank; else -> R.drawable.third_rank })
        }

        // This board shows points instead of rounds.
        dataBinding.ownPlayerItem.roundTV.visibility = View.GONE
        dataBinding.ownPlayerItem.pointsTV.visibility = View.VISIBLE
        // toInt truncates, so 152.7 total points shows as "152".
        dataBinding.ownPlayerItem.pointsTV.text = userData.totalPoints!!.toInt().toString()

        dataBinding.ownPlayerItem.root.onOneClick {
            if (!fromSPLLBLeftSheetFragMain) {
                context?.let {
                    // In this branch it starts CustomFragActivity in "opponentProfile" mode. The
                    // extras carry the stored user id and groupId.
                    if (!(CustomFragActivity::class.java.simpleName == "MultiTableGameActivity") || (currentActivity == null) || (currentActivity !is MultiTableGameActivity)) {
                        log("\$\$\$ launchActivity", CustomFragActivity::class.simpleName)
                        Intent(it, CustomFragActivity::class.java).apply {
                            putExtra("type", "opponentProfile")
                            putExtra("opponentUserUniqueId", opponentUserUniqueId)
                            putExtra("splTourneyId", groupId)
                            it.startActivity(this, null)
                        }
                    }
                }
            } else {
                // Uses the same one-sheet-at-a-time rule as the adapter's row callback, but for
                // the signed-in user's own id.
                if (!(opponentProfileLeftSheetFragment?.dialog != null && opponentProfileLeftSheetFragment?.dialog?.isShowing != false)) {
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.MULTI_TABLE_ADD.event)
                    opponentProfileLeftSheetFragment = OpponentProfileLeftSheetFragment().also {
                        it.opponentUserUniqueId = opponentUserUniqueId
                        it.tourneyId = groupId
                    }
                    opponentProfileLeftSheetFragment!!.show(requireActivity().supportFragmentManager)
                    customGameFirebaseEvent(Constants.FirebaseCustomGameEvents.SPL_LB_TABLE.event)
                }
            }
        }
        // Uses the green color1 when the row's user matches the stored USER_ID and the grey color2
        // otherwise. The calls in onViewCreated only pass a matching entry, so there it is always
        // green.
        dataBinding.ownPlayerItem.root.setBackgroundColor(if (userData.userUniqueId != opponentUserUniqueId) color2 else color1)
    }
}
