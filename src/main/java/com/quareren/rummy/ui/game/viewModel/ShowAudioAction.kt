/*
 * Singleton callback that plays the show_2 raw audio resource.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio

internal object ShowAudioAction : () -> Unit {

    override fun invoke() {
        playAudio(R.raw.show_2)
    }

}
