// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.points_byin_popup.view

import com.quareren.rummy.R

/**
 * Every property here runs findViewById again on each read, searching the receiver and its
 * descendants. Nothing is cached, so reading one in a loop walks the tree each time, and !! turns
 * an id missing under the receiver into a NullPointerException.
 */
val android.view.View.available_bal: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.available_bal)!!
val android.view.View.club_winning: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.club_winning)!!
/**
 * The receiver must be the popup's root or an ancestor of it, because a sibling view's subtree
 * will not contain decreaseIv.
 */
val android.view.View.decreaseIv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.decreaseIv)!!
val android.view.View.dropLL: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.dropLL)!!
val android.view.View.dropValueTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.dropValueTV)!!
val android.view.View.increaseIv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.increaseIv)!!
val android.view.View.ll_available_balance: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_available_balance)!!
val android.view.View.ll_avl_club_winning: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_avl_club_winning)!!
val android.view.View.maxByin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.maxByin)!!
val android.view.View.middleDropValueTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.middleDropValueTV)!!
val android.view.View.minByin: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.minByin)!!
/**
 * The declared type is a cast on read: if the view with id seek is not a SeekBar, this throws
 * ClassCastException here rather than when the layout is inflated.
 */
val android.view.View.seek: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seek)!!
val android.view.View.tv_playerCount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_playerCount)!!
