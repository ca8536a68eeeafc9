/*
 * Drives a pre-game setup screen on the shared socket: it inflates a fixed layout, fills the
 * player's avatar and name from the profile view model once the view exists, and swaps the table
 * image whenever the theme view model reports a selection. Back presses, leaderboard chat and meme
 * actions, and play-again requests do nothing, and speed changes are only logged.
 */
package com.quareren.rummy.ui.game.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.socket.commonSocket
import com.quareren.rummy.ui.game.model.Theme
import com.quareren.rummy.ui.game.viewModel.GameViewModel
import com.quareren.rummy.utils.loadImage
import de.hdodenhof.circleimageview.CircleImageView

class SetupGameFragment : GameFragment<SetupGameViewModel>(
    commonSocket,
    SetupGameViewModel::class
) {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_setup_game, container, false)
    }

    override fun onBackPressed() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile is read once here, so if it is still null at this point the avatar and name
        // keep their layout defaults and nothing fills them later.
        profileViewModel.userProfileInfo.value?.also { profile ->
            requireView().findViewById<CircleImageView>(R.id.iv_userProfile_me)
                .loadImage(profile.profile_pic_path)
            requireView().findViewById<TextView>(R.id.myName).text =
                profile.username
        }
        // Tying the observer to viewLifecycleOwner stops theme updates once the view is destroyed,
        // so requireView in onThemeChanged only runs while a view exists.
        themesViewModel.onThemeSelected.observe(viewLifecycleOwner, ::onThemeChanged)
    }

    private fun onThemeChanged(theme: Theme?) {
        theme?.let {
            requireView().findViewById<ImageView>(R.id.ivTable)
                .loadImage(it.table)
        }
    }

    override fun openChatFromLeaderboard() {}

    override fun openMemeFromLeaderboard() {}

    override fun onSpeedChanged(speed: Pair<GameViewModel.SpeedChangeType, String>) {
        "timetaken".log("speed: $speed")
    }

    override fun joinAndPlayAgain(callback: (() -> Unit)?) {
    }
}
