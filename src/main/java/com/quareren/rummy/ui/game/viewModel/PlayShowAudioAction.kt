/*
 * Stateless singleton action that plays the show_2 raw audio resource when invoked.
 */
package com.quareren.rummy.ui.game.viewModel

import com.quareren.rummy.R
import com.quareren.rummy.extensions.playAudio

private object PlayShowAudioAction : () -> Unit {
    override fun invoke() {
        playAudio(R.raw.show_2)
    }

}
