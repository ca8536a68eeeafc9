// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_settings

import com.quareren.rummy.R

/**
 * Exposes the views of one layout as extension properties on Activity, Fragment and Dialog, each
 * doing a findViewById on every read and asserting non-null with !!. The three versions of a name
 * share one id and one declared class and differ only in where they search: the activity's window,
 * the fragment's requireView() subtree or the dialog's window. A read fails with
 * NullPointerException when the id is absent from that tree. It fails with ClassCastException when
 * the view found is not of the declared class.
 */
val android.app.Activity.blur_bg_transparent_settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.blur_bg_transparent_settings_cl)!!
/**
 * The Fragment overload calls requireView() first, so outside the span in which the fragment holds
 * a view it throws IllegalStateException before any id lookup.
 */
val androidx.fragment.app.Fragment.blur_bg_transparent_settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.blur_bg_transparent_settings_cl)!!
/**
 * For a Dialog the search runs over the dialog's own window, so views of the activity that shows
 * the dialog are not found through this receiver.
 */
val android.app.Dialog.blur_bg_transparent_settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.blur_bg_transparent_settings_cl)!!
/**
 * Declared as Button. The cast accepts Button or any subclass, so a view inflated as a Button
 * subclass under this id still passes.
 */
val android.app.Activity.btnCustom: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnCustom)!!
val androidx.fragment.app.Fragment.btnCustom: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btnCustom)!!
val android.app.Dialog.btnCustom: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnCustom)!!
val android.app.Activity.btnNight: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnNight)!!
val androidx.fragment.app.Fragment.btnNight: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btnNight)!!
val android.app.Dialog.btnNight: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnNight)!!
val android.app.Activity.btnRegular: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnRegular)!!
val androidx.fragment.app.Fragment.btnRegular: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btnRegular)!!
val android.app.Dialog.btnRegular: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btnRegular)!!
/**
 * Returns the SeekBar itself, not its value. The current setting is read from the widget's
 * progress, which the SeekBar keeps between its min and max.
 */
val android.app.Activity.seekBrightness: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekBrightness)!!
val androidx.fragment.app.Fragment.seekBrightness: android.widget.SeekBar get() = requireView().findViewById<android.widget.SeekBar>(R.id.seekBrightness)!!
val android.app.Dialog.seekBrightness: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekBrightness)!!
/**
 * Each read performs a new search. A listener set on the returned SeekBar stays on the view itself
 * and does not depend on keeping this reference.
 */
val android.app.Activity.seekVolume: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekVolume)!!
val androidx.fragment.app.Fragment.seekVolume: android.widget.SeekBar get() = requireView().findViewById<android.widget.SeekBar>(R.id.seekVolume)!!
val android.app.Dialog.seekVolume: android.widget.SeekBar get() = findViewById<android.widget.SeekBar>(R.id.seekVolume)!!
val android.app.Activity.settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_cl)!!
val androidx.fragment.app.Fragment.settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_cl)!!
val android.app.Dialog.settings_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_cl)!!
/**
 * The ConstraintLayout class here comes from the androidx constraintlayout library, so the view
 * under this id must be that class or a subclass of it.
 */
val android.app.Activity.settings_float_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_float_cl)!!
val androidx.fragment.app.Fragment.settings_float_cl: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_float_cl)!!
val android.app.Dialog.settings_float_cl: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.settings_float_cl)!!
/**
 * Declared as the AppCompat SwitchCompat, not the platform Switch. A platform Switch under this id
 * would fail the cast, since the two classes share no ancestor below CompoundButton.
 */
val android.app.Activity.switchCompatMuteOpenCloseDeck: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMuteOpenCloseDeck)!!
val androidx.fragment.app.Fragment.switchCompatMuteOpenCloseDeck: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMuteOpenCloseDeck)!!
val android.app.Dialog.switchCompatMuteOpenCloseDeck: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMuteOpenCloseDeck)!!
/**
 * The property holds no value of its own. Reading isChecked from the returned switch gives the
 * state held in the view at the time of the read.
 */
val android.app.Activity.switchCompatMutechat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMutechat)!!
val androidx.fragment.app.Fragment.switchCompatMutechat: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMutechat)!!
val android.app.Dialog.switchCompatMutechat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatMutechat)!!
val android.app.Activity.switchCompatQuickchat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickchat)!!
val androidx.fragment.app.Fragment.switchCompatQuickchat: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickchat)!!
val android.app.Dialog.switchCompatQuickchat: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickchat)!!
val android.app.Activity.switchCompatQuickmeme: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickmeme)!!
val androidx.fragment.app.Fragment.switchCompatQuickmeme: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickmeme)!!
val android.app.Dialog.switchCompatQuickmeme: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatQuickmeme)!!
/**
 * Each switch property is an independent lookup, so reading several of them walks the view tree
 * once per property.
 */
val android.app.Activity.switchCompatSound: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatSound)!!
val androidx.fragment.app.Fragment.switchCompatSound: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatSound)!!
val android.app.Dialog.switchCompatSound: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatSound)!!
val android.app.Activity.switchCompatVibration: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatVibration)!!
val androidx.fragment.app.Fragment.switchCompatVibration: androidx.appcompat.widget.SwitchCompat get() = requireView().findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatVibration)!!
val android.app.Dialog.switchCompatVibration: androidx.appcompat.widget.SwitchCompat get() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.switchCompatVibration)!!
/**
 * Declared as LinearLayout. findViewById reaches any descendant of the searched root, not only
 * direct children, so this id need not sit at the top level of the layout.
 */
val android.app.Activity.themesLL: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.themesLL)!!
val androidx.fragment.app.Fragment.themesLL: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.themesLL)!!
val android.app.Dialog.themesLL: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.themesLL)!!
