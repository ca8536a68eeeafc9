// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_update_name_profilepic

import com.quareren.rummy.R

/**
 * Typed as CompoundButton, so any checkable widget such as a CheckBox or Switch under this id
 * passes the cast, and callers read its state through isChecked.
 */
val android.app.Activity.above_18: android.widget.CompoundButton get() = findViewById<android.widget.CompoundButton>(R.id.above_18)!!
val androidx.fragment.app.Fragment.above_18: android.widget.CompoundButton get() = requireView().findViewById<android.widget.CompoundButton>(R.id.above_18)!!
val android.app.Dialog.above_18: android.widget.CompoundButton get() = findViewById<android.widget.CompoundButton>(R.id.above_18)!!
/**
 * Like every getter in this set, the Activity form needs setContentView to have installed a layout
 * containing this id; otherwise !! throws NullPointerException.
 */
val android.app.Activity.btn_proceed: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_proceed)!!
val androidx.fragment.app.Fragment.btn_proceed: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_proceed)!!
val android.app.Dialog.btn_proceed: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_proceed)!!
/**
 * Nothing is cached, but while the layout is unchanged each read finds the same EditText instance.
 * A listener attached through one read therefore stays on the view that later reads return.
 */
val android.app.Activity.et_updateName: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_updateName)!!
val androidx.fragment.app.Fragment.et_updateName: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.et_updateName)!!
val android.app.Dialog.et_updateName: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.et_updateName)!!
/**
 * The status icon is found on each access, and reading it from a fragment whose view was destroyed
 * throws IllegalStateException through requireView().
 */
val android.app.Activity.iv_nameStatus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_nameStatus)!!
val androidx.fragment.app.Fragment.iv_nameStatus: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_nameStatus)!!
val android.app.Dialog.iv_nameStatus: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_nameStatus)!!
/**
 * The id must belong to a RelativeLayout or a subclass of it, otherwise the cast at the call site
 * throws ClassCastException.
 */
val android.app.Activity.rl_popup: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_popup)!!
val androidx.fragment.app.Fragment.rl_popup: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_popup)!!
val android.app.Dialog.rl_popup: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rl_popup)!!
/**
 * The getter only finds the androidx RecyclerView, so adapter and layout manager setup stay with
 * the caller.
 */
val android.app.Activity.rv_avatars: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_avatars)!!
val androidx.fragment.app.Fragment.rv_avatars: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_avatars)!!
val android.app.Dialog.rv_avatars: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_avatars)!!
/**
 * This is only a TextView cast; click handling, if any, is set by callers on the instance this
 * returns.
 */
val android.app.Activity.tv_choose_from_gallery: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_from_gallery)!!
val androidx.fragment.app.Fragment.tv_choose_from_gallery: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_choose_from_gallery)!!
val android.app.Dialog.tv_choose_from_gallery: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_choose_from_gallery)!!
/**
 * On a dialog the search goes through the dialog's window, and the property throws
 * NullPointerException when that window's content lacks this id.
 */
val android.app.Activity.tv_errorMessage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_errorMessage)!!
val androidx.fragment.app.Fragment.tv_errorMessage: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_errorMessage)!!
val android.app.Dialog.tv_errorMessage: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_errorMessage)!!
/**
 * tv_min_4_max_8 and tv_startWithCharacter are separate lookups by their own ids, so showing or
 * hiding one has no effect on the other.
 */
val android.app.Activity.tv_min_4_max_8: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_min_4_max_8)!!
val androidx.fragment.app.Fragment.tv_min_4_max_8: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_min_4_max_8)!!
val android.app.Dialog.tv_min_4_max_8: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_min_4_max_8)!!
val android.app.Activity.tv_startWithCharacter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_startWithCharacter)!!
val androidx.fragment.app.Fragment.tv_startWithCharacter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_startWithCharacter)!!
val android.app.Dialog.tv_startWithCharacter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_startWithCharacter)!!
