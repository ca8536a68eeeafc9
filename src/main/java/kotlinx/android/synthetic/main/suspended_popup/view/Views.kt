// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.suspended_popup.view

import com.quareren.rummy.R

val android.view.View.cross: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.cross)!!
val android.view.View.message: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.message)!!
val android.view.View.positive_button: android.widget.Button get() = findViewById<android.widget.Button>(R.id.positive_button)!!
