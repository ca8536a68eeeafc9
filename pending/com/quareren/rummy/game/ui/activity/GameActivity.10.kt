package com.quareren.rummy.game.ui.activity

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.quareren.rummy.R
import com.quareren.rummy.extensions.hideKeyboard
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.common.utils.extensions.showCustomDialog
import com.quareren.rummy.extensions.toDecimalFormat
import com.quareren.rummy.extensions.serverLogger
import com.quareren.rummy.databinding.ActivityGameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameActivity : BaseActivity() {

     private lateinit var binding: ActivityGameBinding

     private fun listeners() {
        binding.tvSpCurrSkillPoints.onOneClick { showCaseSklPtSpecialPoints(false) }
        binding.ivCloseDeck.onOneClick { randomShuffleDeckCards() }
        binding.rlOpenDeck.onOneClick { randomShuffleOpenDeckCards() }
        binding.ivMenu.onOneClick { openLeftDrawer() }
        binding.rlRoundInformation.onOneClick { showCasePlayerSklPtsInfoWindow() }
        binding.rlLeaderboardIcon.onOneClick { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
            }

            // Hides any keyboard opened from the report field so it does not stay up after the
            // drawer closes.
            override fun onDrawerClosed(drawerView: View) {
                hideKeyboard(binding.etReportProblem)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

        })
        binding.tvSortButton.onOneClick { sortingCards() }
        binding.tvShowButton.onOneClick { playerShownClick() }
        binding.tvDropButton.onOneClick { playerDroppedClick() }
        binding.tvDiscardButton.onOneClick { showCaseSelectedCardIsDiscarded() }
        binding.tvShowDisplayCancel.onOneClick { showCaseHideShow(false) }
        binding.tvShowDisplaySure.onOneClick { showCaseShowDisplaySureClick() }
        binding.ivGroupLeft.onOneClick { showCaseGroupTwinTrhreeCards(false) }
        binding.ivGroupRight.onOneClick { showCaseGroupTwinTrhreeCards(true) }
        binding.ivRefresh.onOneClick { showCaseLiveSklPtRefresh() }
        // Tapping either overlay closes the show panel.
        binding.rlDroppedWSView.onOneClick { showCaseHideShow(false) }
        binding.rlShadowView.onOneClick { showCaseHideShow(false) }
        binding.llOpen.onOneClick { openRummyHelpWebViewer("mobiledropmodel.html") }
        // Both controls click the checkbox so that they go through the same confirmation dialogs
        // and server messages.
        binding.ivRebuy.onOneClick { binding.cbAutoRefill.performClick() }
        binding.llAutoRefill.onOneClick { binding.cbAutoRefill.performClick() }
        // The box has already toggled when this runs, so its new state picks the dialog: checked
        // asks to enable, unchecked asks to disable. Each answer sets the box again, so a refusal
        // puts it back.
        binding.cbAutoRefill.onOneClick { //Check whether auto rebuy is clicked or not
            if (binding.cbAutoRefill.isChecked) {
                serverLogger("auto rebuy popup shown", gameViewModel.gameId)
                // Only the Yes answer sends "autorebuy#<gameId>:<joinTable id>:true". A game id
                // without a dash gets "-0" added, so "1234" goes out as "1234-0".
                showCustomDialog(
                    title = resources.getString(R.string.c_drop_confirmation_title),
                    message = "Are you sure you want to auto re-buy your rounds? \n" + resources.getString(R.string.rupee_icon) + toDecimalFormat(gameViewModel.autoReBuyAmount)+" will be deducted for every round.",
                    primaryBtnText = "Yes",
                    secondaryBtnText = "No",
                    primaryBtnAction = {
                        serverLogger("auto rebuy popup confirmation clicked", gameViewModel.gameId)
                        setAutoRefillChecked(true)
                        binding.lvRippleAnimation.h()
                        binding.lvRippleAnimation.setProgress(0f)
                        gameViewModel.sendMessage("autorebuy#" + (if(binding.tvGameId.text.contains("-")) binding.tvGameId.text else "${binding.tvGameId.text}-0") + ":" + gameViewModel.joinTable?.id +":" + true)
                    },
                    secondaryBtnAction = {
                        serverLogger("auto rebuy popup denied clicked", gameViewModel.gameId)
                        setAutoRefillChecked(false)
                    })
            } else {
                serverLogger("auto rebuy disable popup shown", gameViewModel.gameId)
                // The buttons are swapped here: the primary "No" keeps auto re-buy on, and only
                // the secondary "Yes" turns it off and sends the false message.
                showCustomDialog(
                    title = resources.getString(R.string.c_drop_confirmation_title),
                    message = "Are you sure you want to cancel auto re-buy of rounds, this can't be selected again?",
                    primaryBtnText = "No",
                    secondaryBtnText = "Yes",
                    primaryBtnAction = {
                        serverLogger("auto rebuy disable popup denied clicked", gameViewModel.gameId)
                        setAutoRefillChecked(true)
                    },
                    secondaryBtnAction = {
                        serverLogger("auto rebuy disable popup confirmation clicked", gameViewModel.gameId)
                        setAutoRefillChecked(false)
                        gameViewModel.sendMessage("autorebuy#"+ (if(binding.tvGameId.text.contains("-")) binding.tvGameId.text else "${binding.tvGameId.text}-0") + ":" + gameViewModel.joinTable?.id +":" + false)
                    })
            }
        }
        // These handlers do nothing, but a view with a click listener takes the tap, so taps stop
        // here and do not reach the views underneath.
        binding.rlMainShadow.onOneClick { }
        binding.rlShowDisplay.onOneClick { }
        // The game type, round type and bet amount labels open the drawer only in leaderboard
        // games.
        binding.tvGameType.onOneClick {
            if (gameViewModel.gameInfo.isLeaderboard) {
                openLeftDrawer()
            }
        }
        binding.tvRoundType.onOneClick {
            if (gameViewModel.gameInfo.isLeaderboard) {
                openLeftDrawer()
            }
        }
        binding.tvBetAmount.onOneClick {
            if (gameViewModel.gameInfo.isLeaderboard) {
                openLeftDrawer()
            }
        }
        binding.rlSpSklPtsInfo.onOneClick { openLeftDrawer() }
        binding.rlHeaderSklPtsInfo.onOneClick { openLeftDrawer() }
        binding.ivMemeIcon.onOneClick { toggleMemeIconClick() }
        binding.rlMemesWindow.onOneClick { toggleMemeIconClick() }
    }

}
