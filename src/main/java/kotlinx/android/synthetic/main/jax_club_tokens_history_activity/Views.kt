// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.jax_club_tokens_history_activity

import com.quareren.rummy.R

/**
 * Supplies typed lookups for the listed ids of one layout on Activity, Fragment and Dialog, each
 * running findViewById on every read and ending with !!, so a read never returns null. The
 * Activity and Dialog forms search their window, which yields nothing before content is set. The
 * Fragment form searches requireView() and fails outside the fragment's view lifetime. The three
 * forms of a name always use the same id and declared class.
 */
val android.app.Activity.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
/**
 * Inside a Fragment this overload is chosen over the Activity one. A view with this id that the
 * hosting activity holds outside the fragment's subtree is therefore not found here.
 */
val androidx.fragment.app.Fragment.iv_backTournys: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Dialog.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Activity.iv_tokens_history: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_tokens_history)!!
val androidx.fragment.app.Fragment.iv_tokens_history: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_tokens_history)!!
val android.app.Dialog.iv_tokens_history: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_tokens_history)!!
val android.app.Activity.jax_status_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.jax_status_label)!!
val androidx.fragment.app.Fragment.jax_status_label: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.jax_status_label)!!
val android.app.Dialog.jax_status_label: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.jax_status_label)!!
/**
 * If more than one view in the searched tree carries this id, the first one found in depth-first
 * order is returned.
 */
val android.app.Activity.logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.logo)!!
val androidx.fragment.app.Fragment.logo: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.logo)!!
val android.app.Dialog.logo: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.logo)!!
val android.app.Activity.prize: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.prize)!!
val androidx.fragment.app.Fragment.prize: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.prize)!!
val android.app.Dialog.prize: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.prize)!!
/**
 * startIn is typed plain View while the neighbouring text views are TextView. Any class under this
 * id passes the cast, and only View methods are available without a further cast.
 */
val android.app.Activity.startIn: android.view.View get() = findViewById<android.view.View>(R.id.startIn)!!
val androidx.fragment.app.Fragment.startIn: android.view.View get() = requireView().findViewById<android.view.View>(R.id.startIn)!!
val android.app.Dialog.startIn: android.view.View get() = findViewById<android.view.View>(R.id.startIn)!!
val android.app.Activity.starts_in_time_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.starts_in_time_tv)!!
val androidx.fragment.app.Fragment.starts_in_time_tv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.starts_in_time_tv)!!
val android.app.Dialog.starts_in_time_tv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.starts_in_time_tv)!!
/**
 * tv_entryFee and tv_fake_entryFee are separate ids with separate lookups. Each read searches for
 * its own id only, so changing one view leaves the other untouched.
 */
val android.app.Activity.tv_entryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_entryFee)!!
val androidx.fragment.app.Fragment.tv_entryFee: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_entryFee)!!
val android.app.Dialog.tv_entryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_entryFee)!!
val android.app.Activity.tv_fake_entryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_fake_entryFee)!!
val androidx.fragment.app.Fragment.tv_fake_entryFee: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_fake_entryFee)!!
val android.app.Dialog.tv_fake_entryFee: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_fake_entryFee)!!
val android.app.Activity.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val androidx.fragment.app.Fragment.tv_tournysTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.app.Dialog.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.app.Activity.tvheader: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvheader)!!
val androidx.fragment.app.Fragment.tvheader: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvheader)!!
val android.app.Dialog.tvheader: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvheader)!!
/**
 * Each read repeats the traversal, so in a loop or a frequent callback, holding the result in a
 * local val avoids searching the tree again every time.
 */
val android.app.Activity.winnings: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.winnings)!!
val androidx.fragment.app.Fragment.winnings: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.winnings)!!
val android.app.Dialog.winnings: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.winnings)!!
