// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_new_tourney

import com.quareren.rummy.R

/**
 * Gives typed, non-null access to the views of one layout by id from three receivers: an Activity,
 * a Fragment and a Dialog. Each property runs a fresh findViewById on every read, with no caching.
 * It then applies !!, so a missing id throws NullPointerException instead of yielding null. The
 * Activity and Dialog versions search their window's view tree, so they find nothing until content
 * has been set. The Fragment version searches requireView(), so it works only while the fragment
 * holds a view.
 */
val android.app.Activity.ll_filters: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_filters)!!
/**
 * requireView() throws IllegalStateException when the fragment has no view, such as before
 * onCreateView returns one or after onDestroyView, so a read from those points fails before any
 * lookup. The search also covers only the fragment's own view subtree, not the rest of the
 * activity's layout.
 */
val androidx.fragment.app.Fragment.ll_filters: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_filters)!!
val android.app.Dialog.ll_filters: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_filters)!!
/**
 * The result is cast to RecyclerView, so a view of another class under this id makes the read fail
 * with ClassCastException rather than return null.
 */
val android.app.Activity.rv_tourney: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tourney)!!
val androidx.fragment.app.Fragment.rv_tourney: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tourney)!!
val android.app.Dialog.rv_tourney: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tourney)!!
val android.app.Activity.tourneysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tourneysTitle)!!
val androidx.fragment.app.Fragment.tourneysTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tourneysTitle)!!
val android.app.Dialog.tourneysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tourneysTitle)!!
val android.app.Activity.tv_allFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_allFilter)!!
val androidx.fragment.app.Fragment.tv_allFilter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_allFilter)!!
val android.app.Dialog.tv_allFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_allFilter)!!
val android.app.Activity.tv_dealsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_dealsFilter)!!
val androidx.fragment.app.Fragment.tv_dealsFilter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_dealsFilter)!!
val android.app.Dialog.tv_dealsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_dealsFilter)!!
val android.app.Activity.tv_koFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_koFilter)!!
val androidx.fragment.app.Fragment.tv_koFilter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_koFilter)!!
val android.app.Dialog.tv_koFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_koFilter)!!
val android.app.Activity.tv_pointsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_pointsFilter)!!
val androidx.fragment.app.Fragment.tv_pointsFilter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_pointsFilter)!!
val android.app.Dialog.tv_pointsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_pointsFilter)!!
val android.app.Activity.tv_poolsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_poolsFilter)!!
val androidx.fragment.app.Fragment.tv_poolsFilter: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_poolsFilter)!!
val android.app.Dialog.tv_poolsFilter: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_poolsFilter)!!
/**
 * Typed as plain View, so any view class under this id passes the cast, and callers get only the
 * View API unless they cast further.
 */
val android.app.Activity.liveTournysFrag: android.view.View get() = findViewById<android.view.View>(R.id.liveTournysFrag)!!
val androidx.fragment.app.Fragment.liveTournysFrag: android.view.View get() = requireView().findViewById<android.view.View>(R.id.liveTournysFrag)!!
val android.app.Dialog.liveTournysFrag: android.view.View get() = findViewById<android.view.View>(R.id.liveTournysFrag)!!
