// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_pending_withdrawal_new

import com.quareren.rummy.R

/**
 * Every read searches the activity again for this id, and reading it before a layout is set throws
 * NullPointerException from the !! check.
 */
val android.app.Activity.btn_revoke: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_revoke)!!
val androidx.fragment.app.Fragment.btn_revoke: android.widget.Button get() = requireView().findViewById<android.widget.Button>(R.id.btn_revoke)!!
val android.app.Dialog.btn_revoke: android.widget.Button get() = findViewById<android.widget.Button>(R.id.btn_revoke)!!
/**
 * All three receivers look up the same id, so which getter runs depends only on the static
 * receiver type the caller has at hand.
 */
val android.app.Activity.close_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.close_iv)!!
val androidx.fragment.app.Fragment.close_iv: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.close_iv)!!
val android.app.Dialog.close_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.close_iv)!!
/**
 * In the fragment form, requireView() throws IllegalStateException when the fragment has no view,
 * before the cast to RecyclerView is attempted.
 */
val android.app.Activity.rv1_apwn: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv1_apwn)!!
val androidx.fragment.app.Fragment.rv1_apwn: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv1_apwn)!!
val android.app.Dialog.rv1_apwn: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv1_apwn)!!
