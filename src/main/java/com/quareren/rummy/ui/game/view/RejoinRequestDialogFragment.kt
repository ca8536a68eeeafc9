/*
 * Builds an in-layout rejoin popup rather than a real dialog: the view is inflated once, hidden
 * and pinned bottom-centre in rootLayout, and show and dismiss only toggle its visibility. A
 * "NotEligible" status shows a message with no buttons; any other status offers Cancel, which
 * rejects the rejoin, and Rejoin, which confirms it through the shared PoolsGameViewModel. A
 * timeout set to the player's deadline resolves the popup automatically. The isActionDone flag,
 * set by either button or the timeout, makes sure the timeout acts only if the user has not.
 */
package com.quareren.rummy.ui.game.view

import android.graphics.Color
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.quareren.rummy.R
import com.quareren.rummy.extensions.notify
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.timeOut
import com.quareren.rummy.ui.game.model.Rejoin
import com.quareren.rummy.ui.game.viewModel.PoolsGameViewModel

class RejoinRequestDialogFragment(
    rootLayout: RelativeLayout,
    gameFragment: GameFragment<*>,
    rejoin: Rejoin,
    buyInAmt: String,
    status: String
) {
    val view: View
    var isActionDone: Boolean = false
    var splitTimer: CountDownTimer? = null
    /**
     * Resolved through the game fragment's provider, so it is the same PoolsGameViewModel instance
     * the game fragment uses, created on first use.
     */
    val viewModel by lazy { ViewModelProvider(gameFragment).get(PoolsGameViewModel::class.java) }

    init {
        // Inflated with no parent, which is why layout params are assigned explicitly further
        // down.
        view = LayoutInflater.from(rootLayout.context).inflate(R.layout.split_popup_new, null)
        view.visibility = View.GONE
        rootLayout.addView(view)
        if (status == "NotEligible") {
            view.findViewById<TextView>(R.id.nagitive_button).visibility = View.GONE
            view.findViewById<TextView>(R.id.positive_button).visibility = View.GONE
            view.findViewById<TextView>(R.id.msg).text = view.context.getString(R.string.no_balance_to_rejoin)
        } else {
            // For example, with texts "Rejoin with" and "at", buyInAmt "50" and 120 points, this
            // builds "Rejoin with 50 at 120 Pts?".
            val pointsAmount = view.context.getString(R.string.re_join_with) + " " + buyInAmt + " " + view.context.getString(
                R.string.at
            ) + " " + rejoin.totalPoints + " Pts?"
            val spannable = SpannableString(pointsAmount)

            // Colours from the first match of buyInAmt up to the "at" text; in the example that is
            // index 12 to 15, i.e. "50 ".
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#d7bb00")),
                pointsAmount.indexOf(buyInAmt),
                pointsAmount.indexOf(view.context.getString(R.string.at)),
                0
            )
            // Colours from just after "at" to one before the end, leaving the "?" plain; in the
            // example 17 to 25, i.e. " 120 Pts".
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#d7bb00")),
                pointsAmount.indexOf(view.context.getString(R.string.at)) + view.context.getString(
                    R.string.at
                ).length,
                pointsAmount.length - 1,
                0
            )

            view.findViewById<TextView>(R.id.msg).text = spannable
            view.findViewById<TextView>(R.id.nagitive_button).setText(R.string.cancel)
            view.findViewById<TextView>(R.id.positive_button).setText(R.string.re_join)
            view.findViewById<TextView>(R.id.nagitive_button).onOneClick {
                isActionDone = true
                viewModel.rejectRejoin()
                dismiss()
            }
            view.findViewById<TextView>(R.id.positive_button).onOneClick {
                // Disabling the button until onComplete runs stops a second tap from sending
                // another confirm request.
                if (view.findViewById<TextView>(R.id.positive_button).isEnabled) {
                    view.findViewById<TextView>(R.id.positive_button).isEnabled = false
                    isActionDone = true
                    viewModel.conformRejoin(status, onComplete = {
                        view.findViewById<TextView>(R.id.positive_button).isEnabled = true
                        dismiss()
                    })
                }
            }
        }
        view.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // A high z keeps the popup drawn above its sibling views in rootLayout.
        view.z = 9999f
        // playerTimer is treated as an absolute epoch-millisecond deadline, so a deadline 15 s
        // away schedules this after about 15000 ms.
        timeOut(
            (rejoin.playerTimer - System.currentTimeMillis())
        ) {
            if (!isActionDone) {
                isActionDone = true
                // An ineligible player has no buttons, so the timeout is their only outcome and
                // marks them eliminated.
                if (status == "NotEligible") {
                    viewModel.markEliminated()
                } else {
                    viewModel.rejectRejoin()
                }
                dismiss()
            }
        }
    }

    /**
     * Only hides the view; it stays in rootLayout so show can reveal it again.
     */
    fun dismiss() {
        view.visibility = View.GONE
        splitTimer = null
    }

    fun isShowing() = view.visibility == View.VISIBLE

    fun show() {
        viewModel.leaderboardPlayers.notify()
        view.visibility = View.VISIBLE
    }
}
