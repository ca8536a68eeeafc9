// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.pools_byin_popup.view

import com.quareren.rummy.R

/**
 * Each read calls findViewById afresh on the receiver's subtree. !! throws NullPointerException if
 * no descendant carries the id, for example when the receiver is a child view rather than the
 * popup root.
 */
val android.view.View.amount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.amount)!!
val android.view.View.availableBal: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.availableBal)!!
val android.view.View.byInAmt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.byInAmt)!!
/**
 * close and insufficient are typed as plain View, so only View members can be reached through
 * them. Callers that need a specific widget's methods must cast the result themselves.
 */
val android.view.View.close: android.view.View get() = findViewById<android.view.View>(R.id.close)!!
val android.view.View.discountByInAmt: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.discountByInAmt)!!
val android.view.View.instruction_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.instruction_tv)!!
val android.view.View.insufficient: android.view.View get() = findViewById<android.view.View>(R.id.insufficient)!!
val android.view.View.tv_betAmount: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_betAmount)!!
val android.view.View.tv_playerCountPools: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_playerCountPools)!!
val android.view.View.type_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.type_title)!!
