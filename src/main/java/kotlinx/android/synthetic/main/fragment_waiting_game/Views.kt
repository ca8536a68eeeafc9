// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_waiting_game

import com.quareren.rummy.R

/**
 * Gives each listed id of this layout three non-null lookups, on Activity, Fragment and Dialog,
 * each calling findViewById on every read and casting to the declared class. The declared classes
 * range from plain View to TextView, ImageView, DrawerLayout and RelativeLayout. The cast is
 * checked at the call site, so a class mismatch surfaces as ClassCastException and a missing id as
 * NullPointerException. Nothing is cached, so a read always reflects the current view tree of the
 * chosen receiver.
 */
val android.app.Activity.actualPointValue: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.actualPointValue)!!
val androidx.fragment.app.Fragment.actualPointValue: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.actualPointValue)!!
val android.app.Dialog.actualPointValue: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.actualPointValue)!!
/**
 * Any drawer open or closed state lives in the DrawerLayout itself. This property only returns the
 * view, so two reads yield the same view while the tree is unchanged.
 */
val android.app.Activity.drawer_layout: androidx.drawerlayout.widget.DrawerLayout get() = findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!
val androidx.fragment.app.Fragment.drawer_layout: androidx.drawerlayout.widget.DrawerLayout get() = requireView().findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!
val android.app.Dialog.drawer_layout: androidx.drawerlayout.widget.DrawerLayout get() = findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)!!
val android.app.Activity.exitGameEnded: android.view.View get() = findViewById<android.view.View>(R.id.exitGameEnded)!!
val androidx.fragment.app.Fragment.exitGameEnded: android.view.View get() = requireView().findViewById<android.view.View>(R.id.exitGameEnded)!!
val android.app.Dialog.exitGameEnded: android.view.View get() = findViewById<android.view.View>(R.id.exitGameEnded)!!
/**
 * ImageView getters return only the view; the image shown is whatever the layout or a caller last
 * set on it.
 */
val android.app.Activity.ivGameInfo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivGameInfo)!!
val androidx.fragment.app.Fragment.ivGameInfo: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivGameInfo)!!
val android.app.Dialog.ivGameInfo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivGameInfo)!!
val android.app.Activity.ivTable: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivTable)!!
val androidx.fragment.app.Fragment.ivTable: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.ivTable)!!
val android.app.Dialog.ivTable: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.ivTable)!!
val android.app.Activity.iv_userProfile_me: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_userProfile_me)!!
val androidx.fragment.app.Fragment.iv_userProfile_me: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_userProfile_me)!!
val android.app.Dialog.iv_userProfile_me: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_userProfile_me)!!
/**
 * Calling setText on the returned TextView changes what is shown; the property keeps no copy of
 * the text.
 */
val android.app.Activity.myName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.myName)!!
val androidx.fragment.app.Fragment.myName: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.myName)!!
val android.app.Dialog.myName: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.myName)!!
val android.app.Activity.pointValue: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.pointValue)!!
val androidx.fragment.app.Fragment.pointValue: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.pointValue)!!
val android.app.Dialog.pointValue: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.pointValue)!!
/**
 * Typed as plain View, so callers needing a specific widget type must cast the result themselves.
 */
val android.app.Activity.refresh: android.view.View get() = findViewById<android.view.View>(R.id.refresh)!!
val androidx.fragment.app.Fragment.refresh: android.view.View get() = requireView().findViewById<android.view.View>(R.id.refresh)!!
val android.app.Dialog.refresh: android.view.View get() = findViewById<android.view.View>(R.id.refresh)!!
val android.app.Activity.rightMenu: android.view.View get() = findViewById<android.view.View>(R.id.rightMenu)!!
val androidx.fragment.app.Fragment.rightMenu: android.view.View get() = requireView().findViewById<android.view.View>(R.id.rightMenu)!!
val android.app.Dialog.rightMenu: android.view.View get() = findViewById<android.view.View>(R.id.rightMenu)!!
val android.app.Activity.settingsMenu: android.view.View get() = findViewById<android.view.View>(R.id.settingsMenu)!!
val androidx.fragment.app.Fragment.settingsMenu: android.view.View get() = requireView().findViewById<android.view.View>(R.id.settingsMenu)!!
val android.app.Dialog.settingsMenu: android.view.View get() = findViewById<android.view.View>(R.id.settingsMenu)!!
/**
 * The Fragment overload searches only the fragment's subtree, while the Activity overload searches
 * the whole window and returns the first match. If the window holds this id outside the fragment
 * as well, the two can return different views.
 */
val android.app.Activity.totalPoints_me: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.totalPoints_me)!!
val androidx.fragment.app.Fragment.totalPoints_me: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.totalPoints_me)!!
val android.app.Dialog.totalPoints_me: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.totalPoints_me)!!
/**
 * Declared here as RelativeLayout, while the fragment_tournaments_game package declares rootLayout
 * as plain View for the same id. A view under this id that is not a RelativeLayout or a subclass
 * fails the cast when read through this package.
 */
val android.app.Activity.rootLayout: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rootLayout)!!
/**
 * requireView() throws IllegalStateException outside the fragment's view lifetime, so this must
 * not be read from code that can run after onDestroyView.
 */
val androidx.fragment.app.Fragment.rootLayout: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rootLayout)!!
val android.app.Dialog.rootLayout: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rootLayout)!!
