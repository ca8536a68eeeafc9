// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_tournaments_game

import com.quareren.rummy.R

/**
 * Maps the listed ids of this layout to Activity, Fragment and Dialog extension properties, all
 * typed as plain View. The cast after findViewById therefore accepts any view class, and only a
 * missing id makes a read fail, with NullPointerException from !!. Callers needing a more specific
 * widget must cast the result themselves.
 */
val android.app.Activity.declaration: android.view.View get() = findViewById<android.view.View>(R.id.declaration)!!
/**
 * Goes through requireView(), so it works only while the fragment has a view and searches only
 * within that view.
 */
val androidx.fragment.app.Fragment.declaration: android.view.View get() = requireView().findViewById<android.view.View>(R.id.declaration)!!
val android.app.Dialog.declaration: android.view.View get() = findViewById<android.view.View>(R.id.declaration)!!
val android.app.Activity.leaderboardFragment: android.view.View get() = findViewById<android.view.View>(R.id.leaderboardFragment)!!
val androidx.fragment.app.Fragment.leaderboardFragment: android.view.View get() = requireView().findViewById<android.view.View>(R.id.leaderboardFragment)!!
val android.app.Dialog.leaderboardFragment: android.view.View get() = findViewById<android.view.View>(R.id.leaderboardFragment)!!
val android.app.Activity.me: android.view.View get() = findViewById<android.view.View>(R.id.me)!!
val androidx.fragment.app.Fragment.me: android.view.View get() = requireView().findViewById<android.view.View>(R.id.me)!!
val android.app.Dialog.me: android.view.View get() = findViewById<android.view.View>(R.id.me)!!
val android.app.Activity.openCloseDrawerListener: android.view.View get() = findViewById<android.view.View>(R.id.openCloseDrawerListener)!!
val androidx.fragment.app.Fragment.openCloseDrawerListener: android.view.View get() = requireView().findViewById<android.view.View>(R.id.openCloseDrawerListener)!!
val android.app.Dialog.openCloseDrawerListener: android.view.View get() = findViewById<android.view.View>(R.id.openCloseDrawerListener)!!
/**
 * Each read returns the view found at that moment. After the layout is inflated again, the
 * property yields the new view rather than an old reference.
 */
val android.app.Activity.player: android.view.View get() = findViewById<android.view.View>(R.id.player)!!
val androidx.fragment.app.Fragment.player: android.view.View get() = requireView().findViewById<android.view.View>(R.id.player)!!
val android.app.Dialog.player: android.view.View get() = findViewById<android.view.View>(R.id.player)!!
/**
 * The fragment_waiting_game package also declares rootLayout, typed as RelativeLayout. Which one a
 * call site gets depends on the package it imports, and star-importing both makes the bare name
 * ambiguous for the same receiver type.
 */
val android.app.Activity.rootLayout: android.view.View get() = findViewById<android.view.View>(R.id.rootLayout)!!
val androidx.fragment.app.Fragment.rootLayout: android.view.View get() = requireView().findViewById<android.view.View>(R.id.rootLayout)!!
val android.app.Dialog.rootLayout: android.view.View get() = findViewById<android.view.View>(R.id.rootLayout)!!
val android.app.Activity.unselectSort: android.view.View get() = findViewById<android.view.View>(R.id.unselectSort)!!
val androidx.fragment.app.Fragment.unselectSort: android.view.View get() = requireView().findViewById<android.view.View>(R.id.unselectSort)!!
val android.app.Dialog.unselectSort: android.view.View get() = findViewById<android.view.View>(R.id.unselectSort)!!
