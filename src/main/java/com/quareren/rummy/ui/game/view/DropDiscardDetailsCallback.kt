/*
 * Fills and shows a popup of one player's discarded and picked cards from a PlayerCardAllDetails
 * value. A dropped player gets only the dropped label. Otherwise each horizontal row, rv1 for
 * discards and rv2 for picks, gets either the player's cards in reverse order or eight placeholder
 * cards with an "Empty" label. The popup is then placed at the touch point, tinted with the
 * theme's dark colour and shown over a backdrop that hides both on tap. Every view is looked up
 * again through rootView, so the owner's view must exist whenever this runs.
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

class DropDiscardDetailsCallback(
    private val owner: PoolsGameFragment,
) : (PlayerCardAllDetails?) -> Unit {


    /**
     * Read from owner.view on every access rather than cached, so it throws if the fragment has no
     * view at that moment.
     */
    private val rootView: View
        get() {
            return owner.view!!
        }

    override fun invoke(it: PlayerCardAllDetails?) {
        // A null value leaves the popup untouched, so nothing is shown, filled or moved.
        if (it == null) return
        // With a "drop" status, only the dropped label is shown; both rows and their "Empty"
        // labels are hidden. Neither list is read, so rv1 and rv2 keep whatever adapters an
        // earlier call set.
        if (it.status.equals("drop", true)) {
            rootView.findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                View.VISIBLE
            rootView.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                View.VISIBLE
            rootView.findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                View.GONE
            rootView.findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                View.GONE
            rootView.findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                View.GONE
            rootView.findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                View.GONE
        } else {
            // The discard row stays visible when empty but holds placeholder cards, with the Empty
            // label shown next to it. The dropped label and cl1 are hidden here and again in the
            // picked-card branch, so both branches leave them hidden.
            if (it.userDiscardCardList.isEmpty()) {
                rootView.findViewById<TextView>(R.id.tv1_1_podcl).text = "Empty"
                rootView.findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                    View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                    View.GONE

                // Eight entries whose first field is "empty". The adapter receives these instead
                // of real cards, and the picked row below uses the same count.
                val sampleTempArray = arrayListOf<UserCardList>()
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                // A new OpenedDeckFragmentNew is created for each adapter and is not otherwise
                // attached in this code.
                val discardCardInnerAdapter = DiscardCardNewInnerAdapter(
                    sampleTempArray,
                    owner.childFragmentManager,
                    owner.context,
                    OpenedDeckFragmentNew(),
                    it.status
                )

                // Each branch sets a new horizontal LinearLayoutManager and a new adapter,
                // replacing whatever the row held from an earlier call.
                rootView.findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager =
                    LinearLayoutManager(
                        owner.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                rootView.findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter =
                    discardCardInnerAdapter


            } else {

                val discardCardInnerAdapter = DiscardCardNewInnerAdapter(
                    if (it.userDiscardCardList.isNotEmpty() && it.userDiscardCardList.size != 1) {
                        it.userDiscardCardList.reversed() as ArrayList<UserCardList>

                    } else {
                        it.userDiscardCardList
                    },
                    owner.childFragmentManager,
                    owner.context,
                    OpenedDeckFragmentNew(),
                    it.status
                )

                rootView.findViewById<RecyclerView>(R.id.rv1_podcl)?.layoutManager =
                    LinearLayoutManager(
                        owner.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                rootView.findViewById<RecyclerView>(R.id.rv1_podcl)?.adapter =
                    discardCardInnerAdapter

                rootView.findViewById<RecyclerView>(R.id.rv1_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv1_1_podcl).visibility =
                    View.GONE
                rootView.findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                    View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                    View.GONE
            }

            // Picked cards follow the same rules as discards, using rv2, tv2_1 and
            // PickedCardNewInnerAdapter, including the reversal: [x, y] is shown as [y, x].
            if (it.userPickedCardList.isEmpty()) {

                rootView.findViewById<TextView>(R.id.tv2_1_podcl).text = "Empty"
                rootView.findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                    View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                    View.GONE

                val sampleTempArray = arrayListOf<UserCardList>()
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))
                sampleTempArray.add(UserCardList("empty", false, "", "", ""))

                val pickedCardInnerAdapter = PickedCardNewInnerAdapter(
                    sampleTempArray,
                    owner.childFragmentManager,
                    owner.context,
                    OpenedDeckFragmentNew(),
                    it.status
                )

                rootView.findViewById<RecyclerView>(R.id.rv2_podcl)?.layoutManager =
                    LinearLayoutManager(
                        owner.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                rootView.findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter =
                    pickedCardInnerAdapter

            } else {
                val pickedCardInnerAdapter = PickedCardNewInnerAdapter(
                    if (it.userPickedCardList.isNotEmpty() && it.userPickedCardList.size != 1) {
                        it.userPickedCardList.reversed() as ArrayList<UserCardList>
                    } else {
                        it.userPickedCardList
                    },
                    owner.childFragmentManager,
                    owner.context,
                    OpenedDeckFragmentNew(),
                    it.status
                )

                rootView.findViewById<RecyclerView>(R.id.rv2_podcl)?.layoutManager =
                    LinearLayoutManager(
                        owner.context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                rootView.findViewById<RecyclerView>(R.id.rv2_podcl)?.adapter =
                    pickedCardInnerAdapter

                rootView.findViewById<RecyclerView>(R.id.rv2_podcl).visibility =
                    View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv2_1_podcl).visibility =
                    View.GONE
                rootView.findViewById<TextView>(R.id.droppedtv_podcl).visibility =
                    View.GONE
                rootView.findViewById<ConstraintLayout>(R.id.cl1_podcl).visibility =
                    View.GONE
            }
        }

        // Shown for both drop and non-drop status; only the content inside differs.
        rootView.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
            View.VISIBLE


        // View x and y are relative to the parent, so the popup's top-left corner lands on the
        // stored touch coordinates in the parent's space.
        rootView.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).x =
            it.touchXCord.toFloat()
        rootView.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).y =
            it.touchYCord.toFloat()


        // getTheme() must return non-null here. SRC_ATOP colours only the pixels the background
        // already draws, so its shape stays and only its colour changes.
        rootView.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).background.setColorFilter(
            owner.themesViewModel.getTheme()!!.dark,
            PorterDuff.Mode.SRC_ATOP
        )
        // The backdrop is shown together with the popup. Its click listener is set again on each
        // call and replaces the one from the previous call.
        rootView.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
            View.VISIBLE
        // Tapping the backdrop closes the discard details popup
        rootView.findViewById<ConstraintLayout>(R.id.blur_bg_cl).setOnClickListener {
            rootView.findViewById<ConstraintLayout>(R.id.player_open_discard_cl).visibility =
                View.GONE
            rootView.findViewById<ConstraintLayout>(R.id.blur_bg_cl).visibility =
                View.GONE
        }
    }
}
