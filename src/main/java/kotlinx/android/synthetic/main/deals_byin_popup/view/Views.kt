// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.deals_byin_popup.view

import com.quareren.rummy.R

val android.view.View.nd: android.view.View get() = findViewById<android.view.View>(R.id.nd)!!
val android.view.View.rc: android.view.View get() = findViewById<android.view.View>(R.id.rc)!!
val android.view.View.tv_playerCountDeals: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_playerCountDeals)!!
