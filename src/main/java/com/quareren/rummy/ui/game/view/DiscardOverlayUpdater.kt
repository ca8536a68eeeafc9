/*
 * Fills and opens the overlay that shows one player's discarded and picked cards. A null argument
 * does nothing. For a dropped player only the dropped label is shown. For any other status, each
 * of the two horizontal rows gets a new adapter: either eight placeholder entries under an "Empty"
 * label, or the player's real list, reversed when it has more than one card. The overlay is then
 * moved to the touch coordinates carried in the details and tinted with the theme's dark colour. A
 * blurred backdrop is shown, and tapping it calls hideDiscardOverlay.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.ui.game.adapter.DiscardCardNewInnerAdapter
import com.quareren.rummy.ui.game.adapter.PickedCardNewInnerAdapter
import com.quareren.rummy.ui.game.model.PlayerCardAllDetails
import com.quareren.rummy.ui.game.model.UserCardList

class DiscardOverlayUpdater(private val pointsFragment: PointsGameFragment) :
    (PlayerCardAllDetails?) -> Unit {
    override fun invoke(discardCard: PlayerCardAllDetails?) {
        // A null argument returns without changing any view, so an overlay that is already open
        // stays as it was.
        discardCard?.let {
            // The status match ignores case. A dropped player gets only the dropped label; the card
            // rows, which keep whatever adapters they already had, and their labels are hidden.
            if (it.status.equals("drop", true)) {
                pointsFragment.view!!.findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.VISIBLE
                pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.VISIBLE
                pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.GONE
                pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.GONE
                pointsFragment.view!!.findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
                pointsFragment.view!!.findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.GONE

            } else {
                // This is a var because the branch below may replace it with a reversed copy. The
                // player's own list is not reversed in place. For example, [A, B, C] reaches the
                // adapter as [C, B, A], while [A] is passed unchanged.
                var newListDiscard = it.userDiscardCardList
                // Every branch also hides the dropped label and its container. These views are
                // reused from one call to the next, so an earlier dropped display would otherwise
                // stay visible over the rows.
                if (newListDiscard.isEmpty()) {
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv1_1_podcl).text =
                        "Empty"
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl)
                        .visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE

                    // The adapter gets eight identical placeholders, each with "empty" as its
                    // first value and false as its second. The row stays visible with these items
                    // instead of being left with none.
                    val dummyDiscardList = arrayListOf(
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        ),
                        UserCardList(
                            "empty",
                            false,
                            "",
                            "",
                            ""
                        )
                    )

                    // A new OpenedDeckFragmentNew is built on each call and only handed to the
                    // adapter; nothing here attaches it to the fragment manager.
                    val openDeckFragmentNew = OpenedDeckFragmentNew()
                    val discardList = dummyDiscardList
                    // The player's status goes to the adapter along with the list. Here it is any
                    // value other than "drop" in any letter case.
                    val discardListAdapter = DiscardCardNewInnerAdapter(discardList, pointsFragment.childFragmentManager, pointsFragment.context, openDeckFragmentNew, it.status)
                    // The horizontal, non-reversed layout puts list index 0 at the start of the
                    // row. Once reversed, the last element of the player's list therefore comes
                    // first.
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl)
                        ?.layoutManager = LinearLayoutManager(
                        pointsFragment.context, LinearLayoutManager.HORIZONTAL, false
                    )

                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter = discardListAdapter
                } else {
                    // lists with more than one card are shown newest first
                    if (newListDiscard.isNotEmpty() && newListDiscard.size != 1) {
                        // The size guard keeps this cast from failing. For a single element,
                        // Kotlin's reversed() returns a read-only list that is not an ArrayList,
                        // so the cast would throw. For two or more elements it returns an
                        // ArrayList.
                        newListDiscard = newListDiscard.reversed() as ArrayList<UserCardList>
                    }
                    val openDeckFragmentNew = OpenedDeckFragmentNew()
                    val discardList = newListDiscard
                    val discardListAdapter = DiscardCardNewInnerAdapter(discardList, pointsFragment.childFragmentManager, pointsFragment.context, openDeckFragmentNew, it.status)
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl)
                        ?.layoutManager = LinearLayoutManager(
                        pointsFragment.context, LinearLayoutManager.HORIZONTAL, false
                    )

                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter = discardListAdapter
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE
                }
                // The picked row is decided on its own, so the discard row can show cards while
                // the picked row shows "Empty", and the other way round.
                if (it.userPickedCardList.isEmpty()) {
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv2_1_podcl).text = "Empty"
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE

                    // These are the same eight placeholders used for the discard row, here handed
                    // to the picked-card adapter.
                    val dummyPickList = arrayListOf(
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", ""),
                        UserCardList("empty", false, "", "", "")
                    )

                    val openDeckFragmentNew = OpenedDeckFragmentNew()
                    val pickCardList = dummyPickList
                    val pickListAdapter = PickedCardNewInnerAdapter(pickCardList, pointsFragment.childFragmentManager, pointsFragment.context, openDeckFragmentNew, it.status)
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.layoutManager = LinearLayoutManager(
                        pointsFragment.context, LinearLayoutManager.HORIZONTAL, false
                    )

                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter = pickListAdapter
                } else {
                    var newListPick = it.userPickedCardList
                    // The same size guard as the discard row protects the ArrayList cast when
                    // there is only one picked card.
                    if (newListPick.isNotEmpty() && newListPick.size != 1) {
                        newListPick = newListPick.reversed() as ArrayList<UserCardList>
                    }
                    val openDeckFragmentNew = OpenedDeckFragmentNew()
                    val pickCardList = newListPick
                    val pickListAdapter = PickedCardNewInnerAdapter(pickCardList, pointsFragment.childFragmentManager, pointsFragment.context, openDeckFragmentNew, it.status)
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.layoutManager = LinearLayoutManager(
                        pointsFragment.context, LinearLayoutManager.HORIZONTAL, false
                    )

                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter = pickListAdapter
                    pointsFragment.view!!.findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.VISIBLE
                    pointsFragment.view!!.findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE

                }
            }
            // The overlay's left and top edges are set to the touch coordinates converted to
            // float; for example, a touch at 320, 540 puts it at x = 320f, y = 540f. No clamping
            // is done, so a touch near the right or bottom edge can push part of the overlay off
            // screen.
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = View.VISIBLE
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).x = it.touchXCord.toFloat()
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).y = it.touchYCord.toFloat()
            // SRC_ATOP paints the theme's dark colour over the background drawable's existing
            // pixels, keeping its shape. getTheme() must not return null here, or the !! throws
            // before the backdrop is shown.
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).background.setColorFilter(
                pointsFragment.themesViewModel.getTheme()!!.dark, PorterDuff.Mode.SRC_ATOP
            )

            // The listener is set again on every call, replacing the previous one, so repeated
            // opens do not stack handlers.
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.VISIBLE
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl).setOnClickListener { view ->
                hideDiscardOverlay(pointsFragment, view)
            }
        }
    }

    companion object {
        /**
         * Only the overlay and the backdrop are hidden. The rows keep their adapters and labels
         * until the next invoke replaces them. The view argument is not read.
         */
        fun hideDiscardOverlay(pointsFragment: PointsGameFragment, it: View?) {
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
                .visibility = View.GONE
            pointsFragment.view!!.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
        }
    }
}
