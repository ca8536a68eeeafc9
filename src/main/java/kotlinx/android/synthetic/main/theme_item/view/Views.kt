// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.theme_item.view

import com.quareren.rummy.R

/**
 * Each property calls findViewById on every access instead of caching, so reading the same one
 * twice walks the receiver's subtree twice. An id not found under the receiver makes !! throw
 * NullPointerException, and a view of another class makes the read throw ClassCastException.
 */
val android.view.View.blur_bg_transparent_settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.blur_bg_transparent_settings_cl)!!
val android.view.View.btnCustom: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnCustom)!!
val android.view.View.btnNight: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnNight)!!
val android.view.View.btnRegular: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnRegular)!!
val android.view.View.seekBrightness: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekBrightness)!!
val android.view.View.seekVolume: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekVolume)!!
val android.view.View.settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_cl)!!
val android.view.View.settings_float_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_float_cl)!!
/**
 * The six switch properties are typed as AppCompat's SwitchCompat, which does not extend
 * android.widget.Switch. A plain Switch with one of these ids would therefore fail the cast on
 * read.
 */
val android.view.View.switchCompatMuteOpenCloseDeck: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMuteOpenCloseDeck)!!
val android.view.View.switchCompatMutechat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMutechat)!!
val android.view.View.switchCompatQuickchat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickchat)!!
val android.view.View.switchCompatQuickmeme: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickmeme)!!
val android.view.View.switchCompatSound: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatSound)!!
val android.view.View.switchCompatVibration: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatVibration)!!
val android.view.View.themesLL: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.themesLL)!!
/**
 * selected and table are short, generic ids. On a receiver holding several theme rows,
 * findViewById returns the first match its depth-first search reaches, so read them from the row
 * view itself.
 */
val android.view.View.selected: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.selected)!!
val android.view.View.table: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.table)!!
