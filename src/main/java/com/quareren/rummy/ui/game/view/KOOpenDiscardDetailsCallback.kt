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
 * Shows a player's discard and picked piles in a popup placed where the user touched; a null
 * detail leaves the screen unchanged.
 */
internal class KOOpenDiscardDetailsCallback(val fragment: KOGameFragment) :
    (PlayerCardAllDetails?) -> Unit {
    override fun invoke(it: PlayerCardAllDetails?) {
        if (it != null) {
            // A dropped player only gets the dropped label, case-insensitively on "drop". No
            // adapter is replaced, so both rows, which keep whatever they were last bound to, and
            // their labels are hidden.
            if (it.status.equals("drop", true)) {
                fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                    View.GONE
                fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                    View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                    View.GONE
                fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                    View.GONE
            } else {
                // An empty discard pile still fills the row, with eight "empty" placeholder
                // entries, and shows the "Empty" text.
                if (it.userDiscardCardList.isEmpty()) {
                    fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).text = "Empty"
                    fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                        View.GONE
                    var p1list = arrayListOf<UserCardList>()
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    p1list.add(UserCardList("empty", false, "", "", ""))
                    val discardpile = DiscardCardNewInnerAdapter(
                        p1list, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(),
                        it.status
                    )
                    val recyclerView =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)
                    // The layout manager is rebuilt on every call, so the row is always a
                    // horizontal, left-to-right list.
                    recyclerView?.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerView1 =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)
                    recyclerView1?.adapter = discardpile

                } else {
                    // When not reversed, the model's own list goes to the adapter.
                    var p1list = it.userDiscardCardList
                    // The size check keeps the cast from failing: reversed() on zero or one
                    // element does not return an ArrayList. With two or more, [A, B, C] becomes
                    // [C, B, A] as a new list.
                    if (p1list.isNotEmpty() && p1list.size != 1) {
                        p1list = p1list.reversed() as ArrayList<UserCardList>
                    }
                    val discardpile = DiscardCardNewInnerAdapter(
                        p1list, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(),
                        it.status
                    )
                    val recyclerView =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)
                    recyclerView?.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerView1 =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl)
                    recyclerView1?.adapter = discardpile
                    // Reveals the real cards and hides the "Empty" text left over from an earlier
                    // empty pile.
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                        View.GONE
                    // Any non-drop status clears the dropped label and its container, whichever
                    // pile is empty.
                    fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                        View.GONE
                }
                // The picked pile is handled on its own, so one pile can be empty while the other
                // has cards.
                if (it.userPickedCardList.isEmpty()) {
                    fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).text = "Empty"
                    fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                        View.GONE
                    var p2list = arrayListOf<UserCardList>()
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    p2list.add(UserCardList("empty", false, "", "", ""))
                    val pickedpile = PickedCardNewInnerAdapter(
                        p2list, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(),
                        it.status
                    )
                    val recyclerView =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                    recyclerView?.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerView1 =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                    recyclerView1?.adapter = pickedpile
                } else {
                    var p2list = it.userPickedCardList
                    if (p2list.isNotEmpty() && p2list.size != 1) {
                        p2list = p2list.reversed() as ArrayList<UserCardList>
                    }
                    val pickedpile = PickedCardNewInnerAdapter(
                        p2list, fragment.childFragmentManager, fragment.context, OpenedDeckFragmentNew(),
                        it.status
                    )
                    val recyclerView =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                    recyclerView?.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    val recyclerView1 =
                        fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl)
                    recyclerView1?.adapter = pickedpile
                    fragment.requireView().findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                        View.GONE
                }
            }
            // The popup's top-left corner goes to the touch point.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).x =
                it.touchXCord.toFloat()
            fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).y =
                it.touchYCord.toFloat()
            // Tints the background with the current theme's dark colour. SRC_ATOP keeps the
            // background's shape and alpha. A null theme throws here.
            fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).background.setColorFilter(
                fragment.themesViewModel.getTheme()!!.dark,
                PorterDuff.Mode.SRC_ATOP
            )

            fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                View.VISIBLE

            // Tapping the blurred background closes the popup again
            fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl)
                .setOnClickListener {
                    // Closing only hides the views. The adapters stay bound until the next call
                    // replaces them.
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
                        View.GONE
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                        View.GONE
                }
        }
    }
}
