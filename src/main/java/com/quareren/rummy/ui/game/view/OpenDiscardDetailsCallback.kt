/*
 * Fills a popup with a player's discarded and picked cards and places it at the touch point. It
 * then shows a backdrop that closes the popup when clicked. A null argument does nothing. A drop
 * status shows only the dropped label. Otherwise each list is shown reversed, or, when the list is
 * empty, as a row of eight placeholder cards under an "Empty" label. The popup is tinted with the
 * current theme's dark color. hideDiscardOverlay reverses the two visibility changes made at the
 * end of invoke.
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
 * Typed as a function of a nullable PlayerCardAllDetails, so it can be handed directly to code
 * that delivers such details.
 */
internal class OpenDiscardDetailsCallback(private val fragment: DealsGameFragment) : (PlayerCardAllDetails?) -> Unit {
    override fun invoke(playerCardAllDetails: PlayerCardAllDetails?) {
        if (playerCardAllDetails == null) return
        // The status is compared ignoring case. A dropped player gets only the dropped label;
        // neither list's adapter is replaced, so both lists and their labels are hidden.
        if (playerCardAllDetails.status.equals("drop", true)) {
            fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.VISIBLE
            fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.VISIBLE
            fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.GONE
            fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.GONE
        } else {
            // When nothing was discarded, both the "Empty" label and the placeholder row are
            // shown. The dropped label and cl1_podcl, left visible from an earlier drop view, are
            // hidden.
            if (playerCardAllDetails.userDiscardCardList.isEmpty()) {
                fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).text  = "Empty"
                fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE

                // placeholder cards shown while the discard pile is empty
                val newList = arrayListOf<UserCardList>()
                // Eight identical placeholder entries, each built from the "empty" text, give the
                // row items to render. The count stays the same regardless of screen size.
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))

                // Each adapter gets a new OpenedDeckFragmentNew instance and the player's status.
                // The row uses a horizontal LinearLayoutManager that is not reversed.
                val discardAdapter = DiscardCardNewInnerAdapter(newList, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(), playerCardAllDetails.status)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter = discardAdapter
            } else {
                // A list of more than one card is replaced by a reversed copy, so the incoming
                // list's last element appears first: [A, B, C] is shown as C, B, A. A single-card
                // list is used as it is.
                var userDiscardCardList = playerCardAllDetails.userDiscardCardList
                if (userDiscardCardList.size >= 1) {
                    if (userDiscardCardList.size == 1)  userDiscardCardList  = userDiscardCardList
                    else  userDiscardCardList  = userDiscardCardList.reversed() as ArrayList<UserCardList>
                }
                // The adapter is set first, then the row is shown. The "Empty" label and the
                // dropped-state views from any earlier call are hidden.
                val discardAdapter = DiscardCardNewInnerAdapter(userDiscardCardList, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(), playerCardAllDetails.status)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter = discardAdapter
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE
            }

            // Same steps as the discard section, applied to the picked list with rv2_podcl,
            // tv2_1_podcl and PickedCardNewInnerAdapter.
            if (playerCardAllDetails.userPickedCardList.isEmpty()) {
                fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).text = "Empty"
                fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE

                // placeholder cards shown while no card was picked
                val newList = arrayListOf<UserCardList>()
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))
                newList.add(UserCardList("empty", false, "", "", ""))

                val pickedAdapter = PickedCardNewInnerAdapter(newList, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(), playerCardAllDetails.status)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)?.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter = pickedAdapter
            } else {
                // The same reversal as the discard list: [A, B] is shown as B, A.
                var userPickedCardList = playerCardAllDetails.userPickedCardList
                if (userPickedCardList.size >= 1) {
                    if (userPickedCardList.size == 1) userPickedCardList = userPickedCardList
                    else  userPickedCardList  = userPickedCardList.reversed() as ArrayList<UserCardList>
                }

                val pickedAdapter = PickedCardNewInnerAdapter(userPickedCardList, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(), playerCardAllDetails.status)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)?.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter = pickedAdapter
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility = View.GONE
                fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility = View.GONE
            }
        }
        // Runs for every non-null details, whether dropped or not. The popup's top-left corner is
        // moved to the touch coordinates, measured in its parent's coordinate space.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = View.VISIBLE
        fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).x  = playerCardAllDetails.touchXCord.toFloat()
        fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).y  = playerCardAllDetails.touchYCord.toFloat()
        // SRC_ATOP paints the theme's dark color over the background's opaque pixels and keeps the
        // background's shape. getTheme()!! throws if no theme is available.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).background.setColorFilter(fragment.themesViewModel.getTheme()!!.dark, PorterDuff.Mode.SRC_ATOP)
        // The click listener is replaced on each call. Clicking the backdrop closes the popup.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.VISIBLE
        fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).setOnClickListener { view ->
            hideDiscardOverlay(fragment, view)
        }
    }

    companion object {
        /**
         * Hides the popup and its backdrop. The adapters and labels are left as they are and are
         * reset by the next invoke.
         */
        internal fun hideDiscardOverlay(fragment: DealsGameFragment, view: View) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility = View.GONE
            fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility = View.GONE
        }
    }
}
