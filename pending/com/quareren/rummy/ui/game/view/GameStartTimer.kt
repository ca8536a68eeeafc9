/*
 * Drives the pre-game countdown on the pools table. Each one-second tick rewrites the
 * gameStartsTimer text and, depending on details.gameaction, shows or hides the play,
 * add-30-seconds and expand_play controls. onFinish hides them all and reveals the watermark.
 * Shared state lives in the fragment's views and in its isAnimationShown flag, which limits the
 * animation or tooltip of the increasetime, letsPlay and letsRejoin branches to a single run.
 * Every view lookup goes through fragment.view!!, so a tick that runs after the fragment's view is
 * gone throws a NullPointerException.
 */
package com.quareren.rummy.ui.game.view

import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.showToolTipExtended
import com.quareren.rummy.ui.game.model.TableDetails
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.BalloonAlign

/**
 * Ticks once per second for millisInFuture milliseconds, and details.gameaction is read anew on
 * every tick.
 */
class GameStartTimer(
    private val fragment: PoolsGameFragment,
    private val details: TableDetails,    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000
) {
    /**
     * Clears the countdown text and every pre-game control, whichever gameaction branch last ran,
     * and shows the watermark in their place.
     */
    override fun onFinish() {
        fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).visibility = View.GONE
        fragment.view!!.findViewById<RelativeLayout>(R.id.watermark).visibility = View.VISIBLE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
        fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.GONE
        fragment.view!!.findViewById<LinearLayout>(R.id.expand_play).visibility=View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
       // The heading depends on whether the view model reports the joker initialized. The
       // remaining time is truncated, so 45900 ms shows 45 followed by the secs string on a second
       // line.
       fragment.view!!.findViewById<TextView>(R.id.gameStartsTimer).text =
           fragment.getString(
               if (fragment.viewModel.isJokerInitialized())
                   R.string.next_game_starts_in
               else
                    R.string.waiting_for_players_to_join
           ) + "\n(${millisUntilFinished / 1000} ${fragment.getString(
               R.string.secs)})"

        // An empty gameaction means no player action yet. add_30_sec is shown, dimmed to half
        // opacity while more than 20 whole seconds remain.
        if(details.gameaction.isEmpty()){
            fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
            fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.VISIBLE
            // This is integer division: 20999 ms gives 20, so the full-opacity branch starts once
            // fewer than 21000 ms remain.
            if ((millisUntilFinished / 1000)>20){
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).alpha = 0.5F
            }else {
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility =
                    View.GONE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).alpha =
                    1F
                // From here every tick registers the one-click handlers on the four controls
                // again. Each handler asks the fragment for a click function built from the
                // current root view and invokes it with the clicked view.
                val btnPlay =
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play)
                btnPlay.onOneClick(onClick = {
                    fragment.playButtonClick(fragment.requireView())!!.invoke(btnPlay)
                })
                val letsPlay =
                    fragment.view!!.findViewById<LinearLayout>(R.id.btn_lets_play)
                letsPlay.onOneClick(onClick = {
                    fragment.letsPlayClick(fragment.requireView())!!.invoke(letsPlay)
                })
                val letsRejoin =
                    fragment.view!!.findViewById<LinearLayout>(R.id.btn_lets_rejoin)
                letsRejoin.onOneClick(onClick = {
                    fragment.letsRejoinClick(fragment.requireView())!!.invoke(letsRejoin)
                })
                val add30Sec =
                    fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec)
                add30Sec.onOneClick(onClick = {
                    fragment.add30SecClick(fragment.requireView())!!.invoke(add30Sec)
                })
            }
        }else if (details.gameaction == "increasetime"){
            // For increasetime the play controls are hidden, and the tv_add_30_sec label is
            // animated only while isAnimationShown is false.
            fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
            fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility = View.GONE
            fragment.view!!.findViewById<LinearLayout>(R.id.expand_play).visibility=View.GONE
            if(!fragment.isAnimationShown){
                fragment.view!!.findViewById<TextView>(R.id.tv_add_30_sec).visibility = View.VISIBLE
                // Over one second the label grows to 1.5 times its size from its top-left corner,
                // rises 200 pixels and fades to 20% opacity. With fillAfter false it snaps back to
                // its layout state when done.
                var scale = ScaleAnimation(1f, 1.5f, 1f, 1.5f)
                scale.setDuration(1000)
                scale.fillAfter = false

                var move = TranslateAnimation(0f, 0f, 0f, -200f)
                move.duration = 1000
                move.fillAfter = false
                var alpha = AlphaAnimation(1.0f, 0.2f)
                alpha.duration = 1000
                alpha.fillAfter = false

                // Passing true makes the three animations share one interpolator, so they move in
                // step.
                var animationSet = AnimationSet(true)
                animationSet.addAnimation(move)
                animationSet.addAnimation(alpha)
                animationSet.addAnimation(scale)
                fragment.view!!.findViewById<TextView>(R.id.tv_add_30_sec).startAnimation(animationSet);
                fragment.isAnimationShown = true
            }
            // This runs on every increasetime tick, not only the first, handing fragment.timeOut
            // the value 1000 and a block that hides the label.
            fragment.timeOut(1000){
                fragment.view!!.findViewById<TextView>(R.id.tv_add_30_sec).visibility = View.GONE
            }
        }else if (details.gameaction == "letsPlay"){
            // letsPlay and letsRejoin differ only in the tooltip text. Each tick hands
            // fragment.timeOut a block that hides the play controls. Only the first tick, with
            // isAnimationShown false, shows add_30_sec at full opacity and the tooltip beside
            // btn_play.
            fragment.timeOut(2300){
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.expand_play).visibility=View.GONE
            }
            if(!fragment.isAnimationShown){
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.VISIBLE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).alpha=1F
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).alpha=1F
                val btnPlay = fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play)
                // The tooltip is aligned to btn_play's end side with a start-facing arrow, in
                // white text on black.
                btnPlay.showToolTipExtended(
                    fragment.requireContext(), "Let’s Play", R.color.black, align = BalloonAlign.END, arrowOrientation = ArrowOrientation.START, textColorRes = R.color.white)
                fragment.isAnimationShown = true
            }

        }else if (details.gameaction == "letsRejoin"){

            // This is the same hiding block as in the letsPlay branch, passed again on every tick.
            fragment.timeOut(2300){
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.GONE
                fragment.view!!.findViewById<LinearLayout>(R.id.expand_play).visibility=View.GONE
            }

            if(!fragment.isAnimationShown ){
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).visibility=View.GONE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).visibility=View.VISIBLE
                fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play).alpha=1F
                fragment.view!!.findViewById<AppCompatImageView>(R.id.add_30_sec).alpha=1F
                val btnPlay = fragment.view!!.findViewById<AppCompatImageView>(R.id.btn_play)
                btnPlay.showToolTipExtended(
                    fragment.requireContext(), "Let’s Rejoin", R.color.black, align = BalloonAlign.END, arrowOrientation = ArrowOrientation.START, textColorRes = R.color.white)
                fragment.isAnimationShown = true
            }

        }
        // This is checked on every tick regardless of gameaction. Comparing the truncated value
        // means it fires only on a tick whose remaining time falls between 3000 and 3999 ms.
        if ((millisUntilFinished / 1000) == 3L){
            fragment.gamePreferencesViewModel.exitVisibility.value = View.GONE
        }

    }


}
