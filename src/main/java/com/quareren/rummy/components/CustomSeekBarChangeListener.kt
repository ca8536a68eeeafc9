/*
 * Forwards seek bar progress to the callback, except for the first progress change this listener
 * ever receives, whether or not the user caused it.
 */
package com.quareren.rummy.components

import android.widget.SeekBar

class CustomSeekBarChangeListener(
        val callback: (value: Int) -> Unit
) : SeekBar.OnSeekBarChangeListener {
private var isFirst = true

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!isFirst)
            callback(progress)
        isFirst = false
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
