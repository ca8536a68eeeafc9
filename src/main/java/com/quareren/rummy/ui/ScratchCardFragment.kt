/*
 * Shows one scratch card passed in through the fragment arguments, draws its win, loss or ticket
 * panel, and opens it once it has been scratched. newInstance puts the card in the arguments
 * bundle, onCreate reads it back into param1, and onViewCreated draws the card's known state
 * before it wires the scratch listener and the open-response observer. Once enough of the card is
 * scratched, ScratchCardViewModel is asked to open it, the panels are redrawn from its response,
 * and the shared OffersViewModel is asked to reload the card list. setDescription and
 * setTicketsWonUi read the fragment's view, so they only work while that view exists.
 */
package com.quareren.rummy.ui

import com.quareren.rummy.extensions.store
import com.quareren.rummy.extensions.viewModel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.log
import com.quareren.rummy.ui.offers.model.TotalScratchCards
import com.quareren.rummy.ui.offers.viewModel.OffersViewModel
import com.quareren.rummy.ui.offers.viewModel.ScratchCardViewModel
import `in`.myinnos.androidscratchcard.ScratchCard

private const val ARG_PARAM1 = "param1"

class ScratchCardFragment : BaseFragment() {

    /**
     * Stays null when no arguments were given; then the initial drawing is skipped and scratching
     * never calls openScratchCard.
     */
    private var param1: TotalScratchCards? = null
    /**
     * Used here only to reload the card list after an open response arrives.
     */
    private val offersViewModel: OffersViewModel by store()

    private val viewModel: ScratchCardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast expects a TotalScratchCards under ARG_PARAM1, which is what newInstance
            // stores.
            param1 = it.getSerializable(ARG_PARAM1) as TotalScratchCards
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scratch_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        "arguments".log("$param1")

        param1?.let {
            // An "Open" card already has its result, so both amount texts show the issued amount;
            // a ticket card of either kind shows the tickets panel instead.
            if (it.card_type == "Open") {
                if (it.amount_type == "Ticket") setTicketsWonUi(
                    it.tickets,
                    it.card_description1,
                    it.card_description2
                )
                else {
                    view.findViewById<TextView>(R.id.tv_winSc).text = "₹" + it.formattedIssuedAmount
                    view.findViewById<TextView>(R.id.tv_bonusWin).text =
                        "₹" + it.formattedIssuedAmount
                    view.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.VISIBLE
                    view.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.GONE
                    setDescription(it.card_description1, it.card_description2)
                }
            } else {
                if (it.amount_type == "Ticket") setTicketsWonUi(
                    it.tickets,
                    it.card_description1,
                    it.card_description2
                )
                else {
                    // An unopened card shows the win panel only when bonus_amount converts to more
                    // than 0, with the bonus amount in tv_winSc and the issued amount in
                    // tv_bonusWin; at 0, both the win and loss panels are hidden and only the
                    // descriptions show.
                    if (it.bonus_amount.toInt() > 0) {
                        view.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.VISIBLE
                        view.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tv_winSc).text =
                            "₹" + it.formattedBonusAmount
                        view.findViewById<TextView>(R.id.tv_bonusWin).text =
                            "₹" + it.formattedIssuedAmount
                    } else {
                        view.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.GONE
                        view.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.GONE
                    }
                    setDescription(it.card_description1, it.card_description2)
                }
            }
        }

        // Opens the card once more than 15% of it has been scratched
        view.findViewById<ScratchCard>(R.id.scratchCard)
            .setOnScratchListener { scratchCard, visiblePercentage ->
                if (!(scratchCard.tag != null && scratchCard.tag.toString() == "opened")) {
                    // visiblePercentage is a fraction, so a value of 0.2 (20% scratched) opens the
                    // card and 0.1 does not.
                    if (visiblePercentage > 0.15) {
                        scratchCard.visibility = View.GONE
                        // The listener keeps firing as the user goes on scratching, and this tag
                        // makes each later call skip the block, so openScratchCard is sent once
                        // for each view.
                        scratchCard.tag = "opened"
                        param1?.let { viewModel.openScratchCard(it.user_bonus_master_id) }
                    }
                }
            }

        viewModel.openScratchCardResponse.observe(viewLifecycleOwner, Observer {
            // A ticket card or an issued amount above 0 counts as a win; for example, a non-ticket
            // card with issued_amount 0 gets the loss panel.
            if (it.info?.amount_type == "Ticket" || it.info?.issued_amount?.toInt()!! > 0) {
                if (it.info?.amount_type == "Ticket")
                    setTicketsWonUi(
                        it.info!!.tickets,
                        it.info!!.card_description1,
                        it.info!!.card_description2
                    )
                else {
                    setDescription(
                        it.info!!.card_description1 ?: "",
                        it.info!!.card_description2 ?: ""
                    )
                    view.findViewById<TextView>(R.id.tv_winSc).text =
                        "₹" + it.info!!.formattedIssuedAmount
                    view.findViewById<TextView>(R.id.tv_bonusWin).text =
                        "₹" + it.info!!.formattedIssuedAmount
                    view.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.VISIBLE
                    view.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.GONE
                }
            } else {
                setDescription(it.info!!.card_description1 ?: "", it.info!!.card_description2 ?: "")
                view.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.GONE
                view.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.VISIBLE
            }
            // Runs after every response, win or loss, so the list reflects the newly opened card.
            offersViewModel.getScritchCardsList(false)
        })
    }


    /**
     * Equal texts are shown once, and the second view is made INVISIBLE, which keeps its layout
     * space. Two nulls also count as equal, which leaves tv_description1 with no text.
     */
    private fun setDescription(q1: String?, q2: String?) {
        if (q1 == q2) {
            view!!.findViewById<TextView>(R.id.tv_description1).text = q1
            view!!.findViewById<TextView>(R.id.tv_description2).visibility = View.INVISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.tv_description1).text = q1
            view!!.findViewById<TextView>(R.id.tv_description2).text = q2
            view!!.findViewById<TextView>(R.id.tv_description2).visibility = View.VISIBLE
        }
    }

    /**
     * Writes the same count to both ticket views and shows only the tickets panel, so the win and
     * loss panels stay hidden even when a money amount exists.
     */
    @SuppressLint("SetTextI18n")
    private fun setTicketsWonUi(cnt: Int, q1: String?, q2: String?) {
        view!!.findViewById<TextView>(R.id.tv_tickets_won).text = cnt.toString()
        view!!.findViewById<TextView>(R.id.tv_won_tickets).text = cnt.toString()
        view!!.findViewById<FrameLayout>(R.id.fl_scWin).visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.fl_scLoss).visibility = View.GONE
        view!!.findViewById<FrameLayout>(R.id.fl_sc_tickets_won).visibility = View.VISIBLE
        setDescription(q1, q2)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: TotalScratchCards) =
            ScratchCardFragment().apply {
                // The card travels as a Serializable in the arguments, which the framework keeps
                // when it recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, param1)
                }
            }
    }
}
