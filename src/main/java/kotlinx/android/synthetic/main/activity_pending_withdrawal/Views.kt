// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_pending_withdrawal

import com.quareren.rummy.R

/**
 * Each read repeats findViewById on the activity and caches no view between reads. A swapped
 * layout is therefore picked up, but an absent id throws NullPointerException.
 */
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_back)!!
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
/**
 * Typed as the androidx RecyclerView, so the id must belong to that class and not to a framework
 * list widget.
 */
val android.app.Activity.rv_pendingWithdrawal: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pendingWithdrawal)!!
val androidx.fragment.app.Fragment.rv_pendingWithdrawal: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pendingWithdrawal)!!
val android.app.Dialog.rv_pendingWithdrawal: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pendingWithdrawal)!!
/**
 * The dialog form searches the dialog's window, so it can return a view only once that content is
 * in place.
 */
val android.app.Activity.tv_toolbarTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
val androidx.fragment.app.Fragment.tv_toolbarTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
val android.app.Dialog.tv_toolbarTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_toolbarTitle)!!
