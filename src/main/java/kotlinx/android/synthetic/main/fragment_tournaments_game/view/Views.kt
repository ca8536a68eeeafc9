// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_tournaments_game.view

import com.quareren.rummy.R

/**
 * Looks up the same ids as View extensions, searching the receiver and its descendants with
 * View.findViewById on each read. The receiver itself is returned if its own id matches. Every
 * property is typed View and asserts non-null, so a missing id throws NullPointerException.
 */
val android.view.View.declaration: android.view.View get() = findViewById<android.view.View>(R.id.declaration)!!
val android.view.View.leaderboardFragment: android.view.View get() = findViewById<android.view.View>(R.id.leaderboardFragment)!!
val android.view.View.me: android.view.View get() = findViewById<android.view.View>(R.id.me)!!
val android.view.View.openCloseDrawerListener: android.view.View get() = findViewById<android.view.View>(R.id.openCloseDrawerListener)!!
val android.view.View.player: android.view.View get() = findViewById<android.view.View>(R.id.player)!!
val android.view.View.rootLayout: android.view.View get() = findViewById<android.view.View>(R.id.rootLayout)!!
val android.view.View.unselectSort: android.view.View get() = findViewById<android.view.View>(R.id.unselectSort)!!
