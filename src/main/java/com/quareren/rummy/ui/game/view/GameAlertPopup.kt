/*
 * Builds a non-cancelable alert from the game_popup layout over the fragment's main layout and
 * fills in its title, message, note and buttons. A tag already in popupTags stops a second copy
 * from showing. The dismiss and cancel hooks take that tag out again, so a later popup with the
 * same tag can show. The positive button reports true and leaves the dialog open. The negative
 * button reports false and dismisses, and the cross only dismisses. An autoClose of zero or more
 * schedules dismissal through dismissIfActive.
 */
package com.quareren.rummy.ui.game.view

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quareren.rummy.R
import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.popupTags
import com.quareren.rummy.extensions.printTrace

class GameAlertPopup(
    private val fragment: GameFragment<*>,
    private val tag: String?,
    private val dialogSetup: ((PartialDialog) -> Unit)?,
    private val title: String,
    private val note: String,
    private val noNeg: Boolean,
    private val message: String,
    private val buttonText: String,
    private val negativeText: String,
    private val showCross: Boolean,
    private val autoClose: Long,
    private val callback: (Boolean, PartialDialog) -> Unit
) : () -> Unit {

    /**
     * Nothing happens unless the activity is running and the fragment is active; the same check is
     * repeated just before the dialog is shown.
     */
    override fun invoke() {
        if (fragment.isActivityRunning() && fragment.isActive()) {
            if (tag != null && popupTags.contains(tag)) {
                return
            }
            // Inflated with a null parent, so the layout's root params are not resolved against a
            // container.
            val view = LayoutInflater.from(fragment.context).inflate(R.layout.game_popup, null)
            val alertDialog = PartialDialog(fragment.mainLayout)
            alertDialog.view = view
            alertDialog.cancelable = false
            // With a null tag both hooks do nothing; otherwise either way of closing frees the
            // tag.
            alertDialog.onDismiss = GameAlertRemoveTagOnDismiss(tag)
            alertDialog.onCancel = GameAlertRemoveTagOnCancel(tag)
            // Runs after the defaults are set, so the caller's setup can replace the view,
            // cancelable flag or hooks before show.
            dialogSetup?.invoke(alertDialog)

            if (fragment.isActivityRunning() && fragment.isActive()) {
                try {
                    // A failure to show is printed and swallowed; the views are still filled in
                    // afterwards.
                    alertDialog.show()
                } catch (ex: Exception) {
                    ex.printTrace()
                }

                if (title.isEmpty()) {
                    view.findViewById<TextView>(R.id.title).visibility = View.GONE
                }
                // An empty note leaves tv_note with the visibility the layout gives it.
                if (note.isNotEmpty()) {
                    view.findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
                }
                // noNeg only changes the negative button's background; whether that button shows
                // depends on negativeText alone.
                if (noNeg) {
                    view.findViewById<TextView>(R.id.nagitive_button)
                        .setBackgroundResource(R.drawable.button_background)
                }

                view.findViewById<TextView>(R.id.title).text = title
                view.findViewById<TextView>(R.id.message).text = message
                view.findViewById<TextView>(R.id.positive_button).text = buttonText
                view.findViewById<TextView>(R.id.tv_note).text = note

                if (negativeText.isNotEmpty()) {
                    view.findViewById<TextView>(R.id.nagitive_button).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.nagitive_button).text = negativeText
                    view.findViewById<TextView>(R.id.nagitive_button).onOneClick {
                        GameAlertNegativeAction(callback, alertDialog).invoke()
                    }
                } else {
                    view.findViewById<TextView>(R.id.nagitive_button).visibility = View.GONE
                }

                view.findViewById<AppCompatImageView>(R.id.cross).visibility =
                    if (showCross) View.VISIBLE else View.GONE

                // The cross is wired even when showCross hides it; a gone view takes no clicks.
                view.findViewById<AppCompatImageView>(R.id.cross).onOneClick {
                    GameAlertCloseAction(alertDialog).invoke()
                }

                // Reports true without dismissing; the callback receives the dialog and must close
                // it itself.
                view.findViewById<TextView>(R.id.positive_button).onOneClick {
                    GameAlertPositiveAction(callback, alertDialog).invoke()
                }

                // Closes the dialog after the delay while the screen is still there
                if (autoClose > -1L) {
                    // For example, 3000 closes the dialog after three seconds and -1 disables the
                    // timer. Handler() binds to the calling thread's looper.
                    val handler = Handler()
                    handler.postDelayed(
                        { dismissIfActive(fragment, alertDialog) },
                        autoClose
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Dismisses only a dialog that is still showing, so one already closed by a button is not
         * dismissed again.
         */
        fun dismissIfActive(fragment: GameFragment<*>, alertDialog: PartialDialog) {
            // A screen gone by then is left alone; an active one has its dialog closed.
            if (fragment.isActivityRunning() && fragment.isActive()) {
                if (alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            }
        }
    }
}
