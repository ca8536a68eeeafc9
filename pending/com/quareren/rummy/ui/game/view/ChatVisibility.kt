/*
 * Reacts to a nullable Boolean by adjusting the game screen's header controls and the chat
 * fragment's chat icon. True hides the chat icon, and it also hides rightMenu when
 * lastHandLeaderboardView is showing; otherwise it shows gameIdTV and rightMenu. False shows
 * gameIdTV, rightMenu and the chat icon.
 */
package com.quareren.rummy.ui.game.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.quareren.rummy.R

internal class ChatVisibility(
    private val fragment: PoolsGameFragment
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {

        // A null value leaves every view unchanged.
        value?.let { isVisible ->

            if (isVisible) {
                // When the leaderboard frame is visible, gameIdTV keeps whatever visibility it
                // already had.
                if ((fragment.view!!
                        .findViewById<FrameLayout>(R.id.lastHandLeaderboardView)).isVisible)
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).isVisible = false
                else {
                    fragment.view!!.findViewById<TextView>(R.id.gameIdTV).isVisible = true
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).isVisible = true
                }

                // gameChatFragment's view must already exist, or the !! throws.
                fragment.gameChatFragment.view!!.findViewById<ImageView>(R.id.chat).isVisible = false
            } else {
                fragment.view!!.findViewById<TextView>(R.id.gameIdTV).isVisible = true
                fragment.view!!.findViewById<AppCompatImageView>(R.id.rightMenu).isVisible = true

                fragment.gameChatFragment.view!!.findViewById<ImageView>(R.id.chat).isVisible = true
            }
        }
    }
}
