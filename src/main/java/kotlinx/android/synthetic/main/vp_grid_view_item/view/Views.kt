// Stand-in for the kotlinx.android.synthetic properties of this layout: each finds its view by id.
package kotlinx.android.synthetic.main.vp_grid_view_item.view

import com.quareren.rummy.R

/**
 * Each read searches the receiver's subtree for the id anew, and !! throws NullPointerException
 * when the id is absent. The receiver must therefore contain the inflated grid item.
 */
val android.view.View.ll_bonusAndPromo: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_bonusAndPromo)!!
val android.view.View.ll_referral: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_referral)!!
val android.view.View.referral_new_iv: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.referral_new_iv)!!
val android.view.View.rv_scratchCards: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_scratchCards)!!
val android.view.View.tv_more: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_more)!!
val android.view.View.view_all_offers: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.view_all_offers)!!
/**
 * The type is androidx.viewpager's ViewPager. ViewPager2 does not extend it, so a ViewPager2 with
 * this id would fail the cast on read.
 */
val android.view.View.vp_offers: androidx.viewpager.widget.ViewPager get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_offers)!!
