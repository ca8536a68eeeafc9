// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.activity_single_round_tourney

import com.quareren.rummy.R

/**
 * Each getter here performs a fresh findViewById on every read with no cache, then applies !!. An
 * absent id therefore surfaces as a NullPointerException at the point of use, not at layout
 * inflation.
 */
val android.app.Activity.activeTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.activeTV)!!
/**
 * Through requireView() this form throws IllegalStateException if read while the fragment has no
 * view, such as during onCreate or after onDestroyView.
 */
val androidx.fragment.app.Fragment.activeTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.activeTV)!!
val android.app.Dialog.activeTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.activeTV)!!
/**
 * Typed as plain View, so any widget class matches, and only base View members are reachable
 * without a further cast.
 */
val android.app.Activity.borderBottom: android.view.View get() = findViewById<android.view.View>(R.id.borderBottom)!!
val androidx.fragment.app.Fragment.borderBottom: android.view.View get() = requireView().findViewById<android.view.View>(R.id.borderBottom)!!
val android.app.Dialog.borderBottom: android.view.View get() = findViewById<android.view.View>(R.id.borderBottom)!!
val android.app.Activity.eliminatedTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.eliminatedTv)!!
val androidx.fragment.app.Fragment.eliminatedTv: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.eliminatedTv)!!
val android.app.Dialog.eliminatedTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.eliminatedTv)!!
val android.app.Activity.entriesTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.entriesTV)!!
val androidx.fragment.app.Fragment.entriesTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.entriesTV)!!
val android.app.Dialog.entriesTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.entriesTV)!!
/**
 * This name, like tv_tournysTitle, is also declared in other layout packages here with the same
 * R.id. The import chosen changes only which file declares the property, not what is searched.
 * Star-importing two of those packages makes unqualified use ambiguous at compile time.
 */
val android.app.Activity.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val androidx.fragment.app.Fragment.iv_backTournys: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Dialog.iv_backTournys: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.iv_backTournys)!!
val android.app.Activity.main: android.view.View get() = findViewById<android.view.View>(R.id.main)!!
val androidx.fragment.app.Fragment.main: android.view.View get() = requireView().findViewById<android.view.View>(R.id.main)!!
val android.app.Dialog.main: android.view.View get() = findViewById<android.view.View>(R.id.main)!!
/**
 * Like the other text views, this is a TextView cast, and setting its text through the fragment
 * form requires the fragment's view to exist at that moment.
 */
val android.app.Activity.rejoinAmtTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.rejoinAmtTV)!!
val androidx.fragment.app.Fragment.rejoinAmtTV: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.rejoinAmtTV)!!
val android.app.Dialog.rejoinAmtTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.rejoinAmtTV)!!
/**
 * The cast requires a FrameLayout or a subclass under this id; any other layout class there gives
 * ClassCastException.
 */
val android.app.Activity.round_ll: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.round_ll)!!
val androidx.fragment.app.Fragment.round_ll: android.widget.FrameLayout get() = requireView().findViewById<android.widget.FrameLayout>(R.id.round_ll)!!
val android.app.Dialog.round_ll: android.widget.FrameLayout get() = findViewById<android.widget.FrameLayout>(R.id.round_ll)!!
/**
 * TabLayout comes from the Material Components library. Pairing it with vp is left to callers,
 * since these getters only find views and wire nothing together.
 */
val android.app.Activity.tabs: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
val androidx.fragment.app.Fragment.tabs: com.google.android.material.tabs.TabLayout get() = requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
val android.app.Dialog.tabs: com.google.android.material.tabs.TabLayout get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
/**
 * tv_info and tv_infoDesc are also declared as View extensions in the bonus_info_popup view
 * package. The forms here search a whole window or fragment view, while those search only under
 * one given view.
 */
val android.app.Activity.tv_info: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_info)!!
val androidx.fragment.app.Fragment.tv_info: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_info)!!
val android.app.Dialog.tv_info: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_info)!!
val android.app.Activity.tv_infoDesc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_infoDesc)!!
val androidx.fragment.app.Fragment.tv_infoDesc: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_infoDesc)!!
val android.app.Dialog.tv_infoDesc: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_infoDesc)!!
val android.app.Activity.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val androidx.fragment.app.Fragment.tv_tournysTitle: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
val android.app.Dialog.tv_tournysTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_tournysTitle)!!
/**
 * This is the androidx ViewPager, not ViewPager2, and the cast fails with ClassCastException if
 * the layout holds the other class under this id.
 */
val android.app.Activity.vp: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)!!
val androidx.fragment.app.Fragment.vp: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)!!
val android.app.Dialog.vp: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp)!!
