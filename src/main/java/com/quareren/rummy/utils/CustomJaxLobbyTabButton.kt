/*
 * A centred button that flips pressedHere on each click, showing a transparent background while
 * pressed and the red fade drawable while not. Because init calls the toggle once, a new button
 * starts pressed and transparent. removeMarker clears the background without touching pressedHere,
 * so the next click unpresses it and brings the fade back.
 */
package com.quareren.rummy.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton

import com.quareren.rummy.R

class CustomJaxLobbyTabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {
        var pressedHere = false;

        init {
            buttonPressed()
            setGravity(Gravity.CENTER)
            this.setOnClickListener { buttonPressed() };
        }
        // toggles the pressed state and its marker background
        private fun buttonPressed() {
            pressedHere = !pressedHere;
            if (pressedHere) {
                setBackgroundResource(android.R.color.transparent);
            } else {
                setBackgroundResource(R.drawable.jax_lobby_red_fade);
            }
            setGravity(Gravity.CENTER)
        }
        fun removeMarker() {
            setBackgroundResource(android.R.color.transparent)
        }
}
