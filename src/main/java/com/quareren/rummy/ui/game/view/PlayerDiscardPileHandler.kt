/*
 * Shows a floating panel of one player's opened cards: a row of discarded cards and a row of
 * picked cards, or a dropped message when the player's status is drop. Each row is a horizontal
 * RecyclerView with its own adapter. Every adapter is built with the fragment's
 * childFragmentManager, a fresh OpenedDeckFragmentNew and the player's status. The panel is moved
 * to the touch coordinates carried in the details, tinted with the current theme's dark colour and
 * backed by a full blur layer. In this code, tapping the blur layer is the only action that closes
 * the panel again.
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

/**
 * Shows the opened-deck overlay for a player: the discarded and picked
 * cards, or the dropped state.
 */
internal class PlayerDiscardPileHandler(
    private val tournamentsFragment: TournamentsGameFragment,
) : (PlayerCardAllDetails?) -> Unit {

    /**
     * A null details object leaves the panel as it is. Otherwise the row contents are set first,
     * and the panel is positioned and shown last.
     */
    override fun invoke(playerCardAllDetails: PlayerCardAllDetails?) {
        val pcad = playerCardAllDetails ?: return
        with(tournamentsFragment) {
            // In the dropped state only the dropped label and its container are shown; both lists
            // and their "Empty" labels are hidden, since their adapters are not replaced here.
            if (pcad.status.equals("drop", true)) {
                requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.GONE
            } else {
                // An empty discard list still shows the RecyclerView, filled with placeholder
                // entries, next to the "Empty" label. Any dropped-state views left from an earlier
                // call are hidden.
                if (pcad.userDiscardCardList.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv1_1_podcl).text = "Empty"
                    requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE
                    // Eight placeholder entries whose first field is "empty", so the adapter
                    // receives a list of size 8 even though the player discarded nothing.
                    val list = java.util.ArrayList<UserCardList>()
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    val discardCardNewInnerAdapter = DiscardCardNewInnerAdapter(
                        dataa = list,
                        fragmentManager = childFragmentManager,
                        context = context,
                        fragment = OpenedDeckFragmentNew(),
                        playerStatus = pcad.status
                    )
                    // A new horizontal LinearLayoutManager and adapter replace the previous ones
                    // on each call, so the scroll position of an earlier player's row is not kept.
                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter =
                        discardCardNewInnerAdapter

                } else {
                    // Lists of two or more cards go through reversed(). A single card is used as
                    // is. The cast requires the list to be an ArrayList at runtime, otherwise it
                    // throws ClassCastException.
                    val list = if ((pcad.userDiscardCardList.isNotEmpty()) && (pcad.userDiscardCardList.size != 1)) {
                        // Example: discards [A, B, C] reach the adapter as [C, B, A], so the last
                        // entry of the incoming list fills the first slot.
                        pcad.userDiscardCardList.reversed() as ArrayList<UserCardList>
                    } else pcad.userDiscardCardList
                    val discardCardNewInnerAdapter = DiscardCardNewInnerAdapter(
                        dataa = list,
                        fragmentManager = childFragmentManager,
                        context = context,
                        fragment = OpenedDeckFragmentNew(),
                        playerStatus = pcad.status
                    )

                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter =
                        discardCardNewInnerAdapter

                    // Real cards replace the placeholder state: the list is shown, and the "Empty"
                    // label and the dropped views are hidden.
                    requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE


                }

                // Picked cards are handled apart from discards, so one row can show placeholders
                // while the other shows real cards.
                if (pcad.userPickedCardList.isEmpty()) {

                    requireView().findViewById<TextView>(R.id.tv2_1_podcl).text = "Empty"
                    requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE
                    // The same eight placeholders as the empty discard row, here passed to
                    // PickedCardNewInnerAdapter with the player's status.
                    val list = java.util.ArrayList<UserCardList>()
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    list.add(UserCardList("empty", false, "", "", ""))
                    val pickedCardNewInnerAdapter = PickedCardNewInnerAdapter(
                        list,
                        fragmentManager = childFragmentManager,
                        context = context,
                        fragment = OpenedDeckFragmentNew(),
                        playerStatus = pcad.status
                    )
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.adapter = pickedCardNewInnerAdapter

                } else {
                    // Same rule as for discards: two or more cards go through reversed(), and the
                    // list must be an ArrayList at runtime.
                    val list = if ((pcad.userPickedCardList.isNotEmpty()) && (pcad.userPickedCardList.size != 1)) {
                        // Example: picked cards [X, Y] become [Y, X]. A single picked card is
                        // passed on as its own list without reversing.
                        pcad.userPickedCardList.reversed() as ArrayList<UserCardList>
                    } else pcad.userPickedCardList
                    val pickedCardNewInnerAdapter = PickedCardNewInnerAdapter(
                        list,
                        fragmentManager = childFragmentManager,
                        context = context,
                        fragment = OpenedDeckFragmentNew(),
                        playerStatus = pcad.status
                    )
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                        ?.adapter = pickedCardNewInnerAdapter


                    // Mirrors the discard row: the real list is visible, and the "Empty" label and
                    // the dropped views are hidden.
                    requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                        View.GONE

                }
            }
            // Shown in every case, including drop. The left and top edges are placed at touchXCord
            // and touchYCord, converted to float, in the parent's coordinates.
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
                .visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).x =
                pcad.touchXCord.toFloat()
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).y =
                pcad.touchYCord.toFloat()
            // getTheme() must return non-null here, or the !! throws NullPointerException.
            // SRC_ATOP paints the theme's dark colour over the background only where the
            // background itself is drawn.
            requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
                .background.setColorFilter(themesViewModel.getTheme()!!.dark, PorterDuff.Mode.SRC_ATOP)
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.VISIBLE
            // The listener is replaced on each call. A tap on the blur layer hides the panel and
            // the blur layer together and leaves the adapters in place until the next call.
            requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).setOnClickListener {
                requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl)
                    .visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                    View.GONE


            }
        }
    }
}
