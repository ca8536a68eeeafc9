/*
 * Builds and shows a non-cancelable popup over a game fragment's main layout, with a message, a
 * success or failure animation, okay and close buttons and an optional timed close. Calling the
 * object runs the whole sequence once: liveness and popup-tag checks, dialog setup, the caller's
 * setup hook, show, and then view binding. Both buttons hand the shared callback and the dialog to
 * their click handlers. Dismiss and cancel go to handlers built from the fragment.
 */
package com.quareren.rummy.ui.game.view

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.quareren.rummy.R
import com.quareren.rummy.components.PartialDialog
import com.quareren.rummy.extensions.getPopupTags
import com.quareren.rummy.extensions.isActive
import com.quareren.rummy.extensions.isActivityRunning
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.extensions.printTrace

/**
 * autoClose is a delay in milliseconds passed to postDelayed. callback goes to both the okay and
 * close click handlers, together with the dialog.
 */
class GameFragmentSuccessFailureAlert(val fragment: GameFragment<*>, val setup: ((partialDialog: PartialDialog) -> Unit)?, val message:String, val success:Boolean, val autoClose:Long, val callback:(Boolean, Activity) -> Unit): (() -> Unit) {
	
	override operator fun invoke() {
		// No popup is built when the fragment's activity is not running or the fragment is not
		// active.
		if (!isActivityRunning(fragment) || !isActive(fragment)) return
		// A fragment whose tag is in getPopupTags() gets no popup. An untagged fragment skips this
		// test.
		if (fragment.tag != null && fragment.tag!! in getPopupTags()) return
		
		val view = LayoutInflater.from(fragment.context).inflate(R.layout.success_failure_popup, null)
		
		val partialDialog = PartialDialog(fragment.mainLayout)
		partialDialog.setView(view)
		partialDialog.setCancelable(false)
		partialDialog.setOnDismiss(GameFragmentSuccessFailureDismiss(fragment))
		partialDialog.setOnCancel(GameFragmentSuccessFailureCancel(fragment))
		
		// The hook gets the dialog after its listeners are set, so it can replace them, and before
		// it is shown.
		setup?.invoke(partialDialog)
		
		// If the setup hook leaves the fragment inactive, the popup stops here before show is
		// attempted.
		if (!isActivityRunning(fragment) || !isActive(fragment)) return
		
		// A failing show is only printed: the views below are still bound and the auto-close is
		// still scheduled.
		try { partialDialog.show() }
		catch (e:Exception) { e.printTrace() }
		
		view.findViewById<TextView>(R.id.tvPopupMessage).text = message
		view.findViewById<Button>(R.id.OkayButton).onOneClick { GameFragmentSuccessFailureOkayClick(callback, partialDialog).invoke() }
		
		view.findViewById<AppCompatImageView>(R.id.close).onOneClick { GameFragmentSuccessFailureCloseClick(callback, partialDialog).invoke() }
		
		if (success) view.findViewById<LottieAnimationView>(R.id.popupAnimationView).setAnimation(R.raw.success_animation)
		else view.findViewById<LottieAnimationView>(R.id.popupAnimationView).setAnimation(R.raw.failure_animation)
		view.findViewById<LottieAnimationView>(R.id.popupAnimationView).playAnimation()
		
		// An autoClose of -1 or lower schedules nothing; 0 closes the popup right away.
		if (autoClose > -1) {
			// Handler() binds to the calling thread's looper, so invoke has to run on a thread
			// that has one, normally the main thread.
			Handler().postDelayed({ dismissIfActive(fragment, partialDialog) }, autoClose)
		}
	}
	
	companion object {
		
		/**
		 * Closes the popup after the delay while the fragment is still running and active; a
		 * fragment gone by then is left alone.
		 */
		fun dismissIfActive(fragment: GameFragment<*>, partialDialog: PartialDialog) {
			if (isActivityRunning(fragment) && isActive(fragment) && partialDialog.isShowing) partialDialog.dismiss()
		}
	}
}
