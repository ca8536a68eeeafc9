/*
 * Builds a rejoin prompt and adds it, hidden, to the given layout at the bottom centre, above its
 * siblings. show makes it visible and dismiss hides it again. When status is "NotEligible", only a
 * no-balance message is shown. Otherwise the message offers the buy-in and total points, and
 * Cancel or Re-join call the tournament view model. A timer set at construction rejects the
 * rejoin, or marks the player eliminated, unless a button already acted.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.quareren.rummy.R
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.viewModel.TournamentsGameViewModel

class TournamentRejoinRequestDialogFragment(
    rootLayout: RelativeLayout, gameFragment: GameFragment<*>, rejoin: Rejoin, buyInAmt: String, status: String
) {
    /**
     * Set by either button and by the timer so that only the first of them reaches the view model.
     */
    var isActionDone: Boolean = false
    val view: View
    /**
     * Resolved on first use; the cast throws if the game fragment holds another view model type.
     */
    val viewModel by lazy { gameFragment.viewModel as TournamentsGameViewModel }
    var splitTimer: CountDownTimer? = null
    fun isShowing(): Boolean {
        return view.visibility == View.VISIBLE
    }

    fun dismiss() {
        view.visibility = View.GONE
        splitTimer = null
    }

    fun show() {
        viewModel.leaderboardPlayers.notify()
        view.visibility = View.VISIBLE
    }


    init {
        view = LayoutInflater.from(rootLayout.context).inflate(R.layout.split_popup_new, null).also { view ->
            view.visibility = View.GONE
            rootLayout.addView(view)
            if (status == "NotEligible") {
                view.findViewById<TextView>(R.id.nagitive_button).visibility = View.GONE
                view.findViewById<TextView>(R.id.positive_button).visibility = View.GONE
                view.findViewById<TextView>(R.id.msg).text = view.context.getString(R.string.no_balance_to_rejoin)
            } else {
                val punchLine = view.context.getString(R.string.at)
                // If the strings read "Rejoin with" and "at", a buy-in of "50" and 80 points give
                // "Rejoin with 50 at 80 Pts?".
                val str = view.context.getString(R.string.re_join_with) + " " + buyInAmt + " " + view.context.getString(R.string.at) + " " + rejoin.totalPoints + " Pts?"
                val styledText = SpannableString(str)
                // Colours from the buy-in up to the first "at", which in the example is "50 ".
                styledText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#d7bb00")),
                    str.indexOf(buyInAmt),
                    str.indexOf(punchLine),
                    0
                )
                // Colours after "at" up to but not including the last character, which in the
                // example is " 80 Pts" without the "?".
                styledText.setSpan(
                    ForegroundColorSpan(Color.parseColor("#d7bb00")),
                    str.indexOf(punchLine) + punchLine.length, str.length - 1, 0
                )
                view.findViewById<TextView>(R.id.msg).text = styledText
                view.findViewById<TextView>(R.id.nagitive_button).setText(R.string.cancel)
                view.findViewById<TextView>(R.id.positive_button).setText(R.string.re_join)

                view.findViewById<TextView>(R.id.nagitive_button).onOneClick {
                    isActionDone = true
                    viewModel.rejectRejoin()
                    dismiss()
                }
                view.findViewById<TextView>(R.id.positive_button).onOneClick {
                    log("RejoinDebug", -1)
                    // The button is disabled before the request and re-enabled only in its
                    // callback, so further taps are ignored while the request is pending.
                    if (view.findViewById<TextView>(R.id.positive_button).isEnabled) {
                        view.findViewById<TextView>(R.id.positive_button).isEnabled = false
                        isActionDone = true
                        log("RejoinDebug", 0)
                        viewModel.conformRejoin(status) {
                            log("RejoinDebug", 1)
                            view.findViewById<TextView>(R.id.positive_button).isEnabled = true
                            dismiss()
                        }
                    }
                }
            }
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            view.layoutParams = params
            // A high z makes the popup draw above the other children of rootLayout.
            view.z = 9999f
            // The deadline is an absolute time, the current time plus rejoin.playerTimer, fixed
            // when the prompt is built rather than when it is shown.
            timeOut(System.currentTimeMillis() + rejoin.playerTimer) {
                if (!isActionDone) {
                    isActionDone = true
                    if (status == "NotEligible") {
                        viewModel.markEliminated()
                    } else {
                        log("RejoinDebug", 2)
                        viewModel.rejectRejoin()
                    }
                    dismiss()
                }
            }
        }
    }

}
