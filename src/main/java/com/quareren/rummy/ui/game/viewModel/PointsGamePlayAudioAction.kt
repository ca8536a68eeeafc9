/*
 * Singleton callback that plays the show_2 raw audio resource each time it is invoked.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio

object PointsGamePlayAudioAction: () -> Unit{

    override fun invoke(){
        playAudio(R.raw.show_2)
    }


}
