// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.list_and_negative.view

import com.quareren.rummy.R

/**
 * Reads the listed ids as extensions on any View. Each calls View.findViewById on the receiver's
 * subtree, which includes the receiver itself, then casts to the declared class and asserts
 * non-null. Called on an inflated view, they let code reach its children without an Activity or
 * Fragment.
 */
val android.view.View.activeTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.activeTV)!!
val android.view.View.borderBottom: android.view.View get() = findViewById<android.view.View>(R.id.borderBottom)!!
val android.view.View.eliminatedTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.eliminatedTv)!!
val android.view.View.entriesTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.entriesTV)!!
val android.view.View.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.view.View.main: android.view.View get() = findViewById<android.view.View>(R.id.main)!!
val android.view.View.rejoinAmtTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.rejoinAmtTV)!!
val android.view.View.round_ll: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.round_ll)!!
/**
 * Cast to the Material components TabLayout, so a view of another class under this id throws
 * ClassCastException.
 */
val android.view.View.tabs: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
val android.view.View.tv_info: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_info)!!
val android.view.View.tv_infoDesc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_infoDesc)!!
val android.view.View.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
/**
 * vp and rv are searched fresh on each read. Any adapter set on the returned pager or list stays
 * on the view, not in this property.
 */
val android.view.View.vp: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)!!
val android.view.View.rv: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)!!
