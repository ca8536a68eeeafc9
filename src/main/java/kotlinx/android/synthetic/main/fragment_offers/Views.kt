// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.fragment_offers

import com.quareren.rummy.R

/**
 * Provides the same Activity, Fragment and Dialog lookup triple for each listed view id, each
 * returning the declared widget class or throwing. Nothing is stored, so every read walks the view
 * tree again. Code that touches a view many times in a row can hold it in a local val to avoid
 * repeated searches. Kotlin picks the receiver variant from the static type of the receiver
 * expression.
 */
val android.app.Activity.ll_bonusAndPromo: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_bonusAndPromo)!!
val androidx.fragment.app.Fragment.ll_bonusAndPromo: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_bonusAndPromo)!!
val android.app.Dialog.ll_bonusAndPromo: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_bonusAndPromo)!!
val android.app.Activity.ll_referral: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_referral)!!
val androidx.fragment.app.Fragment.ll_referral: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_referral)!!
val android.app.Dialog.ll_referral: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_referral)!!
val android.app.Activity.referral_new_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.referral_new_iv)!!
val androidx.fragment.app.Fragment.referral_new_iv: android.widget.ImageView get() = requireView().findViewById<android.widget.ImageView>(R.id.referral_new_iv)!!
val android.app.Dialog.referral_new_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.referral_new_iv)!!
/**
 * Inside a fragment a bare read resolves to the Fragment overload, which goes through
 * requireView(). An Activity reference resolves to the Activity overload, which searches the whole
 * window and so can also reach views inside attached fragments.
 */
val android.app.Activity.rv_scratchCards: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scratchCards)!!
val androidx.fragment.app.Fragment.rv_scratchCards: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scratchCards)!!
val android.app.Dialog.rv_scratchCards: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scratchCards)!!
/**
 * If several views in the searched tree share this id, findViewById returns the first one met in
 * its depth-first walk.
 */
val android.app.Activity.tv_more: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more)!!
val androidx.fragment.app.Fragment.tv_more: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tv_more)!!
val android.app.Dialog.tv_more: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more)!!
val android.app.Activity.view_all_offers: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view_all_offers)!!
val androidx.fragment.app.Fragment.view_all_offers: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.view_all_offers)!!
val android.app.Dialog.view_all_offers: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view_all_offers)!!
/**
 * Cast to the androidx ViewPager class, so a layout that puts a different pager type under this id
 * throws ClassCastException on read.
 */
val android.app.Activity.vp_offers: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_offers)!!
val androidx.fragment.app.Fragment.vp_offers: androidx.viewpager.widget.ViewPager get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_offers)!!
val android.app.Dialog.vp_offers: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_offers)!!
