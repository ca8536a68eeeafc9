/*
 * Shows the cards passed to updateCards as four suit rows of small card images, one image per
 * distinct card with a second copy shown when that card appears more than once, and reports how
 * wide the longest row needs to be. onViewCreated wires the back button, measures the card size
 * once the layout has rendered, and recolours the row backgrounds whenever a theme is selected.
 * updateCards clears every row, fills each through drawCards and hands the computed width to its
 * callback. cardHeight and cardWidth start at zero and are set only by the render callback, so
 * rows drawn before that use zero-sized cards.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.dip
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.formatCard
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.onRendered
import com.quareren.rummy.extensions.widthHeightRaw
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.game.viewModel.cardRules
import shared.getActivityViewModel
import viewmodel.bindViewModel
import viewmodel.getViewModel

class OpenedDeckFragment : BaseFragment() {
    private val dp180=dpToPx(100)
    private val dp5=dpToPx(5)
    private var cardHeight=0
    private var cardWidth=0f
    private var cards= emptyList<String>()
    /**
     * Resolved on first use, which is the theme observer in onViewCreated. It is bound to this
     * fragment through bindViewModel, and it throws if the fragment has no activity at that point.
     */
    private val themesViewModel: ThemesViewModel by lazy {
        // Shared with the whole activity, never with a parent container fragment
        val fullActivity = true
        if (!fullActivity && parentContainerFragment!=null){
            val f=parentContainerFragment?:throw Exception("Container Fragment")
            f.getViewModel(ThemesViewModel::class.java).apply {
            bindViewModel((f.activity as BaseActivity),this@OpenedDeckFragment)
            }
        }else{
            val hostActivity = activity ?: throw Exception("Invalid Activity")
            hostActivity.getActivityViewModel(ThemesViewModel::class.java).apply {
                bindViewModel((hostActivity as BaseActivity), this@OpenedDeckFragment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_opened_deck, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).onOneClick {
            activity?.onBackPressed()
        }

        requireView().findViewById<LinearLayout>(R.id.cardsLayout).onRendered {
            // Two cards must stack in the spade row's height, so each gets half of it less dip(3).
            // Width follows a 1.43 height-to-width ratio plus dp5 of spacing: a 143px card gives
            // 100f + dp5.
            cardHeight = requireView().findViewById<LinearLayout>(R.id.spadeCards).height/2 - requireView().dip(3)
            cardWidth = cardHeight/1.43f + dp5
        }

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed. A null theme
        // leaves the current colours in place.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner){ theme->
            theme?.let {
                requireView().findViewById<FrameLayout>(R.id.oppened_cards_nav).background = it.bgDrawable
                requireView().findViewById<LinearLayout>(R.id.spadeBg).setBackgroundColor(it.dark)
                requireView().findViewById<LinearLayout>(R.id.heartBg).setBackgroundColor(it.dark)
                requireView().findViewById<LinearLayout>(R.id.clubBg).setBackgroundColor(it.dark)
                requireView().findViewById<LinearLayout>(R.id.diamondBg).setBackgroundColor(it.dark)
            }
        }
    }

    /**
     * Needs the view to exist. Each call replaces the stored list and rebuilds every row from
     * scratch, so nothing from an earlier call remains.
     */
    fun updateCards(cardsinShort: List<String>, callback: (Int)->Unit) {
        cards = cardsinShort
        requireView().findViewById<LinearLayout>(R.id.spadeCards).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.heartCards).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.clubCards).removeAllViews()
        requireView().findViewById<LinearLayout>(R.id.diamondCards).removeAllViews()

        val heights = ArrayList<Int>()

        // Jokers share the spade row
        heights.add(drawCards(cardHeight, requireView().findViewById(R.id.spadeCards), "S"))
        // The joker count is added to the spade count, so the spade row's width reflects both
        // groups together.
        heights[0] += drawCards(cardHeight, requireView().findViewById(R.id.spadeCards), "JO")
        heights.add(drawCards(cardHeight, requireView().findViewById(R.id.heartCards), "H"))
        heights.add(drawCards(cardHeight, requireView().findViewById(R.id.clubCards), "C"))
        heights.add(drawCards(cardHeight, requireView().findViewById(R.id.diamondCards), "D"))

        // The width is dp180 plus the longest row's card count times cardWidth, for example dp180
        // + 5 × 110f = dp180 + 550. The list always holds four counts, so maxOrNull has a value
        // here.
        callback.invoke(dp180 + (heights.maxOrNull()!! * cardWidth).toInt())
    }

    /**
     * Returns the number of distinct cards drawn into layout. That count is what updateCards uses
     * for row width, not the total including duplicates.
     */
    private fun drawCards(cardHeight: Int, layout: LinearLayout, suit: String): Int {
        var count = 0

        val discardDeck = ArrayList<String>()
        cards.forEach {
            // This is a substring match, so a card goes to this row whenever its short form
            // contains the suit text anywhere.
            if (it.contains(suit)){
                discardDeck.add(it)
            }
        }

        // toSet collapses duplicates, so ["5S","5S","KS"] yields two items. Items are ordered by
        // the first order value of their rank character in cardRules. Ranks not found there get 14
        // and go last.
        val set = discardDeck.toSet().sortedBy {
            cardRules[it[0].toString()]?.order?.get(0) ?: 14
        }

        set.forEachIndexed { i, fullCard->
            val card = Card.fromShortForm(fullCard)
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.discarded_cards_item, null
            )
            // The drawable name is the suite followed by faceValue when the suite is empty,
            // otherwise the card formatted with '_'.
            val showCard = "${card.suite}${if(card.suite.isEmpty()) card.faceValue else card.formatCard('_'.toString())}"
            val img: Int = resources.getIdentifier(showCard, "drawable", requireContext().packageName)
            view.findViewById<ImageView>(R.id.card1).widthHeightRaw(height = cardHeight)
            view.findViewById<ImageView>(R.id.card1).setImageResource(img)
            // Counts copies in the unfiltered suit list, since the set above has already lost
            // duplicates.
            var sameCardCount = 0
            discardDeck.forEach {
                if (it == card.shortForm)
                    sameCardCount++
            }
            if (sameCardCount > 1) {
                view.findViewById<ImageView>(R.id.card2).widthHeightRaw(height = cardHeight)
                view.findViewById<ImageView>(R.id.card2).setImageResource(img)
            } else {
                // INVISIBLE rather than GONE keeps the second slot's space, so single and doubled
                // cards take the same width.
                view.findViewById<ImageView>(R.id.card2).visibility = View.INVISIBLE
            }
            layout.addView(view)
            count++
        }

        return count
    }
}
