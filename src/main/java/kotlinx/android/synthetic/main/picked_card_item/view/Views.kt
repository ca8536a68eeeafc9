// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.picked_card_item.view

import com.quareren.rummy.R

val android.view.View.cardview: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.cardview)!!
