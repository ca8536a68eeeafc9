// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.card_layout.view

import com.quareren.rummy.R

val android.view.View.cardIv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.cardIv)!!
