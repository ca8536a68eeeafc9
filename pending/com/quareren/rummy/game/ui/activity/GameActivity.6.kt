package com.quareren.rummy.game.ui.activity

import com.quareren.rummy.game.ui.views.PlayerViews
import dagger.hilt.android.AndroidEntryPoint

// This file is an excerpt of the GameActivity class. It holds the lambda handlers used by the
// communication channel, which send discard and slab commands and hide player discards.
// Members used here, declared in other parts of the class:
//   val gameViewModel: GameViewModel
//   private fun handleCommunicationViews(s: String)
//   fun handlingCommunicationChannel(s: String, i: Int = 0, z: Boolean = false)
@AndroidEntryPoint
class GameActivity : Hilt_GameActivity() {

    private lateinit var playerViews: PlayerViews

    private fun handlingCommunicationChannelLambda140(activity: GameActivity): Unit {
        // Discarding needs a full hand of 14 card views with exactly one selected; any other
        // count, including none or several selected, falls through to the slabs request.
        if (activity.gameViewModel.cardViews.size == 14 && activity.gameViewModel.selectedCards.size == 1) {
            // Unlike the three handlers below, this one passes "discards" without the ":false"
            // suffix.
            activity.handleCommunicationViews("discards")
        } else {
            activity.handlingCommunicationChannel("slabs:", 0)
        }
        return Unit
    }

    private fun handlingCommunicationChannelLambda141(activity: GameActivity): Unit {
        if (activity.gameViewModel.cardViews.size == 14 && activity.gameViewModel.selectedCards.size == 1) {
            activity.handleCommunicationViews("discards:false")
        } else {
            activity.handlingCommunicationChannel("slabs:", 0)
        }
        return Unit
    }

    private fun handlingCommunicationChannelLambda142(activity: GameActivity): Unit {
        if (activity.gameViewModel.cardViews.size == 14 && activity.gameViewModel.selectedCards.size == 1) {
            activity.handleCommunicationViews("discards:false")
        } else {
            activity.handlingCommunicationChannel("slabs:", 0)
        }
        return Unit
    }

    private fun handlingCommunicationChannelLambda143(activity: GameActivity): Unit {
        if (activity.gameViewModel.cardViews.size == 14 && activity.gameViewModel.selectedCards.size == 1) {
            activity.handleCommunicationViews("discards:false")
        } else {
            activity.handlingCommunicationChannel("slabs:", 0)
        }
        return Unit
    }

    /**
     * Sends the slabs command before showing player discards; an Exception from either is printed
     * rather than thrown to the caller.
     */
    private fun handlingCommunicationChannelLambda144(activity: GameActivity) {
        try {
            activity.handlingCommunicationChannel("slabs:", 0)
            // Skipped when the slabs call throws.
            activity.playerViews.showPlayerDiscards(8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
