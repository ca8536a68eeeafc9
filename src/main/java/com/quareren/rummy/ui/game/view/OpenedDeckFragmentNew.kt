/*
 * Shows discards per user in a vertical RecyclerView through DiscardCardNewOuterAdapter, next to
 * the image of one system card. It also tints the navigation bar background with the selected
 * theme's dark colour. onViewCreated only wires the back button, and all content comes from
 * updateCards, which needs the view to exist. Each call builds a new adapter from
 * allInfo.userList, so the list is replaced rather than updated in place.
 */
package com.quareren.rummy.ui.game.view

import android.content.res.Resources
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.dpToPx
import com.quareren.rummy.extensions.formatCard
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.ui.game.adapter.DiscardCardNewOuterAdapter
import com.quareren.rummy.ui.game.model.DiscardCardUserNew
import com.quareren.rummy.ui.game.model.UserAllDetails
import com.quareren.rummy.ui.game.viewModel.Card
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel
import com.quareren.rummy.ui.game.viewModel.selectedTheme
import shared.getActivityViewModel
import viewmodel.bindViewModel
import viewmodel.getViewModel

class OpenedDeckFragmentNew : BaseFragment() {
    private val dp180=dpToPx(100)
    private val dp5=dpToPx(5)
    private var cardHeight=0
    private var cardWidth=0f
    private var cards= emptyList<String>()
    /**
     * Resolved on first use. It throws when there is neither a parent container fragment nor an
     * activity.
     */
    private val themesViewModel: ThemesViewModel by lazy {
        // Prefers the parent container fragment's scope when there is one
        val fullActivity = false
        if (!fullActivity && parentContainerFragment!=null){
            val f=parentContainerFragment?:throw Exception("Container Fragment")
            f.getViewModel(ThemesViewModel::class.java).apply {
                bindViewModel((f.activity as BaseActivity),this@OpenedDeckFragmentNew)
            }
        }else{
            val hostActivity = activity ?: throw Exception("Invalid Activity")
            hostActivity.getActivityViewModel(ThemesViewModel::class.java).apply {
                bindViewModel((hostActivity as BaseActivity), this@OpenedDeckFragmentNew)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_opened_deck_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).onOneClick {
            activity?.onBackPressed()
        }
    }

    fun updateCards(allInfo:DiscardCardUserNew) {
        val userList = allInfo.userList
        val fragmentManager :FragmentManager = requireActivity().supportFragmentManager
        val context = this.context
        // This fragment is handed to the adapter along with the activity's fragment manager.
        val adapter = DiscardCardNewOuterAdapter(userList, fragmentManager, context,this)
        val rv1 = requireView().findViewById<RecyclerView>(R.id.rv1_opendeckfragnew)
        rv1?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv1?.adapter = adapter

        val cardshortform = Card.fromShortForm(allInfo.systemCard)
        val resources: Resources = requireContext().resources
        // Uses the same drawable naming as OpenedDeckFragment: the suite plus faceValue when the
        // suite is empty, otherwise the card formatted with '_'.
        val showCard = "${cardshortform.suite}${if(cardshortform.suite.isEmpty()) cardshortform.faceValue else cardshortform.formatCard('_'.toString())}"
        val  img: Int = resources.getIdentifier(showCard, "drawable", requireContext().packageName)
        requireView().findViewById<ImageView>(R.id.card_iv_opendeckfragnew).setImageResource(img)

        val cardNavColor = requireView().findViewById<FrameLayout>(R.id.oppened_cards_nav).background
        // Throws if no theme has been selected before updateCards runs.
        val theme = selectedTheme!!
        // SRC_ATOP paints the theme colour only over the drawable's opaque pixels, so its shape
        // and transparency are kept.
        cardNavColor.setColorFilter(theme.dark, PorterDuff.Mode.SRC_ATOP)
    }

}
