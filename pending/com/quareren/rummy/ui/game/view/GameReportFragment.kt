/*
 * Shows an in-game support button that opens and closes a two-item menu over the game view, with
 * one item for raising a concern and one for reporting users, each showing its own dialog
 * fragment. The open/closed state is kept in supportActive; the support button toggles it, and any
 * touch on the root closes it. The selected theme recolours the menu icons. Card groups from the
 * parent game fragment's view model decide whether the main overlay is shown. The support view
 * model is shared, so input not yet sent survives between dialogs and reopens the matching one
 * when the menu opens again.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.viewmodel.CreationExtras
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.sharedViewModel
import com.quareren.rummy.components.GameMenu
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToast
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.view.support.GameRaiseConcernFragment
import com.quareren.rummy.ui.game.view.support.GameReportUserFragment
import com.quareren.rummy.ui.game.view.support.GameSupportVM
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.ui.game.viewModel.ThemesViewModel

class GameReportFragment : BaseFragment() {
    private val gameSupportVM by sharedViewModel<GameSupportVM>()
    private val themesVM by sharedViewModel<ThemesViewModel>()
    /**
     * The cast assumes the parent container is a GameFragment, so any other parent throws a
     * ClassCastException the first time gameViewModel is read.
     */
    private val gameActivity by lazy {
        parentContainerFragment as GameFragment<GameViewModel>
    }
    private val gameViewModel by lazy {
        gameActivity.viewModel
    }
    private var supportActive = false
    fun isSupportActive() = supportActive
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.game_report,
            null, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any touch on the root closes the support menu
        requireView().findViewById<FrameLayout>(R.id.root).setOnTouchListener { view, motionEvent ->
            setSupportActive(false)
            // Returning false leaves the event unconsumed, so the root's normal touch handling
            // still runs after the menu is closed.
            false
        }
        requireView().findViewById<ImageView>(R.id.support).setOnClickListener { onSupportClicked(it) }
        themesVM.onThemeSelected.observe(viewLifecycleOwner, ::onThemeChanged)
        // The observer ignores the emitted value and reads flattedCard instead, hiding the main
        // overlay while that list is empty.
        gameViewModel.cardGroups.observe {
            requireView().findViewById<FrameLayout>(R.id.main).visibility =
                if (gameViewModel.flattedCard.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun onSupportClicked(view: View) {
        // Before the game starts, the menu never opens and a toast explains why.
        if (gameViewModel.isGameStarted) {
            setSupportActive(!supportActive)
            // The menu items get their click handlers only here, on each press of the support
            // button in a started game.
            requireView().findViewById<GameMenu>(R.id.raiseAConcern).onOneClick {
                GameRaiseConcernFragment().show(childFragmentManager, "GameRaiseConcernFragment")
            }
            requireView().findViewById<GameMenu>(R.id.reportUsers).onOneClick {
                GameReportUserFragment().show(childFragmentManager, "GameReportUserFragment")
            }
        } else {
            showToast(getString(R.string.contact_support_only_after_game_started))
        }
    }

    private fun onThemeChanged(theme: Theme?) {
        theme?.let {
            // A null theme is ignored, so the current icon backgrounds stay.
            requireView().findViewById<GameMenu>(R.id.reportUsers).setIconBg(it.iconSolidDrawable)
            requireView().findViewById<GameMenu>(R.id.raiseAConcern).setIconBg(it.iconSolidDrawable)
        }
    }

    fun setSupportActive(active: Boolean) {
        this.supportActive = active
        if (active) {
            requireView().findViewById<GameMenu>(R.id.reportUsers).visibility = View.VISIBLE
            requireView().findViewById<GameMenu>(R.id.raiseAConcern).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.main).setBackgroundResource(R.drawable.black_gradient)

            // Reopen a support sheet that still holds unsent input
            if (gameSupportVM.subTopic.isNotEmpty() && gameSupportVM.concernText.isNotEmpty()) {
                GameRaiseConcernFragment().show(childFragmentManager, "GameRaiseConcernFragment")
            } else if (gameSupportVM.reportedUsers.isNotEmpty() && gameSupportVM.concernText.isNotEmpty()) {
                GameReportUserFragment().show(childFragmentManager, "GameReportUserFragment")
            }
        } else {
            requireView().findViewById<GameMenu>(R.id.reportUsers).visibility = View.GONE
            requireView().findViewById<GameMenu>(R.id.raiseAConcern).visibility = View.GONE
            // Resource id 0 removes the gradient background.
            requireView().findViewById<FrameLayout>(R.id.main).setBackgroundResource(0)
        }
    }
}
